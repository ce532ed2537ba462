/*
 * Provides the cat battery home-screen widget through RemoteViews. updateWidget fetches the
 * battery state itself, picks one of ten cat images by level and shows or hides the charging
 * indicator. It then draws a rounded background into a bitmap and pushes the result for one id.
 * onUpdate runs it for the ids it is given, while onReceive runs it for every id of this provider
 * when the action is battery-changed.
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

public final class CatBatteryWidget extends BaseWidget {
    public final void updateWidget(int widgetId, Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.lib_cat_battery_layout);
        Intent intent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        // When no intent comes back, the cat image and charging indicator keep the layout's
        // defaults, and only the background is set.
        if (intent != null) {
            int level = intent.getIntExtra("level", 0);
            // Each band's upper bound is inclusive: level 90 shows battery_cat_80_90 and level 91
            // shows battery_cat_90_100. Level 10 or below, including a missing level read as 0,
            // shows battery_cat_0_10.
            if (level > 90) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_90_100);
            } else if (level > 80) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_80_90);
            } else if (level > 70) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_70_80);
            } else if (level > 60) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_60_70);
            } else if (level > 50) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_50_60);
            } else if (level > 40) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_40_50);
            } else if (level > 30) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_30_40);
            } else if (level > 20) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_20_30);
            } else if (level > 10) {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_10_20);
            } else {
                views.setImageViewResource(R.id.cat_battery_percent, R.drawable.battery_cat_0_10);
            }

            int status = intent.getIntExtra("status", 4);
            // Status defaults to 4 when missing, so only status 2 makes the charging view visible;
            // any other value removes it from layout.
            views.setViewVisibility(R.id.cat_battery_charging, status == 2 ? View.VISIBLE : View.GONE);
        }

        ShapeAppearanceModel shapeModel =
                new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner));
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
        // ORing in 0xFF000000 sets the top byte, which is the alpha of an ARGB int, so the fill is
        // opaque.
        shapeDrawable.setFillColor(ColorStateList.valueOf(0xFF000000 | 16701922));
        int width = (int)context.getResources().getDimension(R.dimen.dp_150);
        int height = (int)context.getResources().getDimension(R.dimen.dp_150);
        Bitmap backgroundBitmap = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        // A drawable paints only inside its bounds, which start empty, so without these it would
        // draw nothing into the bitmap.
        shapeDrawable.setBounds(new Rect(0, 0, width, height));
        shapeDrawable.draw(canvas);
        views.setImageViewBitmap(R.id.lib_widget_background, backgroundBitmap);
        manager.updateAppWidget(widgetId, views);
    }

    @Override
    public final void onReceive( Context context,  Intent intent) {
        super.onReceive(context, intent);
        intent.getAction();
        CatBatteryWidget.class.toString();


        // Only battery-changed actions trigger a refresh; other actions get just the super
        // handling above.
        if (CommonUtils.areEqual(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);

            // This looks up every placed instance of this provider, not only ids carried in the
            // intent.
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, CatBatteryWidget.class));
            // This intent is only tested for null; updateWidget fetches the battery state again
            // for each id.
            Intent batteryIntent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
            if (batteryIntent != null) {
                int count = appWidgetIds.length;
                for (int index=0;index<count;index++) {
                    this.updateWidget(appWidgetIds[index], context);
                }

            }
        }



    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        super.onUpdate(context, manager, appWidgetIds);

        int count = appWidgetIds.length;

        // Only the ids passed in are refreshed. The loop has no catch, so an exception for one id
        // stops the remaining ids.
        for(int index = 0; index < count; ++index) {
            this.updateWidget(appWidgetIds[index], context);
        }

    }
}
