/*
 * Binding of the logo edit panel, whose eight views (a label, a button and six seek bar
 * containers) are passed on to LibLogoEditBottomBinding. This class adds only the dirty flag
 * cycle: invalidateAll sets the flag and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reads it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_logo_edit_bottom_container (built by the icon studio mapper). */
public final class LogoEditBottomContainerBinding extends LibLogoEditBottomBinding {
    /**
     * Maps eight of the layout's view ids to fixed numbers, filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.icon_pack_label, 2);
        viewsWithIds.put(R.id.icon_pack_button, 3);
        viewsWithIds.put(R.id.rotation_item, 5);
        viewsWithIds.put(R.id.size_item, 6);
        viewsWithIds.put(R.id.offset_x_item, 7);
        viewsWithIds.put(R.id.offset_y_item, 8);
        viewsWithIds.put(R.id.sixth_item, 9);
        viewsWithIds.put(R.id.fifth_item, 10);
    }

    public long dirtyFlags;

    public LogoEditBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView v5, Button v3, TextView v2, SeekbarContainerView v7, SeekbarContainerView v8, SeekbarContainerView v6, SeekbarContainerView v10, SeekbarContainerView v9) {
        super(component, root, v5, v3, v2, v7, v8, v6, v10, v9);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock as the reads in hasPendingBindings and executeBindings.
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
            // A pass writes no view; it only marks the binding as up to date.
            dirtyFlags = 0;
        }
    }
}
