/*
 * Binding for the gloss sheet's two switches and three seek-bar containers. Nothing is bound to
 * them. Its only state is dirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the binding's own lock.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_glossy_config_bottom_container (built by the icon studio mapper). */
public final class GlossyConfigBottomContainerBinding extends SeekbarSettingsBinding {
    /**
     * Maps each view id to that view's index in the array that data binding fills when it inflates
     * this layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.switch_first, 2);
        viewsWithIds.put(R.id.switch_second, 3);
        viewsWithIds.put(R.id.seekbar_first, 5);
        viewsWithIds.put(R.id.seekbar_second, 6);
        viewsWithIds.put(R.id.seekbar_third, 7);
    }

    public long dirtyFlags;

    public GlossyConfigBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView v5, SwitchMaterial v3, SeekbarContainerView v7, SwitchMaterial v2, SeekbarContainerView v6) {
        // The views go to the base in the order v5, v3, v7, v2, v6, so that order must match the
        // base constructor's parameters.
        super(component, root, v5, v3, v7, v2, v6);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks the binding dirty, so hasPendingBindings reports true until
            // executeBindings runs.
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
            // With nothing to bind, executing only clears the flags, which makes
            // hasPendingBindings false again.
            dirtyFlags = 0;
        }
    }
}
