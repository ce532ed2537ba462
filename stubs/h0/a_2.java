package h0;

import android.app.Activity;

/**
 * Stand-in for a minified class of the H5 game SDK, which is not built into this app: it would
 * open the game at the address as an interstitial; no such screen exists here.
 */
public class a_2 {
    public static void K(Activity activity, String address) {
    }
}
