/*
 * Keeps one process-wide store that writes the chosen icon shape's name under the provider key
 * given to ProviderStore.
 */
package unnamed;

import android.content.Context;

import com.android.customization.model.shape.IconShapeOption;

import java.util.List;

/** The icon shape in effect ("icon_shape_name" of the provider: the mask's name). */
public final class IconShapeStore extends ProviderStore {
    private static IconShapeStore sInstance;

    private IconShapeStore(Context context) {
        super(context, "icon_shape_name");
    }

    public static synchronized IconShapeStore getInstance(Context context) {
        if (sInstance == null) {
            // The first caller's context is kept, and later contexts are ignored.
            sInstance = new IconShapeStore(context);
        }
        return sInstance;
    }

    public void apply(List options, ResultCallback callback) {
        // Only the first option counts; an empty list writes an empty name, and any other element
        // type fails the cast.
        IconShapeOption option = options.isEmpty() ? null : (IconShapeOption) options.get(0);
        writeAsync(option == null ? "" : option.shapeName, callback);
    }
}
