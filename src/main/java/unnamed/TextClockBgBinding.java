/*
 * Generated-style data binding for a clock background layout with no bound variables, so a dirty
 * flag is its only state. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. All three lock on the instance. sViewsWithIds maps
 * the text_clock_bg view to slot 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import launcher.note10.launcher.R;

public final class TextClockBgBinding extends TextClockBgBaseBinding {

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public TextClockBgBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_clock_bg, 1);
    }
}
