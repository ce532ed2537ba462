package launcher.note10.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener that swaps the folder name with its alternate view: mode 0 hides the name and fades
 * the alternate view in, any other mode shows the name and fades it to full opacity, each over 150
 * ms.
 */
final class Folder$24 extends AnimatorListenerAdapter {
    public final int mode;
    final Folder owner;

    public Folder$24(Folder folder, int mode) {
        super();
        this.mode = mode;
        this.owner = folder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Folder folder = owner;
        switch (mode) {
            case 0:
                folder.mFolderName.setVisibility(View.GONE);
                // setListener(null) clears any listener left on the view's reused
                // ViewPropertyAnimator, so it does not fire again after this fade.
                Folder.getAlternateNameView(folder).animate().alpha(1.0f).setDuration(150L).setListener(null).start();
                return;
            default:
                if (folder.mFolderName.getVisibility() != View.VISIBLE) {
                    folder.mFolderName.setVisibility(View.VISIBLE);
                }
                folder.mFolderName.animate().alpha(1.0f).setDuration(150L).setListener(null).start();
                return;
        }
    }
}
