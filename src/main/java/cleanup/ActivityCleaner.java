package cleanup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Lets a destroyed store screen's views (and the pictures they hold) go at once. */
public final class ActivityCleaner {
    private ActivityCleaner() {
    }

    public static void release(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).removeAllViews();
        }
    }
}
