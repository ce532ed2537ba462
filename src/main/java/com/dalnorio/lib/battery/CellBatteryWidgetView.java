/*
 * Shows battery level as a tinted bar and label in the inherited widget container, which is held
 * square and centered. The constructor caches the views the receiver writes into, and the receiver
 * is only registered while the view is attached to a window.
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

public final class CellBatteryWidgetView extends BaseWidgetContainer {
	public static final int DEFAULT_VALUE = 0;

	public final TextView levelText;

	public final ImageView percentView;

	public final CellBatteryWidgetView$receiver$1 receiver;

	public CellBatteryWidgetView(Context context, AttributeSet attributeSet) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.lib_cell_battery_layout, getWidgetContainer(), true);
		gradientStartColor = 15331058;
		gradientEndColor = 15331058;
		View findViewById = findViewById(R.id.lib_cell_battery_level);
		// Each getClass() call throws NullPointerException right away if the inflated layout lacks
		// that required id.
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
		// The root view is optional here, and its padding is zeroed only when it exists.
		if (findViewById6 != null) {
			findViewById6.setPadding(0, 0, 0, 0);
		}
		hideTitle();
		this.receiver = new CellBatteryWidgetView$receiver$1(this);
	}

	@Override
	public final String getWidgetName() {
		// Uses the capsule battery string as the name.
		String string = getResources().getString(R.string.lib_capsule_battery);
		string.getClass();
		return string;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
			// Because BATTERY_CHANGED is sticky, registering also hands the current level to the
			// receiver at once. Any failure is swallowed, leaving the views as inflated.
			ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			// Unregistering a receiver that was never registered throws IllegalArgumentException,
			// which is swallowed.
			getContext().unregisterReceiver(this.receiver);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
		super.onLayout(z, i, i2, i3, i4);
		int i5 = 0;
		// Centers the container within the padding and clamps negative offsets to 0. For example,
		// a 260 px view with 20 px of horizontal padding and a 180 px container gets (260 - 20 -
		// 180) / 2 = 30 px.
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
		// Remeasures the container as exactly a square of its smaller side; 200 x 150 becomes 150
		// x 150.
		if (measuredWidth > measuredHeight) {
			measuredWidth = measuredHeight;
		}
		getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
	}
}
