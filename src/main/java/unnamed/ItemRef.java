/*
 * HTTP body whose payload is a single Part: it reports the stored content type, takes its length
 * from the part's byteSize and writes the part straight to the sink.
 */
package unnamed;

public final class ItemRef extends HttpBody {

    public final ContentType type;
    public final Part item;

    public ItemRef(ContentType type, Part item) {
        this.type = type;
        this.item = item;
    }

    @Override
    public final ContentType contentType() {
        return this.type;
    }

    @Override
    public final void writeItem(ByteSink writeContext) {
        writeContext.write(this.item);
    }

    @Override
    public final long contentLength() {
        return this.item.byteSize();
    }
}
