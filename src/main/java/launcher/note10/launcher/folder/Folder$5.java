/*
 * Animator listener for folder open and close and for preview items, picked by mode. The
 * three-argument constructor serves modes 0 to 2, where the owner is a Folder or Folder2 and the
 * payload an AnimatorSet or a Folder$4; the two-argument one fixes mode 3, with a Runnable payload
 * and PreviewItemDrawingParams as owner. Modes 0 and 2 set mState to 1 and store the animator set
 * on start, then clear it on end.
 */
package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.widget.LinearLayout;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.Utilities;

final class Folder$5 extends AnimatorListenerAdapter {
    public final int mode;
    final Object owner;
    final Object payload;

    public Folder$5(LinearLayout layout, Object payload, int mode) {
        super();
        this.mode = mode;
        this.owner = layout;
        this.payload = payload;
    }

    public Folder$5(Runnable runnable, PreviewItemDrawingParams params) {
        super();
        this.mode = 3;
        this.payload = runnable;
        this.owner = params;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Object runnable = payload;
        Object obj = owner;
        switch (mode) {
            case 0:
                Folder.setOpenCloseAnimator((Folder) obj, null);
                return;
            case 1: {
                Folder folder = (Folder) obj;
                folder.mState = 2;
                ((Folder$4) (Runnable) runnable).run();
                FolderPagedView mContent = folder.mContent;
                // Focus goes to the view in cell (0, 0) of the page at getNextPage, if that cell
                // holds one.
                View childAt = ((CellLayout) mContent.getChildAt(mContent.getNextPage())).getChildAt(0, 0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
                return;
            }
            case 2:
                Folder2.setOpenCloseAnimator((Folder2) obj, null);
                return;
            default:
                // The runnable is optional; anim is cleared either way so the params no longer
                // point at the finished animator.
                if (runnable != null) {
                    ((Runnable) runnable).run();
                }
                ((PreviewItemDrawingParams) obj).anim = null;
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int mode = this.mode;
        Object params = payload;
        Object obj = owner;
        switch (mode) {
            case 0: {
                Folder folder = (Folder) obj;
                folder.mState = 1;
                Folder.setOpenCloseAnimator(folder, (AnimatorSet) params);
                return;
            }
            case 1: {
                Folder folder2 = (Folder) obj;
                folder2.mFolderIcon.drawLeaveBehindIfExists();
                // The real icon is hidden when any of the four style flags is set; otherwise only
                // when FolderIcon.mRoundCorner is set, and then its background is hidden too.
                if (!Folder.IS_IOS_STYLE && !Folder.IS_MIUI_STYLE && !Folder.IS_SAMSUNG_STYLE && !Folder.IS_ONE_UI3_STYLE) {
                    if (FolderIcon.mRoundCorner) {
                        folder2.mFolderIcon.setVisibility(View.INVISIBLE);
                        folder2.mFolderIcon.setBackgroundVisible(false);
                    }
                } else {
                    folder2.mFolderIcon.setVisibility(View.INVISIBLE);
                }
                // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, carrying the content's
                // accessibility description.
                Utilities.sendCustomAccessibilityEvent(folder2, 32, folder2.mContent.getAccessibilityDescription());
                return;
            }
            case 2: {
                Folder2 folder22 = (Folder2) obj;
                folder22.mState = 1;
                Folder2.setOpenCloseAnimator(folder22, (AnimatorSet) params);
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
