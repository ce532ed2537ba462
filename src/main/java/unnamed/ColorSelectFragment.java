package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.galnerel.edit.studio.bean.ColorInfo;

import launcher.note10.launcher.R;

/**
 * Picks a colour of the icon studio (mode 0: colorInfo's first colour, 1: the colour being
 * edited, color): a hex field (ColorHexListener) and OK, which hands the colour to listener.
 */
public final class ColorSelectFragment extends DimlessBottomSheetFragment {
    /** Hears the colour picked. */
    public interface Listener {
        void onColorPicked(ColorInfo colorInfo);
    }

    public int mode;
    public ColorInfo color;
    public ColorInfo colorInfo;
    public Listener listener;
    private EditText hexInput;
    private int picked = Color.BLACK;
    private String pickedText;

    public EditText getHexInput() {
        return hexInput;
    }

    /** The colour typed or chosen: it becomes the first colour of the info edited. */
    public void onColorChanged(int newColor) {
        picked = newColor;
        pickedText = hexInput.getText().toString();
        hexInput.setTextColor(newColor | 0xFF000000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorSelectFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_color_select_fragment_layout, container, false);
        ColorInfo edited = mode == 0 ? colorInfo : color;
        hexInput = new EditText(inflater.getContext());
        hexInput.setSingleLine(true);
        if (edited != null && !edited.getHexCode().isEmpty()) {
            hexInput.setText(edited.getHexCode().get(0));
            picked = ColorPresetParams.parse(edited.getHexCode().get(0));
        }
        binding.pickerContainer.addView(hexInput);
        binding.confirmButton.setOnClickListener(v -> {
            if (!hexInput.getText().toString().equals(pickedText)) {
                picked = ColorPresetParams.parse(hexInput.getText().toString().trim());
            }
            if (edited != null) {
                edited.getHexCode().clear();
                edited.getHexCode().add(String.format("#%08X", picked));
            }
            if (listener != null) {
                listener.onColorPicked(edited);
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
