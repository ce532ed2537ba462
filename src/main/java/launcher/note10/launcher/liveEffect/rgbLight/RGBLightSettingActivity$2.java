/*
 * Serves two callbacks, chosen by what it wraps. Wrapping the activity, it applies the tapped
 * preset; wrapping a swatch handler (RGBLightSettingActivity$13), it stores a picked color at that
 * swatch's index. Each callback casts the wrapped listener to the type it needs, so an instance
 * must be built with the listener matching the callback it will receive.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import unnamed.OnColorChangedListener;

final class RGBLightSettingActivity$2 implements OnColorChangedListener,
        PresetStyleAdapter$OnItemClickListener {
    final View.OnClickListener listener;

    public RGBLightSettingActivity$2(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        RGBLightSettingActivity activity = (RGBLightSettingActivity) listener;
        activity.setPresetStyle(RGBLightSettingActivity.getPresetStyle(activity).get(position));
    }

    @Override
    public void onColorChanged(int color) {
        // Writes straight into the array the activity holds, so mColors itself changes and no copy
        // has to be handed back.
        final RGBLightSettingActivity$13 holder = (RGBLightSettingActivity$13)listener;
        holder.imageView.setImageDrawable(new ColorDrawable(color));
        RGBLightSettingActivity activity = holder.activity;
        RGBLightSettingActivity.getColors(activity)[holder.index] = color;
        // The first color is repeated as the last one to close the loop
        if (holder.index == 0) {
            RGBLightSettingActivity.getColors(activity)[RGBLightSettingActivity.getColors(activity).length-1] = color;
        }
        // The whole array is resent after both writes, so when index 0 changes the light gets the
        // new first and last entries together.
        RGBLightSettingActivity.getLiveEffectSurfaceView(activity)
                .getRGBLight()
                .setRGBLightColors(RGBLightSettingActivity.getColors(activity));
    }
}
