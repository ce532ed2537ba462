/*
 * Abstract widget host that looks like an app shortcut. init$2 inflates the app icon layout and
 * fills its BubbleTextView from a ShortcutInfo. That ShortcutInfo carries getTitle(), a
 * placeholder icon and an intent for the Launcher activity. onMeasure fills the measured area,
 * pushes the icon down to center it within one cell's height, and sizes the optional mDrawableView
 * to the icon's top drawable at the same offset. Subclasses supply updateThemeChange and may set
 * mDrawableView and override getTitle.
 */
package launcher.note10.launcher.widget.custom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherCustomWidgetHostView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.theme.LauncherThemeUtil;

public abstract class ShortcutStyleWidgetView extends LauncherCustomWidgetHostView {

    protected BubbleTextView mWidgetTitleView;
    protected View mDrawableView;

    public final Launcher mLauncher;

    public ShortcutStyleWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be a Launcher; any other context fails this cast.
        mLauncher = (Launcher) context;
        // Runs inside this constructor, so a subclass override executes before that subclass's own
        // field initializers and constructor body.
        init$2();
    }

    public void init$2() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_icon, this);
        mWidgetTitleView = (BubbleTextView) getChildAt(0);
        ShortcutInfo info = new ShortcutInfo();
        info.title = getTitle();
        // A one-pixel placeholder, so the ShortcutInfo has an icon bitmap.
        info.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        info.intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        info.intent.setComponent(new ComponentName(mLauncher, Launcher.class.getName()));
        mWidgetTitleView.applyFromShortcutInfo(info, true);
        // Consumes every touch and cancels any pending long press, so the title view's own click
        // handling never runs.
        mWidgetTitleView.setOnTouchListener((v, event) -> {
            mWidgetTitleView.cancelLongPress();
            return true;
        });
    }

    public abstract void updateThemeChange();

    public String getTitle() {
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);

        DeviceProfile dp = mLauncher.mDeviceProfile;

        int contentHeight = Math.min(getMeasuredHeight(), dp.cellHeightPx);

        ViewGroup.LayoutParams lp = mWidgetTitleView.getLayoutParams();
        lp.width = measuredWidth;
        lp.height = measuredHeight;
        // Centers one cell's height of content. A measured height of 300 with cellHeightPx 200
        // gives a top padding of 50; at a height of 150 the content is 150 and the padding is 0.
        int topPadding = (int) Math.max(0, ((measuredHeight - contentHeight) / 2f));
        int padding = (int) (dp.edgeMarginPx / 2f);
        String brand = Build.BRAND;
        mWidgetTitleView.setPadding(padding, topPadding, padding, 0);
        int widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        mWidgetTitleView.measure(widthSpec, heightSpec);

        if (mDrawableView != null) {
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mDrawableView.getLayoutParams();
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            lp2.topMargin = topPadding;
            // Index 1 is the top compound drawable, which must be present; its bounds width sets
            // the square size of mDrawableView.
            int size = mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
            if (LauncherThemeUtil.maskOutRect != null && !LauncherThemeUtil.maskOutRect.isEmpty()) {
                // When the theme defines a mask rect, the view moves down by the mask's center
                // offset: a scale of 0.1 on a 96 px icon adds ceil(9.6) = 10 px.
                lp2.topMargin += (int) Math.ceil(LauncherThemeUtil.sCenterOffsetScaleY * size);
            }
            widthSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            mDrawableView.measure(widthSpec, heightSpec);
        }
    }

    /**
     * Matches mDrawableView to the current top drawable size; the options and size arguments are
     * not read.
     */
    public void updateAppWidgetSize(Object newOptions, int minWidth, int minHeight, int maxWidth, int maxHeight) {
        if (mDrawableView != null) {
            int size = mWidgetTitleView.getCompoundDrawables()[1].getBounds().width();
            ViewGroup.LayoutParams lp = mDrawableView.getLayoutParams();
            lp.width = lp.height = size;
            mDrawableView.setLayoutParams(lp);
        }
    }
}
