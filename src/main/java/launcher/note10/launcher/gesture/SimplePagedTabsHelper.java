/*
 * Lets a row of text tabs drive a ViewPager whose pages are views the pager already contains,
 * found by id. addTab records a page id and adds an equal-width tab that jumps to that page. The
 * pager asks this adapter for the count and the pages, and reports each selection back, which
 * restyles the tabs.
 */
package launcher.note10.launcher.gesture;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tabs over a ViewPager whose pages are views that its layout already holds: each tab names the
 * id of its page, a tap on a tab shows that page and the tab of the page shown is highlighted.
 */
public final class SimplePagedTabsHelper extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private final Context mContext;
    private final ViewGroup mTabsView;
    private final ViewPager mPager;
    private final ArrayList<Integer> mPageIds = new ArrayList<>();

    public SimplePagedTabsHelper(Context context, ViewGroup tabsView, ViewPager pager) {
        mContext = context;
        mTabsView = tabsView;
        mPager = pager;
        pager.setAdapter(this);
        pager.addOnPageChangeListener(this);
    }

    public void addTab(int titleRes, int pageViewId) {
        // Captured before the id is added, so it is this tab's index in both mPageIds and the row
        // of tabs.
        final int position = mPageIds.size();
        mPageIds.add(pageViewId);
        TextView tab = new TextView(mContext);
        tab.setText(titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> mPager.setCurrentItem(position));
        mTabsView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        notifyDataSetChanged();
        // Restyles all tabs, the new one included, for the page already shown.
        onPageSelected(mPager.getCurrentItem());
    }

    @Override
    public int getCount() {
        return mPageIds.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the existing child rather than adding anything to the container, so page ids
        // must name views inside the pager; isViewFromObject then matches them by identity.
        return mPager.findViewById(mPageIds.get(position));
    }

    /** The pages belong to the layout, so they stay in the pager. */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are matched to pages by child index, so the tabs view should hold only these
        // TextViews.
        for (int i = 0; i < mTabsView.getChildCount(); i++) {
            TextView tab = (TextView) mTabsView.getChildAt(i);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
