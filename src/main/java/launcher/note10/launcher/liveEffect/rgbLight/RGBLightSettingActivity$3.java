/*
 * Seek-bar listener that, according to its mode, writes one geometry value into the activity and
 * then pushes it to the live light. onCreate gives mode 0 to the top radius bar, 1 to notch
 * height, 2 to notch bottom radius, 3 to border width and 4 to notch bottom width. The fromUser
 * flag is ignored, so a setProgress call from code that changes the value takes the same path as a
 * drag.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.widget.SeekBar;

final class RGBLightSettingActivity$3 implements SeekBar.OnSeekBarChangeListener {
    final public int mode;
    final RGBLightSettingActivity activity;

    public RGBLightSettingActivity$3(RGBLightSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch(mode){

            case( 0 ):
            RGBLightSettingActivity.setTopRadius(activity, progress);
            RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setTopRadius(progress);
            break;

            case( 1 ):
            RGBLightSettingActivity.setNotchHeight(activity, progress);
            RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setNotchHeight(progress,true);
            break;

            case( 2 ):
            RGBLightSettingActivity.setNotchBottomRadius(activity, progress);
            RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setNotchBottomRadius(progress, true);
            break;

            case( 3 ):
            // Positions 0..5 are skipped and the earlier width stays; for example, dragging to 3
            // after a width of 10 keeps 10.
            if (progress > 5) {
                RGBLightSettingActivity.setBorderWidth(activity, progress);
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
                        .setBorderWidthAndType(RGBLightSettingActivity.getBorderWidth(activity),
                                RGBLightSettingActivity.getBorderType(activity));
            }
            break;

            // Reached by mode 4. Positions 0..10 leave the notch bottom width unchanged.
            default:
            if (progress > 10) {
                RGBLightSettingActivity.setNotchBottomWidth(activity, progress);
                RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
                        .setNotchBottomWidth(progress, true);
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
