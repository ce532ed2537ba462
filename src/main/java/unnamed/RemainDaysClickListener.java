/*
 * Opens the calendar through the launcher that hosts the tapped view.
 */
package unnamed;

import android.view.View;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.util.AppUtil;

/** A tap on the remaining-days widget opens the calendar. */
public final class RemainDaysClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        // The view is passed along with the calendar intent that AppUtil builds from the package
        // manager.
        launcher.startActivitySafely(view, AppUtil.getCalenderIntent(launcher.getPackageManager()));
    }
}
