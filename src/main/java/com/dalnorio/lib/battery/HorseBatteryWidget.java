/*
 * Home-screen widget provider that draws a battery ring for each instance. onUpdate fetches the
 * battery Intent once and calls drawWidget for every id. drawWidget renders the background bitmap,
 * a faint full track, a gradient arc sized by the level, the percent text and the charging
 * indicator.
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

public final class HorseBatteryWidget extends BaseWidget {

	public final void drawWidget(int i, Context context, Intent intent) {
		AppWidgetManager instance = AppWidgetManager.getInstance(context);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_horse_battery_layout);
		this.context = context;
		int intExtra = intent.getIntExtra("level", 0);
		int defaultValue = SimpleCircleBatteryWidgetView.DEFAULT_VALUE;
		CommonUtils.processLevel(context, intExtra, 0);
		MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner)));
		materialShapeDrawable.setFillColor(ColorStateList.valueOf(0));
		int dimension = (int) context.getResources().getDimension(R.dimen.dp_125);
		int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_150);
		Bitmap.Config config = Bitmap.Config.ARGB_8888;
		Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, config);
		createBitmap.getClass();
		materialShapeDrawable.setBounds(new Rect(0, 0, dimensionPixelSize, dimensionPixelSize));
		materialShapeDrawable.draw(new Canvas(createBitmap));
		remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap);
		Bitmap createBitmap2 = Bitmap.createBitmap(dimension, dimension, config);
		createBitmap2.getClass();
		Canvas canvas = new Canvas(createBitmap2);
		// Insets the oval by dp_10 on each side, matching the dp_10 stroke width, so the stroke
		// centered on the oval and its round caps stay inside the dp_125 bitmap.
		RectF rectF = new RectF(context.getResources().getDimension(R.dimen.dp_10), context.getResources().getDimension(R.dimen.dp_10), ((float) dimension) - context.getResources().getDimension(R.dimen.dp_10), ((float) dimension) - context.getResources().getDimension(R.dimen.dp_10));
		int[] iArr = {-1661737, -828449};
		float f = ((float) intExtra) / 100.0f;
		// Gradient stops follow the arc: 19/360 is where the arc starts, and the end stop is where
		// the level's sweep ends. At level 50 the end stop is (161 + 19) / 360 = 0.5, so the
		// colors span only the filled part.
		float[] fArr = {0.05277778f, ((f * 322.0f) + 19.0f) / 360.0f};
		// Rotating 90 degrees about the center moves angle 0 from 3 o'clock to 6 o'clock. The 322
		// degree arc starting at 19 degrees then leaves a 38 degree gap centered at the bottom.
		canvas.rotate(90.0f, ((float) (dimension / 2)), ((float) (dimension / 2)));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(16777215);
		// setAlpha(70) replaces the alpha of the color set just before, which gives the faint
		// full-length track under the progress arc.
		paint.setAlpha(70);
		canvas.drawArc(rectF, 19.0f, 322.0f, false, paint);
		Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint2.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_10));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeCap(Paint.Cap.ROUND);
		paint2.setShader(new SweepGradient((float) (dimension / 2), (float) (dimension / 2), iArr, fArr));
		// The sweep is the level's share of 322 degrees: level 25 sweeps 80.5 degrees, and level
		// 100 covers the whole track.
		canvas.drawArc(rectF, 19.0f, f * 322.0f, false, paint2);
		remoteViews.setImageViewBitmap(R.id.horse_battery_percent, createBitmap2);
		remoteViews.setTextViewText(R.id.horse_battery_percent_tv, intExtra + "%");
		// Status 2 (charging) shows the indicator with 0 (VISIBLE); anything else, including the
		// default 4, hides it with 8 (GONE).
		remoteViews.setViewVisibility(R.id.horse_battery_charging, intent.getIntExtra("status", 4) == 2 ? 0 : 8);
		instance.updateAppWidget(i, remoteViews);
	}

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
		context.getClass();
		appWidgetManager.getClass();
		iArr.getClass();
		super.onUpdate(context, appWidgetManager, iArr);
		Intent batteryIntent = HashUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
		for (int i : iArr) {
			try {
				// A null battery Intent throws here and is caught, so that id is skipped. Catching
				// per id also keeps one failed draw from stopping the rest.
				batteryIntent.getClass();
				drawWidget(i, context, batteryIntent);
			} catch (Exception e) {
			}
		}
	}
}
