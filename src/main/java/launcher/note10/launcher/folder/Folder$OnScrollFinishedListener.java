package launcher.note10.launcher.folder;

import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.OnAlarmListener;

/**
 * Alarm listener that runs handleDragOver again on its Folder with the drag object captured at
 * construction, so the drag is checked anew when the alarm fires.
 */
final class Folder$OnScrollFinishedListener implements OnAlarmListener {
    final Folder owner;
    private final DropTarget.DragObject mDragObject;

    public Folder$OnScrollFinishedListener(final Folder folder, final DropTarget.DragObject mDragObject) {
        this.owner = folder;
        this.mDragObject = mDragObject;
    }

    @Override
    public final void onAlarm() {
        owner.handleDragOver(mDragObject);
    }
}
