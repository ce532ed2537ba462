/*
 * Applies the breath-light width seek bar to the activity and its live preview. Each change above
 * 10 is stored through setBreathWidth, then read back with getBreathWidth and passed to the
 * surface view's breath light.
 */
package launcher.note10.launcher.liveEffect;

import android.widget.SeekBar;

final class LiveEffectSettingActivity$2 implements SeekBar.OnSeekBarChangeListener {
    final LiveEffectSettingActivity activity;

    public LiveEffectSettingActivity$2(LiveEffectSettingActivity liveEffectSettingActivity) {
        this.activity = liveEffectSettingActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values of 10 or less are ignored, so dragging to 5 keeps the last width above 10. With
        // the max of 150 set by the activity, stored widths run from 11 to 150.
        if (progress > 10) {
            LiveEffectSettingActivity.setBreathWidth(activity, progress);
            LiveEffectSettingActivity.getLiveEffectSurfaceView(activity).getBreathLight().setEdgeWidth(LiveEffectSettingActivity.getBreathWidth(activity));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
