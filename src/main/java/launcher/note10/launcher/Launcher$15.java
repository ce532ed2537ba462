/*
 * Runnable that completes adding an app widget from the captured id, request arguments and host
 * view, and then leaves spring-loaded drag mode after 500 ms.
 */
package launcher.note10.launcher;

import android.appwidget.AppWidgetHostView;

import launcher.note10.launcher.util.PendingRequestArgs;

    final class Launcher$15 implements Runnable {
        final int appWidgetId;
        final AppWidgetHostView layout;
        final Launcher owner;
        final PendingRequestArgs requestArgs;
        final int resultCode;

        public Launcher$15(Launcher launcher, int appWidgetId, PendingRequestArgs data, AppWidgetHostView layout, int resultCode) {
            owner = launcher;
            this.appWidgetId = appWidgetId;
            requestArgs = data;
            this.layout = layout;
            this.resultCode = resultCode;
        }

        @Override
        public final void run() {
            Launcher launcher = owner;
            launcher.completeAddAppWidget(appWidgetId, requestArgs, layout, null);
            // The widget is added first. Drag-mode exit is then scheduled with a flag that is true
            // for any nonzero result code, e.g. -1, and false for 0.
            launcher.exitSpringLoadedDragModeDelayed(500, null, resultCode != 0);
        }
    }
