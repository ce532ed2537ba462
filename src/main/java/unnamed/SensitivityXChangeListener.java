package unnamed;

import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.evmeria.store.Wallpaper3dPreview;

/**
 * The 3D preview's sideways sensitivity bar (kind 2): progress / 20 becomes the sensitivity,
 * saved as parallax_wallpaper_sensitivity_x, which the preview and the live wallpaper follow.
 */
public final class SensitivityXChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public SensitivityXChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Wallpaper3dPreview preview = (Wallpaper3dPreview) target;
        preview.sensitivityX = progress / 20.0f;
        PreferenceManager.getDefaultSharedPreferences(preview).edit().putFloat("parallax_wallpaper_sensitivity_x", preview.sensitivityX).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
