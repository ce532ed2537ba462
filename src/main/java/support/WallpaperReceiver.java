/*
 * Ignores both the intent and its own kind: any broadcast it gets refreshes whichever of the
 * activity's two list pages exist.
 */
package support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.WallpaperTabActivity;

/** The online wallpaper list was fetched: WallpaperTabActivity's latest and category pages reload. */
public final class WallpaperReceiver extends BroadcastReceiver {
    public final WallpaperTabActivity activity;
    public final int kind;

    public WallpaperReceiver(WallpaperTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each page is checked on its own because either may still be null; a missing page is
        // skipped, not built.
        if (activity.latestView != null) {
            activity.latestView.update();
        }
        if (activity.categoryView != null) {
            activity.categoryView.update();
        }
    }
}
