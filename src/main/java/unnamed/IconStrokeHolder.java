package unnamed;

import android.content.Context;

/**
 * The icon outline in effect ("icon_stroke_name" of the provider, an IconStrokeOption as JSON):
 * the fragment's Apply writes it through accessor (appHelper copies it to the preview row).
 */
public final class IconStrokeHolder {
    private static IconStrokeHolder sInstance;

    public final ProviderAccessor accessor;
    public final AppHelper appHelper;
    public boolean preview = true;

    private IconStrokeHolder(Context context) {
        this.accessor = new ProviderAccessor(context.getApplicationContext(), 0);
        this.appHelper = accessor;
    }

    public static synchronized IconStrokeHolder getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconStrokeHolder(context);
        }
        return sInstance;
    }
}
