/*
 * Holds a decoration tile's four image views for a data binding with no variables, and exposes
 * them under the names its adapter uses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A decoration tile of the icon studio (lib_decoration_display_item). */
public abstract class ImageItemBindingBase extends ViewDataBinding {
    public final ImageView addView;
    public final ImageView deleteView;
    public final ImageView imageView;
    public final ImageView selectView;

    public ImageItemBindingBase(DataBindingComponent component, View root, ImageView addView, ImageView deleteView, ImageView imageView, ImageView selectView) {
        // No fields are observed, which is why setVariable and onFieldChange refuse everything.
        super(component, root, 0);
        this.addView = addView;
        this.deleteView = deleteView;
        this.imageView = imageView;
        this.selectView = selectView;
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
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    // The tile's views under the names DecorationAdapter gives them.
    public ImageView getDecorationImage() {
        return imageView;
    }

    public ImageView getSelectionFrame() {
        return selectView;
    }

    public ImageView getAddButton() {
        return addView;
    }

    /**
     * The action button is the delete view, so keep this pairing when the layout changes.
     */
    public ImageView getActionButton() {
        return deleteView;
    }
}
