/*
 * Wraps the platform fingerprint service, looked up once in the constructor, and answers two
 * yes/no questions from it.
 */
package launcher.note10.launcher.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/** Whether the device can read fingerprints, and whether the user enrolled any. */
public class FingerprintCore {
    private final FingerprintManager mManager;

    public FingerprintCore(Context context) {
        // The manager stays null below API 23 or without the fingerprint feature, so both queries
        // then return false without calling the service.
        mManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                ? context.getSystemService(FingerprintManager.class) : null;
    }

    public boolean isSupport() {
        // A SecurityException from the service becomes false rather than reaching the caller.
        try {
            return mManager != null && mManager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isHasEnrolledFingerprints() {
        try {
            return mManager != null && mManager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
