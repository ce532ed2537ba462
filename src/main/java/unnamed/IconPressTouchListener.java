/*
 * Touch listener that plays a press-down animation on a row's icon child and an up animation on
 * release or cancel. It never consumes events, so the view still gets clicks. On release it also
 * posts a MainTaskRunnable built from this listener, 100 ms later, through the activity's decor
 * view handler. The host adapter's context must be an Activity, because its window is used.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import launcher.note10.launcher.R;

public final class IconPressTouchListener implements View.OnTouchListener {
    public final AdapterBase host;
    /**
     * canPress lets the down animation run once per press; this class sets it back to true itself
     * only when the gesture is cancelled.
     */
    public boolean canPress;

    public IconPressTouchListener(AdapterBase adapterBase) {
        this.host = adapterBase;
        this.canPress = true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Context context = this.host.context;
        // Views without an icon child are left alone.
        View icon = view.findViewById(R.id.icon);
        if (icon != null) {
            // fillAfter keeps the animated end state.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.canPress) {
                Animation downAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_customize_icon_down);
                downAnimation.setFillAfter(true);
                icon.startAnimation(downAnimation);
                this.canPress = false;
                // Returning false lets the view handle the down event itself as well.
                return false;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Animation upAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_customize_icon_up);
                upAnimation.setFillAfter(true);
                // A new runnable is built for each release and posted after the up animation
                // starts.
                Runnable action = new MainTaskRunnable(this, 2);
                icon.startAnimation(upAnimation);
                ((Activity) context).getWindow().getDecorView().getHandler().removeCallbacks(action);
                ((Activity) context).getWindow().getDecorView().getHandler().postDelayed(action, 100L);
            }
            // Cancel plays the same up animation but posts no delayed task.
            if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                Animation cancelAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_customize_icon_up);
                cancelAnimation.setFillAfter(true);
                icon.startAnimation(cancelAnimation);
                this.canPress = true;
            }
        }
        return false;
    }
}
