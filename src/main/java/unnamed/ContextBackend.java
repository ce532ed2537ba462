package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Kind 0: where the animation cache (JsBridge kind 0, made by CacheHolder) keeps its files, a
 * folder in the app's cache directory.
 */
public final class ContextBackend {
    public final Context context;
    public final int kind;

    public ContextBackend(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    public File getCacheDir() {
        File dir = new File(context.getCacheDir(), "animation_network_cache");
        dir.mkdirs();
        return dir;
    }
}
