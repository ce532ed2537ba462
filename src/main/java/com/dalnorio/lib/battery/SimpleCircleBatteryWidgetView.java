/*
 * Shows the battery level as a ring bitmap from CommonUtils.createBatteryBitmap, with percent text
 * and a charging icon, in a square container centred in this view. The constructor gives each
 * instance a starting theme from a static counter. applyTheme sets icon, text and background
 * colours and redraws at once from the sticky battery Intent. While attached, an inner receiver
 * calls drawBattery for every battery broadcast. onMeasure resets the text size and squares the
 * container; onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;
import unnamed.CommonUtils;
import unnamed.MathUtils;

public final class SimpleCircleBatteryWidgetView extends BaseWidgetContainer {

    /**
     * Static, and separate from SimpleCircle1BatteryWidgetView.instanceCount; its parity picks
     * each new instance's starting theme.
     */
    public static int instanceCount = 0;

    public static final int Companion = 0;
    public static final int DEFAULT_VALUE = 0;

    public final ImageView chargingImage;
    public final TextView percentText;
    public final ImageView phoneImage;
    public final ImageView batteryImage;

    /**
     * Read by drawBattery and passed to CommonUtils.createBatteryBitmap, so it has to be set
     * before drawing, which applyTheme does first.
     */
    public int theme;

    /** Set by the sidebar's battery card, which shows this view in its own colours. */
    public boolean tintEnabled;

    /**
     * Kept in a field so that the instance registered on attach is the one unregistered on detach;
     * each broadcast it receives is drawn with the current theme.
     */
    public final BroadcastReceiver receiver = (new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            SimpleCircleBatteryWidgetView.this.drawBattery(intent);
        }
    });

    /**
     * Static and mutable: a new value takes effect in every instance at its next onMeasure. At
     * density 3.0 it starts as 108 px.
     */
    public static float baseTextSize = 36f * Resources.getSystem().getDisplayMetrics().density;

    public SimpleCircleBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_simple_circle_battery_layout, getWidgetContainer(), true);
        gradientStartColor = 0xE5FFFFFF;
        gradientEndColor = 0xE5FFFFFF;
        View view = findViewById(R.id.lib_simple_circle_battery_level);
        percentText = (TextView) view;
        View view2 = findViewById(R.id.lib_simple_circle_battery_charging);
        chargingImage = (ImageView) view2;
        View view3 = findViewById(R.id.lib_simple_circle_battery_phone);
        phoneImage = (ImageView) view3;
        View view4 = findViewById(R.id.lib_simple_circle_battery_iv);
        batteryImage = (ImageView) view4;
        View findViewById = findViewById(R.id.lib_simple_circle_battery_root);
        findViewById.setPadding(0, 0, 0, 0);
        View view5 = findViewById(R.id.lib_widget_background);
        view5.setBackground(null);
        view5.setVisibility(View.INVISIBLE);
        hideTitle();
        // instances alternate between a light and a dark theme
        int countInc = instanceCount + 1;
        instanceCount = countInc;
        applyTheme(countInc % 2);
    }

    @Override
    public final String getWidgetName() {
        String string = getContext().getResources().getString(R.string.lib_simple_circle_battery);
        return string;
    }

    /**
     * The ring bitmap comes from CommonUtils.createBatteryBitmap with the current theme, and then
     * the text and charging icon are updated; a null Intent leaves the views unchanged.
     */
    public final void drawBattery(Intent intent) {
        int i;
        if (intent != null) {
            int intExtra = intent.getIntExtra("level", 0);
            // A missing status counts as not charging, unlike the app-widget providers, which
            // default to charging.
            boolean status = intent.getIntExtra("status", android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING) == android.os.BatteryManager.BATTERY_STATUS_CHARGING;
            Bitmap bitmap = CommonUtils.createBatteryBitmap(getContext(), intExtra, theme);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            batteryImage.setImageDrawable(drawable);
            MathUtils.setTextWithSuffix(intExtra, "%", percentText);
            ImageView imageView = chargingImage;
            if (status) {
                i = 0;
            } else {
                // 8 is GONE, which frees the icon's space when not charging; 0 is VISIBLE.
                i = 8;
            }
            imageView.setVisibility(i);
        }
    }

    /**
     * Can be called again after construction to switch themes. It resets the colours, calls
     * updateBackground and redraws from the sticky battery Intent, so the ring bitmap matches the
     * new theme at once. Any value other than 0 takes the dark branch.
     */
    public final void applyTheme(int theme) {
        this.theme = theme;
        findViewById(R.id.lib_widget_background).setVisibility(View.INVISIBLE);
        if (theme == 0) {
            chargingImage.setColorFilter(0xFF000000);
            phoneImage.setColorFilter(0xFF000000);
            gradientStartColor = 0xF2FFFFFF;
            gradientEndColor = 0xF2FFFFFF;
            percentText.setTextColor(0xFF000000);
        } else {
            chargingImage.setColorFilter(0xFFFFFFFF);
            phoneImage.setColorFilter(0xFFFFFFFF);
            gradientStartColor = 0xF2000000;
            gradientEndColor = 0xF2000000;
            percentText.setTextColor(0xFFFFFFFF);
        }
        updateBackground();
        // A null receiver only returns the last sticky battery Intent without registering
        // anything; drawBattery ignores a null result.
        Intent currentBatteryIntent = ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        drawBattery(currentBatteryIntent);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registered on getContext(), the same context unregistered in onDetachedFromWindow;
            // failures are swallowed, and the view keeps its last drawing.
            ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            getContext().unregisterReceiver(this.receiver);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int i = (getMeasuredWidth() - getHorizontalPadding()) - getWidgetContainer().getMeasuredWidth();
        if ((i / 2) < 0) i = 0;
        int horizontalPadding = i / 2;
        int i2 = (getMeasuredHeight() - getVerticalPadding()) - getWidgetContainer().getMeasuredHeight();
        if ((i2 / 2) >= 0) i = (i2 / 2);
        else i = 0;
        int verticalPadding = i;
        getWidgetContainer().layout(getPaddingLeft() + horizontalPadding, getPaddingTop() + verticalPadding, getPaddingLeft() + horizontalPadding + getWidgetContainer().getMeasuredWidth(), getPaddingTop() + verticalPadding + getWidgetContainer().getMeasuredHeight());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getWidgetContainer().getMeasuredWidth();
        int measuredHeight = getWidgetContainer().getMeasuredHeight();
        // For example, a 260 by 200 container becomes 200 by 200.
        if (measuredWidth > measuredHeight) measuredWidth = measuredHeight;
        // The size is set in pixels. It is reset before the container is re-measured as a
        // square of its smaller side.
        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
    }
}
