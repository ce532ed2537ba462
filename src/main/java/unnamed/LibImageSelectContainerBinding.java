/*
 * Abstract binding that exposes the image picker's RecyclerView as imageList. setVariable rejects
 * every id and onFieldChange reports no change, which leaves invalidateAll, hasPendingBindings and
 * executeBindings to a concrete subclass.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** The image picker sheet of the icon studio (lib_image_select_container). */
public abstract class LibImageSelectContainerBinding extends ViewDataBinding {
    public final RecyclerView imageList;

    public LibImageSelectContainerBinding(DataBindingComponent component, View root, RecyclerView imageList) {
        super(component, root, 0);
        this.imageList = imageList;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, so no variable is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
