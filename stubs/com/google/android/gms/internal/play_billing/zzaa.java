package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal precondition checks (the library is not built
 * into this app).
 */
public final class zzaa {
    public static Object zzc(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
