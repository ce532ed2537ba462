/*
 * Holds a row with a ViewPager2 and a PageIndicator, both found by id when the row is built. The
 * static getters let ColorSectionAdapter reach both when it binds a page.
 */
package launcher.note10.launcher.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.PageIndicator;

import config.LauncherFlags;

final class NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder extends RecyclerView.ViewHolder {
    private final ViewPager2 mContainer;
    private final PageIndicator mPageIndicator;

    public NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder(View view) {
        super(view);
        this.mContainer = (ViewPager2) view.findViewById(2131362073);
        // When the flag is set, nested scrolling is turned off on the pager's first child,
        // ViewPager2's inner RecyclerView, so its scrolls are not passed on to scrolling parents.
        if (LauncherFlags.disablePagerNestedScroll) {
            ViewPager2 viewPager2 = this.mContainer;
            viewPager2.getChildAt(0).setNestedScrollingEnabled(false);
        }
        this.mPageIndicator = (PageIndicator) view.findViewById(2131362074);
    }

    public static ViewPager2 getContainer(NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder holder) {
        return holder.mContainer;
    }

    public static PageIndicator getPageIndicator(NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder holder) {
        return holder.mPageIndicator;
    }
}
