/*
 * Tab-title listener shared by three screens: kind picks the activity type and the tab index
 * handed to selectTab. The stored object must be of the type its kind names, or the cast throws
 * ClassCastException.
 */
package tabs;

import android.view.View;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;

/**
 * A tab title's tap: kind 1 opens page 2 of MineTabActivity, kind 2 page 1 of ThemeTabActivity,
 * kind 3 page 0 of WallpaperTabActivity.
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public TabClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 1 and 2 are matched; kind 3 and any other value, 0 included, take the
        // WallpaperTabActivity branch.
        switch (kind) {
            case 1:
                ((MineTabActivity) activity).selectTab(2);
                return;
            case 2:
                ((ThemeTabActivity) activity).selectTab(1);
                return;
            default:
                ((WallpaperTabActivity) activity).selectTab(0);
        }
    }
}
