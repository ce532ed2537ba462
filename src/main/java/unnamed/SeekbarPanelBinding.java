/*
 * Abstract data binding base for a panel with three seekbars and an enable switch, held as final
 * fields and set once in the constructor. It accepts no variables, so setVariable always reports
 * false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanelBinding extends ViewDataBinding {
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public SeekbarPanelBinding(DataBindingComponent bindingComponent, View root, SeekbarContainerView primarySeekbar, SwitchMaterial enableSwitch, SeekbarContainerView secondarySeekbar, SeekbarContainerView tertiarySeekbar) {
        // The third argument is the number of local observable fields, and zero means
        // onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        this.primarySeekbar = primarySeekbar;
        this.enableSwitch = enableSwitch;
        this.secondarySeekbar = secondarySeekbar;
        this.tertiarySeekbar = tertiarySeekbar;
    }

    public final SeekbarContainerView primarySeekbar;
    public final SeekbarContainerView secondarySeekbar;
    public final SeekbarContainerView tertiarySeekbar;
    public final SwitchMaterial enableSwitch;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
