/*
 * Applies the breath-light length seek bar to the activity and its live preview. Each change above
 * 10 is stored as a fraction through setBreathLength, then read back and passed to the surface
 * view's breath light.
 */
package launcher.note10.launcher.liveEffect;

import android.widget.SeekBar;

final class LiveEffectSettingActivity$3 implements SeekBar.OnSeekBarChangeListener {
    final LiveEffectSettingActivity activity;

    public LiveEffectSettingActivity$3(LiveEffectSettingActivity liveEffectSettingActivity) {
        this.activity = liveEffectSettingActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress > 10) {
            // Progress becomes a fraction of 1, so 80 gives 0.8f. With the max of 100 set by the
            // activity, stored lengths run from 0.11 to 1.0.
            LiveEffectSettingActivity.setBreathLength(activity, progress / 100.0f);
            LiveEffectSettingActivity.getLiveEffectSurfaceView(activity).getBreathLight().setLength(LiveEffectSettingActivity.getBreathLength(activity));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
