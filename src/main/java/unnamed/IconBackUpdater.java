package unnamed;

import android.content.Context;

import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;

import java.util.List;

/**
 * The icon back in effect ("icon_back_name" of the provider, as JSON): the shape section's pick.
 * The mask section and the 3D shadow section write through it too.
 */
public final class IconBackUpdater extends ProviderStore {
    private static IconBackUpdater sInstance;

    public final AuthorityUris uris;

    private IconBackUpdater(Context context) {
        super(context, "icon_back_name");
        this.uris = new AuthorityUris(context);
    }

    public static synchronized IconBackUpdater getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconBackUpdater(context);
        }
        return sInstance;
    }

    /** Writes the first of options ("" clears the icon back when there is none). */
    public void apply(List options, ResultCallback callback) {
        IconBackOption option = options.isEmpty() ? null : (IconBackOption) options.get(0);
        writeAsync(option == null ? "" : new Gson().toJson(option), callback);
    }

    /** The icon backs read last (DispatchTask 4). */
    public java.util.ArrayList items = new java.util.ArrayList();
}
