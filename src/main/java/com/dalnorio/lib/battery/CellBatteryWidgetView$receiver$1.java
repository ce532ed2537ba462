/*
 * Turns each battery broadcast into a tinted, left-clipped bar and a level label on its
 * CellBatteryWidgetView. The view registers it on attach, and onReceive writes into percentView
 * and levelText.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

import launcher.note10.launcher.R;

import unnamed.MathUtils;

public final class CellBatteryWidgetView$receiver$1 extends BroadcastReceiver {
	public CellBatteryWidgetView$receiver$1(CellBatteryWidgetView cellBatteryWidgetView) {
		this.widgetView = cellBatteryWidgetView;
	}

	public final CellBatteryWidgetView widgetView;

	@Override
	public final void onReceive(Context context, Intent intent) {
		int defaultValue = CellBatteryWidgetView.DEFAULT_VALUE;
		if (intent != null) {
			int intExtra = intent.getIntExtra("level", 0);
			// Three bands on the level: above 50, then 22 to 50, then 21 or below. A missing level
			// extra is read as 0 and lands in the last band.
			long color = intExtra > 50 ? 4280273996L : intExtra > 21 ? 4294498122L : 4294076241L;
			intent.getIntExtra("status", 4);
			Bitmap createBitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
			createBitmap.getClass();
			new Canvas(createBitmap);
			Drawable drawable = widgetView.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
			drawable.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
			ClipDrawable clipDrawable = new ClipDrawable(drawable, 3, 1);
			// Maps level 0..100 onto clip levels 1218..8778 of 10000, so the bar always shows a
			// sliver and never the full width; level 100 gives 7560 + 1218 = 8778.
			clipDrawable.setLevel((int) (intExtra * 100 * 0.756f + 1218.0f));
			widgetView.percentView.setImageDrawable(clipDrawable);
			MathUtils.setTextWithSuffix(intExtra, "%", widgetView.levelText);
		}
	}
}
