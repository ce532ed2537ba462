/*
 * Holds the collaborators a request job needs: a source, a cache, a fetcher, a TabbedItemFactory
 * and five SplitDimensionValue parts, all set once in the constructor.
 */
package unnamed;

public final class RequestHandler implements RequestJobFactory {

    public final RequestSource source;
    public final RequestCache cache;
    public final TabbedItemFactory config;
    public final SplitDimensionValue dataSource;
    public final RequestFetcher fetcher;
    public final SplitDimensionValue loader;
    public final SplitDimensionValue mapper;
    public final SplitDimensionValue binder;
    public final SplitDimensionValue formatter;

    /**
     * The argument order differs from the field order: loader is the fourth argument and
     * dataSource the sixth, so callers must match positions rather than the field layout.
     */
    public RequestHandler(RequestSource source, RequestCache cache, TabbedItemFactory config, SplitDimensionValue loader, RequestFetcher fetcher, SplitDimensionValue dataSource, SplitDimensionValue mapper, SplitDimensionValue binder, SplitDimensionValue formatter) {
        this.source = source;
        this.cache = cache;
        this.config = config;
        this.loader = loader;
        this.fetcher = fetcher;
        this.dataSource = dataSource;
        this.mapper = mapper;
        this.binder = binder;
        this.formatter = formatter;
    }

    @Override
    public final RequestJob create(Request request, RequestOptions options) {
        return null;
    }
}
