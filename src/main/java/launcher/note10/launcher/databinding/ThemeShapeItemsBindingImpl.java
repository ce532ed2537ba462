/*
 * Completes the theme shape item binding: the id table gives the image slot 1, the checkbox slot 2
 * and the label slot 3, mapBindings fills a 4-slot array, and the private constructor hands those
 * views to the base class and reads slot 0 as the top-level ConstraintLayout. A lock-guarded dirty
 * word records a pending rebind; executeBindings only clears it.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

public final class ThemeShapeItemsBindingImpl extends ThemeShapeItemsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.theme_iv, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.theme_tv, 3);
    }

    private long mDirtyFlags = -1L;

    public ThemeShapeItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // The views are mapped once, before the superclass is constructed.
    private ThemeShapeItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in 2, 1, 3 order because the base constructor takes checkbox, image, label
        // while the id table numbers the image first; mixing them up fails the casts.
        super(root, (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , bindingComponent
        );
        final ConstraintLayout themeShapeItems = (ConstraintLayout) bindings[0];
        themeShapeItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Trace: invalidateAll stores 1, so this returns true until executeBindings stores
                // 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
