/*
 * Bottom sheet that reuses the shadow layout for three settings: radius, opacity and angle. Each
 * row gets its own ControllerAdapter, built from this panel and 11.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.Shadow;

import launcher.note10.launcher.R;

/** The shadow sheet of the icon studio: angle, radius and opacity of the logo's shadow (ControllerAdapter 11). */
public final class ShadowSettingsPanel extends DimlessBottomSheetFragment {
    /**
     * Public and reassignable; getShadow returns the current instance itself.
     */
    public Shadow shadow = new Shadow();

    public Shadow getShadow() {
        return shadow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShadowBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_shadow_bottom_container, container, false);
        binding.radiusItem.key = "radius";
        binding.radiusItem.listener = new ControllerAdapter(this, 11);
        binding.opacityItem.key = "opacity";
        binding.opacityItem.listener = new ControllerAdapter(this, 11);
        // The horizontal-offset row carries the angle key here, and the layout's vertical-offset
        // row is left without a key or listener.
        binding.offsetXItem.key = "angle";
        binding.offsetXItem.listener = new ControllerAdapter(this, 11);
        return binding.getRoot();
    }
}
