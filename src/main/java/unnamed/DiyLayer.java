package unnamed;

import android.graphics.Bitmap;

/**
 * A picture of a DIY wallpaper: the background or a sticker (type), where it sits as parts of the
 * screen (x, y: its centre, 0..1), its size (scale of the screen's width) and whether it drifts
 * (moving) on the live wallpaper.
 */
public final class DiyLayer {
    public Bitmap bitmap;
    public String type;
    public float x = 0.5f;
    public float y = 0.5f;
    public float scale = 0.3f;
    public boolean moving;
    /** Where the picture is kept once the wallpaper is saved. */
    public String path;
}
