package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.android.customization.model.color.ColorOverlayPackages;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes the colour config of the icon customization's Apply: the picked colour options go to the
 * provider's "color_cfg" row (preview false) or its preview row.
 */
public final class ColorOverlayManager {
    public static ColorOverlayManager instance;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final ColorOverlayPackages overlays;
    public final ContentResolver resolver;
    public boolean preview = true;

    public ColorOverlayManager(Context context, ColorOverlayPackages overlays, ContentResolver resolver) {
        this.context = context;
        this.overlays = overlays;
        this.resolver = resolver;
    }

    /** Writes options (on the caller's thread); callback hears the outcome. */
    public void apply(List options, ResultCallback callback) {
        ColorPresetParams params = new ColorPresetParams(context);
        params.previewMode = preview;
        new DispatchTask(params, new java.util.ArrayList(options), callback, 2).run();
    }
}
