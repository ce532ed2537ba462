package launcher.note10.launcher.folder;

import android.view.KeyEvent;
import android.view.View;

final class Folder$16 implements View.OnKeyListener {
    final Folder owner;
    final View lastChild;

    public Folder$16(Folder folder, View lastChild) {
        this.owner = folder;
        this.lastChild = lastChild;
    }

    /**
     * 61 is the Tab key code and modifier 1 is Shift. The event counts as handled only when focus
     * actually moved.
     */
    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        // Shift+Tab on the focused folder moves focus to the last child
        return n == 61 && keyEvent.hasModifiers(1) && owner.isFocused() && lastChild.requestFocus();
    }
}
