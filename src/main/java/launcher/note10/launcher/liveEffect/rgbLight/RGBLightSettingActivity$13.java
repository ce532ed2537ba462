/*
 * Click handler for one color swatch. It opens a color picker that starts at the swatch's current
 * color from the activity's array, with the alpha slider shown and hex entry turned off. The
 * picked color comes back through RGBLightSettingActivity$2, which wraps this handler to reach its
 * index and image view.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.view.View;
import android.widget.ImageView;

import unnamed.ColorPickerDialog;

final class RGBLightSettingActivity$13 implements View.OnClickListener {
    final RGBLightSettingActivity activity;
    final int index;
    final ImageView imageView;

    public RGBLightSettingActivity$13(RGBLightSettingActivity activity, int index,
         ImageView imageView) {
        this.activity = activity;
        this.index = index;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog mColorPicker = new ColorPickerDialog(activity,
                RGBLightSettingActivity.getColors(activity)[index]);
        mColorPicker.mColorChangedListener = new RGBLightSettingActivity$2(this);
        mColorPicker.setAlphaSliderVisible(true);
        mColorPicker.setHexValueEnabled(false);
        mColorPicker.show();
    }
}
