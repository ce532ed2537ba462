/*
 * Data binding for a container layout that holds a single RecyclerView (iconList) and declares no
 * variables. Its only state is a dirty flag: invalidateAll raises it and executeBindings clears
 * it. Between those two calls, hasPendingBindings reports true.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_icon_edit_fragment_container (built by the icon studio mapper). */
public final class IconEditFragmentContainerBinding extends ViewDataBinding {
    /**
     * Static map from the list's view id to its bound-view index 1, filled once when the class
     * loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon_edit_list, 1);
    }

    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is read and written only
     * under the lock on this.
     */
    public long dirtyFlags;
    public final RecyclerView iconList;

    public IconEditFragmentContainerBinding(DataBindingComponent component, View root, RecyclerView iconList) {
        super(component, root, 0);
        this.iconList = iconList;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is requested outside the synchronized block, after the flag has already been
        // set to 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so a rebind only clears the pending flag.
            dirtyFlags = 0;
        }
    }
}
