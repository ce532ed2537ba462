/*
 * Binding for the icon edit sheet that holds labels, value texts and seek bars as fields. The
 * third slider has no label or value text of its own. It binds no variables and observes no
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The icon edit sheet: up to three sliders (icon_dec_location_bottom_layout). */
public abstract class IconDecLocationBottomLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final TextView firstLabel;
    public final TextView firstValue;
    public final SeekBar firstSeekBar;
    public final TextView secondLabel;
    public final TextView secondValue;
    public final SeekBar secondSeekBar;
    public final SeekBar thirdSeekBar;
    /** The value shown for the slider being moved (the first's). */
    public final TextView valueView;

    public IconDecLocationBottomLayoutBinding(DataBindingComponent component, View root, TextView firstLabel, TextView firstValue, SeekBar firstSeekBar, TextView secondLabel, TextView secondValue, SeekBar secondSeekBar, SeekBar thirdSeekBar) {
        // 0 observable local fields, which matches onFieldChange always returning false.
        super(component, root, 0);
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.firstSeekBar = firstSeekBar;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        // valueView is the same view as firstValue, so text set through either field appears in
        // one place.
        this.valueView = firstValue;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
