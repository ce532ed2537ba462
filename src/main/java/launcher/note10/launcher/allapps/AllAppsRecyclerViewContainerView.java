/*
 * Wraps the all-apps list in a relative layout that owns one shared ClickShadowView. That view is
 * sized to an all-apps icon plus its extra margin and fades in behind whichever icon is pressed.
 */
package launcher.note10.launcher.allapps;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.ClickShadowView;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.FastBitmapDrawable;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

/**
 * A {@link RelativeLayout} holding the all apps list that shows a click
 * feedback shadow behind pressed icons.
 */
public class AllAppsRecyclerViewContainerView extends RelativeLayout
        implements BubbleTextView.BubbleTextShadowHandler {

    // The feedback view for a pressed icon
    private final ClickShadowView mTouchFeedbackView;

    public AllAppsRecyclerViewContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllAppsRecyclerViewContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        DeviceProfile grid = Launcher.getLauncher(context).mDeviceProfile;

        // Use a ClickShadowView as the feedback view
        mTouchFeedbackView = new ClickShadowView(context);
        // Square side equals the shadow's extra size plus the all-apps icon size; for example, 20
        // + 144 gives a 164 px square.
        int width = mTouchFeedbackView.getExtraSize() + grid.allAppsIconSizePx;
        addView(mTouchFeedbackView, width, width);
    }

    /**
     * A null background clears the shadow and cancels any running fade. Otherwise the shadow moves
     * and fades only when setBitmap returns true. It is aligned to the icon within its parent,
     * relative to apps_list_view, then animated from alpha 0 to 1 over 2000 ms.
     */
    @Override
    public final void setPressedIcon(BubbleTextView icon, Bitmap background) {
        if (background == null) {
            mTouchFeedbackView.setBitmap(null);
            mTouchFeedbackView.animate().cancel();
        } else if (mTouchFeedbackView.setBitmap(background)) {
            View appsListView = findViewById(R.id.apps_list_view);
            mTouchFeedbackView.alignWithIconView(icon, (ViewGroup) icon.getParent(), appsListView);
            mTouchFeedbackView.setAlpha(0f);
            mTouchFeedbackView.animate()
                    .alpha(1f)
                    .setDuration(2000L)
                    .setInterpolator(FastBitmapDrawable.CLICK_FEEDBACK_INTERPOLATOR)
                    .start();
        }
    }
}
