/*
 * Routes item clicks from the effect setting adapters to a PictureEffectSettingActivity, choosing
 * the action by the mode fixed at construction. The clicked item arrives as a string holding an
 * integer, which is parsed and passed to one of the activity's static setters. The shape and edge
 * branches then refresh the preview bitmap and call setLiEffectItem. The picture branch instead
 * starts the image picker.
 */
package launcher.note10.launcher.liveEffect;

import com.midelor.ToolbarActivity;

final class LiveEffectSettingActivity$1 implements PictureEffectSettingAdapter$OnItemClickListener, LiveEffectSettingAdapter$OnItemClickListener {
    public final int mode;
    final ToolbarActivity activity;

    public LiveEffectSettingActivity$1(ToolbarActivity toolbarActivity, int i) {
        this.mode = i;
        this.activity = toolbarActivity;
    }

    @Override // launcher.note10.launcher.liveEffect.PictureEffectSettingAdapter$OnItemClickListener
    public final boolean onItemClick(String str) {
        int i = this.mode;
        ToolbarActivity toolbarActivity = this.activity;
        switch (i) {
            case 1:
                // Mode 1 trims before parsing, so " 3 " becomes 3. A non-numeric string throws
                // NumberFormatException. The number is stored before the picker is launched with
                // it.
                int parseInt = Integer.parseInt(str.trim());
                PictureEffectSettingActivity pictureEffectSettingActivity2 = (PictureEffectSettingActivity) toolbarActivity;
                PictureEffectSettingActivity.setPictureNumber(pictureEffectSettingActivity2, parseInt);
                PictureEffectSettingActivity.launchImagePicker(pictureEffectSettingActivity2, parseInt);
                // This branch returns false, while the edge and shape branches return true.
                return false;
            case 2:
                PictureEffectSettingActivity pictureEffectSettingActivity3 = (PictureEffectSettingActivity) toolbarActivity;
                PictureEffectSettingActivity.setEdgeType(pictureEffectSettingActivity3, Integer.parseInt(str));
                PictureEffectSettingActivity.refreshPreviewBitmap(pictureEffectSettingActivity3);
                pictureEffectSettingActivity3.setLiEffectItem();
                return true;
            // Any mode other than 1 or 2, including 0, sets the shape.
            default:
                PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) toolbarActivity;
                PictureEffectSettingActivity.setShape(pictureEffectSettingActivity, Integer.parseInt(str));
                PictureEffectSettingActivity.refreshPreviewBitmap(pictureEffectSettingActivity);
                pictureEffectSettingActivity.setLiEffectItem();
                return true;
        }
    }
}
