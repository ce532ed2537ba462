/*
 * Pushes the battery state to home-screen app widgets through RemoteViews. onUpdate obtains one
 * battery Intent via HashUtils.registerReceiver and runs updateWidget for each widget id.
 * updateWidget sets the battery bitmap with theme 0, the percent text and the charging indicator.
 * It also paints a rounded background shape into a bitmap for the background image and commits
 * everything through AppWidgetManager.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.HashUtils;

public final class SimpleCircleBatteryWidget extends BaseWidget {
    public final void updateWidget(int appWidgetId, Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_simple_circle_battery_layout);
        this.context = context;
        int intExtra = intent.getIntExtra("level", 0);
        // A missing status extra defaults to 2, the charging value.
        boolean z = intent.getIntExtra("status", 2) == 2;

        int i = SimpleCircleBatteryWidgetView.instanceCount;
        remoteViews.setImageViewBitmap(R.id.lib_simple_circle_battery_iv, CommonUtils.createBatteryBitmap(context, intExtra, 0));
        remoteViews.setTextViewText(R.id.lib_simple_circle_battery_level, intExtra + "%");

        // The rounded shape is drawn into a bitmap because the background image is passed to
        // RemoteViews with setImageViewBitmap; the corner radius comes from
        // widget_background_corner.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel()
                .withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner)));
        // 0xF2FFFFFF is also the gradient colour SimpleCircleBatteryWidgetView uses for theme 0,
        // the theme passed to createBatteryBitmap above.
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(0xF2FFFFFF));

        // The bitmap is a dp_150 square, with the dimension truncated to whole pixels, and the
        // shape's bounds cover all of it.
        int measuredWidth = (int) context.getResources().getDimension(R.dimen.dp_150);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredWidth, Bitmap.Config.ARGB_8888);
        materialShapeDrawable.setBounds(new Rect(0, 0, measuredWidth, measuredWidth));
        materialShapeDrawable.draw(new Canvas(bitmap));

        remoteViews.setViewVisibility(R.id.lib_simple_circle_battery_charging, z ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, bitmap);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        final Intent intent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own try, so a failure, including a null Intent reaching
            // getIntExtra, skips only that widget.
            try {
                updateWidget(appWidgetId, context, intent);
            } catch (Exception e) {
            }
        }
    }
}
