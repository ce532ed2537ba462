/*
 * One click listener class serves two tab bars: kind picks which activity type the stored object
 * is cast to and which tab index selectTab gets. The object must be of the type its kind names, or
 * the cast throws.
 */
package support;

import android.view.View;

import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.ThemeTabActivity;

/** A tab title's tap: kind 0 opens page 1 of MineTabActivity, kind 1 page 0 of ThemeTabActivity. */
public final class TabSelectListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public TabSelectListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is matched; every other kind takes the ThemeTabActivity branch.
        switch (kind) {
            case 0:
                ((MineTabActivity) activity).selectTab(1);
                return;
            default:
                ((ThemeTabActivity) activity).selectTab(0);
        }
    }
}
