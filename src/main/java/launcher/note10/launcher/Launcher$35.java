/*
 * Runnable holding a launcher and two flags. When run, it may move focus to the launcher's focus
 * button, and unless the call came from a widget it shows the premium dialog tagged "edit_mode".
 */
package launcher.note10.launcher;

import launcher.note10.launcher.util.OsUtil;

final class Launcher$35 implements Runnable {

	final Launcher launcher;
	final boolean requestButtonFocus;
	final boolean fromWidget;

	public Launcher$35(Launcher launcher, boolean z, boolean z2) {
		this.launcher = launcher;
		this.requestButtonFocus = z;
		this.fromWidget = z2;
	}

	@Override
	public final void run() {
		if (requestButtonFocus) {
			// requestFocusFromTouch takes focus even while the device is in touch mode, where
			// plain requestFocus would not.
			Launcher.getFocusButton(this.launcher).requestFocusFromTouch();
		}
		if (!fromWidget) {
			OsUtil.showPremiumDialog(this.launcher, "edit_mode");
		}
	}
}
