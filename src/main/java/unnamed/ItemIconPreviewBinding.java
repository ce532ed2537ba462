/*
 * Binding for the icon preview item that passes its one image view up to ImageBinding and keeps
 * only a dirty flag. invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it with nothing to update.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_item_icon_preview (built by the icon studio mapper). */
public final class ItemIconPreviewBinding extends ImageBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The preview icon's id gets binding index 1.
        viewsWithIds.put(R.id.preview_icon, 1);
    }

    public long dirtyFlags;

    public ItemIconPreviewBinding(DataBindingComponent component, View root, ImageView v1) {
        super(component, root, v1);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
