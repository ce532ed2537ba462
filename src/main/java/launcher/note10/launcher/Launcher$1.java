/*
 * Runnable that performs one of several small Launcher actions, chosen by the action code given at
 * construction. Each run executes exactly one branch and then returns.
 */
package launcher.note10.launcher;

final class Launcher$1 implements Runnable {
    /**
     * Selects the branch in run: 0 builds workspace layers, 1 and 2 leave spring-loaded drag mode,
     * 3 focuses the widgets view, 4 finishes binding, 5 resets orientation, and any other value
     * hides the notification bar.
     */
    public final int action;
    final Launcher owner;

    public Launcher$1(int action, Launcher launcher) {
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
                    // Layers are enabled around the hardware-layer build and disabled again
                    // afterwards. The build is skipped while the workspace has no window token,
                    // that is, while it is not attached to a window.
                    mWorkspace.updateChildrenLayersEnabled(true);
                    if (mWorkspace.getWindowToken() != null) {
                        int childCount = mWorkspace.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            ((CellLayout) mWorkspace.getChildAt(i)).buildHardwareLayer();
                        }
                    }
                    mWorkspace.updateChildrenLayersEnabled(false);
                    return;
                }
                return;
            case 1:
                // Codes 1 and 2 differ in the delay (0 versus 500 ms) and in the boolean flag
                // passed on.
                launcher.exitSpringLoadedDragModeDelayed(0, null, false);
                return;
            case 2:
                launcher.exitSpringLoadedDragModeDelayed(500, null, true);
                return;
            case 3:
                launcher.mWidgetsView.requestFocus();
                return;
            case 4:
                launcher.finishBindingItems();
                return;
            case 5:
                // -1 is Android's unspecified orientation, so any fixed orientation request is
                // released.
                launcher.setRequestedOrientation(-1);
                return;
            default:
                launcher.hideNotificationBar();
                return;
        }
    }
}
