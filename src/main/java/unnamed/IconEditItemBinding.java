/*
 * Data binding for an icon edit row holding an ImageView and a TextView, with no layout variables.
 * Like the container binding, it tracks only a dirty flag: invalidateAll sets it to 1 and
 * executeBindings clears it. hasPendingBindings reads it under the same lock.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_icon_edit_item_layout (built by the icon studio mapper). */
public final class IconEditItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The icon's view id maps to index 1 and the title's to 2, the same order in which the
        // constructor takes them.
        viewsWithIds.put(R.id.icon_edit_icon, 1);
        viewsWithIds.put(R.id.icon_edit_title, 2);
    }

    public long dirtyFlags;
    public final ImageView icon;
    public final TextView title;

    public IconEditItemBinding(DataBindingComponent component, View root, ImageView icon, TextView title) {
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id returns false, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any value other than 0 counts as pending; 1 marks the whole binding dirty.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Icon and title are not written here; a rebind only resets the flag.
            dirtyFlags = 0;
        }
    }
}
