/*
 * Sizes the theme cards once the list has real dimensions, then installs matching offsets and
 * rebinds the adapter. It runs on the list's first pre-draw pass and removes itself, so sizing
 * happens once per registration.
 */
package launcher.note10.launcher.welcomeguide;

import android.content.res.Resources;
import android.view.ViewTreeObserver;

import launcher.note10.launcher.Utilities;

final class ThemeShapePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ThemeShapeSelectView owner;

    public ThemeShapePreDrawListener(ThemeShapeSelectView v) {
        super();
        this.owner = v;
    }

    @Override
    public final boolean onPreDraw() {
        ThemeShapeSelectView owner = this.owner;
        int rvWidth = ThemeShapeSelectView.getThemeRv(owner).getWidth();
        int rvHeight = ThemeShapeSelectView.getThemeRv(owner).getHeight();
        float currentHWRatio = Utilities.IS_3D_DROID_LAUNCHER
                ? ThemeShapeSelectView.THREE_D_AR : ThemeShapeSelectView.COMMON_AR;
        // A fixed 24 dp, in pixels, is added to each card height on top of the ratio part.
        int value24 = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
        // Example: list 1080 x 1500 px, density 3, ratio 2.166. Width starts at 712 and height at
        // 1614, so the loop shrinks the width in 10 px steps to 652 with height 1484; the gaps
        // become 214 and 8.
        ThemeShapeSelectView.setItemWidth(owner, (int) (rvWidth * 0.66f));
        ThemeShapeSelectView.setItemHeight(owner,
                (int) (ThemeShapeSelectView.getItemWidth(owner) * currentHWRatio + value24));
        // Shrink items until they fit the list's height
        while (ThemeShapeSelectView.getItemHeight(owner) > rvHeight) {
            ThemeShapeSelectView.setItemWidth(owner,
                    ThemeShapeSelectView.getItemWidth(owner) - 10);
            ThemeShapeSelectView.setItemHeight(owner,
                    (int) (ThemeShapeSelectView.getItemWidth(owner)
                            * currentHWRatio + value24));
        }
        int leftGap = (rvWidth - ThemeShapeSelectView.getItemWidth(owner)) / 2;
        int topGap = (rvHeight - ThemeShapeSelectView.getItemHeight(owner)) / 2;
        // Drops the decoration from an earlier run so offsets are not stacked.
        if (ThemeShapeSelectView.getThemeRv(owner).getItemDecorationCount() > 0) {
            ThemeShapeSelectView.getThemeRv(owner).removeItemDecorationAt(0);
        }
        ThemeShapeSelectView.getThemeRv(owner).addItemDecoration(
                new ItemOffsetDecoration(this, topGap, leftGap));
        ThemeShapeSelectView.getAdapter(owner).notifyDataSetChanged();
        ThemeShapeSelectView.getThemeRv(owner).getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this frame; the rebind requested above draws the new sizes on
        // the next one.
        return false;
    }
}
