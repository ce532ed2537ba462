/*
 * Holds the icon pack picker's list view for a data binding that has no variables and no observed
 * fields.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** The icon pack picker of the icon studio (lib_iconpack_select_layout): its list (b). */
public abstract class IconPackSelectBinding extends ViewDataBinding {
    public final RecyclerView b;

    public IconPackSelectBinding(DataBindingComponent component, View root, RecyclerView b) {
        // No local fields are observed, so onFieldChange never has a field to report and returns
        // false.
        super(component, root, 0);
        this.b = b;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
