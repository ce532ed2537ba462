/*
 * Holds the views of the icon shape screen for a data binding with no variables, keeping them only
 * in one array, in the constructor's parameter order.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The icon shape screen of the icon studio: its preview, switch, shape choices (radio buttons in
 * their order) and the shape grid, kept as given.
 */
public abstract class IconShapeFragmentBindingBase extends ViewDataBinding {
    /**
     * Holds 53 views indexed by parameter position: imageView is 0, switchCompat 5, radioButton 7
     * through radioButton29 at 35, gridLayout 36, radioButton31 to radioButton36 at 37 to 42,
     * textView 43, and radioButton37 to radioButton45 at 44 to 52.
     */
    public final View[] views;

    /**
     * The parameter names go from radioButton29 to gridLayout and on to radioButton31, so a
     * button's number is not its array index; readers must pick views by position.
     */
    public IconShapeFragmentBindingBase(DataBindingComponent component, View root, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, SwitchCompat switchCompat, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11, RadioButton radioButton12, RadioButton radioButton13, RadioButton radioButton14, RadioButton radioButton15, RadioButton radioButton16, RadioButton radioButton17, RadioButton radioButton18, RadioButton radioButton19, RadioButton radioButton20, RadioButton radioButton21, RadioButton radioButton22, RadioButton radioButton23, RadioButton radioButton24, RadioButton radioButton25, RadioButton radioButton26, RadioButton radioButton27, RadioButton radioButton28, RadioButton radioButton29, GridLayout gridLayout, RadioButton radioButton31, RadioButton radioButton32, RadioButton radioButton33, RadioButton radioButton34, RadioButton radioButton35, RadioButton radioButton36, TextView textView, RadioButton radioButton37, RadioButton radioButton38, RadioButton radioButton39, RadioButton radioButton40, RadioButton radioButton41, RadioButton radioButton42, RadioButton radioButton43, RadioButton radioButton44, RadioButton radioButton45) {
        // No observed local fields, matching onFieldChange below.
        super(component, root, 0);
        // Reordering this list or the parameters shifts every later index and breaks any reader
        // that picks views by position.
        this.views = new View[]{imageView, frameLayout, linearLayout, linearLayout2, relativeLayout, switchCompat, linearLayout3, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11, radioButton12, radioButton13, radioButton14, radioButton15, radioButton16, radioButton17, radioButton18, radioButton19, radioButton20, radioButton21, radioButton22, radioButton23, radioButton24, radioButton25, radioButton26, radioButton27, radioButton28, radioButton29, gridLayout, radioButton31, radioButton32, radioButton33, radioButton34, radioButton35, radioButton36, textView, radioButton37, radioButton38, radioButton39, radioButton40, radioButton41, radioButton42, radioButton43, radioButton44, radioButton45};
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
