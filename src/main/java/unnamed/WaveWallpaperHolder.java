package unnamed;

import android.content.Context;

/**
 * The water ripple wallpaper's pictures: the background and mask paths, read again when
 * action_change_wave_wallpaper says they changed (MultiActionReceiver kind 13).
 */
public final class WaveWallpaperHolder {
    public final Context context;
    public volatile boolean changed;
    public String backgroundPath;
    public String maskPath;

    public WaveWallpaperHolder(Context context) {
        this.context = context;
    }
}
