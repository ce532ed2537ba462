package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Play Billing library's internal immutable list (the library is not built into
 * this app): a list copied once from its source.
 */
public final class zzai extends ArrayList {
    private zzai(Collection items) {
        super(items);
    }

    public static zzai zzj(Collection items) {
        return new zzai(items);
    }

    /** The empty list. */
    public static zzai zzk() {
        return new zzai(new ArrayList());
    }
}
