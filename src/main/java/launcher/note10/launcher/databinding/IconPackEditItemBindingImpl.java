/*
 * Generated binding for icon_pack_edit_item. The id table sends iv to slot 1 and title to slot 2,
 * and the constructor casts them to ImageView and TextView for the base class. With no variables,
 * executeBindings has nothing to set and only resets the dirty flag.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

import unnamed.IconPackEditItemBinding;

/** icon_pack_edit_item */
public final class IconPackEditItemBindingImpl extends IconPackEditItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    private long mDirtyFlags = -1L;

    public IconPackEditItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, sViewsWithIds));
    }

    private IconPackEditItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind straight after construction.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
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
