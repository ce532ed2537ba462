/*
 * Feeds a fixed list of ready-made views to a ViewPager. The view itself serves as each page's
 * key, so isViewFromObject matches by identity and destroyItem only detaches the view.
 */
package support;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Pages a store screen's tab views: page i is the i-th view of the list. */
public final class TabPagerAdapter extends PagerAdapter {
    /**
     * Held as given, without a copy; the page count follows its size.
     */
    private final ArrayList pages;

    public TabPagerAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // A view still attached to another parent is detached first, since addView throws for a
        // child that already has a parent.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
