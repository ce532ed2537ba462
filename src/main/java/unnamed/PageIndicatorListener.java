/*
 * Keeps a row of dot images in step with a ViewPager2: on each page change it marks the dot whose
 * index equals the selected page as selected and fully opaque, and dims every other dot.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {

    public final LinearLayout dotContainer;

    public PageIndicatorListener(LinearLayout linearLayout) {
        dotContainer = linearLayout;
    }

    @Override
    public final void onPageSelected(int i) {
        ViewGroup container = dotContainer;
        for(int j = 0; j < container.getChildCount(); j++) {
            // Every child must be an ImageView or this cast throws. Dot j pairs with page j, so a
            // page index past the last child leaves no dot highlighted.
            ImageView imageView = (ImageView) container.getChildAt(j);
            imageView.setSelected(j == i);
            imageView.setAlpha(j == i ? 1.0F : 0.45F);
        }
    }
}
