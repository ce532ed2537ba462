/*
 * Ends a spring-loaded drag. A successful drop hides the widgets view and returns to the
 * workspace, handing on the completion runnable. A failed drop only exits spring-loaded mode.
 */
package launcher.note10.launcher;

import android.view.View;

final class Launcher$37 implements Runnable {

	final Launcher launcher;
	final boolean successfulDrop;
	final Runnable onCompleteRunnable;

	public Launcher$37(Launcher launcher, boolean z, Runnable runnable) {
		this.launcher = launcher;
		this.successfulDrop = z;
		this.onCompleteRunnable = runnable;
	}

	@Override
	public final void run() {
		if (successfulDrop) {
			this.launcher.mWidgetsView.setVisibility(View.GONE);
			this.launcher.showWorkspace(onCompleteRunnable, true);
		} else {
			this.launcher.exitSpringLoadedDragMode();
		}
		// Runs in both branches, after the workspace change has been started.
		Launcher.onExitSpringLoadedFinished(this.launcher);
	}
}
