/*
 * Binds the blur panel's views: a switch and four seek bar containers, handed in and kept as
 * fields. The binding declares no variables and observes no fields, so its rebind cycle only
 * tracks a dirty flag. invalidateAll raises the flag and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_logo_blur_bottom_container (built by the icon studio mapper). */
public final class LogoBlurBottomContainerBinding extends ViewDataBinding {
    /**
     * Maps five of the layout's view ids to fixed numbers, set once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.blur_switch, 2);
        viewsWithIds.put(R.id.blur_radius, 4);
        viewsWithIds.put(R.id.blur_size, 5);
        viewsWithIds.put(R.id.blur_offset_x, 6);
        viewsWithIds.put(R.id.blur_offset_y, 7);
    }

    public long dirtyFlags;
    public final SeekbarContainerView sizeItem;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView offsetXItem;
    public final SeekbarContainerView offsetYItem;
    public final SeekbarContainerView radiusItem;

    public LogoBlurBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView sizeItem, SwitchMaterial enableSwitch, SeekbarContainerView offsetXItem, SeekbarContainerView offsetYItem, SeekbarContainerView radiusItem) {
        // 0 is the count of observed fields, in line with onFieldChange never reporting a change.
        super(component, root, 0);
        this.sizeItem = sizeItem;
        this.enableSwitch = enableSwitch;
        this.offsetXItem = offsetXItem;
        this.offsetYItem = offsetYItem;
        this.radiusItem = radiusItem;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted; false tells the caller the id is not handled here.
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
        // Nothing is bound from data, so a pass only clears the flag and updates no view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
