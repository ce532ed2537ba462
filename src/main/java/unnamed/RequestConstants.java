package unnamed;

/** Constants of the shared loader's requests. */
public final class RequestConstants {
    public static final int defaultValue = 0;

    private RequestConstants() {
    }
}
