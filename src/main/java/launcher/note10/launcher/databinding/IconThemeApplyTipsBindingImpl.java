/*
 * Completes the tips binding: the id table gives the layout slot 1 and the text view slot 2,
 * mapBindings fills a 3-slot array, and the private constructor passes slots 1 and 2 to the base
 * class and reads slot 0 as the top-level ConstraintLayout. A dirty word under the instance lock
 * marks a pending rebind; invalidateAll sets it and executeBindings clears it without writing any
 * view.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

public final class IconThemeApplyTipsBindingImpl extends IconThemeApplyTipsBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_theme_apply_tips_layout, 1);
        sViewsWithIds.put(R.id.icon_theme_apply_tips_tv, 2);
    }

    private long mDirtyFlags = -1L;

    public IconThemeApplyTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root in slot 0 plus the highest mapped index, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // The views are mapped once, before the superclass is constructed.
    private IconThemeApplyTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1]
            , (TextView) bindings[2]
        );
        final ConstraintLayout iconThemeApplyTips = (ConstraintLayout) bindings[0];
        iconThemeApplyTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 rather than the 1 used by the other bindings; hasPendingBindings checks only for
            // nonzero, so either value reports a pending rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
