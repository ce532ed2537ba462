package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the view while it is attached. */
public final class BatteryChangeReceiver extends BroadcastReceiver {
    public final WeekBatteryWidgetView widgetView;

    public BatteryChangeReceiver(WeekBatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateBattery(intent);
    }
}
