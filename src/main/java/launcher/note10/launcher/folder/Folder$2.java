package launcher.note10.launcher.folder;

import android.view.ViewGroup;

import launcher.note10.launcher.accessibility.AccessibleDragListenerAdapter;

/**
 * Accessible-drag adapter for a Folder's content that also hides the folder footer from
 * accessibility services while accessible drag is on.
 */
final class Folder$2 extends AccessibleDragListenerAdapter {
    final Folder owner;

    public Folder$2(final Folder folder, final ViewGroup viewGroup) {
        super(viewGroup, 1);
        this.owner = folder;
    }

    @Override
    public final void enableAccessibleDrag(final boolean enableAccessibleDrag) {
        super.enableAccessibleDrag(enableAccessibleDrag);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, hiding the footer and its
        // children; 0 is AUTO.
        Folder.getFooter(owner).setImportantForAccessibility(enableAccessibleDrag ? 4 : 0);
    }
}
