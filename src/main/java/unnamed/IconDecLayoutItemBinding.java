/*
 * Row binding that exposes the two decoration-set layouts again as leftGroup and rightGroup. These
 * are the same objects as dec1 and dec2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/** A row of IconDecAdapter: the left and the right decoration set. */
public abstract class IconDecLayoutItemBinding extends GeneratedBindingBase {
    public final ViewGroup leftGroup;
    public final ViewGroup rightGroup;

    public IconDecLayoutItemBinding(DataBindingComponent component, View root, ConstraintLayout dec1, ConstraintLayout dec2) {
        super(component, root, dec1, dec2);
        this.leftGroup = dec1;
        this.rightGroup = dec2;
    }
}
