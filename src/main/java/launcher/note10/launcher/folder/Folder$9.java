/*
 * End listener for a Folder picked by mode, carrying one flag. Mode 0 slides the folder name back
 * to no horizontal offset over 633 ms with the platform fast_out_slow_in interpolator, plays the
 * entry animation if an entry view exists, and writes option 4 on the folder info when the flag is
 * set. Any other mode hides both center blur drawables, shows or hides the option panel by the
 * flag, and grows the option button in over 150 ms.
 */
package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;

import launcher.note10.launcher.Launcher;

final class Folder$9 extends AnimatorListenerAdapter {
    public final int mode;
    final Folder owner;
    final boolean updateAnimationFlag;

    public Folder$9(Folder folder, boolean updateAnimationFlag, int mode) {
        super();
        this.mode = mode;
        this.owner = folder;
        this.updateAnimationFlag = updateAnimationFlag;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Folder folder = owner;
        boolean shouldAddToFolder2 = updateAnimationFlag;
        switch (mode) {
            case 0:
                ViewPropertyAnimator animate = folder.mFolderName.animate().setDuration(633L).translationX(0.0f);
                Launcher launcher = folder.mLauncher;
                animate.setInterpolator(AnimationUtils.loadInterpolator(launcher, android.R.interpolator.fast_out_slow_in));
                if (Folder.getEntryAnimationView(folder) != null) {
                    Folder.getEntryAnimationView(folder).playEntryAnimation();
                }
                if (shouldAddToFolder2) {
                    folder.mInfo.setOption(4, true, launcher.getModelWriter());
                }
                return;
            default:
                Folder.getCenterHorizontalBlurDrawable(folder).setVisibility(View.GONE);
                Folder.getCenterVerticalBlurDrawable(folder).setVisibility(View.GONE);
                Folder.getOptionPanel(folder).animVisible(shouldAddToFolder2);
                // A hidden button is first set to zero alpha and scale so it grows in rather than
                // appearing at full size; a visible one animates from its current values.
                if (Folder.getOptionButton(folder).getVisibility() != View.VISIBLE) {
                    Folder.getOptionButton(folder).setAlpha(0.0f);
                    Folder.getOptionButton(folder).setScaleX(0.0f);
                    Folder.getOptionButton(folder).setScaleY(0.0f);
                    Folder.getOptionButton(folder).setVisibility(View.VISIBLE);
                }
                // setListener(null) drops any listener left on the reused ViewPropertyAnimator.
                Folder.getOptionButton(folder).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setListener(null).setDuration(150L).start();
                return;
        }
    }
}
