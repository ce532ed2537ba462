/*
 * Completes the search binding: the id table gives the container slot 1, the query box slot 2 and
 * the results list slot 3, mapBindings fills a 4-slot array, and the private constructor passes
 * slots 2 and 3 to the base class and casts slots 1 and 0 to check their types. A dirty word
 * guarded by the instance lock tracks a pending rebind, set by invalidateAll and cleared by
 * executeBindings, which writes no view.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

public final class SettingSearchLayoutBindingImpl extends SettingSearchLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.search_rv, 3);
    }

    private long mDirtyFlags = -1L;

    public SettingSearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = highest slot 3 plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // The views are mapped once, before the superclass is constructed.
    private SettingSearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[2]
            , (RecyclerView) bindings[3]
        );
        final RelativeLayout searchContainer = (RelativeLayout) bindings[1];
        final ConstraintLayout settingSearchRootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared before the root is tagged, and invalidateAll then leaves the flag at
        // 1.
        settingSearchRootLayout.setTag(null);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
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
