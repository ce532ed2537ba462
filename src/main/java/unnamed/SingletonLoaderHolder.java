package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Where the shared image loader is published once made (SharedLoader). */
public final class SingletonLoaderHolder {
    public static final AtomicReference reference = new AtomicReference();

    private SingletonLoaderHolder() {
    }
}
