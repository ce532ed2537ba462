package unnamed;

import java.nio.charset.StandardCharsets;

/** The bytes of a response body. */
public class HttpResponseBody {
    public final byte[] bytes;

    public HttpResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The body as UTF-8 text. */
    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
