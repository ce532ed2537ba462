/*
 * In-launcher view of the heart battery widget: it inflates the heart layout into the inherited
 * container, keeps that container square and centered, and shows one of five heart images plus a
 * charging indicator. updateLevel draws; the constructor calls it once with the sticky battery
 * Intent, and a receiver is registered only while attached.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;

public final class HeartBatteryWidgetView extends BaseWidgetContainer {

	public static final int DEFAULT_VALUE = 0;
	public final ImageView batteryImage;

	public final View chargingView;
	/**
	 * Field initializers run right after super(context), so the receiver exists before the
	 * constructor body starts.
	 */
	public final HeartBatteryWidgetView$receiver$1 receiver = new HeartBatteryWidgetView$receiver$1(this);

	public HeartBatteryWidgetView(Context context, AttributeSet attributeSet) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.lib_heart_battery_layout, getWidgetContainer(), true);
		View findViewById = findViewById(R.id.heart_battery_percent);
		findViewById.getClass();
		this.batteryImage = (ImageView) findViewById;
		View findViewById2 = findViewById(R.id.heart_battery_charging);
		findViewById2.getClass();
		this.chargingView = findViewById2;
		View findViewById3 = findViewById(R.id.lib_heart_battery_root);
		if (findViewById3 != null) {
			findViewById3.setPadding(0, 0, 0, 0);
		}
		hideTitle();
		int i = -75294;
		gradientStartColor = i;
		gradientEndColor = i;
		// Registering a null receiver registers nothing and only returns the current sticky
		// BATTERY_CHANGED Intent, so the view is filled before it is attached.
		updateLevel(ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2));
	}

	@Override
	public final String getWidgetName() {
		String resourceName = getContext().getResources().getString(R.string.lib_heart_battery);
		resourceName.getClass();
		return resourceName;
	}

	public final void updateLevel(Intent intent) {
		if (intent != null) {
			int intExtra = intent.getIntExtra("level", 0);
			// Bands exclude their lower edge: above 75, 51..75, 26..50, 11..25, and 10 or below. A
			// level of 10 shows bg_0, and a null Intent leaves the views unchanged.
			if (intExtra > 75) {
				this.batteryImage.setImageDrawable(getResources().getDrawable(R.drawable.heart_battery_bg_100));
			} else if (intExtra > 50) {
				this.batteryImage.setImageDrawable(getResources().getDrawable(R.drawable.heart_battery_bg_75));
			} else if (intExtra > 25) {
				this.batteryImage.setImageDrawable(getResources().getDrawable(R.drawable.heart_battery_bg_50));
			} else if (intExtra > 10) {
				this.batteryImage.setImageDrawable(getResources().getDrawable(R.drawable.heart_battery_bg_25));
			} else {
				this.batteryImage.setImageDrawable(getResources().getDrawable(R.drawable.heart_battery_bg_0));
			}
			// Status 2 is BatteryManager.BATTERY_STATUS_CHARGING; 0 and 8 are View.VISIBLE and
			// View.GONE. A missing status defaults to 4 and hides the indicator.
			this.chargingView.setVisibility(intent.getIntExtra("status", 4) == 2 ? 0 : 8);
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
			// Registering for the sticky broadcast also delivers the current state straight away;
			// any failure here is swallowed.
			ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		try {
			// Unregistering a receiver that never got registered throws IllegalArgumentException,
			// which is swallowed.
			getContext().unregisterReceiver(this.receiver);
		} catch (Throwable th) {
		}
	}

	@Override
	public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
		super.onLayout(z, i, i2, i3, i4);
		int i5 = 0;
		// Centers the container and clamps offsets below 0 to 0. A 200 px tall view with 10 px of
		// vertical padding and a 150 px container gets a top offset of (200 - 10 - 150) / 2 = 20
		// px.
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
		// Forces a square of the smaller side, so 160 x 220 is remeasured as 160 x 160.
		if (measuredWidth > measuredHeight) {
			measuredWidth = measuredHeight;
		}
		getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
	}
}
