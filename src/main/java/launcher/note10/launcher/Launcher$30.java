/*
 * AsyncTask that frees a widget's app widget id in the background by deleting it from the
 * launcher's widget host. It returns null, and no result handling is defined here.
 */
package launcher.note10.launcher;

import android.os.AsyncTask;

final class Launcher$30 extends AsyncTask {
    final LauncherAppWidgetHost appWidgetHost;
    final LauncherAppWidgetInfo widgetInfo;

    public Launcher$30(LauncherAppWidgetHost host, LauncherAppWidgetInfo info) {
        super();
        appWidgetHost = host;
        widgetInfo = info;
    }

    @Override
    public final Object doInBackground(Object[] os) {
        Void[] voids = (Void[]) os;
        int appWidgetId = widgetInfo.appWidgetId;
        appWidgetHost.deleteAppWidgetId(appWidgetId);
        return null;
    }
}
