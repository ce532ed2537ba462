/*
 * Alarm callback picked by mode: modes 0 and 1 move the gap in a Folder's content or a Folder2
 * from the empty rank to the target rank, and any other mode makes a FolderIcon start an external
 * drag and open its folder.
 */
package launcher.note10.launcher.folder;

import android.view.ViewGroup;

import launcher.note10.launcher.OnAlarmListener;

final class Folder$12 implements OnAlarmListener {
    public final int mode;
    final ViewGroup owner;

    public Folder$12(ViewGroup group, int mode) {
        this.mode = mode;
        this.owner = group;
    }

    @Override
    public final void onAlarm() {
        int mode = this.mode;
        ViewGroup group = owner;
        switch (mode) {
            case 0: {
                Folder folder = (Folder) group;
                folder.mContent.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                // The gap now sits at the target, so the next alarm reorders from there; e.g.
                // moving from 2 to 5 leaves mEmptyCellRank at 5.
                folder.mEmptyCellRank = folder.mTargetRank;
                return;
            }
            case 1: {
                Folder2 folder = (Folder2) group;
                folder.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
                folder.mEmptyCellRank = folder.mTargetRank;
                return;
            }
            default: {
                FolderIcon icon = (FolderIcon) group;
                icon.mFolder.beginExternalDrag();
                icon.mFolder.animateOpen();
                return;
            }
        }
    }
}
