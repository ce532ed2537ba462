package unnamed;

import android.content.Context;

/** The video widgets' choice: the downloaded video resource that each widget plays. */
public final class Controller {
    private Controller() {
    }

    public static void setVideoWidgetResourceName(Context context, int widgetId, String name) {
        BitmapColorUtil.setVideoWidgetName(context, widgetId, name);
    }
}
