package unnamed;

import android.content.Context;
import android.net.Uri;

/** Builds the URIs of the rows of the launcher's customization provider (see ThemeStore). */
public final class ContentUriBuilder {
    public final String authority;

    public ContentUriBuilder(Context context) {
        this.authority = new ThemeStore(context).authority;
    }

    public Uri buildUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
