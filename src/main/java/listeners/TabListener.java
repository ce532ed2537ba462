/*
 * Turns a tap into a tab switch on the activity it was built with; kind picks both the cast and
 * the tab index.
 */
package listeners;

import android.view.View;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;

/** A tab title's tap: kind 1 opens page 0 of MineTabActivity, kind 3 page 2 of WallpaperTabActivity. */
public final class TabListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public TabListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 is told apart: any other kind casts activity to WallpaperTabActivity, so
        // activity must match kind.
        switch (kind) {
            case 1:
                ((MineTabActivity) activity).selectTab(0);
                return;
            default:
                ((WallpaperTabActivity) activity).selectTab(2);
        }
    }
}
