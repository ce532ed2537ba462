/*
 * Data binding for the seekbar item layout, with no bound variables: it only tracks a dirty flag,
 * which invalidateAll sets and executeBindings clears, with nothing else to apply.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

/** lib_seekbar_container, the slider of SeekbarContainerView (built by the icon studio mapper). */
public final class SeekbarLayoutBinding extends SeekBarItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the binding's view array; slots 1 to 5 match the v1 to
        // v5 constructor parameters.
        viewsWithIds.put(R.id.seekbar_icon, 1);
        viewsWithIds.put(R.id.seekbar_title, 2);
        viewsWithIds.put(R.id.seekbar_value, 3);
        viewsWithIds.put(R.id.seekbar_reset, 4);
        viewsWithIds.put(R.id.seekbar, 5);
    }

    public long pendingFlags;

    public SeekbarLayoutBinding(DataBindingComponent component, View root, AppCompatSeekBar v5, ImageView v1, ImageView v4, TextView v2, TextView v3) {
        super(component, root, v5, v1, v4, v2, v3);
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, so calls from different
        // threads see a consistent value.
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }
}
