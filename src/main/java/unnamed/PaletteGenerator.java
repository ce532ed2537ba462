package unnamed;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/** Makes the Palette of a picture (the wallpaper), off the main thread. */
public final class PaletteGenerator {
    private static final PaletteGenerator INSTANCE = new PaletteGenerator();

    public static PaletteGenerator getInstance() {
        return INSTANCE;
    }

    /** Null for no picture. */
    public Palette generate(Bitmap bitmap) {
        return bitmap == null ? null : Palette.from(bitmap).generate();
    }
}
