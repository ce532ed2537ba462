package o0;

import android.app.Activity;

/**
 * Stand-in for a minified class of the cross-promotion SDK (com.da.config), which is not built
 * into this app: its promotions come from the SDK's config server, so there is never one to show.
 */
public class b_2 {
    public static a_2 d(Activity activity) {
        return null;
    }
}
