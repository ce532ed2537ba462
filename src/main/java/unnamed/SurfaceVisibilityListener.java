/*
 * Hides an owner's two surface views while an animation runs. Both are set invisible when it
 * starts and made visible again when it ends or is cancelled. A null surface is skipped each time,
 * and repeats change nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.SurfaceView;

public final class SurfaceVisibilityListener implements Animator.AnimatorListener {
    public final SurfacePreview owner;

    public SurfaceVisibilityListener(SurfacePreview owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.owner.secondSurface != null) {
            // 4 is View.INVISIBLE, which hides the surface but keeps its layout space, and 0 is
            // View.VISIBLE.
            this.owner.secondSurface.setVisibility(4);
        }
        if (this.owner.firstSurface != null) {
            this.owner.firstSurface.setVisibility(4);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (this.owner.secondSurface != null) {
            this.owner.secondSurface.setVisibility(0);
        }
        if (this.owner.firstSurface != null) {
            this.owner.firstSurface.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.owner.secondSurface != null) {
            this.owner.secondSurface.setVisibility(0);
        }
        if (this.owner.firstSurface != null) {
            this.owner.firstSurface.setVisibility(0);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
