/*
 * Hands a tap on to the activity's selectTab, passing the kind given at construction as the tab
 * index.
 */
package wallpaper;

import android.view.View;

import com.welrovan.theme.store.WallpaperTabActivity;

/** The tap on WallpaperTabActivity's second tab title: opens its page 1. */
public final class WallpaperTabListener implements View.OnClickListener {
    public final WallpaperTabActivity activity;
    public final int kind;

    public WallpaperTabListener(WallpaperTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not checked here; any bounds check is left to selectTab.
        activity.selectTab(kind);
    }
}
