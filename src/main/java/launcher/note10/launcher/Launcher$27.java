/*
 * One-shot draw listener. On the workspace's first onDraw it schedules the layer-building runnable
 * 500 ms later and posts a task that unregisters this listener; mStarted makes later draws do
 * nothing.
 */
package launcher.note10.launcher;

import android.view.ViewTreeObserver;

final class Launcher$27 implements ViewTreeObserver.OnDrawListener {
    private boolean mStarted;
    final Launcher owner;

    public Launcher$27(Launcher launcher) {
        owner = launcher;
        mStarted = false;
    }

    @Override
    public final void onDraw() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        Launcher launcher = owner;
        launcher.mWorkspace.postDelayed(launcher.mBuildLayersRunnable, 500L);
        // Passes itself both as the owner and as the listener to remove.
        launcher.mWorkspace.post(new Launcher$27$1(this, this));
    }
}
