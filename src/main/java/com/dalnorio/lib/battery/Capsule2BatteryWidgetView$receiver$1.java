/*
 * Updates a live Capsule2BatteryWidgetView each time a battery-changed broadcast arrives. From the
 * intent's level and charging status it swaps the face drawable, sets the status and level text,
 * and rebuilds the tinted, left-clipped bar. It writes straight into the view's public child
 * fields, so the view must assign them before this receiver is registered.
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

public final class Capsule2BatteryWidgetView$receiver$1 extends BroadcastReceiver {

    /**
     * The view whose children are updated; it is set once in the constructor.
     */
    public final Capsule2BatteryWidgetView view;

    @Override
    public final void onReceive(
        Context context,
        Intent intent
    ) {
        long colorToSet;
        Drawable background;

        Capsule2BatteryWidgetView view = this.view;
        ImageView emojiImage = this.view.emojiImage;

        // A null intent leaves every child unchanged.
        if (intent != null) {
            // Defaults to 0 when the extra is absent, which selects the lowest band.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Bands are 51 and up, 22 to 50, 12 to 21, and 11 or lower; each band pairs a face
            // drawable with a bar tint.
            if (level > 50) {
                background =  view.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_50);
                emojiImage.setImageDrawable(background);

                colorToSet = 4287228671L;

            } else if (level  > 21) {
                background =  view.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50);
                emojiImage.setImageDrawable(background);

                colorToSet = 4294825796L;
            } else if (level > 11) {
                background =  view.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20);
                emojiImage.setImageDrawable(background);

                colorToSet = 4294814313L;
            } else {
                background =  view.getResources().getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10);
                emojiImage.setImageDrawable(background);

                colorToSet = 4294866294L;
            }

            // Only BATTERY_STATUS_CHARGING selects the charging text. A missing status counts as
            // not charging, and any other status, such as full, shows the plain status text.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                view.statusText.setText(view.getResources().getText(R.string.lib_battery_level_charging));

            } else {
                view.statusText.setText(view.getResources().getText(R.string.lib_battery_level_status_1));
            }

            Drawable percentBackground =  view.getResources().getDrawable(R.drawable.lib_capsule_1_battery_bg);
            percentBackground.getClass();

            // SRC_IN recolours the bar inside its own alpha shape; the cast keeps the low 32 bits
            // of the long constant.
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(
                (int) colorToSet,
                PorterDuff.Mode.SRC_IN
            );

            percentBackground.setColorFilter(porterDuffColorFilter);

            // No bitmap is built here: the ClipDrawable is set directly on the ImageView, which
            // sizes and draws it.
            ClipDrawable clipDrawable = new ClipDrawable(percentBackground, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            // For example, level 30 gives 3000 × 0.756 + 1218 = 3486 of 10000 clip units.
            float computedLevel = (level * 100) * 0.756f + 1218f;

            clipDrawable.setLevel((int) computedLevel);
            view.percentImage.setImageDrawable(clipDrawable);

            view.levelText.setText(String.valueOf(level));

        }

    }

    public Capsule2BatteryWidgetView$receiver$1(Capsule2BatteryWidgetView view) {
        this.view = view;
    }
}
