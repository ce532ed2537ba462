/*
 * Data-binding class for an app list item with an icon, a mark check box, an app name and a
 * category text. The class keeps a single dirty-flag word, guarded by synchronizing on the
 * instance. invalidateAll sets the flag and asks for a rebind. executeBindings binds no values and
 * only clears the flag, so hasPendingBindings is true just between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import launcher.note10.launcher.R;

public final class AppItemBinding extends BindingBase {
    /**
     * Maps each item view id to its binding index, 1 through 4, filled once when the class loads.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.icon, 1);
        viewIndexes.put(R.id.mark, 2);
        viewIndexes.put(R.id.appName, 3);
        viewIndexes.put(R.id.appCategory, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The rebind request below is made outside the lock, so the flag is already visible as
            // pending when the rebind runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public AppItemBinding(final View view, final CheckBox checkBox, final ImageView imageView, final TextView textView, final DataBindingComponent dataBindingComponent) {
        super(view, checkBox, imageView, textView, dataBindingComponent);
    }
}
