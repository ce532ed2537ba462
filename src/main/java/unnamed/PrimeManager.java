/*
 * Reports the saved purchase state through one shared instance, wrapping OsUtil.isPrimeUser in a
 * Status.
 */
package unnamed;

import android.content.Context;

import launcher.note10.launcher.util.OsUtil;

/** The purchase state, as billing/Security saved it (OsUtil.isPrimeUser). */
public final class PrimeManager {
    private static final PrimeManager INSTANCE = new PrimeManager();

    public static PrimeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the saved state again on each call; a returned Status is a snapshot and does not
     * follow later changes.
     */
    public Status getStatus(Context context) {
        return new Status(OsUtil.isPrimeUser(context));
    }

    public static final class Status {
        private final boolean prime;

        Status(boolean prime) {
            this.prime = prime;
        }

        public boolean isPrime() {
            return prime;
        }
    }
}
