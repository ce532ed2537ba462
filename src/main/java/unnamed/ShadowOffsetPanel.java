/*
 * Bottom sheet that inflates lib_shadow_bottom_container and wires its four seekbar rows to the
 * keys horizon_dist, vertical_dist, radius and opacity. Each row gets its own ControllerAdapter,
 * built from this panel and 14. The panel's Shadow instance is exposed through getShadow.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.Shadow;

import launcher.note10.launcher.R;

/** The shadow offset sheet of the icon studio: distances, radius and opacity (ControllerAdapter 14). */
public final class ShadowOffsetPanel extends DimlessBottomSheetFragment {
    /**
     * Public and reassignable, so getShadow returns whatever instance is stored here at call time,
     * not a copy.
     */
    public Shadow shadow = new Shadow();

    public Shadow getShadow() {
        return shadow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShadowBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_shadow_bottom_container, container, false);
        // Each row gets its key string before its listener; every row has a separate adapter
        // instance, though all are built the same way.
        binding.offsetXItem.key = "horizon_dist";
        binding.offsetXItem.listener = new ControllerAdapter(this, 14);
        binding.offsetYItem.key = "vertical_dist";
        binding.offsetYItem.listener = new ControllerAdapter(this, 14);
        binding.radiusItem.key = "radius";
        binding.radiusItem.listener = new ControllerAdapter(this, 14);
        binding.opacityItem.key = "opacity";
        binding.opacityItem.listener = new ControllerAdapter(this, 14);
        return binding.getRoot();
    }
}
