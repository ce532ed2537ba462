/*
 * Binding for the icon studio home screen that exposes the root, the create and apply buttons and
 * the icon pack list as fields. No variables or observed fields are bound. Its only state is
 * dirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each inside a block synchronized on the binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_home_activity_layout, the icon studio home (built by its mapper). */
public final class HomeActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the view array that data binding builds at inflation. The
     * root is index 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.home_root, 0);
        viewsWithIds.put(R.id.create_button, 1);
        viewsWithIds.put(R.id.apply_button, 2);
        viewsWithIds.put(R.id.icon_pack_list, 3);
    }

    public long dirtyFlags;
    /** The view that carried the layout tag. */
    public final View taggedView;
    public final Button applyButton;
    public final ConstraintLayout contentLayout;
    public final Button createButton;
    public final RecyclerView iconPackList;

    public HomeActivityBinding(DataBindingComponent component, View root, Button applyButton, ConstraintLayout contentLayout, Button createButton, RecyclerView iconPackList) {
        super(component, root, 0);
        // The root view is kept as the tagged view.
        this.taggedView = root;
        this.applyButton = applyButton;
        this.contentLayout = contentLayout;
        this.createButton = createButton;
        this.iconPackList = iconPackList;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False means no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 and then requesting a rebind schedules executeBindings. Because
            // nothing is bound, that call only resets the flag.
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
