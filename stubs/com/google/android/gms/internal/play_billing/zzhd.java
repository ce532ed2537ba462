package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the builder of the Play Billing library's internal log entry (the library is not
 * built into this app).
 */
public final class zzhd {
    private final zzhe entry = new zzhe();

    public zzhd zzn(zzgu client) {
        entry.client = client;
        return this;
    }

    public zzhd zzl(zzga event) {
        entry.purchaseEvent = event;
        return this;
    }

    public zzhd zzm(zzge event) {
        entry.setupEvent = event;
        return this;
    }

    public Object zzf() {
        return entry;
    }
}
