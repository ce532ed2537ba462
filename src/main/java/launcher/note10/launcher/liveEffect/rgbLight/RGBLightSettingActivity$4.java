/*
 * Companion listener to RGBLightSettingActivity$3 with its own mode numbers, as assigned in
 * onCreate: 0 is bottom radius, 1 is notch top radius, 2 is speed and 3 is notch top width. Each
 * accepted change updates the activity field first and then sends the stored value to the live
 * light.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.widget.SeekBar;

final class RGBLightSettingActivity$4 implements SeekBar.OnSeekBarChangeListener {
    final public int mode;
    final RGBLightSettingActivity activity;

    public RGBLightSettingActivity$4(RGBLightSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(mode){

            case( 0 ):
            RGBLightSettingActivity.setBottomRadius(activity, progress);
            RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setBottomRadius(progress);
            break;

            case( 1 ):
            RGBLightSettingActivity.setNotchTopRadius(activity, progress);
            RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setNotchTopRadius(progress, true);
            break;

            case( 2 ):
            // A speed of 0 stores a cycle time of 0, not the 10000 the formula below would give.
            if (progress == 0) {
                RGBLightSettingActivity.setCycleTime(activity, 0);
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
                        .setCycleTime(RGBLightSettingActivity.getCycleTime(activity));
            } else if (progress <= 90) {
                // Progress maps inversely to the cycle time: 75 gives (100 - 75) * 100 = 2500 and
                // 90 gives 1000. Positions 91..100 change nothing, so the fastest stored time is
                // 1000.
                RGBLightSettingActivity.setCycleTime(activity, (100 - progress) * 100);
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
                        .setCycleTime(RGBLightSettingActivity.getCycleTime(activity));
            }
            break;

            // Mode 3. Widths of 10 or less are ignored and the previous width stays.
            default:
            if (progress > 10) {
                RGBLightSettingActivity.setNotchTopWidth(activity, progress);
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setNotchTopWidth(progress, true);
            }
            break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
