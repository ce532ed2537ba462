/*
 * Runnable with two actions chosen by the action code: 0 returns the workspace to its default
 * screen, and any other value starts a restart.
 */
package launcher.note10.launcher;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import unnamed.ToastMaker;

final class Launcher$28 implements Runnable {
    public final int action;
    final Launcher owner;

    public Launcher$28(int action, Launcher launcher) {
        this.action = action;
        owner = launcher;
    }

    @Override
    public final void run() {
        int action = this.action;
        Launcher launcher = owner;
        switch (action) {
            case 0:
                Workspace mWorkspace = launcher.mWorkspace;
                if (mWorkspace != null) {
                    // Nothing happens when the workspace is null.
                    mWorkspace.moveToDefaultScreen(true);
                }
                return;
            default:
                // While the launcher is paused, the restart is deferred by setting
                // Launcher.mNeedRestart. Otherwise a short centered toast is shown, and
                // Launcher$56$1 is posted 200 ms later on a Handler bound to the current thread's
                // looper.
                boolean mPaused = launcher.mPaused;
                if (mPaused) {
                    Launcher.mNeedRestart = Boolean.TRUE;
                } else {
                    if (!mPaused) {
                        Toast toast = ToastMaker.makeToast(launcher, Toast.LENGTH_SHORT, "Restarting...");
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    new Handler().postDelayed(new Launcher$56$1(), 200L);
                }
                return;
        }
    }
}
