package launcher.note10.launcher.liveEffect.newtoncradle;

import android.content.Context;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

import pl.droidsonroids.gif.i;

/**
 * The picture pendulums: the balls of a Newton's cradle show pictures. A preview item holds the
 * pictures and size being edited; otherwise they are the ones saved for the effect's name.
 */
public final class NewtonCradleItem extends LiveEffectItem {
    private final boolean isPreview;
    private String[] picturePaths;
    private float scale = 1.0f;

    public NewtonCradleItem(boolean isPreview, String name, int imageID, int textID) {
        super(imageID, textID, name);
        this.isPreview = isPreview;
    }

    public String[] getPicturePaths(Context context) {
        return isPreview ? picturePaths : i.getPrefPictureEffectPicturePath(context, getName());
    }

    /** Size 0 gives 0.8, 2 gives 1.2, any other 1.0. */
    public float getScale(Context context) {
        if (isPreview) {
            return scale;
        }
        int size = i.getPrefPictureEffectSize(context, getName());
        return size == 0 ? 0.8f : size == 2 ? 1.2f : 1.0f;
    }

    public void setPicturePaths(String[] picturePaths) {
        this.picturePaths = picturePaths;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
