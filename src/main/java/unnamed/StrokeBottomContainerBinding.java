/*
 * Data binding for the stroke sheet, holding its title, switch, width row and opacity row. The
 * layout has no variables or observable fields, so setVariable and onFieldChange reject
 * everything. Rebinding only toggles dirtyFlags.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_stroke_bottom_container (built by the icon studio mapper). */
public final class StrokeBottomContainerBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot: stroke_title 2, stroke_switch 3, stroke_opacity 5 and
     * stroke_width 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.stroke_title, 2);
        viewsWithIds.put(R.id.stroke_switch, 3);
        viewsWithIds.put(R.id.stroke_opacity, 5);
        viewsWithIds.put(R.id.stroke_width, 6);
    }

    /**
     * 1 while a rebind is pending and 0 after it runs, accessed under synchronized(this).
     */
    public long dirtyFlags;
    public final TextView title;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView widthItem;
    public final SeekbarContainerView opacityItem;

    public StrokeBottomContainerBinding(DataBindingComponent component, View root, TextView title, SwitchMaterial enableSwitch, SeekbarContainerView widthItem, SeekbarContainerView opacityItem) {
        // The 0 tells the superclass the binding observes no local fields, which matches
        // onFieldChange always returning false.
        super(component, root, 0);
        this.title = title;
        this.enableSwitch = enableSwitch;
        this.widthItem = widthItem;
        this.opacityItem = opacityItem;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is refused, since the layout declares none.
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
        // The flag is raised before the rebind is requested, so hasPendingBindings is true until
        // executeBindings runs.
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
        // There is nothing to bind, so executing just clears the pending flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
