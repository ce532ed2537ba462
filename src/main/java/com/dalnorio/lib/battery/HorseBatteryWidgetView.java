/*
 * Shows the battery level as a ring: a faint full-length track with a gradient arc over it whose
 * length matches the charge, plus a percent label and a charging icon. The constructor inflates
 * the layout into the inherited widget container, strips the padding and background, and draws
 * once from the sticky battery intent. After that, a receiver built with this view is registered
 * in onAttachedToWindow and removed in onDetachedFromWindow. onMeasure forces the container square
 * and onLayout centres it within the padding.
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
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;
import unnamed.MathUtils;

public final class HorseBatteryWidgetView extends BaseWidgetContainer {
   public static final int $stable;
   public final View chargingIcon;
   /**
    * Receives a newly drawn ring bitmap on every updateBattery call.
    */
   public final ImageView percentImage;
   public final TextView percentText;

   /**
    * Built with this view; its registration is tied to attach and detach below.
    */
   public final HorseBatteryWidgetView$receiver$1 batteryReceiver = new HorseBatteryWidgetView$receiver$1(this);

   public HorseBatteryWidgetView(Context context, AttributeSet attributeSet) {
      super(context);
      LayoutInflater.from(this.getContext()).inflate(R.layout.lib_horse_battery_layout, this.getWidgetContainer(), true);
      this.gradientStartColor = 2171169;
      this.gradientEndColor = 2171169;
      ImageView imageView = this.findViewById(R.id.lib_widget_background);
      this.percentText = this.findViewById(R.id.horse_battery_percent_tv);
      View view = this.findViewById(R.id.horse_battery_percent);
      this.percentImage = (ImageView)view;
      view = this.findViewById(R.id.horse_battery_charging);
      this.chargingIcon = view;
      view = this.findViewById(R.id.lib_horse_battery_root);
      // The root may be absent from the layout, hence the null check before clearing its padding.
      if(view != null) {
         view.setPadding(0, 0, 0, 0);
      }

      view = this.findViewById(R.id.lib_widget_background);
      view.setBackground(null);
      // INVISIBLE, so the background view keeps its space but draws nothing.
      view.setVisibility(View.INVISIBLE);
      this.hideTitle();
      context = this.getContext().getApplicationContext();
      // A null receiver just returns the current sticky battery intent
      this.updateBattery(ContextCompat.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED")
         , ContextCompat.RECEIVER_EXPORTED));
   }

   @Override
   public final String getTitle() {
      String s = this.getContext().getResources().getString(R.string.lib_horse_battery);
      return s;
   }

   /**
    * Redraws the ring and label from a battery intent. A null intent leaves the view unchanged,
    * and a missing level extra reads as 0. The arc is drawn in a bitmap sized from dp_150 and
    * inset by dp_10, the stroke width, so the half of the stroke that falls outside the rectangle
    * stays inside the bitmap.
    */
   public final void updateBattery(Intent intent) {
      if(intent != null) {
         int i = intent.getIntExtra("level", 0);
         float size = this.getContext().getResources().getDimension(R.dimen.dp_150);
         int intSize = this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_150);
         Bitmap bitmap = Bitmap.createBitmap((int)size, (int)size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         RectF rectF = new RectF(this.getResources().getDimension(R.dimen.dp_10), this.getResources().getDimension(R.dimen.dp_10), size - this.getResources().getDimension(R.dimen.dp_10), size - this.getResources().getDimension(R.dimen.dp_10));
         int[] colors = new int[]{-1661737, -828449};
         // The track starts at 19 degrees and spans 322 degrees
         float arcSweep = (float)i / 100.0F * 322.0F;
         // Gradient stops are fractions of a full turn that match the arc's start and end, so the
         // colour runs along the filled part only. For level 50 the sweep is 161 degrees and the
         // stops are 19/360 ≈ 0.053 and 180/360 = 0.5.
         float[] positions = new float[]{(float)19 / 360.0F, (arcSweep + (float)19) / 360.0F};
         // Rotating the canvas also rotates the shader, so the stops stay aligned with the arc;
         // only the ring's placement on screen turns by 90 degrees.
         canvas.rotate(90.0F, size / 2.0F, size / 2.0F);
         Paint p10 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
         p10.setStrokeWidth(this.getResources().getDimension(R.dimen.dp_10));
         p10.setStyle(Paint.Style.STROKE);
         p10.setStrokeCap(Paint.Cap.ROUND);
         p10.setColor(16777215);
         p10.setAlpha(70);
         // The background track covers the whole 322 degrees and is drawn before the progress arc,
         // so the arc paints on top.
         canvas.drawArc(rectF, (float)19, 322.0F, false, p10);
         Paint p20 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
         p20.setStrokeWidth(this.getResources().getDimension(R.dimen.dp_10));
         p20.setStyle(Paint.Style.STROKE);
         p20.setStrokeCap(Paint.Cap.ROUND);
         p20.setShader(new SweepGradient(size / 2.0F, size / 2.0F, colors, positions));
         canvas.drawArc(rectF, (float)19, arcSweep, false, p20);
         this.percentImage.setImageBitmap(bitmap);
         MathUtils.setTextWithSuffix(i, "%", this.percentText);
         // 8 and 0 are View.GONE and View.VISIBLE. A missing status extra defaults to 4,
         // BATTERY_STATUS_NOT_CHARGING, so the icon stays hidden.
         int visible = 8;
         if(intent.getIntExtra("status", 4) == BatteryManager.BATTERY_STATUS_CHARGING) {
            visible = 0;
         }

         this.chargingIcon.setVisibility(visible);
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      try {
         // Any failure while registering is swallowed, and the view keeps showing the level drawn
         // last.
         ContextCompat.registerReceiver(this.getContext(), batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
      } catch (Throwable e) {
         return;
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      try {
         // Unregistering a receiver that was never registered throws IllegalArgumentException; the
         // catch absorbs that and any other error.
         this.getContext().unregisterReceiver(batteryReceiver);
      } catch (Throwable e) {
         return;
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      int width = this.getMeasuredWidth();
      // Centres the container in the space left after padding, using 0 when the container is
      // larger. For width 400, horizontal padding 40 and container 300, the offset is (400 - 40 -
      // 300) / 2 = 30.
      left = (((width - this.getHorizontalPadding()) - this.getWidgetContainer().getMeasuredWidth()) / 2 < 0 ? 0 : (width - this.getHorizontalPadding()) - this.getWidgetContainer().getMeasuredWidth()) / 2;
      width = this.getMeasuredHeight();
      top = (((width - this.getVerticalPadding()) - this.getWidgetContainer().getMeasuredHeight()) / 2 < 0 ? 0 : (width - this.getVerticalPadding()) - this.getWidgetContainer().getMeasuredHeight()) / 2;
      this.getWidgetContainer().layout(this.getPaddingLeft() + left, this.getPaddingTop() + top, this.getPaddingLeft() + left + this.getWidgetContainer().getMeasuredWidth(), this.getPaddingTop() + top + this.getWidgetContainer().getMeasuredHeight());
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = this.getWidgetContainer().getMeasuredWidth();
      int height = this.getWidgetContainer().getMeasuredHeight();
      // Keep the container square, using the smaller side
      if(width > height) {
         width = height;
      }

      // Re-measures with EXACTLY specs so the square size is imposed over what super.onMeasure
      // gave the container; 300 by 200 becomes 200 by 200.
      this.getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
   }

   static {
      $stable = 0;
   }
}
