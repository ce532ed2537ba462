/*
 * Scrolls the launcher's workspace to a given page, then posts a runnable that starts the bounce
 * animation 500 ms later.
 */
package launcher.note10.launcher;

final class Launcher$42 implements Runnable {

    final Launcher launcher;
    final int newScreenIndex;
    final Runnable startBounceAnimRunnable;

    public Launcher$42(Launcher launcher, int i, Runnable runnable) {
        this.launcher = launcher;
        this.newScreenIndex = i;
        this.startBounceAnimRunnable = runnable;
    }

    @Override
    public final void run() {

        // If the workspace is null, nothing happens and the bounce runnable is never posted.
        if (launcher.mWorkspace != null) {
            launcher.mWorkspace.snapToPage(newScreenIndex);
            // The delay is in milliseconds, posted on the workspace view's message queue.
            launcher.mWorkspace.postDelayed(startBounceAnimRunnable, 500);
        }
    }
}
