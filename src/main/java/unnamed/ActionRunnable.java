/*
 * Runnable that performs one fixed action chosen by an integer code. Codes 0 and 1 make single
 * static calls, code 2 kills the current process, and code 3 or any other value ends without
 * further work.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;

public final class ActionRunnable implements Runnable {
    public final int action;

    public ActionRunnable(WallpaperChangeFragment wallpaperChangeFragment) {
        // The fragment argument is not kept; this constructor always selects code 4, which takes
        // the default branch.
        this.action = 4;
    }

    private void noop() {
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 1:
                OsUtil.loadTestPrimeFlag();
                return;
            case 2: {
                Boolean needRestart = Launcher.mNeedRestart;
                // Kills the app's own process, so nothing queued after this runnable in the
                // process gets to run.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            case 3:
                break;
            default: {
                int mode = WallpaperChangeFragment.sMode;
                break;
            }
        }
    }

    public ActionRunnable(int i) {
        this.action = i;
    }
}
