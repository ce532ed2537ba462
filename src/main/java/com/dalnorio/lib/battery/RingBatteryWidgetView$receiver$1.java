package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the view while it is attached. */
public final class RingBatteryWidgetView$receiver$1 extends BroadcastReceiver {
    public final RingBatteryWidgetView widgetView;

    public RingBatteryWidgetView$receiver$1(RingBatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.drawBattery(intent);
    }
}
