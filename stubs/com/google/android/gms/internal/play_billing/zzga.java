package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for one of the Play Billing library's internal log records (the library is not built
 * into this app); this app sends no billing logs.
 */
public final class zzga {
}
