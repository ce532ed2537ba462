/*
 * Shows a small popup menu with three rows, vertical, vertical_section and horizontal, for picking
 * the all-apps drawer style. The constructor inflates and pre-measures the content once.
 * showPopupWindow uses that measurement to place the popup near the right screen edge, just below
 * an anchor view, after highlighting the style returned by i.getPrefDrawerStyle. A row click
 * passes its style string under the key ui_drawer_style to i.putString, recolors the rows through
 * updateUi and dismisses the popup. The same popup and views are reused on every show.
 */
package launcher.note10.launcher.allapps;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

import pl.droidsonroids.gif.i;

public final class AllAppsMenu implements View.OnClickListener
{

    private final ImageView mHorizontalIv;
    private final ImageView mVerticalIv;
    private final ImageView mVerticalSectionIv;
    private final TextView mHorizontalTv;
    private final TextView mVerticalTv;
    private final TextView mVerticalSectionTv;
    private final PopupWindow mPopupWindow;
    private final Context mContext;
    private final Launcher mLauncher;
    /**
     * Measured content width, refreshed on each showPopupWindow call and used to right-align the
     * popup.
     */
    private int mWidth;

    public AllAppsMenu(Context context)
    {
        // Launcher.getLauncher must resolve this context to the launcher, because showPopupWindow
        // reads its device profile width.
        mLauncher = Launcher.getLauncher(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.all_apps_menu, null);
        // -2 is LayoutParams.WRAP_CONTENT for both sizes, and the final true makes the popup
        // focusable.
        mPopupWindow = new PopupWindow(view, -2, -2, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popupWindowAnim);
        // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) gives the content its natural size
        // before it is shown; without this, the width and height read in showPopupWindow would be
        // 0.
        mPopupWindow.getContentView().measure(0, 0);
        LinearLayout horizontalLlt = (LinearLayout)view.findViewById(R.id.ll_horizontal);
        LinearLayout verticalLlt = (LinearLayout)view.findViewById(R.id.ll_vertical);
        LinearLayout verticalSectionLlt = (LinearLayout)view.findViewById(R.id.ll_vertical_section);
        mVerticalIv = (ImageView)view.findViewById(R.id.iv_vertical);
        mVerticalSectionIv = (ImageView)view.findViewById(R.id.iv_vertical_section);
        mHorizontalIv = (ImageView)view.findViewById(R.id.iv_horizontal);
        mVerticalTv = (TextView)view.findViewById(R.id.tv_vertical);
        mVerticalSectionTv = (TextView)view.findViewById(R.id.tv_vertical_section);
        mHorizontalTv = (TextView)view.findViewById(R.id.tv_horizontal);
        // Listeners sit on the whole row layouts rather than on the icons or labels, so onClick
        // compares against the row IDs.
        horizontalLlt.setOnClickListener(this);
        verticalLlt.setOnClickListener(this);
        verticalSectionLlt.setOnClickListener(this);
    }

    /**
     * Maps the style string to an index and recolors all three rows so that exactly one uses the
     * selected color. An unmatched string leaves the index at -1, which hits the default branch
     * and returns without recoloring, so the previous highlight stays. Example: vertical_section
     * gives 1, so that row turns selected and the other two turn normal.
     */
    private void updateUi(String currentStyle)
    {
        int selectedColor = mContext.getResources().getColor(R.color.all_apps_menu_selected_color);
        int normalColor = mContext.getResources().getColor(R.color.all_apps_menu_normal_color);
        int styleIndex = -1;
        switch(currentStyle)
        {
        case "vertical":
            styleIndex = 0;
            break;

        case "vertical_section":
            styleIndex = 1;
            break;

        case "horizontal":
            styleIndex = 2;
            break;

        default:
            break;
        }

        // Highlight the entry of the current drawer style
        switch(styleIndex)
        {
        default:
            return;

        case 0:
            mVerticalTv.setTextColor(selectedColor);
            mVerticalIv.setColorFilter(selectedColor);
            mVerticalSectionTv.setTextColor(normalColor);
            mVerticalSectionIv.setColorFilter(normalColor);
            mHorizontalTv.setTextColor(normalColor);
            mHorizontalIv.setColorFilter(normalColor);
            return;

        case 1:
            mVerticalSectionTv.setTextColor(selectedColor);
            mVerticalSectionIv.setColorFilter(selectedColor);
            mVerticalTv.setTextColor(normalColor);
            mVerticalIv.setColorFilter(normalColor);
            mHorizontalTv.setTextColor(normalColor);
            mHorizontalIv.setColorFilter(normalColor);
            return;

        case 2:
            mVerticalSectionTv.setTextColor(normalColor);
            mVerticalSectionIv.setColorFilter(normalColor);
            mVerticalTv.setTextColor(normalColor);
            mVerticalIv.setColorFilter(normalColor);
            mHorizontalTv.setTextColor(selectedColor);
            mHorizontalIv.setColorFilter(selectedColor);
            return;
        }
    }

    /**
     * Each of the three rows stores its style, updates the highlight and closes the popup; a click
     * from any other view does nothing.
     */
    @Override
    public final void onClick(View v)
    {
        int viewId = v.getId();
        PopupWindow popupWindow = mPopupWindow;
        Context context = mContext;
        if(viewId == R.id.ll_horizontal)
        {
            i.putString(context, "ui_drawer_style", "horizontal");
            updateUi("horizontal");
            popupWindow.dismiss();
        } else
        if(viewId == R.id.ll_vertical)
        {
            i.putString(context, "ui_drawer_style", "vertical");
            updateUi("vertical");
            popupWindow.dismiss();
        } else
        if(viewId == R.id.ll_vertical_section)
        {
            i.putString(context, "ui_drawer_style", "vertical_section");
            updateUi("vertical_section");
            popupWindow.dismiss();
        }
    }

    /**
     * Gravity 0 is NO_GRAVITY, so x and y are window coordinates of the popup's top-left corner.
     * Its right edge ends up 16 dp from the screen's right: with a 1080 px screen, a 400 px menu
     * and 16 dp at 42 px, x is 1080 - 400 - 42 = 638. y is the anchor's top plus its height, so
     * the menu opens directly below the anchor.
     */
    public final void showPopupWindow(View anchorView)
    {
        PopupWindow popupWindow = mPopupWindow;
        mWidth = popupWindow.getContentView().getMeasuredWidth();
        int height = popupWindow.getContentView().getMeasuredHeight();
        int location[] = new int[2];
        int screenWidth = mLauncher.mDeviceProfile.widthPx;
        anchorView.getLocationInWindow(location);
        Context context = mContext;
        // Re-highlights on every show so the rows follow whatever i.getPrefDrawerStyle returns at
        // that moment.
        updateUi(i.getPrefDrawerStyle(context));
        int anchorViewW = anchorView.getWidth();
        int anchorViewH = anchorView.getHeight();
        popupWindow.showAtLocation(anchorView, 0, screenWidth - mWidth - Utilities.pxFromDp(
                16.0F,
                    context.getResources().getDisplayMetrics()), location[1] + anchorViewH);
    }
}
