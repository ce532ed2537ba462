package unnamed;

import android.content.Context;

/**
 * AppHelper as the stores see it: the context and the URIs (uriResolver) of the launcher's
 * customization provider.
 */
public final class ProviderAccessor extends AppHelper {
    public final ThemeStore uriResolver;

    public ProviderAccessor(Context context, int mode) {
        super(context, mode);
        this.uriResolver = helper;
    }
}
