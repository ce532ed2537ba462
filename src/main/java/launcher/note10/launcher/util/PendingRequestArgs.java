package launcher.note10.launcher.util;

import android.appwidget.AppWidgetProviderInfo;

import launcher.note10.launcher.ItemInfo;

/**
 * Where a widget goes while the launcher waits for the bind permission or the widget's
 * configuration screen: its page, cell and span, and the provider that was picked.
 */
public class PendingRequestArgs extends ItemInfo {
    public final AppWidgetProviderInfo providerInfo;

    public PendingRequestArgs(ItemInfo position, AppWidgetProviderInfo providerInfo) {
        container = position.container;
        screenId = position.screenId;
        cellX = position.cellX;
        cellY = position.cellY;
        spanX = position.spanX;
        spanY = position.spanY;
        itemType = ITEM_TYPE_APPWIDGET;
        this.providerInfo = providerInfo;
    }
}
