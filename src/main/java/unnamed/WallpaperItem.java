package unnamed;

import java.io.Serializable;

/** A wallpaper of the 3D store as its Apply button sees it: its type and whether it is prime-only. */
public class WallpaperItem implements Serializable {
    public int type;
    public boolean isPrime;
}
