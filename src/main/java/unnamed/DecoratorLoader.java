package unnamed;

import android.content.Context;

/** Reads the applied decorations from the provider off the main thread (TaskRunnable2 10). */
public final class DecoratorLoader {
    public final AuthorityUris authorityUris;

    public DecoratorLoader(Context context) {
        this.authorityUris = new AuthorityUris(context);
    }

    /** Hands the names to callback on the main thread. */
    public void load(DecoratorCallback callback) {
        SerialTaskRunner.executor.execute(new TaskRunnable2(10, this, callback));
    }
}
