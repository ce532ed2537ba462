/*
 * Bottom sheet that inflates the colour-edit layout and wires up six seek-bar containers. Each
 * container gets a key naming the gradient property it edits and its own TypedHolder of kind 3
 * tied to this fragment. The fragment keeps the gradient being edited.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.ColorInfo;

import launcher.note10.launcher.R;

/** The gradient sheet of the icon studio: angle, stops, centre and radius (TypedHolder 3). */
public final class GradientEditor extends DimlessBottomSheetFragment {
    /**
     * Starts as an empty ColorInfo so getGradient never returns null.
     */
    public ColorInfo gradient = new ColorInfo();

    public ColorInfo getGradient() {
        return gradient;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        ColorEditBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_color_edit_bottom_container, container, false);
        binding.angle.key = "angle";
        binding.angle.listener = new TypedHolder(this, 3);
        binding.position1.key = "position_1";
        binding.position1.listener = new TypedHolder(this, 3);
        binding.position2.key = "position_2";
        binding.position2.listener = new TypedHolder(this, 3);
        binding.offsetX.key = "move_x";
        binding.offsetX.listener = new TypedHolder(this, 3);
        binding.offsetY.key = "move_y";
        binding.offsetY.listener = new TypedHolder(this, 3);
        // The opacity container carries the key "radius", so moving it edits the radius.
        binding.opacity.key = "radius";
        binding.opacity.listener = new TypedHolder(this, 3);
        return binding.getRoot();
    }
}
