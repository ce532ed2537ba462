/*
 * Handles clicks on one color tile in the breath-light grid. It holds the shared colors array, the
 * tile's index and its ImageView. It opens a color picker seeded with that tile's current color
 * and registers a LiveEffectSettingActivity$4$1 built around itself. That listener can then
 * recolor this tile and update the array.
 */
package launcher.note10.launcher.liveEffect;

import android.view.View;
import android.widget.ImageView;

import unnamed.ColorPickerDialog;

final class LiveEffectSettingActivity$4 implements View.OnClickListener {
    final LiveEffectSettingActivity activity;
    final int[] colors;
    final int index;
    final ImageView imageView;

    public LiveEffectSettingActivity$4(LiveEffectSettingActivity liveEffectSettingActivity, int[] iArr, int i, ImageView imageView) {
        this.activity = liveEffectSettingActivity;
        this.colors = iArr;
        this.index = i;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.activity, this.colors[this.index]);
        // Mode 0 is used because this listener only serves color changes; its item-click path is
        // never reached from here.
        colorPickerDialog.mColorChangedListener = new LiveEffectSettingActivity$4$1(0, this);
        colorPickerDialog.setAlphaSliderVisible(false);
        colorPickerDialog.setHexValueEnabled(false);
        colorPickerDialog.show();
    }
}
