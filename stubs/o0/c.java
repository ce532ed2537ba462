package o0;

import android.app.Activity;

/**
 * Stand-in for a minified class of the cross-promotion SDK (com.da.config), which is not built
 * into this app: told that an interstitial was shown; it keeps no record.
 */
public class c {
    public static void d(Activity activity) {
    }
}
