/*
 * Runnable whose behaviour is picked by an action code: 0 hands a BackgroundTask to TaskExecutor,
 * 1 kills the current process, and any other code does nothing.
 */
package unnamed;

import android.app.Application;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class AppActionTask implements Runnable {

    public final int action;
    public AppActionTask(int action) {
        this.action = action;
    }

    /**
     * Sets action 2, which run() sends to the default branch.
     */
    public AppActionTask(WallpaperSetActivity activity) {
        this.action = 2;
    }

    private void doNothing(){
        return;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Application application = AppContextHolder.application;
                String tag = AppStrings.TAG;
                TaskExecutor.execute(new BackgroundTask(application, 1));
                return;
            case 1:
                // Ends this app's own process at once, so nothing after this call runs.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            default:
                return;
        }
    }
}
