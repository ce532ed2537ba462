package unnamed;

/** Whether the wallpaper was set since it was last read ("setWallpaper", MultiActionReceiver kind 4). */
public final class WallpaperStateHolder {
    public static final class State {
        public volatile boolean changed;
    }

    public final State state = new State();
}
