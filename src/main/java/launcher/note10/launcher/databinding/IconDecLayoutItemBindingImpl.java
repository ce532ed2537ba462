/*
 * Generated binding for icon_dec_layout_item with no bound variables. The id table sends the two
 * dec containers to slots 1 and 2 of the array that mapBindings fills, and the private constructor
 * casts those slots into the base class fields. The dirty flag records only whether a rebind is
 * due.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

import unnamed.IconDecLayoutItemBinding;

/** icon_dec_layout_item */
public final class IconDecLayoutItemBindingImpl extends IconDecLayoutItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dec_container_1, 1);
        sViewsWithIds.put(R.id.dec_container_2, 2);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public IconDecLayoutItemBindingImpl(DataBindingComponent component, View root) {
        // The array has three slots; the id table fills indexes 1 and 2.
        this(component, root, mapBindings(component, root, 3, sViewsWithIds));
    }

    private IconDecLayoutItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
