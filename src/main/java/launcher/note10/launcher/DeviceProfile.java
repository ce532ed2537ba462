/*
 * Works out once how big icons, labels, cells and the dock are in pixels. It uses the display
 * metrics, the grid counts in inv and two user preferences. The constructor does all the work and
 * every size is final, so a change of preference or orientation needs a new instance.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

/** Pixel sizes of the launcher's parts for the current display. */
public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final boolean isLandscape;
    public final int widthPx;
    public final int heightPx;
    public final int edgeMarginPx;
    public final int iconSizePx;
    public final float iconSizeScale;
    public final int iconTextSizePx;
    public final int iconDrawablePaddingPx;
    public final boolean iconTextVisible;
    public final boolean iconTextShadow;
    public final int iconLabelColor;
    public final int cellWidthPx;
    public final int cellHeightPx;
    public final int hotseatBarHeightPx;
    public final int allAppsIconSizePx;
    public final float allAppsIconSizeScale;
    public final int allAppsIconTextSizePx;
    public final int allAppsNumCols;

    public DeviceProfile(Context context, InvariantDeviceProfile inv) {
        this.inv = inv;
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Counts as landscape only for ORIENTATION_LANDSCAPE.
        isLandscape = isLandscape(context);
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        edgeMarginPx = Utilities.pxFromDp(8, dm);
        // Defaults to 1, the unscaled size. This scale also multiplies the icon size chosen below.
        iconSizeScale = PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("ui_desktop_icon_scale", 1f);
        iconTextSizePx = Utilities.pxFromDp(12, dm);
        iconDrawablePaddingPx = Utilities.pxFromDp(4, dm);
        // A row of the desktop must hold the icon, its label and the padding above it: on a short
        // screen the icons get smaller. The dock, page indicator and status bar take about 144dp.
        int rowHeight = (heightPx - Utilities.pxFromDp(144, dm)) / inv.numRows;
        // The label's line is taken as four thirds of its text size. Example at density 3, with a
        // 2280 px height and 5 rows: rowHeight is (2280 - 432) / 5 = 369, and fitting is 369 - 24
        // - 48 = 297. The 52 dp cap of 156 px is smaller, so the icon is 156 px at scale 1.
        int fitting = rowHeight - iconDrawablePaddingPx * 2 - iconTextSizePx * 4 / 3;
        iconSizePx = (int) (Math.min(Utilities.pxFromDp(52, dm), fitting) * iconSizeScale);
        iconTextVisible = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("ui_desktop_text_visible", true);
        iconTextShadow = true;
        iconLabelColor = Color.WHITE;
        hotseatBarHeightPx = iconSizePx + 2 * edgeMarginPx + iconTextSizePx;
        // In the same example, 1080 px wide with 4 columns: (1080 - 48) / 4 = 258 px.
        cellWidthPx = (widthPx - 2 * edgeMarginPx) / inv.numColumns;
        // Leaves room for the icon, its padding and two text heights: 156 + 12 + 72 = 240 px in
        // the example.
        cellHeightPx = iconSizePx + iconDrawablePaddingPx + 2 * iconTextSizePx;
        allAppsIconSizeScale = 1f;
        // The drawer mirrors the desktop's icon size, text size and column count.
        allAppsIconSizePx = iconSizePx;
        allAppsIconTextSizePx = iconTextSizePx;
        allAppsNumCols = inv.numColumns;
    }

    static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** In landscape the dock stands at the side (a vertical bar). */
    public boolean isVerticalBarLayout() {
        return isLandscape;
    }
}
