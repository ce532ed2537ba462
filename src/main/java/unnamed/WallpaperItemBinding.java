/*
 * Data binding for a wallpaper item whose only tracked state is a dirty mask. invalidateAll sets
 * the mask and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. Every access is synchronized on the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class WallpaperItemBinding extends ViewDataBindingBase {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public WallpaperItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, imageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
