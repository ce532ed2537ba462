/*
 * Data-binding class for a theme item with an ImageView and a TextView. It binds no variables, so
 * dirtyFlags is its only state. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero. Every access to dirtyFlags
 * synchronizes on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import launcher.note10.launcher.R;

public final class ThemeItemBinding extends IconPackEditItemBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Records R.id.iv and R.id.title under keys 1 and 2 in a table shared by all instances.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv, 1);
        viewIds.put(R.id.title, 2);
    }

    public ThemeItemBinding(DataBindingComponent bindingComponent, View root,ImageView iv, TextView tv) {
        super(bindingComponent, root, iv, tv);
    }
}
