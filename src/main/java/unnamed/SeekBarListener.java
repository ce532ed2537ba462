/*
 * Seek bar listener whose behaviour depends on mode; the tracking callbacks do nothing. Mode 0
 * drives a DecLocationSheetFragment's scale listener and value text. Any other mode stores the
 * progress as the Y sensitivity of a Wallpaper3dPreview and persists it.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.evmeria.store.Wallpaper3dPreview;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final Object target;

    public SeekBarListener(Object t, int mode) {
        this.mode = mode;
        target = t;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            default:
                float f = progress * 1.0f;
                Wallpaper3dPreview ps = (Wallpaper3dPreview) target;
                // Progress 30 gives a sensitivity of 1.5, which is saved under
                // "parallax_wallpaper_sensitivity_y".
                ps.sensitivityY = f / 20.0f;
                PreferenceManager.getDefaultSharedPreferences(ps).edit().putFloat("parallax_wallpaper_sensitivity_y", ps.sensitivityY).apply();
                break;
            case 0:
                // The divisor uses integer halving. With a max of 100 and progress 75, (75 − 50) /
                // 50 = 0.5, so the range is −1 to 1 and the text shows 10. An odd max such as 101
                // gives (p − 50.5) / 50, slightly past ±1.
                float max = (progress - seekBar.getMax() / 2.0f) / (seekBar.getMax() / 2);
                TransformListener listener = ((DecLocationSheetFragment) target).listener;
                // Without a listener nothing changes, not even the displayed value.
                if (listener != null) {
                    listener.setScale(max);
                    DecLocationSheetFragment sheet = (DecLocationSheetFragment) target;
                    sheet.binding.valueView.setText("" + (int) (max * 20.0f));
                }
                break;
        }
    }

    private final void onProgressIgnored(SeekBar seekBar) {
    }

    private final void onTouchIgnored(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }

    private final void onStartIgnored(SeekBar seekBar) {
    }

    private final void onStopIgnored(SeekBar seekBar) {
    }
}
