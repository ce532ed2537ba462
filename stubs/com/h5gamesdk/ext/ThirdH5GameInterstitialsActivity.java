package com.h5gamesdk.ext;

import android.app.Activity;

/**
 * Stand-in for the H5 game SDK's interstitial screen (an ad between games), which is not built
 * into this app: the app reads its constants and closes it (ClickRouter's default kind), and no
 * such screen is ever shown.
 */
public class ThirdH5GameInterstitialsActivity extends Activity {
    public static int b;
    public static int d;
    public static final int DEFAULT_VALUE = 0;

    private ThirdH5GameInterstitialsActivity() {
    }
}
