/*
 * Inflates the blur sheet's layout and wires its four slider items. Each item gets a key and its
 * own kind-0 TypedHolder bound to this fragment, so the items differ only by key. The Blur they
 * edit lives in blur and is read through getBlur.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.Blur;

import launcher.note10.launcher.R;

/** The blur sheet of the icon studio: size, distances and angle of the logo's blur (TypedHolder). */
public final class BlurEditor extends DimlessBottomSheetFragment {
    /**
     * Starts as a fresh Blur, so getBlur returns a value before any slider has moved.
     */
    public Blur blur = new Blur();

    public Blur getBlur() {
        return blur;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to container
        // itself.
        LogoBlurBottomContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_logo_blur_bottom_container, container, false);
        binding.sizeItem.key = "scale";
        binding.sizeItem.listener = new TypedHolder(this, 0);
        binding.offsetXItem.key = "horizon_dist";
        binding.offsetXItem.listener = new TypedHolder(this, 0);
        binding.offsetYItem.key = "vertical_dist";
        binding.offsetYItem.listener = new TypedHolder(this, 0);
        binding.radiusItem.key = "angle";
        binding.radiusItem.listener = new TypedHolder(this, 0);
        return binding.getRoot();
    }
}
