package i6;

import android.app.Activity;

/**
 * Stand-in for a minified class of the ad SDKs, which are not built into this app: shows the
 * interstitial that the SDK holds for the activity; it never holds one here.
 */
public class b_2 {
    public static void a(Activity activity) {
    }
}
