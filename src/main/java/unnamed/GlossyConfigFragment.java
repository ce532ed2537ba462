/*
 * A bottom sheet for a Glossy effect. onCreateView inflates the layout, copies the Glossy's values
 * into two switches and three seek bars, and then attaches their listeners. mGlossy must be set
 * before the view is created, because getGlossy otherwise reaches its uninitialized path.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galnerel.edit.studio.bean.Glossy;

import launcher.note10.launcher.R;

public final class GlossyConfigFragment extends DimlessBottomSheetFragment {
    public SeekbarSettingsBinding mBinding;
    public Glossy mGlossy;

    /**
     * Valid only after onCreateView stores the binding; earlier calls go to throwUninitialized,
     * and if that returns, throw null raises a NullPointerException.
     */
    public final SeekbarSettingsBinding getBinding() {
        SeekbarSettingsBinding seekbarSettingsBinding = this.mBinding;
        if (seekbarSettingsBinding != null) {
            return seekbarSettingsBinding;
        }
        CommonUtils.throwUninitialized("binding");
        throw null;
    }

    public final Glossy getGlossy() {
        Glossy glossy = this.mGlossy;
        if (glossy != null) {
            return glossy;
        }
        CommonUtils.throwUninitialized("glossy");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        SeekbarSettingsBinding seekbarSettingsBinding = (SeekbarSettingsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lib_glossy_config_bottom_container, viewGroup, false, null);
        seekbarSettingsBinding.getClass();
        this.mBinding = seekbarSettingsBinding;
        getBinding().switchFirst.setChecked(getGlossy().getEnabled());
        // The listener is attached after setChecked, so seeding the switch does not reach it; the
        // same order holds for the second switch and the seek bars.
        getBinding().switchFirst.setOnCheckedChangeListener(new GlossyCheckedListener(this, 0));
        MultiCallback multiCallback = new MultiCallback(this, 5);
        // The angle is offset by 180, so -180 gives progress 0, 0 gives 180 and 180 gives 360.
        getBinding().seekbarFirst.content.seekBar.setProgress(((int) getGlossy().getAngle()) + 180);
        // A radius r becomes 100r + 100, so -1.0 gives 0 and 0.5 gives 150; the cast truncates any
        // fraction.
        getBinding().seekbarThird.content.seekBar.setProgress((int) ((getGlossy().getRadius() * 100.0f) + 100.0f));
        getBinding().seekbarSecond.content.seekBar.setProgress((int) getGlossy().getOpacity());
        // Reflects bit 0x100 of the target flags; for example, target 0x101 turns the switch on.
        getBinding().switchSecond.setChecked((getGlossy().getTarget() & 0x100) > 0);
        getBinding().switchSecond.setOnCheckedChangeListener(new GlossyCheckedListener(this, 1));
        getBinding().seekbarFirst.listener = multiCallback;
        getBinding().seekbarThird.listener = multiCallback;
        getBinding().seekbarSecond.listener = multiCallback;
        return getBinding().getRoot();
    }
}
