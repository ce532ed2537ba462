/*
 * Runnable posted by Launcher$27 to detach its draw listener after the first draw. It reaches the
 * workspace through the Launcher$27's owner.
 */
package launcher.note10.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

    final class Launcher$27$1 implements Runnable {
        final Launcher$27 draw;
        final ViewTreeObserver.OnDrawListener listener;

        public Launcher$27$1(Launcher$27 draw, ViewTreeObserver.OnDrawListener listener) {
            this.draw = draw;
            this.listener = listener;
        }

        @Override
        public final void run() {
            Launcher launcher = draw.owner;
            View mWorkspace = launcher.mWorkspace;
            // ViewTreeObserver does not allow a listener to be removed inside onDraw, so the
            // removal is posted instead. The null checks cover a workspace that is gone or has no
            // observer.
            if (mWorkspace != null && mWorkspace.getViewTreeObserver() != null) {
                launcher.mWorkspace.getViewTreeObserver().removeOnDrawListener(listener);
            }
        }
    }
