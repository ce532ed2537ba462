/*
 * Data-binding base for a row that holds two decoration-set layouts as public fields. It binds no
 * variables and observes no fields, so subclasses only add views.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A row of two decoration sets (icon_dec_layout_item), four images each. */
public abstract class GeneratedBindingBase extends ViewDataBinding {
    public final ConstraintLayout dec1;
    public final ConstraintLayout dec2;

    /**
     * The 0 is the count of observable local fields, which matches onFieldChange always returning
     * false.
     */
    public GeneratedBindingBase(DataBindingComponent component, View root, ConstraintLayout dec1, ConstraintLayout dec2) {
        super(component, root, 0);
        this.dec1 = dec1;
        this.dec2 = dec2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means no variable id is accepted, so any setVariable call has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
