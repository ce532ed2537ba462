/*
 * Shows the cat battery widget as an in-app view. The constructor inflates the layout and removes
 * the root padding. It then fills the cat image and charging indicator once from the current
 * sticky battery intent through updateFromIntent. While attached, a receiver built with this view
 * is registered for battery-changed broadcasts on the view's own context and unregistered on
 * detach. onMeasure squares the container, and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;

public final class CatBatteryWidgetView extends BaseWidgetContainer {
	/**
	 * Used when the intent lacks a level extra, which puts the view in the lowest band,
	 * battery_cat_0_10.
	 */
	public static final int DEFAULT_LEVEL = 0;
	public final ImageView percentImage;
	public final View chargingView;
	/**
	 * Initialised at declaration, so it exists before the constructor body runs. It receives this
	 * view before percentImage and chargingView are assigned.
	 */
	public final CatBatteryWidgetView$receiver$1 receiver = new CatBatteryWidgetView$receiver$1(this);

	public CatBatteryWidgetView(Context context, AttributeSet attrs) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.lib_cat_battery_layout, getWidgetContainer(), true);

		this.percentImage = (ImageView)this.findViewById(R.id.cat_battery_percent);
		this.chargingView = this.findViewById(R.id.cat_battery_charging);
		View rootView = this.findViewById(R.id.lib_cat_battery_root);

		if (rootView != null) {
			rootView.setPadding(0, 0, 0, 0);
		}

		this.hideTitle();
		this.gradientStartColor = 0xFFFED9E2;
		this.gradientEndColor = 0xFFFED9E2;
		// a null receiver just returns the current sticky battery intent
		Intent stickyIntent = ContextCompat.registerReceiver(this.getContext().getApplicationContext(), null,
				new IntentFilter( Intent.ACTION_BATTERY_CHANGED),
				2);
		// updateFromIntent ignores a null sticky result, which leaves the layout's own images.
		this.updateFromIntent(stickyIntent);
	}

	@Override
	public final String getTitle() {
		String title = this.getContext().getResources().getString(R.string.lib_cat_battery);
		
		return title;
	}

	/**
	 * Uses the same ten bands as CatBatteryWidget, with inclusive upper bounds. For example, level
	 * 55 fails the greater-than-60 test and passes greater-than-50, so battery_cat_50_60 is shown.
	 */
	public final void updateFromIntent(Intent intent) {
		if (intent != null) {
			int level = intent.getIntExtra("level", DEFAULT_LEVEL);
			if (level > 90) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_90_100));
			} else if (level > 80) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_80_90));
			} else if (level > 70) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_70_80));
			} else if (level > 60) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_60_70));
			} else if (level > 50) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_50_60));
			} else if (level > 40) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_40_50));
			} else if (level > 30) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_30_40));
			} else if (level > 20) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_20_30));
			} else if (level > 10) {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_10_20));
			} else {
				this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_cat_0_10));
			}

			int status = intent.getIntExtra("status", 4);
			// Only status 2 shows the charging view; a missing status reads as 4 and hides it.
			this.chargingView.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
			ViewGroup.LayoutParams layoutParams = this.chargingView.getLayoutParams();

			// The cast needs the parent to supply margin-capable layout params, otherwise it
			// throws ClassCastException. setMargins takes pixels, so the top margin is 220 px at
			// every density. It is reapplied on each call, whether or not the view is visible.
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
			marginParams.setMargins(0, 220, 0, 0);
			this.chargingView.setLayoutParams(marginParams);
		}

	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		try {
			// Registered on the view's context rather than the application context.
			// onDetachedFromWindow unregisters from the same context, and both steps swallow any
			// Throwable.
			ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2);
		} catch (Throwable e) {
		}

	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		try {
			this.getContext().unregisterReceiver(this.receiver);
		} catch (Throwable e) {
		}

	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int horizontalOffset = (this.getMeasuredWidth() - this.getHorizontalPadding() - this.getWidgetContainer().getMeasuredWidth()) / 2;
		if (horizontalOffset < 0) {
			horizontalOffset = 0;
		}

		// The offset is half the spare height after padding, clamped to 0 when the container is
		// taller. For example, measured height 300, getVerticalPadding() 20 and container 180 give
		// (300 - 20 - 180) / 2 = 50.
		int verticalOffset = (this.getMeasuredHeight() - this.getVerticalPadding() - this.getWidgetContainer().getMeasuredHeight()) / 2;
		if (verticalOffset < 0) {
			verticalOffset = 0;
		}

		this.getWidgetContainer().layout(this.getPaddingLeft() + horizontalOffset, verticalOffset + this.getPaddingTop(), horizontalOffset + this.getPaddingLeft() + this.getWidgetContainer().getMeasuredWidth(), verticalOffset + this.getPaddingTop() + this.getWidgetContainer().getMeasuredHeight());
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Forces the container into a square of its smaller measured side using EXACTLY specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// For example, a 180 by 240 container becomes 180 by 180.
		int size = this.getWidgetContainer().getMeasuredWidth();
		int height = this.getWidgetContainer().getMeasuredHeight();
		if (size > height) {
			size = height;
		}

		this.getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
	}

}
