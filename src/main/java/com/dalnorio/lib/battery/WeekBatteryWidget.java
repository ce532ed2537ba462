/*
 * Renders a home-screen widget that shows the battery level, a charging marker, the current
 * weekday and the days left until Saturday, all as drawable images. updateWidget builds a fresh
 * RemoteViews each time, fills it from the battery status intent and the current calendar day,
 * paints a rounded background bitmap and pushes the result to one widget id. onUpdate calls it for
 * the ids it is handed, and onReceive calls it for every placed instance of this widget when a
 * battery-changed broadcast arrives.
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
import android.os.BatteryManager;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import java.util.Calendar;

import launcher.note10.launcher.R;

import unnamed.HashUtils;
import unnamed.CommonUtils;

public final class WeekBatteryWidget extends BaseWidget {

    /**
     * Rebuilds the whole widget from scratch rather than patching it, so every call reads the
     * battery and the date again and sends a complete view set to the AppWidgetManager.
     */
    public final void updateWidget(final int appWidgetId, final Context context) {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_week_battery_layout);
        // The returned intent is read as the current battery status; when it is null, all battery
        // and date images are left as the layout defines them, but the background is still drawn.
        final Intent batteryStatus = HashUtils.registerReceiver(Intent.ACTION_BATTERY_CHANGED, context.getApplicationContext(), null, 2);
        if (batteryStatus != null) {
            // The raw level is compared against strict thresholds without reading EXTRA_SCALE, so
            // 91 picks the 90_100 image while exactly 90 falls to 80_90; a missing extra defaults
            // to 0 and lands in the 0_10 image.
            final int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (level > 90) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_90_100);
            else if (level > 80) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_80_90);
            else if (level > 70) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_70_80);
            else if (level > 60) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_60_70);
            else if (level > 50) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_50_60);
            else if (level > 40) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_40_50);
            else if (level > 30) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_30_40);
            else if (level > 20) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_20_30);
            else if (level > 10) remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_10_20);
            else remoteViews.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_0_10);
            // The charging marker appears only for BATTERY_STATUS_CHARGING; full, discharging or a
            // missing extra (defaulting to not charging) all hide it with GONE.
            final int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            remoteViews.setViewVisibility(R.id.week_battery_charging, status == BatteryManager.BATTERY_STATUS_CHARGING ? View.VISIBLE : View.GONE);
            // The day is read once and reused by both switches below, so the weekday label and the
            // remaining-days image always agree even if the call runs across midnight.
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_sun);
                    break;
                case Calendar.MONDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_mon);
                    break;
                case Calendar.TUESDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_tue);
                    break;
                case Calendar.WEDNESDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_wed);
                    break;
                case Calendar.THURSDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_thu);
                    break;
                case Calendar.FRIDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_fri);
                    break;
                case Calendar.SATURDAY:
                    remoteViews.setImageViewResource(R.id.week, R.drawable.battery_week_sat);
                    break;
            }
            // The image suffix equals 7 minus DAY_OF_WEEK: Sunday (1) gives battery_week_6,
            // Wednesday (4) gives battery_week_3, Saturday (7) gives battery_week_0.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_6);
                    break;
                case Calendar.MONDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_5);
                    break;
                case Calendar.TUESDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_4);
                    break;
                case Calendar.WEDNESDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_3);
                    break;
                case Calendar.THURSDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_2);
                    break;
                case Calendar.FRIDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_1);
                    break;
                case Calendar.SATURDAY:
                    remoteViews.setImageViewResource(R.id.remain, R.drawable.battery_week_0);
                    break;
            }
        }
        // Opaque ARGB fill, the same value the in-launcher view uses for both of its gradient
        // colours.
        final int backgroundColor = 0xFFFED9E2;
        final float backgroundRadiusCorner = context.getResources().getDimension(R.dimen.widget_background_corner);
        // The shape model rounds every corner with the same pixel radius taken from the dimension
        // resource.
        final MaterialShapeDrawable materialShapeDrawableBackground = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(backgroundRadiusCorner));
        materialShapeDrawableBackground.setFillColor(ColorStateList.valueOf(backgroundColor));
        // getDimension returns pixels as a float; the cast truncates, and width and height come
        // from the same resource, so the bitmap is square.
        final int backgroundRootWidth = (int) context.getResources().getDimension(R.dimen.dp_150);
        final int backgroundRootHeight = (int) context.getResources().getDimension(R.dimen.dp_150);
        final Bitmap bitmapBackground = Bitmap.createBitmap(backgroundRootWidth, backgroundRootHeight, Bitmap.Config.ARGB_8888);
        // Bounds must cover the whole bitmap before draw, otherwise the drawable paints into its
        // default empty bounds and the bitmap stays transparent.
        materialShapeDrawableBackground.setBounds(new Rect(0, 0, backgroundRootWidth, backgroundRootHeight));
        materialShapeDrawableBackground.draw(new Canvas(bitmapBackground));
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, bitmapBackground);
        // Replaces the widget's entire view set, which is why the RemoteViews above is filled
        // completely on every call.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class handles the broadcast first; the battery check below only adds a redraw
        // on top of it.
        super.onReceive(context, intent);
        if (CommonUtils.areEqual(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            final ComponentName me = new ComponentName(context, WeekBatteryWidget.class);
            // Collects every placed instance of this provider, so a single battery broadcast
            // refreshes all of them; an empty array means nothing is redrawn.
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(me);
            // This status is used only as a gate: if it is null no widget is touched, and each
            // updateWidget call fetches the status again itself.
            final Intent batteryStatus = HashUtils.registerReceiver(Intent.ACTION_BATTERY_CHANGED, context.getApplicationContext(), null, 2);
            if (batteryStatus != null) for (final int appWidgetId: appWidgetIds) updateWidget(appWidgetId, context);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id in the array gets its own full rebuild; an empty array does nothing beyond the
        // base call.
        for (final int appWidgetId: appWidgetIds) updateWidget(appWidgetId, context);
    }
}
