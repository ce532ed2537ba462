/*
 * Data binding class for the decoration edit layout. The static table maps layout view ids to
 * binding slot indices, and the constructor passes the matched views to the base class. No
 * variables are bound, so the dirty flags only record whether a rebind was requested:
 * invalidateAll sets them to 1 and requests a rebind, hasPendingBindings reports any nonzero
 * value, and executeBindings clears them. Every access to the flags is synchronized on the
 * instance, so a request and a clear never interleave.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import launcher.note10.launcher.R;

public final class DecorationEditBinding extends ViewDataBindingBase {
    /**
     * Keys are R.id values, and values are slot indices numbered in order from decoration_top at 1
     * to offset_y at 21.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.decoration_top, 1);
        sViewsWithIds.put(R.id.random_decoration, 2);
        sViewsWithIds.put(R.id.decoration_rv, 3);
        sViewsWithIds.put(R.id.top_container, 4);
        sViewsWithIds.put(R.id.overwrite_background, 5);
        sViewsWithIds.put(R.id.overwrite_logo, 6);
        sViewsWithIds.put(R.id.enable_switch, 7);
        sViewsWithIds.put(R.id.color_container, 8);
        sViewsWithIds.put(R.id.color_filter, 9);
        sViewsWithIds.put(R.id.color, 10);
        sViewsWithIds.put(R.id.rv_parent, 11);
        sViewsWithIds.put(R.id.rv_tv, 12);
        sViewsWithIds.put(R.id.select_dec, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.relation, 15);
        sViewsWithIds.put(R.id.adapter_place, 16);
        sViewsWithIds.put(R.id.angle, 17);
        sViewsWithIds.put(R.id.scale, 18);
        sViewsWithIds.put(R.id.opacity, 19);
        sViewsWithIds.put(R.id.offset_x, 20);
        sViewsWithIds.put(R.id.offset_y, 21);
    }

    public DecorationEditBinding(DataBindingComponent bindingComponent, View root, SwitchCompat adapterPlace, SeekbarContainerView angle, TextView colorContainer, CheckBox colorFilter, RecyclerView color, SeekbarContainerView enableSwitch, SeekbarContainerView decorationRv, SeekbarContainerView decorationTop, SwitchMaterial offsetX, SwitchMaterial offsetY, SwitchMaterial overwriteBackground, RecyclerView overwriteLogo, SeekbarContainerView opacity, AppCompatButton randomDecoration) {
        super(bindingComponent, root, adapterPlace, angle, colorContainer, colorFilter, color, enableSwitch, decorationRv, decorationTop, offsetX, offsetY, overwriteBackground, overwriteLogo, opacity, randomDecoration);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only value this class writes.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing is the whole binding step, because there is no variable to push into the views.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /** The view slots as the icon studio's mapper reads them. */
    public static final SparseIntArray viewsWithIds = sViewsWithIds;
}
