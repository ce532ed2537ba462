/*
 * Hosts the app widgets under a fixed host id and builds every widget view as a
 * LauncherAppWidgetHostView. When the system reports that the installed widget providers changed,
 * each registered listener is notified. refreshWidgets restarts listening on a host.
 */
package launcher.note10.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;

/** The launcher's AppWidgetHost: its widgets' views are LauncherAppWidgetHostViews. */
public class LauncherAppWidgetHost extends AppWidgetHost {
    /**
     * Widget ids allocated by AppWidgetManager belong to the host id that allocated them, so a
     * different value would leave saved widgets unbound.
     */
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
        // Stopping before starting makes the host register afresh with the widget service.
        host.stopListening();
        host.startListening();
    }

    private final ArrayList<LauncherAppWidgetHost$ProviderChangedListener> mProviderChangeListeners = new ArrayList<>();

    public void addProviderChangeListener(LauncherAppWidgetHost$ProviderChangedListener listener) {
        mProviderChangeListeners.add(listener);
    }

    public void removeProviderChangeListener(LauncherAppWidgetHost$ProviderChangedListener listener) {
        mProviderChangeListeners.remove(listener);
    }

    /** The installed widget providers changed: each listener is told. */
    @Override
    protected void onProvidersChanged() {
        // Iterates over a copy, so a listener may add or remove listeners while being notified
        // without disturbing the loop.
        for (LauncherAppWidgetHost$ProviderChangedListener listener : new ArrayList<>(mProviderChangeListeners)) {
            listener.notifyWidgetProvidersChanged();
        }
    }
}
