package unnamed;

import android.app.Activity;

/**
 * The cross-promotion screen's wait for its media: once the file is downloaded, BackgroundTask2
 * kind 0 shows it on the owner's media view, on the main thread.
 */
public final class RecommendCallback {
    public final Activity owner;

    public RecommendCallback(Activity owner) {
        this.owner = owner;
    }
}
