/*
 * Data-binding base that casts its untyped component argument to DataBindingComponent, so any
 * other non-null type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(final Object o, final View view, final int n) {
        super((androidx.databinding.DataBindingComponent) o, view, n);
    }
}
