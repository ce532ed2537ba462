package launcher.note10.launcher.folder;

import android.view.View;

import launcher.note10.launcher.DropTarget;

/**
 * Runnable that replays a drop completion on the Folder with the arguments captured at
 * construction, then clears the folder's pending deferred action.
 */
final class Folder$14 implements Runnable {
    final Folder owner;
    final View target;
    final DropTarget.DragObject dragObject;
    final boolean isFlingToDelete;
    final boolean success;

    public Folder$14(Folder folder, View target, DropTarget.DragObject dragObject, boolean isFlingToDelete,
            boolean success) {
        this.owner = folder;
        this.target = target;
        this.dragObject = dragObject;
        this.isFlingToDelete = isFlingToDelete;
        this.success = success;
    }

    @Override
    public final void run() {
        owner.onDropCompleted(target, dragObject, isFlingToDelete, success);
        // Clearing comes after the call, so mDeferredAction is still set while onDropCompleted
        // runs.
        owner.mDeferredAction = null;
    }
}
