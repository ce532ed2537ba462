/*
 * Deferred, no-argument load: on invoke it reads the owner's BitmapLoader and loads the resolved
 * key with the source's params value.
 */
package unnamed;

public final class CacheLookup extends LambdaBase implements NoArgFunction {

    public final CacheKey owner;
    public final nwKeySource key;
    public final HttpClientConfig source;

    public CacheLookup(CacheKey owner, nwKeySource key, HttpClientConfig source) {
        super(0);
        this.owner = owner;
        this.key = key;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        BitmapLoader loader = this.owner.loader;
        loader.getClass();
        // key.resolve() runs only at invoke time, not at construction.
        return loader.load(this.key.resolve(), this.source.params.value);
    }
}
