/*
 * Abstract binding that holds the logo sheet's views: six SeekbarContainerView rows, the icon pack
 * button, and the label that names the current icon pack. It takes no variables and observes no
 * fields. A concrete subclass implements invalidateAll, hasPendingBindings and executeBindings,
 * which ViewDataBinding leaves abstract.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import androidx.databinding.ViewDataBinding;

/** The logo sheet of the icon studio (lib_logo_edit_bottom_container). */
public abstract class LibLogoEditBottomBinding extends ViewDataBinding {
    public static final int initMarker = 0;
    public final SeekbarContainerView rotationItem;
    public final Button iconPackButton;
    public final TextView iconPackLabel;
    public final SeekbarContainerView offsetXItem;
    public final SeekbarContainerView offsetYItem;
    public final SeekbarContainerView sizeItem;
    public final SeekbarContainerView fifthItem;
    public final SeekbarContainerView sixthItem;

    public LibLogoEditBottomBinding(DataBindingComponent component, View root, SeekbarContainerView rotationItem, Button iconPackButton, TextView iconPackLabel, SeekbarContainerView offsetXItem, SeekbarContainerView offsetYItem, SeekbarContainerView sizeItem, SeekbarContainerView fifthItem, SeekbarContainerView sixthItem) {
        // The 0 is ViewDataBinding's count of observed local fields, which matches onFieldChange
        // returning false.
        super(component, root, 0);
        this.rotationItem = rotationItem;
        this.iconPackButton = iconPackButton;
        this.iconPackLabel = iconPackLabel;
        this.offsetXItem = offsetXItem;
        this.offsetYItem = offsetYItem;
        this.sizeItem = sizeItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every id, so callers cannot push values into this sheet through data binding
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The label naming the project's icon pack. */
    public TextView getCurrentIconPackText() {
        // Returns the same view as the iconPackLabel field, so text set through either one reaches
        // the same TextView.
        return iconPackLabel;
    }
}
