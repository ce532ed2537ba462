/*
 * Abstract binding for a 3D icon pack tile that exposes the tile's icon and title views.
 * setVariable and onFieldChange refuse everything. The dirty-flag methods that ViewDataBinding
 * requires are left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a 3D icon pack tile (icon_pack_edit_item). */
public abstract class IconPackEditItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;

    public IconPackEditItemBinding(DataBindingComponent component, View root, ImageView icon, TextView title) {
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
