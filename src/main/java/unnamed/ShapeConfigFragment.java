/*
 * Bottom sheet that borrows the stroke layout: its width row is keyed "scale" and its opacity row
 * "opacity". Both rows get separate MultiCallback instances built from this fragment and 0, while
 * the title and switch are left as inflated.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.Background;

import launcher.note10.launcher.R;

/** The shape layer sheet of the icon studio: scale, angle and opacity (MultiCallback). */
public final class ShapeConfigFragment extends DimlessBottomSheetFragment {
    /**
     * getShape returns this same instance, so any change made through it is seen by every holder
     * of the reference.
     */
    public Background shape = new Background();

    public Background getShape() {
        return shape;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StrokeBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_stroke_bottom_container, container, false);
        binding.widthItem.key = "scale";
        binding.widthItem.listener = new MultiCallback(this, 0);
        binding.opacityItem.key = "opacity";
        binding.opacityItem.listener = new MultiCallback(this, 0);
        return binding.getRoot();
    }
}
