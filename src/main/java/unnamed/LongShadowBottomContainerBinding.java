/*
 * Binding of the long shadow panel: a switch and three seek bar containers passed on to
 * SeekbarPanelBinding. Only a dirty flag is tracked. invalidateAll sets it and requests a rebind,
 * executeBindings clears it without updating any view, and hasPendingBindings reports whether it
 * is set.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_long_shadow_bottom_container (built by the icon studio mapper). */
public final class LongShadowBottomContainerBinding extends SeekbarPanelBinding {
    /**
     * Maps four of the layout's view ids to fixed numbers, set once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.enable_switch, 2);
        viewsWithIds.put(R.id.tertiary_seekbar, 4);
        viewsWithIds.put(R.id.primary_seekbar, 5);
        viewsWithIds.put(R.id.secondary_seekbar, 6);
    }

    public long dirtyFlags;

    public LongShadowBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView v5, SwitchMaterial v2, SeekbarContainerView v6, SeekbarContainerView v4) {
        super(component, root, v5, v2, v6, v4);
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
        // Nothing is bound from data, so a pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
