package api;

import java.io.File;

/**
 * Stand-in for the ad exchange SDK's requests, an ad service that this app does not reach: no
 * promotion media is ever had (the failure callback runs), and tracking links are not called.
 */
public final class RequestApi {
    /** Hears of promotion media once it is in a file. */
    public interface MediaCallback {
        void onMediaLoaded(File media);
    }

    private RequestApi() {
    }

    public static void load(MediaCallback onLoaded, Runnable onFailed) {
        onFailed.run();
    }

    public static void get(String url, Runnable then) {
    }
}
