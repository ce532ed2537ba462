/*
 * Data binding for an image grid item with no bound variables, so its only state is dirtyFlags:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import launcher.note10.launcher.R;

public final class ImageItemBinding extends ImageItemBindingBase {

    /**
     * Maps the layout's view ids for the image, select, delete and add views to slots 1 through 4.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.iv, 1);
        viewIds.put(R.id.select, 2);
        viewIds.put(R.id.delete, 3);
        viewIds.put(R.id.add, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Called after the lock is released, so the rebind request never runs while this binding's
        // monitor is held.
        this.requestRebind();
    }

    public ImageItemBinding(DataBindingComponent component, View root, ImageView addView, ImageView deleteView, ImageView imageView, ImageView selectView) {
        super(component, root, addView, deleteView, imageView, selectView);
    }

    /** The view slots as the icon studio's mapper reads them. */
    public static final SparseIntArray viewsWithIds = viewIds;
}
