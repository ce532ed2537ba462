package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the view while it is attached. */
public final class RainbowBatteryWidgetView$receiver$1 extends BroadcastReceiver {
    public final RainbowBatteryWidgetView widgetView;

    public RainbowBatteryWidgetView$receiver$1(RainbowBatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.updateBattery(intent);
    }
}
