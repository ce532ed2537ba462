package unnamed;

import android.graphics.drawable.RippleDrawable;

import launcher.note10.launcher.liveEffect.LauncherLiveEffectManagerHelper;

/**
 * A Runnable whose kind picks what it does with target. The kinds are those of its callers; each
 * case comes with the class that it runs on.
 */
public final class DispatchRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20:
                // Ends the highlight ripple that a search result started: back to the resting state.
                ((RippleDrawable) this.target).setState(new int[0]);
                return;
            case 8:
                // The notification-access guide's card comes in and its demo starts.
                launcher.note10.launcher.guidepage.GuideEnableNotificationAccessActivity.playEnterAnimation(
                        (launcher.note10.launcher.guidepage.GuideEnableNotificationAccessActivity) this.target);
                return;
            case 3:
                // The colour options were sorted (ControllerAdapter 2): the colour section shows them.
                if (((ControllerAdapter) this.target).payload instanceof com.android.customization.model.color.TabbedColorSectionController) {
                    ((com.android.customization.model.color.TabbedColorSectionController) ((ControllerAdapter) this.target).payload).onOptionsSorted();
                }
                new RefreshRunnable(this.target, 3).run();
                return;
            case 10:
                // The mask picked is written to the provider (RefreshRunnable 10).
                new RefreshRunnable(this.target, 10).run();
                return;
            case 11:
                // No icon pack list kept from before: the failure goes to the request's callback.
                ((IconPackCallback) this.target).onFail();
                return;
            case 14:
                // The live effects have had no touch for 20 s: they pause until the next one.
                LauncherLiveEffectManagerHelper.pauseEffectViews((LauncherLiveEffectManagerHelper) this.target);
                return;
            default:
                return;
        }
    }
}
