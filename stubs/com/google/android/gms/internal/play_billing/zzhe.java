package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the Play Billing library's internal log entry (the library is not built into this
 * app): the client info with its purchase or setup record.
 */
public final class zzhe {
    public zzgu client;
    public zzga purchaseEvent;
    public zzge setupEvent;

    public static zzhd zzy() {
        return new zzhd();
    }
}
