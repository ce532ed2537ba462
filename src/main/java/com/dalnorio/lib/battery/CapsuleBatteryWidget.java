/*
 * Builds the capsule battery home-screen widget as RemoteViews from a battery-changed intent.
 * onUpdate gets that intent once and hands it to updateWidgetViews for each widget id.
 * updateWidgetViews chooses an emoji, shadow and tint band from the level, rasterizes the
 * drawables at the dp_150 size, lays a clipped tinted fill over the plain capsule, sets the
 * percent text and a rounded background, then pushes the views.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.HashUtils;
import unnamed.TaskLog;

public final class CapsuleBatteryWidget extends BaseWidget {
    public final void updateWidgetViews(int widgetId, Context context, Intent intent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.lib_capsule_battery_layout);
        int level = intent.getIntExtra("level", 0);
        int size = (int)context.getResources().getDimension(R.dimen.dp_150);
        // These three values belong to the lowest band, level 5 or less, and the branches below
        // overwrite them. The colour is held as a long and cast to int when used, which keeps its
        // low 32 bits as an ARGB int.
        long ans=4294865000L;
        int bitmap=R.drawable.lib_capsule_battery_emoji_0;
        int shadow=R.drawable.lib_capsule_battery_shadow_red;
     // Bands are tested top down with strict greater-than: 51 and up, 22 to 50, 6 to 21, then the
     // defaults. For example, level 21 fails the second test and lands in the third branch.
     if (level > 50){
        ans = 4283359228L;
        bitmap=R.drawable.lib_capsule_battery_emoji_50;
         shadow=R.drawable.lib_capsule_battery_shadow_blue;
     }
     else if (level > 21){
         ans=4294892103L;
         bitmap=R.drawable.lib_capsule_battery_emoji_20;
         shadow=R.drawable.lib_capsule_battery_shadow_yellow;
     }
     else if (level > 5){
            ans=4294865000L;
            bitmap=R.drawable.lib_capsule_battery_emoji_5;

        }


        views.setImageViewBitmap(R.id.lib_battery_emoji,TaskLog.drawableToBitmap(context.getResources().getDrawable(bitmap),size,size));

        views.setImageViewBitmap(R.id.lib_capsule_battery_shadow,TaskLog.drawableToBitmap(context.getResources().getDrawable(shadow),size,size));
        Drawable background = context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);
        Drawable levelDrawable = context.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);

        levelDrawable.setLevel(10000);
        background.setColorFilter(new PorterDuffColorFilter((int) ans, PorterDuff.Mode.SRC_IN));
        // Gravity 3 and orientation 1 are Gravity.LEFT and ClipDrawable.HORIZONTAL, the same
        // constants the receiver names, so the tinted fill grows from the left edge.
        levelDrawable = new ClipDrawable(background, 3, 1);
        // map 0..100 % onto the fillable part of the capsule (clip levels 1218..8778)
        levelDrawable.setLevel((int)(level * 100 * 0.756F + 1218.0F));
        // The clip level is applied when the drawable is drawn, so only the visible part of the
        // fill reaches the bitmap. Level 50 gives 50 * 100 * 0.756 + 1218 = 4998, about half of
        // the 10000 maximum.
        Bitmap clipped = TaskLog.drawableToBitmap(levelDrawable, size, size);
        views.setViewVisibility(R.id.lib_cell_battery_percent_background,View.GONE);
        // The plain capsule is decoded and scaled to size, then used as the canvas. The clipped
        // fill drawn at the origin covers its left part, and the rest stays untinted.
        Bitmap percentBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lib_capsule_battery_bg);
        percentBitmap = TaskLog.resizeBitmap(percentBitmap, size, size);
        Canvas canvas = new Canvas(percentBitmap);
        canvas.drawBitmap(clipped, 0.0F, 0.0F, new Paint());
        views.setImageViewBitmap(R.id.lib_cell_battery_percent, percentBitmap);
        views.setTextViewText(R.id.lib_capsule_battery_level2, String.valueOf(level));
        ShapeAppearanceModel shapeModel =
                new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension (R.dimen.widget_background_corner));
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
        shapeDrawable.setFillColor(ColorStateList.valueOf(-1446158));
        Bitmap backgroundBitmap = TaskLog.drawableToBitmap(shapeDrawable, size, size);
        views.setImageViewBitmap(R.id.lib_widget_background, backgroundBitmap);
        manager.updateAppWidget(widgetId, views);

    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        super.onUpdate(context, manager, appWidgetIds);
        // The same intent serves every id in the array. An exception for one id is dropped, so the
        // loop still reaches the rest.
        Intent intent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        int index=0;
        int count = appWidgetIds.length;


        while(index < count) {
            try {
                this.updateWidgetViews(appWidgetIds[index], context, intent);
            } catch (Exception e) {
            }
            ++index;
        }

    }
}
