/*
 * Declares the binding for one theme shape item, exposing its checkbox, image and label as
 * non-null fields.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeShapeItemsBinding extends ViewDataBinding {

    public static final int defaultValue = 0;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView themeIv;
    @NonNull
    public final TextView themeTv;

    /**
     * Takes the root first and the binding component last, unlike the sibling bindings, and
     * reorders them for the base constructor.
     */
    public ThemeShapeItemsBinding(View _root
        , CheckBox checkbox
        , ImageView themeIv
        , TextView themeTv
        , DataBindingComponent bindingComponent
        ) {
        super(bindingComponent, _root, 0);
        this.checkbox = checkbox;
        this.themeIv = themeIv;
        this.themeTv = themeTv;
    }
}
