/*
 * Home-screen widget provider that draws the battery level as a ring bitmap with a gradient arc, a
 * percent label and a rounded background. onUpdate reads the sticky battery intent once and hands
 * it to refreshWidget for each id. refreshWidget rasterises both bitmaps and pushes a complete
 * RemoteViews.
 */
package com.dalnorio.lib.battery;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.HashUtils;

public final class RingBatteryWidget extends BaseWidget {
    /**
     * Needs a non-null intent, because getIntExtra is called on it directly; a missing level reads
     * as 0.
     */
    public final void refreshWidget(int appWidgetId, Context context, Intent intent) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_ring_battery_layout);
        this.context = context;
        int intExtra = intent.getIntExtra("level", 0);
        int companion = SimpleCircleBatteryWidgetView.Companion;
        HashUtils.handleBatteryLevel(context, intExtra, 0);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner)));
        drawable.setFillColor(ColorStateList.valueOf(-16777216));
        int dimension = (int) context.getResources().getDimension(R.dimen.dp_125);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_150);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // The background is square at the dp_150 pixel size, while the ring bitmap below uses
        // dp_125 truncated to int.
        Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, config);
        drawable.setBounds(new Rect(0, 0, dimensionPixelSize, dimensionPixelSize));
        drawable.draw(new Canvas(createBitmap));
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap);
        Bitmap createBitmap2 = Bitmap.createBitmap(dimension, dimension, config);
        Canvas canvas = new Canvas(createBitmap2);
        // Inset by the stroke width, dp_10, so the outer half of the round-capped stroke stays
        // inside the bitmap.
        RectF rectF = new RectF(context.getResources().getDimension(R.dimen.dp_10), context.getResources().getDimension(R.dimen.dp_10), dimension - context.getResources().getDimension(R.dimen.dp_10), dimension - context.getResources().getDimension(R.dimen.dp_10));
        int[] colors = new int[]{-724961, -14624777};
        float f = (float) intExtra;
        // The track starts at 19 degrees and spans 322 degrees
        float sweepAngle = (f / 100.0f) * ((float) 322);
        // The stops mark the arc's start and end as fractions of a turn. Level 75 gives a sweep of
        // 241.5 degrees and stops of 19/360 ≈ 0.053 and 260.5/360 ≈ 0.724.
        float[] positions = {(float) 19 / 360.0f, ((float) 19 + sweepAngle) / 360.0f};
        // The rotation also applies to the shader, which keeps its stops on the arc; the centre
        // uses integer halves of dimension.
        canvas.rotate(90.0f, dimension / 2, dimension / 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(16777215);
        paint.setAlpha(51);
        // The faint full-length track is drawn first, so the gradient arc painted next lies on
        // top.
        canvas.drawArc(rectF, 19.0f, 322.0f, false, paint);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint2.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setShader(new SweepGradient((float) (dimension / 2), (float) (dimension / 2), colors, positions));
        canvas.drawArc(rectF, 19.0f, sweepAngle, false, paint2);
        remoteViews.setImageViewBitmap(R.id.ring_battery_percent, createBitmap2);
        // The text is the raw level with a percent sign, such as 75%.
        remoteViews.setTextViewText(R.id.ring_battery_percent_tv, intExtra + "%");
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Read once, so every id is drawn from the same battery snapshot.
        Intent batteryIntent = CommonUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
        for (int appWidgetId : appWidgetIds) {
            // A failure on one id is swallowed so the remaining ids still update. This includes
            // the NullPointerException thrown when no battery intent is available.
            try {
                refreshWidget(appWidgetId, context, batteryIntent);
            } catch (Exception e) {
            }
        }
    }
}
