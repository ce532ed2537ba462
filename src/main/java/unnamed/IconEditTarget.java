package unnamed;

import android.app.Activity;

import java.util.List;

/** Opens the icon edit sheet for a section (ClickRouter 5) while it has no picks (items). */
public final class IconEditTarget {
    public final List items;
    public final Activity activity;
    public final TransformListener callback;

    public IconEditTarget(List items, Activity activity, TransformListener callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }
}
