package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Cuts the icons of the icon shape screen's preview to the shape picked: how far each icon's
 * content fills its box decides its scale (computeParams); the cut icons are remembered.
 */
public final class IconShapeProcessor {
    /** Icons already cut (they are not cut twice). */
    public static final HashMap<Bitmap, Boolean> processedBitmaps = new HashMap<>();
    /** Apps whose icons keep their own shape. */
    public static final HashSet<String> excludedPackages = new HashSet<>();
    /** The shape's mask at the icon size (BitmapUtils.prepare). */
    public static Bitmap shapeMask;

    /** The scale that makes icon's opaque content fill its shape, in params[0]. */
    public static void computeParams(Bitmap icon, IconParams[] params) {
        Rect bounds = new Rect(icon.getWidth(), icon.getHeight(), 0, 0);
        for (int y = 0; y < icon.getHeight(); y += 2) {
            for (int x = 0; x < icon.getWidth(); x += 2) {
                if ((icon.getPixel(x, y) >>> 24) > 40) {
                    bounds.union(x, y);
                }
            }
        }
        float filled = bounds.isEmpty() ? 1f : Math.max(bounds.width(), bounds.height()) / (float) Math.max(icon.getWidth(), icon.getHeight());
        params[0] = new IconParams(filled > 0 ? 1f / filled : 1f, 0f, 0f, NamedIconShape.defaultInset, 0);
    }

    /** icon cut to shape. */
    public Bitmap applyShape(Bitmap icon, NamedIconShape shape, ValueConverter converter) {
        if (icon == null) {
            return null;
        }
        if (Boolean.TRUE.equals(processedBitmaps.get(icon))) {
            return icon;
        }
        IconParams[] params = new IconParams[1];
        computeParams(icon, params);
        Bitmap shaped = BitmapUtils.createShapedBitmap(shape, icon, shapeMask, params[0], 0, converter);
        processedBitmaps.put(shaped, Boolean.TRUE);
        return shaped;
    }
}
