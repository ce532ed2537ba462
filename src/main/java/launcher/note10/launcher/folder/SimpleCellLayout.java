/*
 * Shows one page of an app-picker grid. syncPageItems takes one page's slice of the parent view's
 * app list, builds a checkable icon-and-label view for each app and stores its cell in the layout
 * params. onMeasure turns each cell into a fixed-size pixel box, and onLayout places those boxes
 * with a centering offset, so layout depends on a prior measure pass. Taps go to the parent view,
 * which also supplies the selected set used for the checked state.
 */
package launcher.note10.launcher.folder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Set;

import graphics.AnalyticsInit;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.PagedView$Page;
import launcher.note10.launcher.Utilities;

final class SimpleCellLayout extends ViewGroup implements PagedView$Page {
    private final int mCellHeight;
    private int mCellCountX;
    private int mCellCountY;
    private final int mCellWidth;
    private final SimpleAllAppsView mParent;

    public SimpleCellLayout(Context context, SimpleAllAppsView allAppsView) {
        super(context);
        mParent = allAppsView;

        Resources res = context.getResources();
        // Cell size in pixels from dimension resources; onMeasure gives every child exactly one
        // cell of this size.
        mCellWidth = res.getDimensionPixelSize(2131165915);
        mCellHeight = res.getDimensionPixelSize(2131165914);

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // The grid is 4 columns by 4 rows in portrait or 2 rows in landscape, or 7 by 4 when the
        // boolean resource is true.
        mCellCountX = 4;
        mCellCountY = isLandscape ? 2 : 4;
        if (getResources().getBoolean(2131034127)) {
            mCellCountX = 7;
            mCellCountY = 4;
        }

        LauncherAppState.getInstance(context).getInvariantDeviceProfile().getDeviceProfile(context);
    }

    public final void syncPageItems(int i) {
        removeAllViewsInLayout();
        List<AppInfo> mAllApps;
        // Apps per page; page i covers list indexes from i times this up to the list end. Example:
        // a 4x4 grid, page 2 and 40 apps gives indexes 32 to 39, eight cells.
        int childCount = mCellCountX * mCellCountY;
        int i2 = i * childCount;
        mAllApps = mParent.mApps;
        int min = Math.min(i2 + childCount, mAllApps.size());
        Set mSelected = mParent.mSelectedApps;
        for (int i3 = i2; i3 < min; i3++) {
            AppInfo appInfo = mAllApps.get(i3);
            AppItemLayout textView = new AppItemLayout(getContext());

            // Icons are scaled so their width becomes 48dp in pixels, whatever the source bitmap's
            // width.
            int pxFromDp = Utilities.pxFromDp(48f, getContext().getResources().getDisplayMetrics());
            FastBitmapDrawable fastBitmapDrawable;
            Bitmap bitmapSized = AnalyticsInit.scaleBitmap(appInfo.iconBitmap, pxFromDp / (float) appInfo.iconBitmap.getWidth());
            fastBitmapDrawable = new FastBitmapDrawable(bitmapSized);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, fastBitmapDrawable, null, null);
            textView.setText(appInfo.title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            textView.setTextColor(AppsSelectActivity.sAppTextColor);
            textView.setOnClickListener(mParent);
            // Checked when the parent's selected set holds this app's component name.
            textView.setChecked(mSelected.contains(appInfo.componentName));

            // Horizontal padding is a quarter of the cell width left beside the icon, clamped at
            // zero; a 200px cell with a 144px icon gives 14px on each side.
            int leftRightPadding = (mCellWidth - pxFromDp) / 4;
            leftRightPadding = leftRightPadding <= 0 ? 0 : leftRightPadding;
            textView.setPadding(leftRightPadding, 20, leftRightPadding, 0);

            // The tag lets the parent's click handler find the AppInfo of the tapped view.
            textView.setTag(appInfo);

            // Cells fill rows left to right: index 5 on a 4-column grid is cellX 1, cellY 1.
            int index = i3 - i2;
            int cellX = index % mCellCountX;
            int cellY = index / mCellCountX;
            SimpleCellLayout$LayoutParams simpleCellLayoutParams;
            // These match-parent sizes are placeholders; onMeasure overwrites width and height
            // with the cell size.
            simpleCellLayoutParams = new SimpleCellLayout$LayoutParams(-1, -1);
            simpleCellLayoutParams.cellX = cellX;
            simpleCellLayoutParams.cellY = cellY;

            if (simpleCellLayoutParams.cellX >= 0 && simpleCellLayoutParams.cellX <= mCellCountX - 1 && simpleCellLayoutParams.cellY >= 0 && simpleCellLayoutParams.cellY <= mCellCountY - 1) {
                addView(textView, simpleCellLayoutParams);
            }
        }
    }

    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int paddingLeft = getPaddingLeft();
        // Centers the grid horizontally within the measured width.
        int offsetX = (getMeasuredWidth() - (getPaddingRight() + (mCellCountX * mCellWidth) + paddingLeft)) / 2;
        int childCount = getChildCount();
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            if (childAt.getVisibility() != View.GONE) {
                SimpleCellLayout$LayoutParams simpleCellLayoutParams = (SimpleCellLayout$LayoutParams) childAt.getLayoutParams();
                // x already holds left padding and margin from onMeasure; the offset shifts the
                // whole grid. Example: width 1080, no padding and 4 cells of 200px give an offset
                // of 140.
                int i6 = (simpleCellLayoutParams.x + offsetX);
                int i7 = simpleCellLayoutParams.y;
                childAt.layout(i6, i7, i6 + simpleCellLayoutParams.width, i7 + simpleCellLayoutParams.height);
            }
        }
    }

    public final void onMeasure(int i, int i2) {
        int mode = MeasureSpec.getMode(i);
        i = MeasureSpec.getSize(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size = MeasureSpec.getSize(i2);
        // Mode 0 is UNSPECIFIED; the grid needs a bound in both directions.
        if (mode == 0 || mode2 == 0) {
            throw new RuntimeException("SimpleCellLayout cannot have UNSPECIFIED dimensions");
        }
        i2 = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int i3 = mCellHeight;
        int i4 = mCellWidth;
        // Integer.MIN_VALUE is AT_MOST: both sizes shrink to the grid plus padding, e.g. 4 cells
        // of 200px and no padding give 800px; EXACTLY keeps the given sizes, and only the width's
        // mode decides this.
        if (mode == Integer.MIN_VALUE) {
            i = mCellCountX * i4 + (i2 + paddingRight);
            size = mCellCountY * i3 + (paddingTop + paddingBottom);
        }
        int childCount = getChildCount();
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            SimpleCellLayout$LayoutParams simpleCellLayoutParams = (SimpleCellLayout$LayoutParams) childAt.getLayoutParams();
            // Each child is measured exactly to its cell minus margins, and its x and y are stored
            // for onLayout.
            simpleCellLayoutParams.width = (i4 - simpleCellLayoutParams.leftMargin) - simpleCellLayoutParams.rightMargin;
            simpleCellLayoutParams.height = (i3 - simpleCellLayoutParams.topMargin) - simpleCellLayoutParams.bottomMargin;
            simpleCellLayoutParams.x = (simpleCellLayoutParams.cellX * i4) + i2 + simpleCellLayoutParams.leftMargin;
            simpleCellLayoutParams.y = (simpleCellLayoutParams.cellY * i3) + paddingTop + simpleCellLayoutParams.topMargin;
            childAt.measure(MeasureSpec.makeMeasureSpec(simpleCellLayoutParams.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(simpleCellLayoutParams.height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(i, size);
    }

    public final void removeAllViewsOnPage() {
        removeAllViewsInLayout();
    }

    public final int getPageChildCount() {
        return getChildCount();
    }

    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new SimpleCellLayout$LayoutParams(getContext(), attributeSet);
    }

    public final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams instanceof SimpleCellLayout$LayoutParams;
    }

    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new SimpleCellLayout$LayoutParams(layoutParams);
    }

    /**
     * After normal focus handling, passes the focused view's drawing rectangle on so scrolling
     * ancestors can bring it into view.
     */
    public final void requestChildFocus(View view, View view2) {
        super.requestChildFocus(view, view2);
        if (view != null) {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            requestRectangleOnScreen(rect);
        }
    }
}
