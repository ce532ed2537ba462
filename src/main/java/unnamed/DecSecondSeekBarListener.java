package unnamed;

import android.widget.SeekBar;

/** The second slider of the icon edit sheet: moves the icon up or down (-0.5..0.5). */
public final class DecSecondSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DecLocationSheetFragment fragment;
    public final int kind;

    public DecSecondSeekBarListener(DecLocationSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.listener != null && fromUser) {
            fragment.binding.secondValue.setText(String.valueOf(progress - 50));
            fragment.listener.setAlpha((progress - 50) / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
