/*
 * Draws usage data as a ring of pie slices, with a label beside each slice and totals in the
 * centre. The caller fills public fields directly (usageTimes, labels, sweepAngles in degrees,
 * totalRequestTime in minutes, otherSliceIndex) and then invalidates. onDraw draws up to
 * otherSliceIndex slices clockwise from the top, merges the rest into one slice, and covers the
 * middle with a disc before writing the centre text. sliceStart and sweepAngle are set by onDraw
 * before each drawLabel call, which reads them to choose alignment. onMeasure must run first,
 * since it supplies the size and radii.
 */
package com.example.application.usetime.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import launcher.note10.launcher.R;

import unnamed.AnimationEndListener;
import unnamed.AnimationUpdateListener;
import unnamed.DisplayUtils;
import unnamed.MathUtils;

public class AnnularView extends View {
    /**
     * Extra radius of dpToPx(60), set in onMeasure and used only in drawSlice's path.
     */
    public int labelMargin;
    public int viewWidth;
    public int viewHeight;
    public final Paint slicePaint;
    public final Paint highlightPaint;
    public final Paint borderPaint;
    public final Paint titlePaint;
    public final Paint detailPaint;
    public float radius;
    public float diameter;
    public final Context context;
    public int sliceColor;
    /**
     * Numerator of the drawn-angle scale: with maxAnimationValue 150, a value of 1 draws each
     * slice at 1/150 of its angle and 150 draws it in full.
     */
    public int sweepScale;
    public final int maxAnimationValue;
    public long totalUsageMills;
    public int totalRequestTime;
    public ArrayList usageTimes;
    /**
     * Number of slices drawn on their own before the rest are merged. onDraw overwrites it with
     * the first index whose slice is under 17 degrees, so the lowered value persists into later
     * draws until the caller resets it.
     */
    public int otherSliceIndex;
    public float otherSweepAngle;
    public Boolean hasData;
    /**
     * Scratch rectangle reused by every getTextBounds call.
     */
    public final Rect textSize;
    public ArrayList labels;
    public final Paint labelPaint;
    public ValueAnimator animator;
    /**
     * Eleven colours indexed by slice position; the merged slice takes the colour at
     * otherSliceIndex.
     */
    public final String[] sliceColors = new String[]{
            "#FF5885C1", "#FFB14643", "#FFECB831",
            "#FF319A6E", "#FF884F90", "#FFE27F61",
            "#FF29A9B5", "#FF9EA449", "#FF04F414",
            "#FFEDD606", "#cccccc"};
    /**
     * Start and sweep of the slice being drawn, in unscaled degrees; written by onDraw and read by
     * drawLabel.
     */
    public Float sweepAngle;
    public Float sliceStart;
    public Float[] sweepAngles;
    public ExecutorService executor;
    /**
     * Maps a label from labels to replacement text drawn in its place; the activity clears it
     * before queuing work on executor.
     */
    public final HashMap labelOverrides;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the view centre first, so all later coordinates are relative to it.
        canvas.translate((float) this.viewWidth / 2.0F, (float) this.viewHeight / 2.0F);
        // Without angles nothing is drawn, not even the centre disc or text.
        if (this.sweepAngles == null) {
            return;
        }
        float sliceSum = 0.0F;

        RectF arcRectF = new RectF();
        float category_bar_length = 200.0F;
        float category_bar_length_dot = 4.0F;
        float radius_scale = 10.0F;
        // Labels sit at 0.4 × (dpToPx(200) + diameter) from the centre, along each slice's middle
        // angle.
        float category_bar_dispal = DisplayUtils.dpToPx(this.context, category_bar_length) +
                this.diameter;

        int i;
        int animationVal;
        // Every bound is checked, so a list shorter than the others or more than eleven slices
        // cannot index out of range.
        for (i = 0; (i < this.usageTimes.size() && i < this.otherSliceIndex) &&
                i < this.sweepAngles.length && i < this.sliceColors.length && i < this.labels.size();
             ++i) {
            if (i > 0) {
                float sweepAngle = this.sweepAngles[i - 1];
                sliceSum = sliceSum + sweepAngle;
            } else {
                // -90 degrees is twelve o'clock, since canvas angles run clockwise from three
                // o'clock; each later start adds the previous sweep.
                sliceSum = -90.0F;
            }

            this.sliceStart = sliceSum;
            this.sweepAngle = this.sweepAngles[i];
            // 过小的扇区合并到“其他”
            if (this.sweepAngle < 17.0F) {
                // Merging starts at the first small slice: with angles 180, 90, 50, 25, 15 the
                // loop draws four slices and sets this to 4.
                this.otherSliceIndex = i;
                break;
            }

            this.sliceColor = Color.parseColor(this.sliceColors[i]);
            // Start and sweep are both scaled by sweepScale/150, so at 75 a slice starting at -90
            // with 90 degrees is drawn from -45 for 45 degrees.
            float sliceSweep = this.sliceStart * this.sweepScale;
            animationVal = this.maxAnimationValue;
            float sliceSweep2 = this.sweepAngle * this.sweepScale / (float) animationVal;
            arcRectF.set(-this.radius, -this.radius, this.radius, this.radius);
            this.drawSlice(canvas, arcRectF, sliceSweep / (float) animationVal, sliceSweep2,
                    this.sliceColor);
            String label = (String) this.labels.get(i);
            String overrideLabel = (String) this.labelOverrides.get(label);
            if (overrideLabel != null) {
                label = overrideLabel;
            }

            // Labels of 12 or more characters are cut to their first 10 plus "...", so a
            // 15-character name becomes 13 characters; an 11-character one is kept whole.
            if (label.length() < 12) {
                // The anchor uses unscaled angles, so labels stay at their final positions while
                // slices are scaled.
                this.drawLabel(canvas, label, (float) Math.cos(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                        category_bar_dispal *
                        category_bar_length_dot / radius_scale, (float) Math.sin(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                        category_bar_dispal *
                        category_bar_length_dot / radius_scale);
            } else {
                label = label.substring(0, 10) + "...";
                this.drawLabel(canvas, label, (float) Math.cos(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                        category_bar_dispal *
                        category_bar_length_dot / radius_scale, (float) Math.sin(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                        category_bar_dispal *
                        category_bar_length_dot / radius_scale);
            }
        }

        // The merged slice is drawn only when entries exist at or after otherSliceIndex and that
        // index has a colour. With index 10 and twelve apps, apps 10 and 11 are summed and drawn
        // in the eleventh colour.
        if (this.otherSliceIndex < this.usageTimes.size() && this.otherSliceIndex < this.sweepAngles.length && this.otherSliceIndex < this.sliceColors.length) {
            this.otherSweepAngle = 0.0F;

            // The sum happens in the loop header; in the earlier example the merged slice is 15
            // degrees.
            for (i = this.otherSliceIndex; i < this.usageTimes.size() && i < this.sweepAngles.length; this.otherSweepAngle = this.otherSweepAngle + (float) this.sweepAngles[i], ++i) {
            }

            this.sliceStart = -90.0F;
            // Its start is recomputed as -90 plus every earlier sweep, 255 in that example.
            for (int j = 0; j < this.otherSliceIndex; ++j) {
                this.sliceStart = this.sliceStart + this.sweepAngles[j];
            }
            this.sweepAngle = this.otherSweepAngle;
            this.sliceColor = Color.parseColor(this.sliceColors[this.otherSliceIndex]);
            float sliceSweep = this.sliceStart * this.sweepScale;
            animationVal = this.maxAnimationValue;
            float sliceSweep2 = this.sweepAngle * this.sweepScale / (float) animationVal;
            arcRectF.set(-this.radius, -this.radius, this.radius, this.radius);
            this.drawSlice(canvas, arcRectF, sliceSweep / (float) animationVal, sliceSweep2,
                    this.sliceColor
            );
            String otherString = this.getResources().getString(R.string.use_other);

            // The merged slice's label comes from a string resource rather than from labels.
            this.drawLabel(canvas, otherString, (float) Math.cos(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                    category_bar_dispal *
                    category_bar_length_dot / radius_scale, (float) Math.sin(Math.toRadians(this.sliceStart + this.sweepAngle / 2.0F)) *
                    category_bar_dispal *
                    category_bar_length_dot / radius_scale);
        }

        // slicePaint is shared with drawSlice, so its colour is reset before the disc is painted
        // over the slices' inner part.
        this.slicePaint.setColor(-1);
        float baseFloat = 3.0F;
        float baseFloat1 = 10.0F;
        // The disc radius is diameter × 0.474, while slices reach diameter × 0.5, leaving a ring
        // 0.026 × diameter wide.
        canvas.drawCircle(0.0F, 0.0F, this.diameter *
                baseFloat / baseFloat1 * 1.58F,
                this.slicePaint);
        int hours;
        String degreeString;
        // totalRequestTime is in minutes: 135 yields hours 2 and minutes 15, while exactly 60
        // still takes the minutes-only branch.
        if (this.totalRequestTime > 60) {
            hours = this.totalRequestTime / 60;
            String hoursStr = MathUtils.newBuilder(hours, "", " ").toString();
            hours = this.totalRequestTime % 60;
            degreeString = this.getResources().getString(R.string.use_hour) + " ";
            degreeString = degreeString + hours + " " + this.getResources().getString(R.string.use_mins);
            degreeString = hoursStr + degreeString;
            this.drawCenterText(canvas, degreeString);
        } else {
            degreeString = String.format(this.totalRequestTime + " ");
            degreeString = degreeString + this.getResources().getString(R.string.use_mins) + " ";
            this.drawCenterText(canvas, degreeString);
        }
    }

    /**
     * Angles arrive already scaled. The wedge is filled with slicePaint and then stroked with
     * borderPaint so the outline lies on top; using the centre makes each slice a pie wedge.
     */
    public final void drawSlice(Canvas canvas, RectF rectF, float startAngle, float sweepAngle, int color) {
        Path path = new Path();
        double StartAnangle = Math.toRadians(startAngle);
        float x = (float) Math.cos(StartAnangle) * this.diameter / 2.0F / 2.0F;
        float y = (float) Math.sin(StartAnangle) * this.diameter / 2.0F / 2.0F;
        path.moveTo(x, y);
        float StartAnangle2 = (float) Math.cos(Math.toRadians(startAngle));
        float x2 = StartAnangle2 * (this.radius + (float) this.labelMargin);
        float y2 = (this.radius + (float) this.labelMargin) * (float) Math.sin(Math.toRadians(startAngle));
        path.lineTo(x2, y2);
        RectF temp = new RectF(-(this.radius + (float) this.labelMargin), -(this.radius + (float) this.labelMargin), this.radius + (float) this.labelMargin, this.radius + (float) this.labelMargin);
        path.addArc(temp, startAngle, sweepAngle);
        path.lineTo((float) Math.cos(Math.toRadians(startAngle)) * this.diameter / 2.0F / 2.0F, (float) Math.sin(Math.toRadians(startAngle)) * this.diameter / 2.0F / 2.0F);
        path.close();
        path.computeBounds(temp, true);
        this.slicePaint.setColor(color);
        canvas.drawArc(rectF, startAngle, sweepAngle, true, this.slicePaint);
        canvas.drawArc(rectF, startAngle, sweepAngle, true, this.borderPaint);
    }


    /**
     * Alignment depends on where the slice's middle lies: the condition reduces to sliceStart +
     * sweepAngle / 2 < 90, the right half of the circle. Right-half labels start at the anchor;
     * others end at it and drop by labelheight. Start 60 with sweep 40 gives a middle of 80, so
     * text starts at the anchor; start 70 with sweep 60 gives 100, so text ends there.
     */
    public final void drawLabel(Canvas canvas, String label, Float x, Float y) {
        int length = label.length();
        this.labelPaint.getTextBounds(label, 0, length, this.textSize);
        float labelWidth = this.labelPaint.measureText(label);

        Paint.FontMetricsInt fontMetricsInt = this.labelPaint.getFontMetricsInt();
        float labelheight = -(float) fontMetricsInt.descent;
        // Half the line height minus the descent, with the integer halving done before conversion.
        labelheight = labelheight + (float) ((fontMetricsInt.bottom - fontMetricsInt.top) / 2);

        int startangle = 90;
        if (this.sliceStart < (float) startangle && (this.sliceStart + this.sweepAngle <= (float) startangle || 180.0F - this.sliceStart > this.sliceStart + this.sweepAngle)) {
            canvas.drawText(label, x, y, this.labelPaint);
        } else {
            canvas.drawText(label, x - labelWidth, y + labelheight, this.labelPaint);
        }

    }

    /**
     * Draws three lines centred on x = 0: the value in titlePaint, then two resource strings. Each
     * lower line sits one titlePaint line height (bottom minus top) below the previous, starting
     * from -descent.
     */
    public final void drawCenterText(Canvas canvas, String text) {
        String total_text = this.getResources().getString(R.string.use_today);
        String detail_text = this.getResources().getString(R.string.use_detail);
        this.titlePaint.getTextBounds(text, 0, text.length(), this.textSize);
        float x1 = -this.titlePaint.measureText(text) / 2.0F;
        Paint.FontMetricsInt fontMetrics = this.titlePaint.getFontMetricsInt();
        float y1 = -(float) fontMetrics.descent;
        float y2 = y1 + (float) (fontMetrics.bottom - fontMetrics.top);
        this.labelPaint.getTextBounds(total_text, 0, total_text.length(), this.textSize);
        float x2 = -this.labelPaint.measureText(total_text) / 2.0F;
        this.detailPaint.getTextBounds(detail_text, 0, detail_text.length(), this.textSize);
        float x3 = -this.detailPaint.measureText(detail_text) / 2.0F;
        float y3 = y2 + (float) (fontMetrics.bottom - fontMetrics.top);
        canvas.drawText(text, x1, y1, this.titlePaint);
        canvas.drawText(total_text, x2, y2, this.labelPaint);
        canvas.drawText(detail_text, x3, y3, this.detailPaint);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the specs, so onDraw centres on the size offered by the parent.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        float annular_width = 412.0F;
        // Diameter and radius are fixed in dp, not derived from the measured size.
        this.diameter = DisplayUtils.dpToPx(this.context, annular_width);
        this.radius = this.diameter / 2.0F;
        float diff = 60.0F;
        this.labelMargin = DisplayUtils.dpToPx(this.context, diff);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases what the view holds when it leaves the window; the executor is nulled so the
        // activity creates a new one on its next start.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }

        this.hasData = false;
        if (this.executor != null) {
            this.executor.shutdown();
            this.executor = null;
        }

        this.labelOverrides.clear();
    }

    public AnnularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The scale starts at 1, so slices are drawn at 1/150 of their angle until sweepScale is
        // raised.
        this.sweepScale = 1;
        this.sweepAngle = this.sliceStart = 0.0F;
        this.maxAnimationValue = 150;
        this.labelOverrides = new HashMap();
        this.hasData = false;
        this.context = context;
        this.slicePaint = new Paint();

        //Arc 填充颜色
        this.slicePaint.setColor(-16777216);
        this.slicePaint.setStyle(Paint.Style.FILL);
        this.slicePaint.setStrokeWidth(1.0F);
        this.slicePaint.setAntiAlias(true);
        this.highlightPaint = new Paint();

        this.highlightPaint.setColor(-1);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setStrokeWidth(5.0F);
        this.highlightPaint.setAntiAlias(true);
        this.borderPaint = new Paint();

        // 扇区描边
        this.borderPaint.setColor(-1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.2F);
        this.borderPaint.setAntiAlias(true);
        this.titlePaint = new Paint();

        //圆环标题颜色
        this.titlePaint.setColor(-16777216);
        this.titlePaint.setStyle(Paint.Style.FILL);
        this.titlePaint.setTextSize(DisplayUtils.spToPx(context, 38.0F));
        this.titlePaint.setAntiAlias(true);
        this.titlePaint.setStrokeWidth(0.8F);
        this.detailPaint = new Paint();

        // 详情文字颜色
        this.detailPaint.setColor(-15307298);
        this.detailPaint.setStyle(Paint.Style.FILL);
        this.detailPaint.setTextSize(DisplayUtils.spToPx(context, 30.0F));
        this.detailPaint.setAntiAlias(true);
        // The detail text is underlined.
        this.detailPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.detailPaint.setStrokeWidth(0.8F);
        this.textSize = new Rect();
        this.labelPaint = new Paint();

        // 软件名称
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextSize(DisplayUtils.spToPx(context, 30.0F));
        this.labelPaint.setColor(context.getResources().getColor(R.color.text_dark_gray));
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setStrokeWidth(2.0F);
    }

    /**
     * 开启动画
     */
    public static void startAnimation(AnnularView annularView) {
        if (annularView.animator != null && annularView.animator.isRunning()) {
            annularView.animator.cancel();
        }

        // Counts from 1 to maxAnimationValue, the divisor onDraw applies to sweepScale, over one
        // second on a decelerating curve; any running animation is cancelled first so only one
        // drives the view.
        annularView.animator = ValueAnimator.ofInt(new int[]{1, annularView.maxAnimationValue});
        annularView.animator.setDuration(1000L);
        annularView.animator.addUpdateListener(new AnimationUpdateListener(0, annularView));
        annularView.animator.addListener(new AnimationEndListener(annularView, 0));
        annularView.animator.setInterpolator(new DecelerateInterpolator(1.5F));
        annularView.animator.start();
    }

}
