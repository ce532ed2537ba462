package com.h5gamesdk.ext;

/**
 * Stand-in for the H5 game SDK's interstitial screen (an ad between games), which is not built
 * into this app: the app only reads two of its constants, and no such screen is ever shown.
 */
public class ThirdH5GameInterstitialsActivity {
    public static int b;
    public static int d;

    private ThirdH5GameInterstitialsActivity() {
    }
}
