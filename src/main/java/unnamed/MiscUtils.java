package unnamed;

/** Number helpers of the path drawing code. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** x modulo y with the sign of y: floorMod(-1, 5) is 4. */
    public static float floorMod(float x, float y) {
        return x - y * (float) Math.floor(x / y);
    }
}
