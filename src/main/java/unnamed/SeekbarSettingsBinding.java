/*
 * An abstract data binding that holds the gloss sheet's three seekbar containers and two switches,
 * each set once in the constructor.
 */
package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import androidx.databinding.ViewDataBinding;

/** The gloss sheet of the icon studio (lib_glossy_config_bottom_container). */
public abstract class SeekbarSettingsBinding extends ViewDataBinding {
    public final SeekbarContainerView seekbarFirst;
    public final SwitchMaterial switchSecond;
    public final SeekbarContainerView seekbarThird;
    public final SwitchMaterial switchFirst;
    public final SeekbarContainerView seekbarSecond;

    public SeekbarSettingsBinding(DataBindingComponent component, View root, SeekbarContainerView seekbarFirst, SwitchMaterial switchSecond, SeekbarContainerView seekbarThird, SwitchMaterial switchFirst, SeekbarContainerView seekbarSecond) {
        // The 0 registers no observable fields, which fits onFieldChange handling none.
        super(component, root, 0);
        this.seekbarFirst = seekbarFirst;
        this.switchSecond = switchSecond;
        this.seekbarThird = seekbarThird;
        this.switchFirst = switchFirst;
        this.seekbarSecond = seekbarSecond;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells data binding the variable was not set, whatever its id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
