/*
 * Builds one dot view per page inside the given row and keeps only the dot at the current position
 * selected; the owner calls onPageSelected whenever the page changes.
 */
package launcher.note10.launcher.prime;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

/** The dots under the prime screen's picture pager: one per page, the current one selected. */
final class PageIndicator {
    private final LinearLayout mDots;

    PageIndicator(Context context, LinearLayout dots, int count) {
        mDots = dots;
        // Dots are 8 dp square, and each gets half that as margin on both sides, so neighbours sit
        // 8 dp apart.
        int size = Utilities.pxFromDp(8, context.getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.prime_check_selector);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            dots.addView(dot, lp);
        }
        // Starts on the first dot; a position outside 0..count-1 leaves every dot unselected.
        onPageSelected(0);
    }

    void onPageSelected(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            mDots.getChildAt(i).setSelected(i == position);
        }
    }
}
