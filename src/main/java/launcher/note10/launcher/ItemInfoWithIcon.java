package launcher.note10.launcher;

import android.graphics.Bitmap;

/** An item drawn with an icon of its own. */
public abstract class ItemInfoWithIcon extends ItemInfo {
    public Bitmap iconBitmap;
}
