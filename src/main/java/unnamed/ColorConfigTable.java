package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

/** The "color_cfg" rows of the launcher's customization provider; provider is null without one. */
public final class ColorConfigTable {
    public final ProviderInfo provider;
    private final ThemeStore store;

    public ColorConfigTable(Context context) {
        this.store = new ThemeStore(context);
        this.provider = store.connection;
    }

    public Uri buildUri(String path) {
        return store.buildUri(path);
    }
}
