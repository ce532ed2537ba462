/*
 * Draws a TextView as a 270-degree ring gauge, with a label at the bottom and its top compound
 * drawable centred. The type attribute picks the data source. For battery, a receiver registered
 * while the view is attached, plus a refresh on each window-visibility change, feeds the level
 * into process and message. For memory, each visibility change computes the used share and the
 * free size. onMeasure fixes the ring bounds inside the padding, onDraw only syncs the paint
 * colour, and draw paints everything after super.draw.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

import unnamed.ActionClickListener2;
import unnamed.HashUtils;
import unnamed.CommonUtils;

public final class CircleRingView extends TextView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created and registered only for the battery type, and unregistered on detach.
     */
    private CircleRingView$onAttachedToWindow$1 batteryReceiver;
    private final Paint ringPaint;
    private final RectF rect;
    private String message;
    private String type;
    /**
     * Percentage from 0 to 100 that sets how much of the 270-degree arc is drawn at full opacity.
     */
    private float process;
    private final String TYPE_BATTERY;
    private final String TYPE_MEMORY;

    public CircleRingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CircleRingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TYPE_BATTERY = "battery";
        TYPE_MEMORY = "memory";
        type = "battery";
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        process = 70.0f;
        rect = new RectF();
        message = "75%";
        // Without XML attributes the view keeps the battery type but gets no click listener.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleRingView);
            obtainStyledAttributes.getClass();
            String string = obtainStyledAttributes.getString(0);
            if (string == null) {
                string = "battery";
            }
            type = string;
            // Only the battery type gets the ActionClickListener2 click handler; memory rings are
            // not clickable here.
            if (CommonUtils.areEqual(string, "battery")) {
                setOnClickListener(new ActionClickListener2(context, 1));
            }
            obtainStyledAttributes.recycle();
        }
    }

    final void updateBatteryLevel(Intent intent) {
        // A missing level extra counts as 100, so the ring shows full and the label reads "100%".
        int intExtra = intent.getIntExtra("level", 100);
        this.process = (float) intExtra;
        this.message = intExtra + "%";
        invalidate();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        // super.draw runs onDraw first, which copies the current text colour into the text paint;
        // the ring colour read next depends on that order.
        super.draw(canvas);
        int color = getPaint().getColor();
        Paint ringPaint = this.ringPaint;
        ringPaint.setColor(color);
        ringPaint.setAlpha(128);
        // A stroke 2 dp wide, using the system display density.
        ringPaint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 2f);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        RectF rectF = this.rect;
        // Background track at half opacity, starting at 135 degrees and sweeping 270, so the gap
        // sits at the bottom.
        canvas.drawArc(rectF, 135.0f, 270.0f, false, ringPaint);
        ringPaint.setAlpha(255);
        // Progress arc: a process of 50 sweeps 135 degrees from the same start.
        canvas.drawArc(rectF, 135.0f, (270.0f * this.process) / 100.0f, false, ringPaint);
        float measureText = getPaint().measureText(this.message);
        String str = this.message;
        // The label is centred horizontally and placed so its lowest descent touches the bottom
        // edge.
        canvas.drawText(str, 0, str.length(), (getMeasuredWidth() - measureText) / 2.0f, getMeasuredHeight() - getPaint().getFontMetrics().bottom, getPaint());
        Drawable drawable = getCompoundDrawables()[1];
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            // The top drawable is resized to 40% of the measured width and height, then translated
            // to the centre.
            bounds.set(0, 0, (int) (getMeasuredWidth() * 0.4f), (int) (getMeasuredHeight() * 0.4f));
            canvas.save();
            canvas.translate((getMeasuredWidth() - drawable.getBounds().width()) / 2.0f, (getMeasuredHeight() - drawable.getBounds().height()) / 2.0f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (CommonUtils.areEqual(type, TYPE_BATTERY)) {
            batteryReceiver = new CircleRingView$onAttachedToWindow$1(this);
            try {
                // Registration failures are swallowed, so the ring simply keeps its last values.
                ContextCompat.registerReceiver(getContext(), batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4);

            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (CommonUtils.areEqual(type, TYPE_BATTERY)) {
            try {
                // Errors from unregistering, such as a receiver that was never registered, are
                // ignored.
                getContext().unregisterReceiver(batteryReceiver);

            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        // TextView's own text and drawables are not painted here; draw() paints them itself and
        // only needs the colour synced.
        getPaint().setColor(getCurrentTextColor());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float measuredWidth = getMeasuredWidth() - getPaddingRight();
        float measuredHeight = getMeasuredHeight() - getPaddingBottom();
        RectF rectF = rect;
        // The arc rectangle is the measured box minus padding, so padding controls the ring inset.
        rectF.set(paddingLeft, paddingTop, measuredWidth, measuredHeight);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        if (CommonUtils.areEqual(type, TYPE_BATTERY)) {
            // Asks for the current battery intent with no receiver; when one is returned, its
            // level updates the ring immediately instead of waiting for the next broadcast.
            Intent intent = HashUtils.registerReceiver("android.intent.action.BATTERY_CHANGED", getContext(), null, 4);
            if (intent != null) {
                updateBatteryLevel(intent);
            }
        } else if (CommonUtils.areEqual(type, TYPE_MEMORY)) {
            long totalMemorytoLong = OsUtil.getTotalMemorytoLong();
            long availMemorytoLong = OsUtil.getAvailMemorytoLong(getContext());
            float totalKb = totalMemorytoLong / 1024.0f;
            // The 1024 divisions cancel out, leaving used/total as a fraction: total 8192 and
            // available 2048 give 0.75, which becomes 75.
            this.process = ((totalMemorytoLong - availMemorytoLong) / 1024.0f) / 1024.0f / (totalKb / 1024.0f);
            this.process *= 100.0f;
            DecimalFormat decimalFormat = new DecimalFormat("###0.0GB");
            // Available memory is divided by 1024 three times and printed with one decimal, so
            // 2147483648 formats as "2.0GB".
            String format = decimalFormat.format(Float.valueOf((((float) availMemorytoLong) / 1024.0f) / 1024.0f / 1024.0f));
            format.getClass();
            this.message = format;
        }
    }
}
