/*
 * Shows the weekday battery display as a live view inside the launcher, using the same layout and
 * drawables as the home-screen widget. The constructor inflates the layout, caches the four image
 * views, sets the fill colours and draws the current state from the sticky battery broadcast.
 * While the view is attached, a receiver bound to this view listens for battery changes, and
 * detaching unregisters it. onMeasure forces the inner container to a square, and onLayout centres
 * that square inside the padded area.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

import launcher.note10.launcher.R;

import unnamed.PathUtils;
import unnamed.BaseWidgetContainer;

public final class WeekBatteryWidgetView extends BaseWidgetContainer {

    /**
     * Created once per view and built with this view; the same instance is registered on attach
     * and unregistered on detach.
     */
    public final BatteryChangeReceiver receiver = new BatteryChangeReceiver(this);
    public final ImageView percentView;
    public final View chargingView;
    public final ImageView weekView;
    public final ImageView remainView;

    public WeekBatteryWidgetView(Context context, AttributeSet attributeSet) {
        // Only the context reaches the base class, so the layout is created in code here rather
        // than from XML attributes.
        super(context);
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The layout is attached to the base container, so the findViewById lookups below search
        // this view's tree and the casts assume those ids are ImageViews.
        layoutInflater.inflate(R.layout.lib_week_battery_layout, getWidgetContainer(), true);
        final View view_week_battery_percent = findViewById(R.id.week_battery_percent);
        percentView = (ImageView) view_week_battery_percent;
        final View view_week_battery_charging = findViewById(R.id.week_battery_charging);
        chargingView = view_week_battery_charging;
        final View view_remain = findViewById(R.id.remain);
        remainView = (ImageView) view_remain;
        final View view_week = findViewById(R.id.week);
        weekView = (ImageView) view_week;
        final View view_lib_battery_root = findViewById(R.id.lib_week_battery_root);
        // The shared layout carries padding meant for the home-screen widget; it is removed here
        // when that root exists so the images fill the container.
        if (view_lib_battery_root != null) view_lib_battery_root.setPadding(0, 0, 0, 0);
        hideTitle();
        // Start and end are the same value, so the inherited gradient fields give a flat fill
        // matching the widget's background.
        gradientStartColor = 0xFFFED9E2;
        gradientEndColor = 0xFFFED9E2;
        // Registering with a null receiver subscribes to nothing and only returns the last sticky
        // battery intent, which seeds the display before any broadcast arrives; it may be null.
        final Intent batteryStatus = ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        updateBattery(batteryStatus);
    }

    @Override
    public final String getTitle() {
        final String resources = getContext().getResources().getString(R.string.lib_week_battery);
        return resources;
    }

    /**
     * A null intent changes nothing, so the views keep their previous images; otherwise level,
     * charging state, weekday and remaining days are all redrawn from this one intent and the
     * current date.
     */
    public final void updateBattery(Intent intent) {
        if (intent != null) {
            // Uses the same strict thresholds as the widget: 55 gives the 50_60 image, and exactly
            // 10 or a missing level gives 0_10.
            final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            final ImageView percent = percentView;
            if (level > 90) PathUtils.setImageDrawable(this, R.drawable.battery_week_90_100, percent);
            else if (level > 80) PathUtils.setImageDrawable(this, R.drawable.battery_week_80_90, percent);
            else if (level > 70) PathUtils.setImageDrawable(this, R.drawable.battery_week_70_80, percent);
            else if (level > 60) PathUtils.setImageDrawable(this, R.drawable.battery_week_60_70, percent);
            else if (level > 50) PathUtils.setImageDrawable(this, R.drawable.battery_week_50_60, percent);
            else if (level > 40) PathUtils.setImageDrawable(this, R.drawable.battery_week_40_50, percent);
            else if (level > 30) PathUtils.setImageDrawable(this, R.drawable.battery_week_30_40, percent);
            else if (level > 20) PathUtils.setImageDrawable(this, R.drawable.battery_week_20_30, percent);
            else if (level > 10) PathUtils.setImageDrawable(this, R.drawable.battery_week_10_20, percent);
            else PathUtils.setImageDrawable(this, R.drawable.battery_week_0_10, percent);

            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            // 2 is the value of BatteryManager.BATTERY_STATUS_CHARGING, so this matches the
            // widget's check.
            final boolean isCharging = status == 2;
            final View charging = chargingView;
            charging.setVisibility(((!isCharging) ? View.GONE : View.VISIBLE));
            final ViewGroup.LayoutParams layoutParams_charging = charging.getLayoutParams();
            final ViewGroup.MarginLayoutParams layoutCharging = (ViewGroup.MarginLayoutParams) layoutParams_charging;
            // setMargins takes pixels, so these offsets are not scaled by screen density; they are
            // reapplied on every update and overwrite any earlier margins.
            layoutCharging.setMargins(170, 0, 0, 194);
            charging.setLayoutParams(layoutCharging);
            // One reading feeds both switches, keeping the weekday image and the remaining-days
            // image on the same day.
            int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            final ImageView week = weekView;
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_sun, week);
                    break;
                case Calendar.MONDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_mon, week);
                    break;
                case Calendar.TUESDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_tue, week);
                    break;
                case Calendar.WEDNESDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_wed, week);
                    break;
                case Calendar.THURSDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_thu, week);
                    break;
                case Calendar.FRIDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_fri, week);
                    break;
                case Calendar.SATURDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_sat, week);
                    break;
            }

            final ImageView remain = remainView;
            // As in the widget, the suffix is 7 minus DAY_OF_WEEK, so Monday (2) shows
            // battery_week_5 and Saturday shows battery_week_0.
            switch (dayOfWeek) {
                case Calendar.SUNDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_6, remain);
                    break;
                case Calendar.MONDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_5, remain);
                    break;
                case Calendar.TUESDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_4, remain);
                    break;
                case Calendar.WEDNESDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_3, remain);
                    break;
                case Calendar.THURSDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_2, remain);
                    break;
                case Calendar.FRIDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_1, remain);
                    break;
                case Calendar.SATURDAY:
                    PathUtils.setImageDrawable(this, R.drawable.battery_week_0, remain);
                    break;
            }

            final ViewGroup.LayoutParams layoutParams_week = week.getLayoutParams();
            final ViewGroup.MarginLayoutParams layoutWeek = (ViewGroup.MarginLayoutParams) layoutParams_week;
            // Pushes the weekday image down by a fixed pixel amount; setLayoutParams then requests
            // a new layout pass.
            layoutWeek.setMargins(0, 200, 0, 0);
            week.setLayoutParams(layoutWeek);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registration is tied to the attach cycle so updates arrive only while the view is on
            // screen; any failure is swallowed so attaching never crashes the launcher.
            ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Catching everything covers unregistering a receiver that never registered, which
            // throws IllegalArgumentException and would otherwise crash on detach.
            getContext().unregisterReceiver(receiver);
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Centres the container horizontally: with width 400, horizontal padding 40 and container
        // 200, startLeft is (400 - 40 - 200) / 2 = 80; a container wider than the space gives a
        // negative value, which is clamped so it pins to the left padding edge.
        int startLeft = (getMeasuredWidth() - getHorizontalPadding() - getWidgetContainer().getMeasuredWidth()) / 2;
        if (startLeft < 0) startLeft = 0;
        int startTop = (getMeasuredHeight() - getVerticalPadding() - getWidgetContainer().getMeasuredHeight()) / 2;
        if (startTop < 0) startTop = 0;

        // Offsets are measured from the padding edge, so padding is added back to each coordinate
        // before the container is placed.
        getWidgetContainer().layout(startLeft + getPaddingLeft(), startTop + getPaddingTop(), startLeft + getPaddingLeft() + getWidgetContainer().getMeasuredWidth(), startTop + getPaddingTop() + getWidgetContainer().getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measure runs first so the container has measured sizes; the smaller one is then
        // used for both sides, so a 300 by 200 container is measured again as exactly 200 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getWidgetContainer().getMeasuredWidth();
        final int measuredHeight = getWidgetContainer().getMeasuredHeight();
        if (size > measuredHeight) size = measuredHeight;
        getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
