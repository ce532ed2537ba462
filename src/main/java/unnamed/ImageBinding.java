/*
 * Base data-binding class holding one ImageView. It declares no observable fields and accepts no
 * binding variables.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public static final int flags;
    public final ImageView imageView;

    static {
        flags = 0;
    }

    public ImageBinding(final DataBindingComponent dataBindingComponent, final View view, final ImageView imageView) {
        // The 0 is passed as the count of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the binding framework that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
