/*
 * Serves two roles. As a color listener it writes a picked color into one breath-light tile. As an
 * item-click listener, with the behaviour picked by the constructor's mode, it passes a parsed
 * display-screen or size number to a PictureEffectSettingActivity. The stored listener is cast to
 * whatever type the callback needs. So callers must pass a LiveEffectSettingActivity$4 for color
 * changes and a PictureEffectSettingActivity for item clicks.
 */
package launcher.note10.launcher.liveEffect;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import unnamed.OnColorChangedListener;

final class LiveEffectSettingActivity$4$1 implements PictureEffectSettingAdapter$OnItemClickListener, OnColorChangedListener {
    final View.OnClickListener listener;
    public final int mode;

    public LiveEffectSettingActivity$4$1(int i, View.OnClickListener onClickListener) {
        this.mode = i;
        this.listener = onClickListener;
    }

    @Override // unnamed.OnColorChangedListener
    public final void onColorChanged(int i) {
        LiveEffectSettingActivity$4 liveEffectSettingActivity$4 = (LiveEffectSettingActivity$4) this.listener;
        liveEffectSettingActivity$4.imageView.setImageDrawable(new ColorDrawable(i));
        int[] colors = liveEffectSettingActivity$4.colors;
        // The array is the activity's breath-light colors array itself, so this write changes what
        // done later saves. The whole array then goes to the preview's breath light.
        colors[liveEffectSettingActivity$4.index] = i;
        LiveEffectSettingActivity.getLiveEffectSurfaceView(liveEffectSettingActivity$4.activity).getBreathLight().setBreathColors(colors);
    }

    @Override // launcher.note10.launcher.liveEffect.PictureEffectSettingAdapter$OnItemClickListener
    public final boolean onItemClick(String str) {
        int i = this.mode;
        View.OnClickListener onClickListener = this.listener;
        switch (i) {
            case 1:
                PictureEffectSettingActivity.setDisplayScreen((PictureEffectSettingActivity) onClickListener, Integer.parseInt(str));
                return true;
            // Any mode other than 1 sets the size and applies the item; only mode 1 sets the
            // display screen.
            default:
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) onClickListener;
                PictureEffectSettingActivity.setSize(pictureEffectSettingActivity, Integer.parseInt(str));
                pictureEffectSettingActivity.setLiEffectItem();
                return true;
        }
    }
}
