package launcher.note10.launcher;

import android.content.ComponentName;

/**
 * A widget on the workspace: a bound app widget (its id from the launcher's AppWidgetHost and its
 * provider), or one of the launcher's own widgets (ITEM_TYPE_CUSTOM_APPWIDGET), whose provider
 * names the class that makes its view.
 */
public class LauncherAppWidgetInfo extends ItemInfo {
    /** The appWidgetId of a launcher's own widget, which the AppWidgetHost does not know. */
    public static final int NO_APPWIDGET_ID = -1;

    public int appWidgetId;
    public ComponentName providerName;
    /** How far the providing app's install has come, 0 to 100; 100 once it can be shown. */
    public int installProgress = 100;

    public LauncherAppWidgetInfo(int appWidgetId, ComponentName providerName) {
        this.appWidgetId = appWidgetId;
        this.providerName = providerName;
        itemType = appWidgetId == NO_APPWIDGET_ID ? ITEM_TYPE_CUSTOM_APPWIDGET : ITEM_TYPE_APPWIDGET;
    }

    public boolean isCustomWidget() {
        return itemType == ITEM_TYPE_CUSTOM_APPWIDGET;
    }

    @Override
    public ComponentName getTargetComponent() {
        return providerName;
    }
}
