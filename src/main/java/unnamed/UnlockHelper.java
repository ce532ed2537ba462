package unnamed;

import android.content.Context;
import android.widget.Toast;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

/** The effects that only prime users may pick: unlocked by the purchase, and nothing else. */
public final class UnlockHelper {
    private UnlockHelper() {
    }

    public static boolean isUnlocked(Context context) {
        return OsUtil.isPrimeUser(context);
    }

    /** Tells the user that the effect comes with prime. */
    public static void requestUnlock(Context context) {
        Toast.makeText(context, R.string.live_effect_prime_only, Toast.LENGTH_SHORT).show();
    }
}
