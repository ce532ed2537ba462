/*
 * Holds a stroke colour tile's frame, right-hand icon and title for a data binding with no
 * variables or observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a stroke colour tile (icon_stroke_edit_item). */
public abstract class IconStrokeEditItemBinding extends ViewDataBinding {
    public final View iconFrame;
    public final ImageView rightIcon;
    public final TextView titleText;

    public IconStrokeEditItemBinding(DataBindingComponent component, View root, View iconFrame, ImageView rightIcon, TextView titleText) {
        // No fields are observed, so onFieldChange below has nothing to report.
        super(component, root, 0);
        this.iconFrame = iconFrame;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused because the tile binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
