/*
 * A bottom sheet that inflates the layout given by layoutId and shows a colour preview above a hue
 * slider. Tapping the OK view hands the current colour to listener and then dismisses the sheet.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import launcher.note10.launcher.R;

/** A hue picker sheet (its layout given): OK hands the colour picked to listener. */
public final class ColorPickerViews extends DimlessBottomSheetFragment {
    /** Hears the colour picked. */
    public interface Listener {
        void onColorPicked(int color);
    }

    public final int layoutId;
    public Listener listener;
    /**
     * Starts as red and lasts only as long as this instance. It is both the preview's first colour
     * and what OK reports if the slider never moves.
     */
    private int color = Color.RED;

    /** The hue layout; a restore after the activity is recreated builds the sheet this way. */
    public ColorPickerViews() {
        this(R.layout.color_picker_hue_bottom_layout);
    }

    public ColorPickerViews(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(layoutId, container, false);
        View preview = root.findViewById(R.id.color_picker_preview);
        SeekBar hue = root.findViewById(R.id.color_picker_hue);
        preview.setBackgroundColor(color);
        hue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as hue degrees at full saturation and brightness, so 120 gives
                // 0xFF00FF00. fromUser is not checked, so programmatic changes count too.
                color = Color.HSVToColor(new float[]{progress, 1f, 1f});
                preview.setBackgroundColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The sheet is dismissed even when no listener is set.
        root.findViewById(R.id.color_picker_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorPicked(color);
            }
            dismiss();
        });
        return root;
    }
}
