package launcher.note10.launcher.accessibility;

import android.view.View;
import android.view.ViewGroup;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.dragndrop.DragController;
import launcher.note10.launcher.dragndrop.DragOptions;

/**
 * While a drag started from accessibility runs, the pages of the view it watches are offered to
 * accessibility services as places to drop on, instead of the icons on them.
 */
public class AccessibleDragListenerAdapter implements DragController.DragListener {
    /** Drops go to the pages of the workspace. */
    public static final int TYPE_WORKSPACE = 0;
    /** Drops go to the pages of an open folder. */
    public static final int TYPE_FOLDER = 1;

    private final ViewGroup mViewGroup;
    private final int mDelegateType;

    public AccessibleDragListenerAdapter(ViewGroup parent, int delegateType) {
        mViewGroup = parent;
        mDelegateType = delegateType;
    }

    @Override
    public void onDragStart(DropTarget.DragObject dragObject, DragOptions options) {
        if (options != null && options.isAccessibleDrag) {
            enableAccessibleDrag(true);
        }
    }

    @Override
    public void onDragEnd() {
        enableAccessibleDrag(false);
    }

    public void enableAccessibleDrag(boolean enable) {
        for (int i = 0; i < mViewGroup.getChildCount(); i++) {
            View child = mViewGroup.getChildAt(i);
            if (child instanceof CellLayout) {
                // Folder pages keep their icons readable; workspace pages hide them during the drag.
                child.setImportantForAccessibility(enable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                ((CellLayout) child).getShortcutsAndWidgets().setImportantForAccessibility(
                        enable && mDelegateType == TYPE_WORKSPACE
                                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                                : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }
    }
}
