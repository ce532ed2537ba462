package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the view while it is attached. */
public final class CatBatteryWidgetView$receiver$1 extends BroadcastReceiver {
    public final CatBatteryWidgetView widgetView;

    public CatBatteryWidgetView$receiver$1(CatBatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateFromIntent(intent);
    }
}
