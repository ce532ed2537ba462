/*
 * Abstract binding for the shape sheet, holding four SeekbarContainerView bars (rotationBar,
 * offsetXBar, offsetYBar, sizeBar) and the shapeList RecyclerView. It takes no variables and
 * watches no fields, so setVariable and onFieldChange both return false. A concrete subclass
 * supplies the rebinding methods that ViewDataBinding leaves abstract.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import androidx.databinding.ViewDataBinding;

/** The shape sheet of the icon studio (lib_shape_edit_bottom_container). */
public abstract class LibShapeEditBottomContainerBinding extends ViewDataBinding {
    public final SeekbarContainerView rotationBar;
    public final SeekbarContainerView offsetXBar;
    public final SeekbarContainerView offsetYBar;
    public final SeekbarContainerView sizeBar;
    public final RecyclerView shapeList;

    public LibShapeEditBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView rotationBar, SeekbarContainerView offsetXBar, SeekbarContainerView offsetYBar, SeekbarContainerView sizeBar, RecyclerView shapeList) {
        // Registers 0 observed local fields with ViewDataBinding.
        super(component, root, 0);
        this.rotationBar = rotationBar;
        this.offsetXBar = offsetXBar;
        this.offsetYBar = offsetYBar;
        this.sizeBar = sizeBar;
        this.shapeList = shapeList;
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
