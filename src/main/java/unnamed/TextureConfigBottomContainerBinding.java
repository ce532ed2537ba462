/*
 * Data binding for the texture settings sheet, holding its switches, colour filter checkbox,
 * colour text, select button, texture list, and angle, scale and opacity seekbar rows. It declares
 * no variables and observes no fields, so its binding state is a single dirty flag. invalidateAll
 * sets that flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * it. Every access to the flag is made under the binding's own lock.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_texture_config_bottom_container (built by the icon studio mapper). */
public final class TextureConfigBottomContainerBinding extends ViewDataBinding {
    /**
     * Maps each listed view id to an index and is filled once by the static block when the class
     * loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The indexes are not consecutive (2 to 4, 7 to 10, 12, 14 and 15).
        viewsWithIds.put(R.id.texture_switch, 2);
        viewsWithIds.put(R.id.texture_overwrite_background, 3);
        viewsWithIds.put(R.id.texture_overwrite_logo, 4);
        viewsWithIds.put(R.id.texture_select, 7);
        viewsWithIds.put(R.id.texture_color_filter, 8);
        viewsWithIds.put(R.id.texture_color, 9);
        viewsWithIds.put(R.id.texture_list, 10);
        viewsWithIds.put(R.id.texture_angle, 12);
        viewsWithIds.put(R.id.texture_scale, 14);
        viewsWithIds.put(R.id.texture_opacity, 15);
    }

    /**
     * Zero means no rebind is pending, and invalidateAll sets it to 1.
     */
    public long dirtyFlags;
    public final SeekbarContainerView angleItem;
    public final TextView colorText;
    public final CheckBox colorFilter;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView opacityItem;
    public final SwitchMaterial overwriteBackground;
    public final SwitchMaterial overwriteLogo;
    public final SeekbarContainerView scaleItem;
    public final AppCompatButton selectButton;
    public final RecyclerView textureList;

    public TextureConfigBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView angleItem, TextView colorText, CheckBox colorFilter, SwitchMaterial enableSwitch, SeekbarContainerView opacityItem, SwitchMaterial overwriteBackground, SwitchMaterial overwriteLogo, SeekbarContainerView scaleItem, AppCompatButton selectButton, RecyclerView textureList) {
        // Passing 0 local fields matches onFieldChange ignoring every change, since nothing is
        // observed.
        super(component, root, 0);
        this.angleItem = angleItem;
        this.colorText = colorText;
        this.colorFilter = colorFilter;
        this.enableSwitch = enableSwitch;
        this.opacityItem = opacityItem;
        this.overwriteBackground = overwriteBackground;
        this.overwriteLogo = overwriteLogo;
        this.scaleItem = scaleItem;
        this.selectButton = selectButton;
        this.textureList = textureList;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this lock so a pending rebind on another thread sees a
        // consistent value.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only resets the flag because there are no
        // expressions to evaluate.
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
        // Clearing the flag is all a bind does, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
