/*
 * Generated binding for icon_stroke_edit_item. icon_frame, right_icon and title_text go to slots 1
 * to 3 of a four-slot array and are cast to View, ImageView and TextView for the base class. No
 * variables are bound, so the dirty flag only says whether a rebind is pending.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import launcher.note10.launcher.R;

import unnamed.IconStrokeEditItemBinding;

/** icon_stroke_edit_item */
public final class IconStrokeEditItemBindingImpl extends IconStrokeEditItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_frame, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    private long mDirtyFlags = -1L;

    public IconStrokeEditItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, sViewsWithIds));
    }

    private IconStrokeEditItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // icon_frame stays a plain View; the order of the casts must follow the slot numbers in
        // the id table.
        super(component, root, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
