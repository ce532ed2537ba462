/*
 * Renders the third capsule battery app widget. onUpdate fetches one battery-changed intent and
 * calls drawWidget for each id. drawWidget picks a face, a shadow and a bar tint from the level
 * and converts the face and shadow to bitmaps through TaskLog. It composes the bar by drawing a
 * tinted, left-clipped copy of the bar drawable over a resized, decoded copy of the same resource.
 * It then hides the layout's separate bar background, sets the level text and widget background,
 * and pushes the views to AppWidgetManager, swallowing any exception for a single id.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.HashUtils;
import unnamed.TaskLog;

public final class Capsule3BatteryWidget extends BaseWidget {

    @Override
    public final void onUpdate(
        Context context,
        AppWidgetManager appWidgetManager,
        int[] appWidgetIds
    ) {
        // Fails fast on null arguments before the superclass update runs.
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();

        // call before looping over all ids
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        Intent intentBattery = HashUtils.getStickyIntent(
            Intent.ACTION_BATTERY_CHANGED,
            context.getApplicationContext(),
            null,
            2
        );

        // Per-id try: an exception in drawWidget skips only that id. A null battery intent,
        // however, makes every id throw at the check below, so none is updated.
        for (int i : appWidgetIds) {
            try {
                intentBattery.getClass();

                drawWidget(i, context, intentBattery);

            } catch (Exception e) {
            }
        }
    }

    public final void drawWidget(
        int appWidgetId,
        Context context,
        Intent intent
    ) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_capsule_3_battery_layout);

        // A missing extra gives 0, which lands in the lowest band.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        int width = (int) context.getResources().getDimension(R.dimen.dp_150);
        int height = width;

        long colorToSetForPercent;
        int backgroundResource;
        int shadowResource;

        // The bands are 51 and up, 22 to 50, and 21 or lower. The lowest band always uses the red
        // shadow and one tint; only its face changes, to emoji_5 for levels 6 to 21 and emoji_0
        // for 5 or lower.
        if (level > 50) {
            backgroundResource = R.drawable.lib_capsule_battery_emoji_50;
            shadowResource = R.drawable.lib_capsule_battery_shadow_blue;
            colorToSetForPercent = 4283359228L;

        } else if (level > 21) {
            backgroundResource = R.drawable.lib_capsule_battery_emoji_20;
            shadowResource = R.drawable.lib_capsule_battery_shadow_yellow;
            colorToSetForPercent = 4294892103L;
        } else {
            backgroundResource = R.drawable.lib_capsule_battery_emoji_0;
            shadowResource = R.drawable.lib_capsule_battery_shadow_red;
            colorToSetForPercent = 4294865000L;
            if (level > 5) {
                backgroundResource = R.drawable.lib_capsule_battery_emoji_5;
                colorToSetForPercent = 4294865000L;
            }
        }

        // Drawables are resolved only after the branch, so each band just records resource ids.
        Drawable background =  context.getResources().getDrawable(backgroundResource);
        background.getClass();

        // The face and shadow are turned into bitmaps of the square width × height size, because
        // RemoteViews carries the images as bitmaps.
        remoteViews.setImageViewBitmap(R.id.lib_battery_emoji, TaskLog.drawableToBitmap(background, width, height));

        Drawable shadow =  context.getResources().getDrawable(shadowResource);
        shadow.getClass();

        remoteViews.setImageViewBitmap(R.id.lib_capsule_battery_shadow, TaskLog.drawableToBitmap(shadow, width, height));

        Drawable percentBackground =  context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);
        Drawable fullBg = context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);

        fullBg.setLevel(10000);
        PorterDuffColorFilter porterDuffColorFilterA = new PorterDuffColorFilter(
            (int) colorToSetForPercent,
            PorterDuff.Mode.SRC_IN
        );

        // SRC_IN recolours the bar within its own alpha shape; the cast keeps the constant's low
        // 32 bits.
        percentBackground.setColorFilter(porterDuffColorFilterA);

        ClipDrawable clipDrawable = new ClipDrawable(percentBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // Level 0 gives 1218, level 50 gives 4998, and level 100 gives 8778 clip units out of
        // 10000.
        float computedLevel = (level * 100) * 0.756f + 1218f;

        clipDrawable.setLevel((int) computedLevel);

        Bitmap percentImage = TaskLog.drawableToBitmap(clipDrawable, width, height);

        // The layout's own bar background view is hidden because the background is drawn into the
        // bitmap built below.
        remoteViews.setViewVisibility(R.id.lib_cell_battery_percent_background, View.GONE);

        // decodeResource returns null when the resource cannot be decoded as a bitmap. getClass
        // then throws, and onUpdate's catch leaves this widget without an update.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lib_capsule_battery_bg);
        bitmap.getClass();

        Bitmap percentBitmap = TaskLog.resizeBitmap(bitmap, width, height);
        // Draws the clipped, tinted bar at the origin on top of the untinted background, so the
        // coloured part covers the left portion and the rest shows the plain background.
        new Canvas(percentBitmap).drawBitmap(percentImage, 0.0f, 0.0f, new Paint());

        remoteViews.setImageViewBitmap(R.id.lib_cell_battery_percent, percentBitmap);
        remoteViews.setTextViewText(R.id.lib_capsule_battery_level2, String.valueOf(level));
        remoteViews.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_capsule3);

        // Sends the fully built views for this id only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
