/*
 * Shows the battery level as a tinted bar and a label inside the inherited widget container, which
 * is kept square and centered. The constructor caches the views its receiver writes into, and the
 * receiver is registered on attach and unregistered on detach.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;

public final class Cell1BatteryWidgetView extends BaseWidgetContainer {

	public static final int DEFAULT_VALUE = 0;

	public final TextView levelText;

	public final ImageView percentView;

	public final Cell1BatteryWidgetView$receiver$1 receiver;

	public Cell1BatteryWidgetView(Context context, AttributeSet attributeSet) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.lib_cell_1_battery_layout, getWidgetContainer(), true);
		gradientStartColor = 15331058;
		gradientEndColor = 15331058;
		View findViewById = findViewById(R.id.lib_cell_battery_level);
		// getClass() on each required view throws NullPointerException at once if the layout lacks
		// that id.
		findViewById.getClass();
		this.levelText = (TextView) findViewById;
		View findViewById2 = findViewById(R.id.lib_cell_battery_percent);
		findViewById2.getClass();
		this.percentView = (ImageView) findViewById2;
		View findViewById3 = findViewById(R.id.lib_cell_battery_percent_background);
		findViewById3.getClass();
		ImageView imageView = (ImageView) findViewById3;
		View findViewById4 = findViewById(R.id.lib_cell_battery_percent_shadow);
		findViewById4.getClass();
		ImageView imageView2 = (ImageView) findViewById4;
		View findViewById5 = findViewById(R.id.lib_widget_background);
		findViewById5.getClass();
		ImageView imageView3 = (ImageView) findViewById5;
		View findViewById6 = findViewById(R.id.lib_capsule_battery_root);
		// This root id is optional; its padding is cleared only when it is present.
		if (findViewById6 != null) {
			findViewById6.setPadding(0, 0, 0, 0);
		}
		hideTitle();
		this.receiver = new Cell1BatteryWidgetView$receiver$1(this);
	}

	@Override
	public final String getWidgetName() {
		String string = getResources().getString(R.string.lib_cell_1_battery);
		string.getClass();
		return string;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
			// BATTERY_CHANGED is sticky, so registering also delivers the current state to the
			// receiver straight away. A failed registration is swallowed and the bar and label
			// keep what the layout inflated.
			ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			// Throws IllegalArgumentException if the receiver was never registered, for example
			// after a failed registration; that is swallowed too.
			getContext().unregisterReceiver(this.receiver);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
		super.onLayout(z, i, i2, i3, i4);
		int i5 = 0;
		// Centers the container in the padded area and clamps negative offsets to 0. A 300 px wide
		// view with 20 px from getHorizontalPadding() and a 200 px container gets (300 - 20 - 200)
		// / 2 = 40 px after the left padding.
		int measuredWidth = ((getMeasuredWidth() - getHorizontalPadding()) - getWidgetContainer().getMeasuredWidth()) / 2;
		if (measuredWidth < 0) {
			measuredWidth = 0;
		}
		int measuredHeight = ((getMeasuredHeight() - getVerticalPadding()) - getWidgetContainer().getMeasuredHeight()) / 2;
		if (measuredHeight >= 0) {
			i5 = measuredHeight;
		}
		getWidgetContainer().layout(getPaddingLeft() + measuredWidth, getPaddingTop() + i5, measuredWidth + getPaddingLeft() + getWidgetContainer().getMeasuredWidth(), getPaddingTop() + i5 + getWidgetContainer().getMeasuredHeight());
	}

	@Override
	public final void onMeasure(int i, int i2) {
		super.onMeasure(i, i2);
		int measuredWidth = getWidgetContainer().getMeasuredWidth();
		int measuredHeight = getWidgetContainer().getMeasuredHeight();
		// Remeasures the container as a square of its smaller side, so 240 x 180 becomes exactly
		// 180 x 180.
		if (measuredWidth > measuredHeight) {
			measuredWidth = measuredHeight;
		}
		getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
	}
}
