package launcher.note10.launcher.folder;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A folder that shows its apps as one list of views, one of which may be an empty place. */
public class Folder2 extends LinearLayout {
    public int mState;
    public int mEmptyCellRank;
    public int mTargetRank;
    private AnimatorSet mOpenCloseAnimator;

    public Folder2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static void setOpenCloseAnimator(Folder2 folder, AnimatorSet animator) {
        folder.mOpenCloseAnimator = animator;
    }

    /** The empty place moves to the target; the views between move one place toward where it was. */
    void realTimeReorder(int empty, int target) {
        if (empty == target || empty < 0 || target < 0 || empty >= getChildCount() || target >= getChildCount()) {
            return;
        }
        View emptyPlace = getChildAt(empty);
        removeViewAt(empty);
        addView(emptyPlace, target);
    }
}
