/*
 * A pager adapter whose pages are views held in a list, with each page object being the view
 * itself. The constructor fixes a mode that controls how pages are added. In mode 0, set by the
 * list constructor, instantiation goes through PagerAdapter's ViewGroup overload down to the View
 * overload below. Mode 1, set by the no-argument constructor, adds the view directly and needs
 * pages assigned before use.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {

    /**
     * 0 when built from a list, 1 when built without arguments; it never changes afterwards.
     */
    public final int mode;

    public ArrayList pages;
    

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
            default:
                return pages.size();
            case 1:
                return pages.size();
        }
    }


    @Override
    public final void destroyItem(ViewGroup pager, int i, Object obj) {
        switch (mode) {
            case 0:
            default:
                // Removes the view at that position; the position must be within pages.
                pager.removeView((View)pages.get(i));
                return;
            case 1:
                pager.removeView((View)pages.get(i));
                return;
        }
    }


    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        switch (mode) {
            case 0:
            default:
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return view == obj;
            case 1:
                return view == obj;
        }
    }

    public ViewListPagerAdapter(ArrayList list)  {
        mode = 0;
        this.pages = new ArrayList();
        this.pages = list;
    }

    /**
     * Leaves pages null; it must be assigned before the pager asks for a count.
     */
    public ViewListPagerAdapter() {
        mode = 1;
    }

    @Override
    public Parcelable saveState() {
        switch (mode) {
            case 0:
                // Mode 0 keeps no pager state; other modes defer to PagerAdapter.
                return null;
            default:
                break;
        }
        return super.saveState();
    }


    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        switch (mode) {
            case 0:
            default:
                // Restored state is ignored in every mode.
                return;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup pager, int i) {
        switch (mode) {
            case 0:
            default:
                return super.instantiateItem(pager, i);
            case 1:
                pager.addView((View)pages.get(i));
                return pages.get(i);
        }

    }

    // Mode 0 pages are added through the View overload, which the ViewGroup overload above delegates to
    @Override
    public Object instantiateItem(View pager, int i) {
        switch (mode) {
            case 0:
                ((ViewGroup) pager).addView((View)pages.get(i));
                return pages.get(i);
            default:
                return super.instantiateItem(pager, i);
        }
    }

}
