/*
 * Binds the shadow-editing panel's inflated view tree: a static table gives 22 id-carrying views
 * fixed slots 1 to 22, the public constructor has mapBindings fill a 23-slot array, and the
 * private constructor casts each slot to its widget type and tags the root. One dirty word,
 * guarded by the instance lock, tracks whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. Nothing is bound, so a rebind writes
 * no view values.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView;

import launcher.note10.launcher.R;

import unnamed.ViewBindingBase;

public final class IconShapeEditShadowBottomLayoutBindingImpl extends ViewBindingBase {

    /**
     * Maps each layout id to its slot; slot 0 is left out because it holds the top-level
     * LinearLayout read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_container, 1);
        sViewsWithIds.put(R.id.shadow_color, 2);
        sViewsWithIds.put(R.id.radius_container, 3);
        sViewsWithIds.put(R.id.radius_tv, 4);
        sViewsWithIds.put(R.id.radius_size, 5);
        sViewsWithIds.put(R.id.shadow_radius_seekbar, 6);
        sViewsWithIds.put(R.id.horizontal_container, 7);
        sViewsWithIds.put(R.id.horizontal_offset_tv, 8);
        sViewsWithIds.put(R.id.horizontal_offset_size, 9);
        sViewsWithIds.put(R.id.horizontal_offset_seekbar, 10);
        sViewsWithIds.put(R.id.vertical_container, 11);
        sViewsWithIds.put(R.id.vertical_offset_tv, 12);
        sViewsWithIds.put(R.id.vertical_offset_size, 13);
        sViewsWithIds.put(R.id.vertical_offset_seekbar, 14);
        sViewsWithIds.put(R.id.angle_container, 15);
        sViewsWithIds.put(R.id.angle_tv, 16);
        sViewsWithIds.put(R.id.angle_size, 17);
        sViewsWithIds.put(R.id.angle_seekbar, 18);
        sViewsWithIds.put(R.id.opacity_container, 19);
        sViewsWithIds.put(R.id.opacity_tv, 20);
        sViewsWithIds.put(R.id.opacity_size, 21);
        sViewsWithIds.put(R.id.opacity_seekbar, 22);
    }

    /**
     * -1 sets every bit; hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public IconShapeEditShadowBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 is one above the highest slot, 22, so every index in sViewsWithIds fits in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sViewsWithIds));
    }

    // The views are mapped before the superclass is constructed.
    private IconShapeEditShadowBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast pins the widget type a slot must hold; if the layout changes a view's type,
        // construction fails with ClassCastException.
        final LinearLayout angleContainer = (LinearLayout) bindings[15];
        final AppCompatSeekBar angleSeekbar = (AppCompatSeekBar) bindings[18];
        final TextView angleSize = (TextView) bindings[17];
        final TextView angleTv = (TextView) bindings[16];
        final LinearLayout colorContainer = (LinearLayout) bindings[1];
        final LinearLayout horizontalContainer = (LinearLayout) bindings[7];
        final AppCompatSeekBar horizontalOffsetSeekbar = (AppCompatSeekBar) bindings[10];
        final TextView horizontalOffsetSize = (TextView) bindings[9];
        final TextView horizontalOffsetTv = (TextView) bindings[8];
        final LinearLayout opacityContainer = (LinearLayout) bindings[19];
        final AppCompatSeekBar opacitySeekbar = (AppCompatSeekBar) bindings[22];
        final TextView opacitySize = (TextView) bindings[21];
        final TextView opacityTv = (TextView) bindings[20];
        final LinearLayout radiusContainer = (LinearLayout) bindings[3];
        final TextView radiusSize = (TextView) bindings[5];
        final TextView radiusTv = (TextView) bindings[4];
        final ColorPickerPanelView shadowColor = (ColorPickerPanelView) bindings[2];
        final AppCompatSeekBar shadowRadiusSeekbar = (AppCompatSeekBar) bindings[6];
        final LinearLayout verticalContainer = (LinearLayout) bindings[11];
        final AppCompatSeekBar verticalOffsetSeekbar = (AppCompatSeekBar) bindings[14];
        final TextView verticalOffsetSize = (TextView) bindings[13];
        final TextView verticalOffsetTv = (TextView) bindings[12];
        final LinearLayout shadowTopBar = (LinearLayout) bindings[0];
        shadowTopBar.setTag(null);
        setRootTag(root);
        // Runs last so setup ends with the flag at 1: hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; the flag write itself uses the same lock as
        // hasPendingBindings and executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Trace: after construction the flag is 1, so this returns true; once executeBindings
            // stores 0 it returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
