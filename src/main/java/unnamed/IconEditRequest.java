package unnamed;

import android.app.Activity;

/** Opens the icon edit sheet (scale) for a picked icon back when value is valid (ActionClickListener2 7). */
public final class IconEditRequest {
    public final Object value;
    public final Activity activity;
    public final TransformListener config;

    public IconEditRequest(Object value, Activity activity, TransformListener config) {
        this.value = value;
        this.activity = activity;
        this.config = config;
    }
}
