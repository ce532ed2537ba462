package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.galnerel.edit.studio.bean.IconConfig;

/**
 * Draws pictures the way the applied 3D icon pack draws icons: its studio config's shape, gloss
 * and logo placement around the picture.
 */
public final class IconConfig3DShadowManager {
    public static Bitmap applyShadow(Context context, Bitmap source, IconConfig config) {
        if (source == null || config == null) {
            return source;
        }
        return IconStudioRenderer.draw(config, source, Math.max(source.getWidth(), source.getHeight()));
    }
}
