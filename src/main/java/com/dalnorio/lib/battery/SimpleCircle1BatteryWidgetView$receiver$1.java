/*
 * Keeps one widget view and passes every intent it receives to that view's drawBattery. It does
 * not register itself, and it uses no Context.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each battery broadcast to the view while it is attached. */
public final class SimpleCircle1BatteryWidgetView$receiver$1 extends BroadcastReceiver {
    public final SimpleCircle1BatteryWidgetView widgetView;

    public SimpleCircle1BatteryWidgetView$receiver$1(SimpleCircle1BatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        widgetView.drawBattery(intent);
    }
}
