package state;

/**
 * State the store screens share. finishOnBack: back closes the screen at once instead of going
 * through the default handling (set while a screen runs inside KKStoreTabHostActivity).
 */
public final class AppState {
    public static boolean finishOnBack;

    private AppState() {
    }
}
