/*
 * Shows the battery level as a ring bitmap with percent text and a charging icon, inside a square
 * container centred in this view. The constructor picks a light or dark variant from a static
 * counter shared by all instances, applies its colours and draws once from the sticky battery
 * Intent. A receiver is registered in onAttachedToWindow and removed in onDetachedFromWindow.
 * drawBattery reads colorVariant for the track colour and rebuilds the bitmap on each call.
 * onMeasure resets the text size and squares the container; onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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
import unnamed.MathUtils;

public final class SimpleCircle1BatteryWidgetView extends BaseWidgetContainer {

    /**
     * Static and shared by every instance of this class in the process; it only grows, and its
     * parity picks each new instance's variant.
     */
    public static int instanceCount = 0;

    public final ImageView chargingImage;
    public final TextView percentText;
    public final ImageView batteryImage;

    public final SimpleCircle1BatteryWidgetView$receiver$1 receiver = new SimpleCircle1BatteryWidgetView$receiver$1(this);

    /**
     * Either 0 or 1, fixed at construction: 0 gives black icons and text, 1 gives white icons and
     * text with gradient colours 0xF2000000.
     */
    public final int colorVariant;

    /**
     * Computed once at class load from the system display density rather than the view's context:
     * at density 3.0 it is 108 px.
     */
    public static final float baseTextSize = 36f * Resources.getSystem().getDisplayMetrics().density;

    public SimpleCircle1BatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_simple_circle_1_battery_layout, getWidgetContainer(), true);
        gradientStartColor = 0xFFBCEEFD;
        gradientEndColor = 0xFFFFDBDB;
        View view = findViewById(R.id.lib_simple_circle_battery_level);
        percentText = (TextView) view;
        View view2 = findViewById(R.id.lib_simple_circle_battery_charging);
        chargingImage = (ImageView) view2;
        View view3 = findViewById(R.id.lib_simple_circle_battery_phone);
        ImageView phoneIcon = (ImageView) view3;
        View view4 = findViewById(R.id.lib_simple_circle_battery_iv);
        batteryImage = (ImageView) view4;
        View findViewById = findViewById(R.id.lib_simple_circle_battery_root);
        findViewById.setPadding(0, 0, 0, 0);
        View view5 = findViewById(R.id.lib_widget_background);
        view5.setBackground(null);
        view5.setVisibility(View.INVISIBLE);
        hideTitle();
        // instances alternate between a light and a dark variant
        int countInc = instanceCount + 1;
        instanceCount = countInc;
        colorVariant = countInc % 2;
        findViewById(R.id.lib_widget_background).setVisibility(View.INVISIBLE);
        if (colorVariant == 0) {
            chargingImage.setColorFilter(0xFF000000);
            phoneIcon.setColorFilter(0xFF000000);
            gradientStartColor = 0xFFBCEEFD;
            gradientEndColor = 0xFFFFDBDB;
            percentText.setTextColor(0xFF000000);
        } else {
            chargingImage.setColorFilter(0xFFFFFFFF);
            phoneIcon.setColorFilter(0xFFFFFFFF);
            gradientStartColor = 0xF2000000;
            gradientEndColor = 0xF2000000;
            percentText.setTextColor(0xFFFFFFFF);
        }
        // updateBackground is called only after the variant's gradient colours are set.
        updateBackground();

        // A null receiver only returns the current sticky battery Intent, so the ring shows before
        // the first broadcast; drawBattery ignores null.
        Intent currentBatteryIntent = ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        drawBattery(currentBatteryIntent);
    }

    @Override
    public final String getWidgetName() {
        String str = getContext().getResources().getString(R.string.lib_simple_circle_1_battery);
        return str;
    }

    /**
     * Each call draws a new square bitmap, first a faint full circle as the track and then an arc
     * for the level, and then updates the text and the charging icon; a null Intent changes
     * nothing.
     */
    public final void drawBattery(android.content.Intent intent) {
        int i;
        if (intent != null) {
            int intExtra = intent.getIntExtra("level", 0);
            // A missing status counts as not charging here, unlike the app-widget providers, which
            // default to charging.
            boolean status = intent.getIntExtra("status", android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING) == android.os.BatteryManager.BATTERY_STATUS_CHARGING;

            float size = getContext().getResources().getDimension(R.dimen.dp_60);

            float maxSize = size;
            float scaleF = maxSize / 2.0f;
            // The radius is 5 px less than half the size because the 10 px stroke spreads 5 px on
            // each side of the path; if dp_60 resolves to 165 px, the circle is centred at 82.5
            // with radius 77.5.
            float rectF = scaleF - 5.0f;
            Bitmap bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            strokePaint.setStrokeWidth(10.0f);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            if (colorVariant == 0) {
                // Alpha 0x10, 16 of 255, keeps the track faint against either variant's
                // background.
                strokePaint.setColor(0x10000000);
            } else {
                strokePaint.setColor(0x10FFFFFF);
            }
            canvas.drawCircle(scaleF, scaleF, rectF, strokePaint);
            strokePaint.setColor(0xFF62C261);
            // These bounds describe the same circle as drawCircle above, 5 px in from every edge.
            RectF rectF2 = new RectF(5.0f, 5.0f, size - 5.0f, maxSize - 5.0f);
            // Starts at -90 degrees, the top, and sweeps clockwise in proportion to the level: at
            // 25 it sweeps 90 degrees and ends at the right.
            canvas.drawArc(rectF2, -90.0f, intExtra / 100.0f * 360.0f, false, strokePaint);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            this.batteryImage.setImageDrawable(drawable);
            MathUtils.setTextWithSuffix(intExtra, "%", this.percentText);
            ImageView imageView = this.chargingImage;
            if (status) {
                i = 0;
            } else {
                // 8 is GONE, which frees the icon's space when not charging; 0 is VISIBLE.
                i = 8;
            }
            imageView.setVisibility(i);

        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registered on getContext(), the same context unregistered in onDetachedFromWindow;
            // failures are swallowed.
            ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Throws if not registered, for example after a failed registration; the catch absorbs
            // it.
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
        // The container becomes a square of its smaller side, e.g. 300 by 180 becomes 180 by 180.
        if (measuredWidth > measuredHeight) measuredWidth = measuredHeight;
        // The size is set in pixels. It is reset before the container is re-measured so the
        // measurement uses it.
        percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
    }
}
