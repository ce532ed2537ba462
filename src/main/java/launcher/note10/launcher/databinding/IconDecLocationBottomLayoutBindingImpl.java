/*
 * Generated binding for icon_dec_location_bottom_layout that only holds view references. Seven ids
 * map to slots 1 to 7 of an eight-slot array. The constructor casts them, in order, into two
 * label, value and seek bar groups and a third seek bar. There are no variables, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

import unnamed.IconDecLocationBottomLayoutBinding;

/** icon_dec_location_bottom_layout */
public final class IconDecLocationBottomLayoutBindingImpl extends IconDecLocationBottomLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the bindings index the constructor casts; a mismatch passes
        // the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.first_label, 1);
        sViewsWithIds.put(R.id.first_value, 2);
        sViewsWithIds.put(R.id.first_seek_bar, 3);
        sViewsWithIds.put(R.id.second_label, 4);
        sViewsWithIds.put(R.id.second_value, 5);
        sViewsWithIds.put(R.id.second_seek_bar, 6);
        sViewsWithIds.put(R.id.third_seek_bar, 7);
    }

    private long mDirtyFlags = -1L;

    public IconDecLocationBottomLayoutBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, sViewsWithIds));
    }

    private IconDecLocationBottomLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (TextView) bindings[2], (SeekBar) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (SeekBar) bindings[6], (SeekBar) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction or invalidateAll, until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
