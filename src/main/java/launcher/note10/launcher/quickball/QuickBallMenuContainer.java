/*
 * Builds the row's open and close animations once, in the constructor, so a caller such as
 * QuickBallManager can start them as soon as the view is inflated.
 */
package launcher.note10.launcher.quickball;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The row of menu buttons; it grows in when the menu opens and shrinks away when it closes. */
public class QuickBallMenuContainer extends LinearLayout {
    public final AnimatorSet MenuViewOpenAnimatorSet = new AnimatorSet();
    public final AnimatorSet MenuViewCloseAnimatorSet = new AnimatorSet();

    public QuickBallMenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both axes run together, so the row grows evenly from its pivot; the close set is the
        // exact reverse and leaves the row at zero scale.
        MenuViewOpenAnimatorSet.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f),
                ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f));
        MenuViewCloseAnimatorSet.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 1f, 0f),
                ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 0f));
        // Each animation lasts 200 ms.
        MenuViewOpenAnimatorSet.setDuration(200);
        MenuViewCloseAnimatorSet.setDuration(200);
    }
}
