/*
 * Holds the colour edit sheet's views as final fields for callers to read and wire: the title and
 * value texts, the type spinner, the colour list, and slider containers for the angle, the two
 * positions, the two offsets and opacity. It binds no layout variables and observes no fields.
 * Because of that, a rebind does nothing but clear dirtyFlags.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import launcher.note10.launcher.R;

/** lib_color_edit_bottom_container (built by the icon studio mapper). */
public final class ColorEditBottomContainerBinding extends ViewDataBinding {
    /**
     * Maps each view id of the layout to a slot number, filled once when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.color_title, 2);
        viewsWithIds.put(R.id.color_value, 3);
        viewsWithIds.put(R.id.color_type, 4);
        viewsWithIds.put(R.id.color_list, 5);
        viewsWithIds.put(R.id.color_angle, 6);
        viewsWithIds.put(R.id.color_offset_x, 7);
        viewsWithIds.put(R.id.color_offset_y, 8);
        viewsWithIds.put(R.id.color_opacity, 9);
        viewsWithIds.put(R.id.color_position_1, 10);
        viewsWithIds.put(R.id.color_position_2, 11);
    }

    /**
     * Zero means nothing is pending. invalidateAll sets it to 1 and executeBindings clears it,
     * both under the binding's lock, so hasPendingBindings reads a consistent value.
     */
    public long dirtyFlags;
    public final SeekbarContainerView angle;
    public final TextView title;
    public final TextView value;
    public final SeekbarContainerView position1;
    public final SeekbarContainerView position2;
    public final SeekbarContainerView offsetX;
    public final SeekbarContainerView offsetY;
    public final SeekbarContainerView opacity;
    public final LinearLayout colorList;
    public final AppCompatSpinner typeSpinner;

    public ColorEditBottomContainerBinding(DataBindingComponent component, View root, SeekbarContainerView angle, TextView title, TextView value, SeekbarContainerView position1, SeekbarContainerView position2, SeekbarContainerView offsetX, SeekbarContainerView offsetY, SeekbarContainerView opacity, LinearLayout colorList, AppCompatSpinner typeSpinner) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting
        // to anything.
        super(component, root, 0);
        this.angle = angle;
        this.title = title;
        this.value = value;
        this.position1 = position1;
        this.position2 = position2;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.opacity = opacity;
        this.colorList = colorList;
        this.typeSpinner = typeSpinner;
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings. With nothing to bind, its only effect is to clear the flag
        // set just above.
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
            dirtyFlags = 0;
        }
    }
}
