/*
 * Draws the battery level as a partial ring with a gradient and shows the percentage, inside a
 * square container centred in this view. The constructor inflates the layout, hides the title and
 * background, and draws once from the sticky battery Intent. While the view is attached, a
 * receiver registered in onAttachedToWindow and removed in onDetachedFromWindow listens for
 * further battery broadcasts. drawBattery builds a new bitmap on every call. onMeasure makes the
 * container an exact square, and onLayout centres it.
 */
package com.dalnorio.lib.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;
import unnamed.MathUtils;

public final class RingBatteryWidgetView extends BaseWidgetContainer {
    public static final int defaultIndex = 0;

    public final TextView percentText;
    public final ImageView ringImage;

    /**
     * Kept in a field so that the instance registered in onAttachedToWindow is the same one passed
     * to unregisterReceiver in onDetachedFromWindow.
     */
    public final RingBatteryWidgetView$receiver$1 receiver = new RingBatteryWidgetView$receiver$1(this);

    public RingBatteryWidgetView(Context context, AttributeSet attrs) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.lib_ring_battery_layout, getWidgetContainer(), true);
        gradientStartColor = 0xFF212121;
        gradientEndColor = 0xFF212121;
        View view = findViewById(R.id.lib_widget_background);
        ImageView mBackgroundView = (ImageView) view;
        View view2 = findViewById(R.id.ring_battery_percent_tv);
        percentText = (TextView) view2;
        View view3 = findViewById(R.id.ring_battery_percent);
        ringImage = (ImageView) view3;
        // Only this lookup is null-checked, so a layout without the root id is tolerated here,
        // while the background lookup below is dereferenced directly.
        View findViewById = findViewById(R.id.lib_cell_circle_battery_root);
        if (findViewById != null) {
            findViewById.setPadding(0, 0, 0, 0);
        }
        View view4 = findViewById(R.id.lib_widget_background);
        view4.setBackground(null);
        view4.setVisibility(View.INVISIBLE);
        hideTitle();
        // Registering a null receiver registers nothing and only returns the last sticky
        // BATTERY_CHANGED Intent, or null, so the ring is drawn before any broadcast arrives;
        // drawBattery ignores null.
        drawBattery(ContextCompat.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2));
    }

    @Override
    public final String getWidgetName() {
        String string = getContext().getResources().getString(R.string.lib_ring_battery);
        return string;
    }

    /**
     * Renders the level as an arc into a new bitmap, shows it in ringImage and then updates the
     * percent text; a null Intent leaves both views unchanged.
     */
    public final void drawBattery(Intent intent) {
        if (intent != null) {
            // The level is used directly as a percentage because the scale extra is never read; a
            // missing level reads as 0.
            int intExtra = intent.getIntExtra("level", 0);

            float size = getContext().getResources().getDimension(R.dimen.dp_150);
            getContext().getResources().getDimensionPixelSize(R.dimen.dp_150);
            Bitmap bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The arc bounds are inset by dp_10 on every side, equal to the stroke width, so the
            // stroke, which spreads half its width outside the path, stays inside the bitmap.
            RectF rectF = new RectF(getResources().getDimension(R.dimen.dp_10), getResources().getDimension(R.dimen.dp_10), size - getResources().getDimension(R.dimen.dp_10), size - getResources().getDimension(R.dimen.dp_10));
            int[] iArr = new int[2];
            iArr[0] = 0xFFF4F01F;
            iArr[1] = 0xFF20D7F7;
            float f = intExtra;
            // The filled arc is the 322-degree track scaled by the level: at 50 the sweep is 161
            // degrees, so it ends at 19 + 161 = 180.
            float sweep = f / 100 * 322;
            float f2 = 19 + sweep;
            float[] fArr = new float[2];
            // Gradient stops are fractions of a full turn: 0.05277778 is 19/360, where the arc
            // starts, and the second stop is where it ends (180/360 = 0.5 at level 50), so the
            // whole colour range always spans the drawn part.
            fArr[0] = 0.05277778f;
            fArr[1] = f2 / 360.0f;

            // 322° ring starting at 19°, rotated so the gap sits at the bottom
            float height = size / 2.0f;
            // The rotation also applies to the SweepGradient drawn later, so the gradient angles
            // stay aligned with the arc angles.
            canvas.rotate(90.0F, height, height);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setStrokeWidth(getResources().getDimension(R.dimen.dp_10));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0x00FFFFFF);
            // setAlpha replaces only the alpha byte, so the track ends as white at alpha 51 of
            // 255, about 20% opacity.
            paint.setAlpha(51);
            // The full track is drawn first so the coloured arc paints over it.
            canvas.drawArc(rectF, 19, 322, false, paint);
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint2.setStrokeWidth(getResources().getDimension(R.dimen.dp_10));
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeCap(Paint.Cap.ROUND);
            paint2.setShader(new SweepGradient(height, height, iArr, fArr));
            canvas.drawArc(rectF, 19, sweep, false, paint2);
            this.ringImage.setImageBitmap(bitmap);
            MathUtils.setTextWithSuffix(intExtra, "%", this.percentText);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registration uses getContext(), the same context unregistered in
            // onDetachedFromWindow; any failure is swallowed, and the view keeps what it last
            // drew.
            ContextCompat.registerReceiver(getContext(), this.receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 2);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws when the receiver is not registered with this context, for
            // example after a failed registration; the catch absorbs that.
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
        int iMin = getWidgetContainer().getMeasuredWidth();
        int measuredHeight = getWidgetContainer().getMeasuredHeight();
        if (iMin > measuredHeight) iMin = measuredHeight;
        int m = iMin;
        getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(m, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m, View.MeasureSpec.EXACTLY));
    }
}
