/*
 * Deferred call that, when run, hands three captured lists to the launcher's bindAppsAdded: new
 * screens, items added without animation and items added with animation.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

final class Launcher$39 implements Runnable {

	final Launcher launcher;
	final ArrayList newScreens;
	final ArrayList addNotAnimated;
	final ArrayList addAnimated;

	public Launcher$39(Launcher launcher, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
		this.launcher = launcher;
		this.newScreens = arrayList;
		this.addNotAnimated = arrayList2;
		this.addAnimated = arrayList3;
	}

	@Override
	public final void run() {

		ArrayList arrayList = newScreens;
		ArrayList arrayList2 = addNotAnimated;
		ArrayList arrayList3 = addAnimated;

		// The lists go through exactly as captured, in constructor order, with no copy made here.
		launcher.bindAppsAdded(arrayList, arrayList2, arrayList3);
	}
}
