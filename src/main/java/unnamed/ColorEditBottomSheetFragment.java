package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.ColorInfo;

import launcher.note10.launcher.R;

/**
 * Edits a colour fill of the icon studio: its colour (the value, a tap picks another through
 * ColorSelectFragment) and its gradient (GradientEditor's sliders).
 */
public final class ColorEditBottomSheetFragment extends DimlessBottomSheetFragment {
    public ColorInfo colorInfo = new ColorInfo();
    private ColorEditBottomContainerBinding binding;

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.lib_color_edit_bottom_container, container, false);
        binding.value.setOnClickListener(new ActionClickListener2(this, 3));
        showColor();
        return binding.getRoot();
    }

    /** Shows the colour being edited. */
    public void showColor() {
        if (binding != null && colorInfo != null && !colorInfo.getHexCode().isEmpty()) {
            binding.value.setText(colorInfo.getHexCode().get(0));
        }
    }
}
