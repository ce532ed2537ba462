/*
 * Renders the home-screen app widget that shows the battery level. onUpdate fetches one
 * battery-changed intent and hands it to drawWidget for each widget id. drawWidget builds a
 * RemoteViews for the layout, draws a level-dependent face drawable and a tinted, left-clipped bar
 * into square bitmaps, sets the level number and background, then pushes the views to
 * AppWidgetManager. The same four level bands choose both the face and the bar tint, and an
 * exception for one id is swallowed so the other ids still update.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.RemoteViews;

import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.HashUtils;

public final class Capsule2BatteryWidget extends BaseWidget {

    @Override
    public final void onUpdate(
        Context context,
        AppWidgetManager appWidgetManager,
        int[] appWidgetIds
    ) {
        // These getClass() calls act as null checks: a null argument throws NullPointerException
        // here, before the superclass or any widget is touched.
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();

        // call before looping over all ids
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // The battery intent is fetched once and shared by every id in the loop below.
        Intent intentBattery = HashUtils.getStickyIntent(
            Intent.ACTION_BATTERY_CHANGED,
            context.getApplicationContext(),
            null,
            2
        );

        for (int i : appWidgetIds) {
            // Each id gets its own try, so an exception while drawing one widget leaves that
            // widget as it was and the loop moves on.
            try {
                // Null check inside the try: if no battery intent came back, every id throws here
                // and is skipped, so no widget is updated.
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
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_capsule_2_battery_layout);

        // A missing EXTRA_LEVEL yields 0, which falls into the lowest band below.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        // The dimension is truncated to whole pixels and used for both sides, so both bitmaps are
        // square.
        int width = (int) context.getResources().getDimension(R.dimen.dp_150);
        int height = width;

        Drawable background;
        long colorToSetForPercent;
        // The bands are level 51 and up, 22 to 50, 12 to 21, and 11 or lower; for example, level
        // 50 takes the second branch and level 21 the third.
        if (level > 50) {
            background =  context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_50);
            background.getClass();
            colorToSetForPercent = 4287228671L;

        } else if (level > 21) {
            background =  context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50);
            background.getClass();
            colorToSetForPercent = 4294825796L;

        }  else if (level > 11) {
            background =  context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20);
            background.getClass();
            colorToSetForPercent = 4294814313L;
        } else {
            background =  context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10);
            background.getClass();
            colorToSetForPercent = 4294866294L;
        }

        // ARGB_8888 keeps an alpha channel, so the face drawable's transparent areas stay
        // transparent in the bitmap.
        Bitmap imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        imageBitmap.getClass();

        Canvas imageCanvas = new Canvas(imageBitmap);
        // A drawable's bounds default to an empty rectangle, so they must be set before draw; here
        // the drawable fills the whole bitmap.
        background.setBounds(new Rect(0, 0, width, height));
        background.draw(imageCanvas);

        remoteViews.setImageViewBitmap(R.id.lib_battery_emoji, imageBitmap);

        Drawable percentBackground =  context.getResources().getDrawable(R.drawable.lib_capsule_1_battery_bg);
        percentBackground.getClass();
        // SRC_IN keeps the bar drawable's alpha shape and replaces its colours with the band
        // colour; the cast narrows the long constant to an int by keeping its low 32 bits.
        PorterDuffColorFilter porterDuffColorFilterA = new PorterDuffColorFilter(
            (int) colorToSetForPercent,
            PorterDuff.Mode.SRC_IN
        );
        percentBackground.setColorFilter(porterDuffColorFilterA);

        // The clip reveals the tinted bar from the left edge in proportion to its level, out of
        // 10000.
        ClipDrawable clipDrawable = new ClipDrawable(percentBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // Maps the battery level to clip units: level 0 gives 1218, level 50 gives 5000 × 0.756 +
        // 1218 = 4998, and level 100 gives 8778. The bar therefore never shows fully empty or
        // fully full.
        float computedLevel = (level * 100) * 0.756f + 1218f;

        clipDrawable.setLevel((int) computedLevel);

        Bitmap percentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        percentBitmap.getClass();

        Canvas percentCanvas = new Canvas(percentBitmap);
        // The clip is applied against these bounds, so the revealed width is a share of the full
        // bitmap width.
        clipDrawable.setBounds(new Rect(0, 0, width, height));
        clipDrawable.draw(percentCanvas);

        remoteViews.setImageViewBitmap(R.id.lib_cell_battery_percent, percentBitmap);

        remoteViews.setTextViewText(R.id.lib_capsule_battery_level2, String.valueOf(level));
        remoteViews.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_capsule2);

        // Replaces the widget's whole view for this id with the views built above.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
