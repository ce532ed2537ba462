/*
 * Tracks whether the check-box binding needs a rebind with one dirty-flag field, read and written
 * under the object's own lock: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without binding anything.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

public final class CheckBoxBindingImpl extends CheckBoxBinding {


    public long mDirtyFlags;


    public CheckBoxBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox) {
        super(bindingComponent, root, checkBox);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        // The flag is set before requestRebind, so hasPendingBindings answers true until
        // executeBindings runs.
        requestRebind();
    }



}
