/*
 * Generated binding for icon_mask_layout_item that holds one ImageView. mapBindings fills a
 * two-slot array from the root, the id table puts image_view at slot 1, and the constructor passes
 * that view to the base class. Nothing is bound, so the dirty flag only tracks whether
 * invalidateAll asked for a rebind that executeBindings has not yet run.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

import unnamed.IconMaskItemBinding;

/** icon_mask_layout_item */
public final class IconMaskLayoutItemBindingImpl extends IconMaskItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
    }

    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public IconMaskLayoutItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sViewsWithIds));
    }

    private IconMaskLayoutItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1]);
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
