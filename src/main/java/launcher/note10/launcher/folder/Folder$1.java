/*
 * An ActionMode.Callback in which every method does nothing: the three boolean callbacks return
 * false and onDestroyActionMode is empty, so any action mode started with it adds no menu and
 * handles no items.
 */
package launcher.note10.launcher.folder;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class Folder$1 implements ActionMode.Callback {
    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning false here tells the framework to abort creating the action mode.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    public Folder$1() {
    }
}
