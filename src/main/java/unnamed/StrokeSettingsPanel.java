/*
 * Builds the outline bottom sheet by inflating lib_stroke_bottom_container and giving its width
 * and opacity rows a key and a listener. Both listeners are ControllerAdapter kind 0 bound to this
 * panel, which owns the stroke that getStroke returns.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.Stroke;

import launcher.note10.launcher.R;

/** The outline sheet of the icon studio: width and opacity (ControllerAdapter, its last kind). */
public final class StrokeSettingsPanel extends DimlessBottomSheetFragment {
    public Stroke stroke = new Stroke();

    public Stroke getStroke() {
        return stroke;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment returns its root and the container adds it.
        StrokeBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_stroke_bottom_container, container, false);
        binding.widthItem.key = "width";
        // Both rows get the same adapter kind and host, so their keys are the only difference
        // between them.
        binding.widthItem.listener = new ControllerAdapter(this, 0);
        binding.opacityItem.key = "opacity";
        binding.opacityItem.listener = new ControllerAdapter(this, 0);
        return binding.getRoot();
    }
}
