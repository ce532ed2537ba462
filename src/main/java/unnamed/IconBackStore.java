/*
 * Process-wide singleton that joins the image names of a list of decoration options into one
 * comma-separated string. It writes that string through the base store's writeAsync under its key.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;

import java.util.List;

/** The decorations in effect ("icon_decorator_name" of the provider: image names joined by ","). */
public final class IconBackStore extends ProviderStore {
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static IconBackStore sInstance;

    private IconBackStore(Context context) {
        super(context, "icon_decorator_name");
    }

    public static synchronized IconBackStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconBackStore(context);
        }
        return sInstance;
    }

    public void apply(List options, ResultCallback callback) {
        StringBuilder names = new StringBuilder();
        for (Object option : options) {
            String name = ((IconDecOption) option).getImageName();
            if (name != null) {
                // Options with no image name are skipped, and a comma goes only between names. For
                // example, a, null, b gives "a,b", and an empty list writes "".
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
        }
        writeAsync(names.toString(), callback);
    }
}
