package unnamed;

/** A finished HTTP exchange: status code, message and body (null when there is none). */
public class HttpResponse {
    public final int code;
    public final String message;
    public final HttpResponseBody body;

    public HttpResponse(HttpResponseBuilder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.body = builder.body;
    }

    /** A 2xx code. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        builder.code = code;
        builder.message = message;
        builder.body = body;
        return builder;
    }
}
