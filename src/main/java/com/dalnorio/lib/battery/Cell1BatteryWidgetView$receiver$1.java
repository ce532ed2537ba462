/*
 * Handles battery broadcasts for a Cell1BatteryWidgetView and redraws its bar and label. The view
 * registers it while attached, and onReceive writes into the view's percentView and levelText.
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

public final class Cell1BatteryWidgetView$receiver$1 extends BroadcastReceiver {
	public Cell1BatteryWidgetView$receiver$1(Cell1BatteryWidgetView cell1BatteryWidgetView) {
		this.widgetView = cell1BatteryWidgetView;
	}

	public final Cell1BatteryWidgetView widgetView;

	@Override
	public final void onReceive(Context context, Intent intent) {
		int defaultValue = Cell1BatteryWidgetView.DEFAULT_VALUE;
		if (intent != null) {
			int intExtra = intent.getIntExtra("level", 0);
			// A level above 50 picks the first tint, 22 to 50 the second, and 21 or less the
			// third. A missing extra is read as 0, so it also gets the third.
			long color = intExtra > 50 ? 4280273996L : intExtra > 21 ? 4294498122L : 4294076241L;
			intent.getIntExtra("status", 4);
			Bitmap createBitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
			createBitmap.getClass();
			new Canvas(createBitmap);
			Drawable drawable = widgetView.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
			drawable.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
			ClipDrawable clipDrawable = new ClipDrawable(drawable, 3, 1);
			// Maps level 0..100 onto clip levels 1218..8778 out of ClipDrawable's 10000, so the
			// left-anchored bar never fully empties or fills; level 50 gives 3780 + 1218 = 4998.
			clipDrawable.setLevel((int) (intExtra * 100 * 0.756f + 1218.0f));
			widgetView.percentView.setImageDrawable(clipDrawable);
			MathUtils.setTextWithSuffix(intExtra, "%", widgetView.levelText);
		}
	}
}
