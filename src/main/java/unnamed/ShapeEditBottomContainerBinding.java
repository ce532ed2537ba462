/*
 * Data binding for the shape-edit sheet, which has no binding variables. Its only state is
 * dirtyFlags, which records whether a rebind is pending. Marking the binding invalid requests a
 * rebind, and executing it just clears the flag.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_shape_edit_bottom_container (built by the icon studio mapper). */
public final class ShapeEditBottomContainerBinding extends LibShapeEditBottomContainerBinding {
    /**
     * Maps each layout view id to its slot in the binding's view array; shape_list is 1,
     * rotation_bar 3, size_bar 4, and the offset bars 5 and 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.shape_list, 1);
        viewsWithIds.put(R.id.rotation_bar, 3);
        viewsWithIds.put(R.id.size_bar, 4);
        viewsWithIds.put(R.id.offset_x_bar, 5);
        viewsWithIds.put(R.id.offset_y_bar, 6);
    }

    /**
     * 1 means a full rebind is pending and 0 means none; it is read and written only inside
     * synchronized(this).
     */
    public long dirtyFlags;

    /**
     * The views go to the superclass in the same v3, v5, v6, v4, v1 order they arrive, so callers
     * must keep that order.
     */
    public ShapeEditBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView v3, SeekbarContainerView v5, SeekbarContainerView v6, SeekbarContainerView v4, RecyclerView v1) {
        super(component, root, v3, v5, v6, v4, v1);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /**
     * The flag is set before requestRebind, so hasPendingBindings already reports true while the
     * rebind is queued.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
