/*
 * Builds two rows, each holding a ViewPager2. Binding a row picks one of the activity's option
 * lists by position and gives that row's pager a new ColorPageAdapter over it.
 */
package launcher.note10.launcher.theme;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

final class NewThemeApplyActivity$ColorSectionAdapter extends RecyclerView.Adapter {
    final NewThemeApplyActivity activity;
    /**
     * Fixed at two rows: position 0 shows wallpaper colors and position 1 shows preset colors.
     */
    private final int mItemCounts = 2;

    public NewThemeApplyActivity$ColorSectionAdapter(NewThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view type, a layout id from getItemViewType, is inflated without attaching it to the
        // parent.
        return new NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder(LayoutInflater.from(parent.getContext()).inflate(i, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder viewHolder = (NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder) holder;
        ViewPager2 viewPager2;
        NewThemeApplyActivity$ColorPageAdapter adapter;
        NewThemeApplyActivity newThemeApplyActivity = this.activity;
        if (i == 0) {
            viewPager2 = NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getContainer(viewHolder);
            ArrayList wallpaperColorOptions = NewThemeApplyActivity.getWallpaperColorOptions(newThemeApplyActivity);
            NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getPageIndicator(viewHolder);
            newThemeApplyActivity.getClass();
            adapter = new NewThemeApplyActivity$ColorPageAdapter(this.activity, wallpaperColorOptions);
        } else if (i != 1) {
            return;
        } else {
            viewPager2 = NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getContainer(viewHolder);
            ArrayList presetColorOptions = NewThemeApplyActivity.getPresetColorOptions(newThemeApplyActivity);
            NewThemeApplyActivity$ColorSectionAdapter$ColorPageViewHolder.getPageIndicator(viewHolder);
            newThemeApplyActivity.getClass();
            adapter = new NewThemeApplyActivity$ColorPageAdapter(this.activity, presetColorOptions);
        }
        // A fresh adapter is set on every bind, replacing whatever a recycled holder's pager held
        // before.
        viewPager2.setAdapter(adapter);
    }

    @Override
    public final int getItemCount() {
        return mItemCounts;
    }

    @Override
    public final int getItemViewType(int i) {
        // One constant type means every row is inflated from the same layout.
        return 2131558524;
    }
}
