/*
 * Redraws a CapsuleBatteryWidgetView in place on each battery-changed broadcast. onReceive reads
 * the level and status extras and writes the emoji, shadow, status text, clipped tinted fill and
 * percent text straight through the view's public fields, so those fields must be assigned before
 * any broadcast arrives.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import launcher.note10.launcher.R;

public final class
CapsuleBatteryWidgetView$receiver$1 extends BroadcastReceiver {

    /**
     * Held so onReceive can reach the view's child views.
     */
    public final CapsuleBatteryWidgetView widgetView;

    public CapsuleBatteryWidgetView$receiver$1(CapsuleBatteryWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public final void onReceive( Context context,  Intent intent) {
        CapsuleBatteryWidgetView view = this.widgetView;
        ImageView iview1=(view.emojiImage);
        ImageView iview2=(view.shadowImage);
        Drawable d1;
        Drawable d2;
        // A null intent leaves every view unchanged.
        if (intent != null) {
            int level = intent.getIntExtra("level", 0);
            long color;
            // There are four bands: above 50, 22 to 50, 6 to 21, and 5 or less. The lowest two
            // share the red shadow and the tint colour and differ only in emoji.
            if (level > 50) {
                iview1.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_50)));
                iview2.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_blue)));
                color=4283359228L;
            }
            else if (level > 21){
                iview1.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_20)));
                iview2.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_yellow)));
                color=4294892103L;
            }
        else if (level > 5) {
            iview1.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_5)));
            iview2.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red)));
            color=4294865000L;
        } else {
            iview1.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_0)));
            iview2.setImageDrawable((view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red)));
            color=4294865000L;
        }
            // A missing status reads as 4, so only status 2 selects the charging string.
            int status = intent.getIntExtra("status", 4);
            TextView statusText=view.statusText;
            if (status == 2){
                statusText.setText((view.getResources().getText(R.string.lib_battery_level_charging)));

            }

            else{
                statusText.setText((view.getResources().getText(R.string.lib_battery_level_status)));

            }
                 // A new ClipDrawable over a freshly loaded, tinted capsule is built on every
                 // broadcast. For example, level 80 gives 80 * 100 * 0.756 + 1218 = 7266 as its
                 // clip level.
                 d1=(view.getResources().getDrawable(R.drawable.lib_capsule_battery_bg));
            d1.setColorFilter(new PorterDuffColorFilter((int)color, PorterDuff.Mode.SRC_IN));
            d2 = new ClipDrawable(d1, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            // map 0..100 % onto the fillable part of the capsule (clip levels 1218..8778)
            d2.setLevel((int) (level * 100 * 0.756F + 1218));
        view.percentImage.setImageDrawable(d2);
            // The percent text is the bare level number, with no percent sign.
            view.percentText.setText(String.valueOf(level));

        }

    }

  }
