/*
 * Battery receiver created when a CircleRingView is attached to a window. It forwards each
 * received intent to that view's updateBatteryLevel, which redraws the ring.
 */
package launcher.note10.launcher.widget.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CircleRingView$onAttachedToWindow$1 extends BroadcastReceiver {
    final CircleRingView this$0;

    public CircleRingView$onAttachedToWindow$1(CircleRingView circleRingView) {
        this.this$0 = circleRingView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // These getClass calls act as null checks and throw before the view is touched if either
        // argument is null.
        context.getClass();
        intent.getClass();
        this.this$0.updateBatteryLevel(intent);
    }
}
