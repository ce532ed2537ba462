/*
 * Mutable builder for HttpResponse. code starts at -1 as the unset marker, so build throws
 * IllegalStateException until a code of zero or more is assigned.
 */
package unnamed;

/** Builds an HttpResponse from its fields. */
public class HttpResponseBuilder {
    public int code = -1;
    public String message;
    public HttpResponseBody body;

    public HttpResponse build() {
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        return new HttpResponse(this);
    }
}
