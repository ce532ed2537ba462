package androidx.window.area;

/**
 * Stand-in for the rear display controller of androidx.window 1.1, which the registry this build
 * reaches does not serve (the app builds with window 1.0.0, which has no window areas). The
 * devices here have no rear display, so a status change changes nothing.
 */
public final class WindowAreaControllerImpl {
    public static void a(WindowAreaControllerImpl controller, Integer status) {
    }
}
