/*
 * Holds non-null references to a tips layout and its text view, filled in by a generated subclass;
 * the base is built with zero local fields to observe.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconThemeApplyTipsBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout iconThemeApplyTipsLayout;
    @NonNull
    public final TextView iconThemeApplyTipsTv;
    
    public IconThemeApplyTipsBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout iconThemeApplyTipsLayout
        , TextView iconThemeApplyTipsTv
        ) {
        // Views arrive already cast from the subclass's mapped slots.
        super(_bindingComponent, _root, 0);
        this.iconThemeApplyTipsLayout = iconThemeApplyTipsLayout;
        this.iconThemeApplyTipsTv = iconThemeApplyTipsTv;
    }
}
