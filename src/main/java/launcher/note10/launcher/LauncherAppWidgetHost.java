package launcher.note10.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/** The launcher's AppWidgetHost: its widgets' views are LauncherAppWidgetHostViews. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    public static final int APPWIDGET_HOST_ID = 1024;

    public LauncherAppWidgetHost(Context context) {
        super(context, APPWIDGET_HOST_ID);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new LauncherAppWidgetHostView(context);
    }

    /** Listens again, so the providers' updates reach the widgets' views. */
    public static void refreshWidgets(LauncherAppWidgetHost host) {
        host.stopListening();
        host.startListening();
    }
}
