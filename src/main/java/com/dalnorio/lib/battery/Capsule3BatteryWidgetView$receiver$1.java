/*
 * Updates a live Capsule3BatteryWidgetView on each battery-changed broadcast. The level picks the
 * face and shadow drawables and a bar tint, and the status picks the status text. The bar is
 * rebuilt as a tinted, left-clipped drawable set directly on the view. The receiver reads the
 * view's public child fields, which the view's constructor assigns before creating this receiver.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.Gravity;
import android.widget.ImageView;

import launcher.note10.launcher.R;

public final class Capsule3BatteryWidgetView$receiver$1 extends BroadcastReceiver {

    /**
     * The view to update, set once in the constructor; the receiver keeps no other state.
     */
    public final Capsule3BatteryWidgetView view;

    @Override
    public final void onReceive(
        Context context,
        Intent intent
    ) {
        long colorToSet;

        Capsule3BatteryWidgetView view = this.view;
        ImageView emojiImage = this.view.emojiImage;
        // Children are read before the null-intent check; with a null intent they are simply left
        // unchanged.
        ImageView shadowImage = this.view.shadowImage;

        if (intent != null) {
            // Defaults to 0 without the extra, which selects the lowest band and the emoji_0 face.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // The bands are 51 and up, 22 to 50, and 21 or lower. The lowest band always uses the
            // red shadow and one tint and switches the face at level 5: level 6 shows emoji_5, and
            // level 5 shows emoji_0.
            if (level > 50) {
                emojiImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_50));
                shadowImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_blue));

                colorToSet = 4283359228L;

            } else if (level  > 21) {
                emojiImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_20));
                shadowImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_yellow));

                colorToSet = 4294892103L;
            } else {
                if (level > 5) {
                    emojiImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_5));
                    shadowImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                } else {
                    emojiImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_0));
                    shadowImage.setImageDrawable(view.getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_red));
                }

                colorToSet = 4294865000L;
            }

            // A missing status counts as not charging. Only CHARGING selects the charging text, so
            // a full or discharging battery shows the plain status.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                view.statusText.setText(view.getResources().getText(R.string.lib_battery_level_charging));

            } else {
                view.statusText.setText(view.getResources().getText(R.string.lib_battery_level_status));
            }

            // A fresh drawable is loaded for each broadcast before the tint and clip are applied
            // to it.
            Drawable percentBackground =  view.getResources().getDrawable(R.drawable.lib_capsule_battery_bg);

            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(
                (int) colorToSet,
                PorterDuff.Mode.SRC_IN
            );

            percentBackground.setColorFilter(porterDuffColorFilter);

            // The clip is placed straight on the ImageView, with no intermediate bitmap.
            ClipDrawable clipDrawable = new ClipDrawable(percentBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            // Level 30 gives 3000 × 0.756 + 1218 = 3486 clip units, so about 35% of the bar width
            // shows.
            float computedLevel = (level * 100) * 0.756f + 1218f;

            clipDrawable.setLevel((int) computedLevel);
            view.percentImage.setImageDrawable(clipDrawable);

            view.levelText.setText(String.valueOf(level));

        }

    }

    public Capsule3BatteryWidgetView$receiver$1(Capsule3BatteryWidgetView view) {
        this.view = view;
    }
}
