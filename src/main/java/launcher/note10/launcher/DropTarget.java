package launcher.note10.launcher;

import android.graphics.Rect;

/** A view that takes items the user drags onto it. */
public interface DropTarget {

    /** What is being dragged, and how the drag ended. */
    class DragObject {
        public int x = -1;
        public int y = -1;
        public ItemInfo dragInfo;
        public boolean dragComplete;
        /** When false, the dragged view is cleaned up at once instead of after its animation. */
        public boolean deferDragViewCleanupPostAnimation = true;
    }

    boolean isDropEnabled();

    void onDrop(DragObject dragObject);

    void onDragEnter(DragObject dragObject);

    void onDragOver(DragObject dragObject);

    void onDragExit(DragObject dragObject);

    void prepareAccessibilityDrop();

    boolean acceptDrop(DragObject dragObject);

    void getHitRectRelativeToDragLayer(Rect outRect);
}
