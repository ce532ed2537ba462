package unnamed;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The way to the launcher's own customization provider (GridCustomizationsProvider,
 * authority "<package>.grid_control"): the authority when the provider is installed, else null,
 * and the URI of one of its rows.
 */
public final class ThemeStore {
    /** The worker that preview requests to the provider run on. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final String authority;
    /** The provider when it can be reached (a preview connection), else null. */
    public final ProviderInfo connection;

    public ThemeStore(Context context) {
        this.context = context.getApplicationContext();
        String name = context.getPackageName() + ".grid_control";
        ProviderInfo info = context.getPackageManager().resolveContentProvider(name, 0);
        this.connection = info;
        this.authority = info != null ? info.authority : null;
    }

    public Uri buildUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }

    public Uri getUri(String path) {
        return buildUri(path);
    }

    /** The application context the provider is called through. */
    public final Context context;
}
