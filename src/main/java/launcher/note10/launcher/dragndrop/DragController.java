package launcher.note10.launcher.dragndrop;

import java.util.ArrayList;

import launcher.note10.launcher.DropTarget;

/** Knows the drop targets and the views that follow drags. */
public class DragController {

    /** Told when a drag starts and ends. */
    public interface DragListener {
        void onDragStart(DropTarget.DragObject dragObject, DragOptions options);

        void onDragEnd();
    }

    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragListener> mListeners = new ArrayList<>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    public void addDragListener(DragListener l) {
        mListeners.add(l);
    }

    public void removeDragListener(DragListener l) {
        mListeners.remove(l);
    }

    private DropTarget.DragObject mDragObject;

    /** Picks an item up: the listeners hear of it until endDrag. */
    public void startDrag(DropTarget.DragObject dragObject, DragOptions options) {
        mDragObject = dragObject;
        for (DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragStart(dragObject, options);
        }
    }

    public void endDrag() {
        if (mDragObject == null) {
            return;
        }
        mDragObject = null;
        for (DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragEnd();
        }
    }

    /** What is being dragged, or null. */
    public DropTarget.DragObject getDragObject() {
        return mDragObject;
    }
}
