/*
 * Pushes the battery state to home-screen app widgets through RemoteViews. onUpdate obtains one
 * battery Intent via HashUtils.registerReceiver and passes it to updateWidget for each widget id.
 * updateWidget fills the battery bitmap from CommonUtils.createBatteryBitmap with theme 0, the
 * percent text, the charging indicator and a fixed background drawable, then commits them through
 * AppWidgetManager.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.HashUtils;

public final class SimpleCircle1BatteryWidget extends BaseWidget {
    public final void updateWidget(int appWidgetId, Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_simple_circle_1_battery_layout);
        this.context = context;
        int intExtra = intent.getIntExtra("level", 0);
        // A missing status extra defaults to 2, the charging value, so the indicator shows when
        // the Intent lacks it.
        boolean z = intent.getIntExtra("status", 2) == 2;

        int i = SimpleCircleBatteryWidgetView.instanceCount;
        remoteViews.setImageViewBitmap(R.id.lib_simple_circle_battery_iv, CommonUtils.createBatteryBitmap(context, intExtra, 0));
        remoteViews.setTextViewText(R.id.lib_simple_circle_battery_level, intExtra + "%");
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used by the in-app
        // views.
        remoteViews.setViewVisibility(R.id.lib_simple_circle_battery_charging, z ? android.view.View.VISIBLE : android.view.View.INVISIBLE);

        remoteViews.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_simple1);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        android.content.Intent intent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED",
                context.getApplicationContext(), null, 2);
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own try, so a failure on one, including a null Intent reaching
            // getIntExtra, skips only that widget.
            try {
                updateWidget(appWidgetId, context, intent);
            } catch (Exception e) {
            }
        }
    }
}
