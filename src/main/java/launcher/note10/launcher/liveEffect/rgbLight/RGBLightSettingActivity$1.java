/*
 * Handles a tap in the border-type list: it stores the tapped position as the activity's border
 * type, then redraws the live light with that type and the border width already held.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

final class RGBLightSettingActivity$1 implements BorderTypeAdapter$OnItemClickListener {
    final RGBLightSettingActivity activity;
    public RGBLightSettingActivity$1(RGBLightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Border types are listed in the order of their type values
        RGBLightSettingActivity.setBorderType(activity, position);

        RGBLightSettingActivity.getLiveEffectSurfaceView(activity).getRGBLight()
            .setBorderWidthAndType(RGBLightSettingActivity.getBorderWidth(activity),
                    RGBLightSettingActivity.getBorderType(activity));
    }
}
