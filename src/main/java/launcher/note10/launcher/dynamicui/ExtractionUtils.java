package launcher.note10.launcher.dynamicui;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

/** Judgements on wallpaper colours. */
public final class ExtractionUtils {
    private static final float SUPER_LIGHT_LUMINANCE = 0.8f;

    private ExtractionUtils() {
    }

    /** True when most of the wallpaper is very light, so white text would not show on it. */
    public static boolean isSuperLight(Palette palette) {
        int total = 0;
        int light = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            total += swatch.getPopulation();
            if (luminance(swatch.getRgb()) > SUPER_LIGHT_LUMINANCE) {
                light += swatch.getPopulation();
            }
        }
        return total > 0 && light > total * 0.5f;
    }

    private static float luminance(int color) {
        return (0.2126f * Color.red(color) + 0.7152f * Color.green(color) + 0.0722f * Color.blue(color)) / 255f;
    }

    /** True when most of the wallpaper is very dark. */
    public static boolean isSuperDark(Palette palette) {
        int total = 0;
        int dark = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            total += swatch.getPopulation();
            if (luminance(swatch.getRgb()) < 1 - SUPER_LIGHT_LUMINANCE) {
                dark += swatch.getPopulation();
            }
        }
        return total > 0 && dark > total * 0.5f;
    }
}
