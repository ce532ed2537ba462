package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The video widgets' choice: the name of the downloaded video resource that each widget plays. */
public final class Controller {
    private Controller() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(VideoWidgetState.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setVideoWidgetResourceName(Context context, int widgetId, String name) {
        prefs(context).edit().putString(VideoWidgetState.KEY_RESOURCE_NAME + widgetId, name).apply();
    }

    /** Null while the widget has no video chosen. */
    public static String getVideoWidgetResourceName(Context context, int widgetId) {
        return prefs(context).getString(VideoWidgetState.KEY_RESOURCE_NAME + widgetId, null);
    }
}
