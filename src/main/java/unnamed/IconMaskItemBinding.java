/*
 * Abstract binding for an icon mask tile that exposes its ImageView. It declares no variables or
 * observed fields. The dirty-flag methods that ViewDataBinding requires are left to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of an icon mask tile (icon_mask_layout_item). */
public abstract class IconMaskItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public IconMaskItemBinding(DataBindingComponent component, View root, ImageView imageView) {
        super(component, root, 0);
        this.imageView = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
