/*
 * Supplies the settings for a picture-based particle effect: count, edge type, picture paths,
 * scale and whether pictures are chosen at random. A preview instance answers from fields filled
 * by its setters, while a normal instance ignores those fields and reads the stored preferences
 * keyed by the item's name, so setters only matter when isPreview is true.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.content.Context;
import android.preference.PreferenceManager;

import launcher.note10.launcher.liveEffect.LiveEffectItem;

import pl.droidsonroids.gif.i;

public final class PictureParticleItem extends LiveEffectItem {
    private final int count;
    private int edgeType;
    private final boolean isPreview;
    private boolean isRandomPicture = false;
    private String[] picturePaths;
    private float scale;

    public PictureParticleItem(int effectId, int effectType, int count, String name, boolean isPreview) {
        super(effectId, effectType, name);
        this.count = count;
        this.isPreview = isPreview;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getEdgeType(Context context) {
        if (this.isPreview) {
            return this.edgeType;
        }
        // Unset preference falls back to edge type 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_picture_effect_edge_" + getName(), 0);
    }

    public final String[] getPicturePaths(Context context) {
        return this.isPreview ? this.picturePaths : i.getPrefPictureEffectPicturePath(context, getName());
    }

    public final float getScale(Context context) {
        if (this.isPreview) {
            return this.scale;
        }
        // Size index 0 gives 0.8, 2 gives 1.2, and 1 or any other stored value gives 1.0.
        switch (i.getPrefPictureEffectSize(context, getName())) {
            case 0:
                return 0.8f;
            case 1:
            default:
                return 1.0f;
            case 2:
                return 1.2f;
        }
    }

    public final boolean isRandomPicture(Context context) {
        if (this.isPreview) {
            return this.isRandomPicture;
        }
        // A stored picture number of -1 marks random choice; the default 0 reads as not random.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(new StringBuilder().append("pref_picture_effect_picture_number_").append(getName()).toString(), 0) == -1;
    }

    public final void setEdgeType(int edgeType) {
        this.edgeType = edgeType;
    }

    public final void setPicturePaths(String[] picturePaths) {
        this.picturePaths = picturePaths;
    }

    public final void setRandomPicture() {
        this.isRandomPicture = true;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }
}
