/*
 * Holds the colour select layout's views as final fields: the container that callers add picker
 * views to, the confirm button and the mode radio group, with root also kept as taggedView. It
 * binds no variables and observes no fields, so a rebind only clears dirtyFlags.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_color_select_fragment_layout (built by the icon studio mapper). */
public final class ColorSelectFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps each of the three view ids to a slot number, once, when the class loads.
        viewsWithIds.put(R.id.color_picker_container, 1);
        viewsWithIds.put(R.id.color_mode_group, 2);
        viewsWithIds.put(R.id.color_confirm, 5);
    }

    public long dirtyFlags;
    /** The view that carried the layout tag. */
    public final View taggedView;
    public final LinearLayout pickerContainer;
    public final Button confirmButton;
    public final RadioGroup modeGroup;

    public ColorSelectFragmentBinding(DataBindingComponent component, View root, LinearLayout pickerContainer, Button confirmButton, RadioGroup modeGroup) {
        // There are 0 observed local fields, so onFieldChange never has anything to react to.
        super(component, root, 0);
        this.taggedView = root;
        this.pickerContainer = pickerContainer;
        this.confirmButton = confirmButton;
        this.modeGroup = modeGroup;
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
        synchronized (this) {
            // Marks everything dirty under the lock, then schedules executeBindings, which does
            // nothing but clear the flag again.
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
