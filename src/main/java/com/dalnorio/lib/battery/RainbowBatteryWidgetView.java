/*
 * Shows the battery level inside the launcher as one of five rainbow images plus a charging icon.
 * The constructor inflates the layout into the inherited widget container, clears the root's
 * padding, hides the title and draws once from the sticky battery intent. A receiver built with
 * this view is registered on attach and removed on detach. onMeasure keeps the container square
 * and onLayout centres it in the padded area.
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

import launcher.note10.launcher.R;

import unnamed.BaseWidgetContainer;

public final class RainbowBatteryWidgetView extends BaseWidgetContainer {
   public static final int $stable;
   public final View chargingIcon;
   public final ImageView percentImage;

   /**
    * Built with this view; it is registered only between onAttachedToWindow and
    * onDetachedFromWindow.
    */
   public final RainbowBatteryWidgetView$receiver$1 batteryReceiver = new RainbowBatteryWidgetView$receiver$1(this);

   public RainbowBatteryWidgetView(Context context, AttributeSet attributeSet) {
      super(context);
      LayoutInflater.from(this.getContext()).inflate(R.layout.lib_rainbow_battery_layout, this.getWidgetContainer(), true);
      this.percentImage = this.findViewById(R.id.rainbow_battery_percent);
      View view = this.findViewById(R.id.rainbow_battery_charging);
      this.chargingIcon = view;
      view = this.findViewById(R.id.lib_rainbow_battery_root);
      if(view != null) {
         view.setPadding(0, 0, 0, 0);
      }

      this.hideTitle();
      this.gradientStartColor = 0xFFFED9E2;
      this.gradientEndColor = 0xFFFED9E2;
      context = this.getContext().getApplicationContext();
      // A null receiver just returns the current sticky battery intent
      this.updateBattery(ContextCompat.registerReceiver(context, null, new IntentFilter("android.intent.action.BATTERY_CHANGED")
         , ContextCompat.RECEIVER_EXPORTED));
   }

   @Override
   public final String getTitle() {
      String s = this.getContext().getResources().getString(R.string.lib_rainbow_battery);
      return s;
   }

   /**
    * A null intent leaves the view as it was. Otherwise the level, 0 when missing, picks a band
    * that excludes its lower bound, so 81 shows 80_100 and 80 shows 60_80.
    */
   public final void updateBattery(Intent intent) {
      if(intent != null) {
         int i = intent.getIntExtra("level", 0);
         if(i > 80) {
            this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_rainbow_80_100));
         }
         else if(i > 60) {
            this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_rainbow_60_80));
         }
         else if(i > 40) {
            this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_rainbow_40_60));
         }
         else if(i > 20) {
            this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_rainbow_20_40));
         }
         else {
            this.percentImage.setImageDrawable(this.getResources().getDrawable(R.drawable.battery_rainbow_0_20));
         }

         byte charging;
         // Status defaults to 4, BATTERY_STATUS_NOT_CHARGING, when absent; 0 and 8 are
         // View.VISIBLE and View.GONE.
         if(intent.getIntExtra("status", 4) == BatteryManager.BATTERY_STATUS_CHARGING) {
            charging = 0;
         }
         else {
            charging = 8;
         }

         this.chargingIcon.setVisibility(charging);
         ViewGroup.LayoutParams layoutParams = this.chargingIcon.getLayoutParams();
         // The cast requires the icon's parent to supply MarginLayoutParams; otherwise it throws
         // ClassCastException.
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
         // setMargins takes raw pixels, so this top offset is not scaled by screen density; it is
         // reapplied on every update.
         params.setMargins(0, 305, 0, 0);
         // Setting the params back requests a new layout so the margin takes effect.
         this.chargingIcon.setLayoutParams((ViewGroup.LayoutParams)params);
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();

      try {
         // Errors are swallowed, and the image stays at the level drawn last.
         ContextCompat.registerReceiver(this.getContext(), batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
      } catch (Throwable e) {
         return;
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      try {
         // Throws IllegalArgumentException if the receiver is not registered, for example after a
         // failed register; the catch absorbs it.
         this.getContext().unregisterReceiver(batteryReceiver);
      } catch (Throwable e) {
         return;
      }

   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      int width = this.getMeasuredWidth();
      // The offset is half the free space after padding, or 0 when the container does not fit;
      // free space of 60 gives 30.
      left = (((width - this.getHorizontalPadding()) - this.getWidgetContainer().getMeasuredWidth()) / 2 < 0 ? 0 : (width - this.getHorizontalPadding()) - this.getWidgetContainer().getMeasuredWidth()) / 2;
      width = this.getMeasuredHeight();
      top = (((width - this.getVerticalPadding()) - this.getWidgetContainer().getMeasuredHeight()) / 2 < 0 ? 0 : (width - this.getVerticalPadding()) - this.getWidgetContainer().getMeasuredHeight()) / 2;
      this.getWidgetContainer().layout(this.getPaddingLeft() + left, this.getPaddingTop() + top, this.getPaddingLeft() + left + this.getWidgetContainer().getMeasuredWidth(), this.getPaddingTop() + top + this.getWidgetContainer().getMeasuredHeight());
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The smaller of the two sides measured by super becomes the square's edge for both specs.
      int width = this.getWidgetContainer().getMeasuredWidth();
      int height = this.getWidgetContainer().getMeasuredHeight();
      // Keep the container square, using the smaller side
      if(width > height) {
         width = height;
      }

      this.getWidgetContainer().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
   }

   static {
      $stable = 0;
   }
}
