package unnamed;

/** The defaults of an image request of the shared loader. */
public final class RequestDefaults {
    public static final RequestDefaults instance = new RequestDefaults();
}
