/*
 * Abstract binding that exposes the icon preview sheet's RecyclerView and takes no variables. A
 * concrete subclass has to supply the rebinding methods that ViewDataBinding leaves abstract.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** The icon preview sheet of the icon studio (lib_icon_preview_layout). */
public abstract class LibIconPreviewLayoutBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final RecyclerView recyclerView;

    public LibIconPreviewLayoutBinding(DataBindingComponent component, View root, RecyclerView recyclerView) {
        // The 0 is ViewDataBinding's count of observed local fields, in line with onFieldChange
        // returning false for any input.
        super(component, root, 0);
        this.recyclerView = recyclerView;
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
