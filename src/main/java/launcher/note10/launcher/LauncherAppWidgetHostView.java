package launcher.note10.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view of a widget on the workspace. A bound app widget shows the provider's RemoteViews; a
 * launcher's own widget holds its view as the only child.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }
}
