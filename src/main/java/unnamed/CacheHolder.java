/*
 * Lazily creates one shared JsBridge, using double-checked locking on the JsBridge class, and
 * keeps a static reference counter.
 */
package unnamed;

import android.content.Context;

public abstract class CacheHolder {

    public static int refCount;

    public static volatile TypedHolder backend;

    public static volatile JsBridge cache;

    public static void decrementRefCount() {
        // The guard keeps the counter from going below zero, so extra decrements at zero do
        // nothing.
        if (refCount > 0) {
            --refCount;
        }
    }

    public static JsBridge obtainCache(final Context context) {
        // The unlocked check skips locking once the instance exists, and the volatile field makes
        // the finished object visible to other threads.
        if (cache == null) {
            synchronized (JsBridge.class) {
                if (cache == null) {
                    cache = new JsBridge(new ContextBackend(context, 0), 0);
                }
            }
        }
        return cache;
    }
}
