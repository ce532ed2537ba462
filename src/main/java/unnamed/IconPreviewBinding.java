/*
 * Binds the icon preview layout, which has no variables, so rebinding only sets and clears one
 * dirty flag.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_icon_preview_layout (built by the icon studio mapper). */
public final class IconPreviewBinding extends LibIconPreviewLayoutBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ties the recycler view's id to index 2 in the mapped view array.
        viewsWithIds.put(R.id.recycler_view, 2);
    }

    public long dirtyFlags;

    public IconPreviewBinding(DataBindingComponent component, View root, RecyclerView v2) {
        super(component, root, v2);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock so it stays consistent if these methods run on
            // different threads; executeBindings clears it, and hasPendingBindings reports it
            // until then.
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
