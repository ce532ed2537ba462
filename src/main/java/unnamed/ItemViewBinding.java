/*
 * Data binding base that holds two image views and a title text view for an item layout; it passes
 * 0 as the local field count, so no observable fields are tracked.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public ItemViewBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
    }
}
