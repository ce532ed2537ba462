/*
 * Home-screen widget provider that redraws every instance as RemoteViews on update requests and on
 * battery broadcasts. updateWidget reads the battery Intent, picks a heart image and a charging
 * indicator, renders a rounded background bitmap and pushes the result to AppWidgetManager.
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
import android.widget.RemoteViews;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.dalnorio.lib.base.widgets.BaseWidget;

import launcher.note10.launcher.R;

import unnamed.CommonUtils;
import unnamed.HashUtils;

public final class HeartBatteryWidget extends BaseWidget {

	public final void updateWidget(int i, Context context) {
		AppWidgetManager instance = AppWidgetManager.getInstance(context);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.lib_heart_battery_layout);
		// If this returns null, the heart image and charging indicator stay as the layout defines
		// them, but the background is still drawn and the update still sent.
		Intent batteryIntent = HashUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2);
		if (batteryIntent != null) {
			int intExtra = batteryIntent.getIntExtra("level", 0);
			// Bands exclude their lower edge: 76..100 shows bg_100, 51..75 bg_75, 26..50 bg_50,
			// 11..25 bg_25, and 10 or below bg_0. A level of 75 therefore shows bg_75, and a
			// missing level reads as 0.
			if (intExtra > 75) {
				remoteViews.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_100);
			} else if (intExtra > 50) {
				remoteViews.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_75);
			} else if (intExtra > 25) {
				remoteViews.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_50);
			} else if (intExtra > 10) {
				remoteViews.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_25);
			} else {
				remoteViews.setImageViewResource(R.id.heart_battery_percent, R.drawable.heart_battery_bg_0);
			}
			// Status 2 is BatteryManager.BATTERY_STATUS_CHARGING and makes the indicator VISIBLE
			// (0); any other status makes it GONE (8). An absent status extra defaults to 4 and
			// hides it.
			remoteViews.setViewVisibility(R.id.heart_battery_charging, batteryIntent.getIntExtra("status", 4) == 2 ? 0 : 8);
		}
		// RemoteViews cannot carry a Drawable object, so the rounded shape is drawn into a dp_150
		// square bitmap and sent with setImageViewBitmap.
		MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel().withCornerSize(context.getResources().getDimension(R.dimen.widget_background_corner)));
		materialShapeDrawable.setFillColor(ColorStateList.valueOf(-75294));
		int dimension = (int) context.getResources().getDimension(R.dimen.dp_150);
		int dimension2 = (int) context.getResources().getDimension(R.dimen.dp_150);
		Bitmap createBitmap = Bitmap.createBitmap(dimension, dimension2, Bitmap.Config.ARGB_8888);
		createBitmap.getClass();
		materialShapeDrawable.setBounds(new Rect(0, 0, dimension, dimension2));
		materialShapeDrawable.draw(new Canvas(createBitmap));
		remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap);
		instance.updateAppWidget(i, remoteViews);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		context.getClass();
		intent.getClass();
		// The superclass handles the intent first; only BATTERY_CHANGED is handled below.
		super.onReceive(context, intent);
		intent.getAction();
		HeartBatteryWidget.class.toString();
		if (CommonUtils.areEqual(intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
			int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HeartBatteryWidget.class));
			// Instances are redrawn only when the battery Intent is available, and each
			// updateWidget call fetches it again.
			if (HashUtils.registerActionReceiver("android.intent.action.BATTERY_CHANGED", context.getApplicationContext(), null, 2) != null) {
				appWidgetIds.getClass();
				for (int i : appWidgetIds) {
					updateWidget(i, context);
				}
			}
		}
	}

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
		context.getClass();
		appWidgetManager.getClass();
		iArr.getClass();
		super.onUpdate(context, appWidgetManager, iArr);
		for (int widget : iArr) {
			updateWidget(widget, context);
		}
	}
}
