/*
 * Shows the eye protection layers as the view of a toast stretched to fill the screen, with one
 * instance per application context. addView keeps a toast whose view is still on screen; otherwise
 * it cancels the old toast and shows a fresh LENGTH_LONG one. removeView cancels the toast and
 * forgets both it and the view. update and updateBrightness restyle the shown layers in place and
 * do nothing when there are none.
 */
package launcher.note10.launcher.eyeprotect;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * The filter for MIUI 8 before Android 7.1, where an overlay window is not allowed: the same
 * layers shown as the view of a full-screen toast.
 */
public final class ColorViewToast {
    private static ColorViewToast sInstance;

    private final Context mContext;
    private Toast mToast;
    private FrameLayout mColorView;

    private ColorViewToast(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ColorViewToast getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new ColorViewToast(context);
        }
        return sInstance;
    }

    public void addView() {
        if (mToast != null) {
            // Once a toast times out its view is detached, so isShown turns false and a new toast
            // is built.
            if (mColorView != null && mColorView.isShown()) {
                return;
            }
            mToast.cancel();
        }
        mColorView = ColorViewManager.createLayer(mContext);
        mToast = new Toast(mContext);
        mToast.setView(mColorView);
        mToast.setGravity(Gravity.FILL, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    public void removeView() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
            mColorView = null;
        }
    }

    public void update(int alpha) {
        if (mColorView != null) {
            mColorView.setBackgroundColor(ColorViewManager.filterColor(alpha));
        }
    }

    public void updateBrightness(float brightness) {
        if (mColorView != null) {
            // Child 0 is the black view that createLayer adds; its alpha sets how much darker the
            // screen gets.
            mColorView.getChildAt(0).setAlpha(brightness);
        }
    }
}
