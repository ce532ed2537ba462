package unnamed;

/** An option of an image request of the shared loader (none set). */
public final class RequestOption {
    public static final RequestOption instance = new RequestOption();
}
