/*
 * Radio-group listener whose kind picks one of two behaviors. For kind 0, the checked tab selects
 * a page of the store's pager. For any other kind, the checked option sets the wallpaper cropper's
 * output size from the screen metrics.
 */
package unnamed;

import android.widget.RadioGroup;

import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.ToolbarActivity;

import launcher.note10.launcher.R;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ToolbarActivity toolbar;
    
    public final int kind;

    public TabCheckListener(final ToolbarActivity toolbarActivity, final int kind) {
        this.kind = kind;
        toolbar = toolbarActivity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int selectedTab) {
        switch (kind) {
            case 0: {
                final KKStoreTabHostActivity activity = (KKStoreTabHostActivity) toolbar;
                if (selectedTab == R.id.theme_tab) {
                    // Pages are switched without a smooth-scroll animation. Ids outside the three
                    // tabs leave the pager unchanged.
                    activity.pager.setCurrentItem(0, false);
                    return;
                }
                if (selectedTab == R.id.wallpaper_tab) {
                    activity.pager.setCurrentItem(1, false);
                    return;
                }
                if (selectedTab == R.id.mine_tab) {
                    activity.pager.setCurrentItem(2, false);
                }
                break;
            }
            default: {
                final WallpaperCropperActivity activity2 = (WallpaperCropperActivity) toolbar;
                // Screen metrics are loaded from the activity only if either dimension is not
                // positive. If they are still not positive, the output size is left unchanged.
                if (ScreenMetrics.width <= 0 || ScreenMetrics.height <= 0) {
                    ScreenMetrics.initFrom(activity2);
                    if (ScreenMetrics.width <= 0 || ScreenMetrics.height <= 0) {
                        break;
                    }
                }
                if (selectedTab == R.id.static_type) {
                    activity2.cropView.setOutputSize(ScreenMetrics.width, ScreenMetrics.height);
                } else if (selectedTab == R.id.static_scroll_type) {
                    // A slightly scrolling wallpaper is 10% wider than the screen. For example, a
                    // width of 1080 gives (int)(1080 * 1.1f) = 1188.
                    activity2.cropView.setOutputSize((int) (ScreenMetrics.width * 1.1f), ScreenMetrics.height);
                } else if (selectedTab == R.id.scroll_type) {
                    // A scrolling wallpaper is twice the screen width, so 1080 gives 2160, at full
                    // screen height.
                    activity2.cropView.setOutputSize(ScreenMetrics.width * 2, ScreenMetrics.height);
                }
                break;
            }
        }
    }
}
