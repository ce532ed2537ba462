package unnamed;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

/** Reads a wallpaper's Palette: whether text over it reads better dark. */
public final class PaletteHelper {
    private static final PaletteHelper INSTANCE = new PaletteHelper();

    public static PaletteHelper getInstance() {
        return INSTANCE;
    }

    /** True when the wallpaper's main colour is light. */
    public boolean needsDarkColor(Palette palette) {
        Palette.Swatch swatch = palette.getDominantSwatch();
        return swatch != null && ColorUtils.calculateLuminance(swatch.getRgb()) > 0.5;
    }
}
