package launcher.note10.launcher;

import android.view.View;

import launcher.note10.launcher.userevent.nano.LauncherLogProto.Target;

/** A view that items can be dragged out of. */
public interface DragSource {

    boolean supportsAppInfoDropTarget();

    boolean supportsDeleteDropTarget();

    boolean supportsToDesktopDropTarget();

    /** The icon size here against the workspace icon size. */
    float getIntrinsicIconScaleFactor();

    /** Called on the source once the item it gave away was dropped somewhere, or not. */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean isFlingToDelete, boolean success);

    void fillInLogContainerData(View v, ItemInfo info, Target target, Target targetParent);
}
