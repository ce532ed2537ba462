/*
 * Animator listener for a Folder whose behavior is picked by mode. Mode 0 announces the close to
 * accessibility on start and finishes the close on end. Mode 1, on end, swaps the option button
 * and panel for the two center blur drawables. Mode 2 gives the folder a hardware layer while it
 * runs, then drops the layer, shows the real folder icon and removes the icon copy. A mode with no
 * case in a callback gets that callback's default branch.
 */
package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

final class Folder$11 extends AnimatorListenerAdapter {
    public final int mode;
    final Folder owner;

    public Folder$11(Folder folder, int mode) {
        super();
        this.mode = mode;
        this.owner = folder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Folder folder = owner;
        switch (mode) {
            case 0:
                Folder.onCloseComplete(folder);
                return;
            case 1:
                Folder.getOptionButton(folder).setVisibility(View.GONE);
                Folder.getOptionPanel(folder).animVisible(false);
                // A drawable that is not yet visible is first collapsed to zero alpha and scale,
                // so it grows in instead of popping in at full size.
                if (Folder.getCenterHorizontalBlurDrawable(folder).getVisibility() != View.VISIBLE) {
                    Folder.getCenterHorizontalBlurDrawable(folder).setAlpha(0.0f);
                    Folder.getCenterHorizontalBlurDrawable(folder).setScaleY(0.0f);
                    Folder.getCenterHorizontalBlurDrawable(folder).setScaleX(0.0f);
                    Folder.getCenterHorizontalBlurDrawable(folder).setVisibility(View.VISIBLE);
                }
                // Both blur drawables reach full alpha and scale over 150 ms after a 150 ms delay;
                // one already visible animates from its current values.
                Folder.getCenterHorizontalBlurDrawable(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                        .setStartDelay(150L).setDuration(150L).start();
                if (Folder.getCenterVerticalBlurDrawable(folder).getVisibility() != View.VISIBLE) {
                    Folder.getCenterVerticalBlurDrawable(folder).setAlpha(0.0f);
                    Folder.getCenterVerticalBlurDrawable(folder).setScaleY(0.0f);
                    Folder.getCenterVerticalBlurDrawable(folder).setScaleX(0.0f);
                    Folder.getCenterVerticalBlurDrawable(folder).setVisibility(View.VISIBLE);
                }
                Folder.getCenterVerticalBlurDrawable(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f)
                        .setStartDelay(150L).setDuration(150L).start();
                return;
            default:
                // 0 is View.LAYER_TYPE_NONE, releasing the hardware layer set on start in mode 2.
                folder.setLayerType(0, null);
                folder.mFolderIcon.setVisibility(View.VISIBLE);
                Folder.getIconCopyView(folder).removeFromParent();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int mode = this.mode;
        View view = owner;
        switch (mode) {
            case 0:
                // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, with the folder-closed
                // string as its text.
                Utilities.sendCustomAccessibilityEvent(view, 32, view.getContext().getString(R.string.folder_closed));
                return;
            case 2:
                // 2 is View.LAYER_TYPE_HARDWARE, so the folder draws through an offscreen layer
                // during the animation.
                view.setLayerType(2, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
