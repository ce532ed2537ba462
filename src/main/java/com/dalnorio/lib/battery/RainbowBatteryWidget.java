/*
 * Home-screen widget provider that shows the battery level as one of five rainbow images, with a
 * charging icon and a rounded background. Both periodic updates and battery-change broadcasts lead
 * into refreshWidget. That method reads the sticky battery intent itself and pushes a full
 * RemoteViews to one widget id.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.HashUtils;

public final class RainbowBatteryWidget extends BaseWidget {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super runs first, so the base handling happens before any battery refresh.
        super.onReceive(context, intent);
        intent.getAction();
        RainbowBatteryWidget.class.toString();
        if (HashUtils.areEqual(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
            Intent batteryIntent = CommonUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
            // Every placed instance of this provider is refreshed, not only one id; if no battery
            // intent is available, none of them is touched.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, (Class<?>) RainbowBatteryWidget.class));
            if (batteryIntent != null) {
                for (int appWidgetId : appWidgetIds) {
                    refreshWidget(appWidgetId, context);
                }
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            refreshWidget(appWidgetId, context);
        }
    }

    /**
     * Rebuilds the whole layout each time, because updateAppWidget replaces the widget's views
     * with this RemoteViews. When no battery intent is available, the image and icon keep their
     * layout defaults, but the background is still drawn and pushed.
     */
    public final void refreshWidget(int appWidgetId, Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_rainbow_battery_layout);
        Intent batteryIntent = CommonUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        if (batteryIntent != null) {
            int intExtra = batteryIntent.getIntExtra("level", 0);
            // Each band excludes its lower bound: 81 picks 80_100, 80 picks 60_80, and 20 or less
            // picks 0_20, including a missing level read as 0.
            if (intExtra > 80) {
                remoteViews.setImageViewResource(R.id.rainbow_battery_percent, R.drawable.battery_rainbow_80_100);
            } else if (intExtra > 60) {
                remoteViews.setImageViewResource(R.id.rainbow_battery_percent, R.drawable.battery_rainbow_60_80);
            } else if (intExtra > 40) {
                remoteViews.setImageViewResource(R.id.rainbow_battery_percent, R.drawable.battery_rainbow_40_60);
            } else if (intExtra > 20) {
                remoteViews.setImageViewResource(R.id.rainbow_battery_percent, R.drawable.battery_rainbow_20_40);
            } else {
                remoteViews.setImageViewResource(R.id.rainbow_battery_percent, R.drawable.battery_rainbow_0_20);
            }
            // Status 2 is BatteryManager.BATTERY_STATUS_CHARGING. A missing status defaults to 4,
            // so the icon is GONE.
            remoteViews.setViewVisibility(R.id.rainbow_battery_charging, batteryIntent.getIntExtra("status", 4) == 2 ? View.VISIBLE : View.GONE);
        }
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner)));
        // ORing with 0xFF000000 sets the alpha byte, which makes the fill fully opaque.
        drawable.setFillColor(ColorStateList.valueOf(0xFF000000 | 16701922));
        int dimension = (int) context.getResources().getDimension(R.dimen.dp_150);
        // RemoteViews carries a Bitmap rather than a Drawable object, so the rounded shape is
        // rasterised into a square bitmap sized from dp_150.
        Bitmap createBitmap = Bitmap.createBitmap(dimension, (int) context.getResources().getDimension(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
        drawable.setBounds(new Rect(0, 0, dimension, dimension));
        drawable.draw(new Canvas(createBitmap));
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
