/*
 * Notch switch handler: it stores the new state, turns the notch on or off in the live light, and
 * shows (VISIBLE, 0) or removes (GONE, 8) the container holding the notch seek bars.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.widget.CompoundButton;

final class RGBLightSettingActivity$7 implements CompoundButton.OnCheckedChangeListener {
    final RGBLightSettingActivity activity;
    public RGBLightSettingActivity$7(RGBLightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RGBLightSettingActivity.setNotchEnable(activity, isChecked);
        RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight().setEnableNotch(isChecked, true);
        RGBLightSettingActivity.getNotchContainer(activity).setVisibility(RGBLightSettingActivity.isNotchEnable(activity)
            ? 0 : 8);
    }
}
