package unnamed;

import android.widget.SeekBar;

/**
 * A slider of the icon edit sheet: kind 0 moves the icon sideways (-0.5..0.5), kind 1 sizes it
 * (0.5..1.5); the value goes to the sheet's listener.
 */
public final class DecSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DecLocationSheetFragment fragment;
    public final int kind;

    public DecSeekBarListener(DecLocationSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.listener == null || !fromUser) {
            return;
        }
        if (kind == 0) {
            fragment.binding.firstValue.setText(String.valueOf(progress - 50));
            fragment.listener.setScale((progress - 50) / 100f);
        } else {
            fragment.listener.setRotation(0.5f + progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
