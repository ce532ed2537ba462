package unnamed;

import android.content.Context;
import android.view.View;

import com.weather.widget.LiuDigtalClock;

/** What a wallpaper palette is made for: the clock to colour, where the wallpaper is read, the view that applies it. */
public final class PaletteHolder {
    public final LiuDigtalClock clock;
    public final Context source;
    public final View view;

    public PaletteHolder(LiuDigtalClock clock, Context source, View view) {
        this.clock = clock;
        this.source = source;
        this.view = view;
    }
}
