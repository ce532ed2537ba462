/*
 * Runnable that wraps a ViewOnDrawExecutor so the launcher's finishFirstPageBind can be called
 * later, from whatever queue runs it, with that executor.
 */
package launcher.note10.launcher;

import launcher.note10.launcher.util.ViewOnDrawExecutor;

final class Launcher$43 implements Runnable {

	final Launcher launcher;
	final ViewOnDrawExecutor executor;

	public Launcher$43(Launcher launcher, ViewOnDrawExecutor viewOnDrawExecutor) {
		this.launcher = launcher;
		this.executor = viewOnDrawExecutor;
	}

	@Override
	public final void run() {

		ViewOnDrawExecutor v = executor;
		launcher.finishFirstPageBind(v);
	}
}
