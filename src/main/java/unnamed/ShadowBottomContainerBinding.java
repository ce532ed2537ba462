/*
 * Data binding for the shadow settings panel, with direct fields for its title, its enable and
 * inner switches, its colour list and four seekbar rows for radius, opacity and the x and y
 * offsets. It binds no variables or observable fields. Its only state is a dirty flag that
 * invalidateAll sets to 1 before requesting a rebind, and that executeBindings resets to 0.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_shadow_bottom_container (built by the icon studio mapper). */
public final class ShadowBottomContainerBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each id maps to an index in the array of views the binding is built from; the numbers
        // are not consecutive, so keep them in step with that array when adding a view.
        viewsWithIds.put(R.id.shadow_title, 2);
        viewsWithIds.put(R.id.shadow_switch, 3);
        viewsWithIds.put(R.id.shadow_color_list, 5);
        viewsWithIds.put(R.id.shadow_inner_switch, 7);
        viewsWithIds.put(R.id.shadow_radius, 8);
        viewsWithIds.put(R.id.shadow_opacity, 9);
        viewsWithIds.put(R.id.shadow_offset_x, 10);
        viewsWithIds.put(R.id.shadow_offset_y, 11);
    }

    public long dirtyFlags;
    public final TextView title;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView opacityItem;
    public final SwitchMaterial innerSwitch;
    public final SeekbarContainerView offsetYItem;
    public final SeekbarContainerView radiusItem;
    public final LinearLayout colorList;
    public final SeekbarContainerView offsetXItem;

    public ShadowBottomContainerBinding(DataBindingComponent component, View root, TextView title, SwitchMaterial enableSwitch, SeekbarContainerView opacityItem, SwitchMaterial innerSwitch, SeekbarContainerView offsetYItem, SeekbarContainerView radiusItem, LinearLayout colorList, SeekbarContainerView offsetXItem) {
        // The 0 is the count of observable fields, so onFieldChange has none to react to.
        super(component, root, 0);
        this.title = title;
        this.enableSwitch = enableSwitch;
        this.opacityItem = opacityItem;
        this.innerSwitch = innerSwitch;
        this.offsetYItem = offsetYItem;
        this.radiusItem = radiusItem;
        this.colorList = colorList;
        this.offsetXItem = offsetXItem;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Synchronised on the same monitor as hasPendingBindings and executeBindings, so all three
        // see the flag consistently.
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
        // Clearing the flag is all a rebind does, since nothing is bound that needs refreshing.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
