/*
 * Shows the battery level as text and as a clipped fill image. onFinishInflate binds the child
 * views, marks the view ready and runs a first update. updateData is called again by
 * SidebarBatteryAndStorage.updateData; it reads level and scale from the returned battery Intent,
 * turns them into a percent, and updates the text, its size and the image. The last percent is
 * kept in powerPercent, so an unchanged reading returns early and the image drawable is replaced
 * only when the level moves into another band.
 */
package launcher.note10.launcher.slidingmenu.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

import launcher.note10.launcher.R;

import unnamed.HashUtils;

public class BatteryManageView extends ConstraintLayout {

    /**
     * Last shown percent; it is 0 before the first reading, which forces the drawable to be set on
     * the first update.
     */
    int powerPercent;
    int powerCurrent;
    private ImageView batteryImg;
    private TextView batteryText;
    private TextView batteryPercentTv;
    private boolean finishInflate;

    public BatteryManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        batteryImg = findViewById(R.id.battery_image);
        batteryText = findViewById(R.id.battery);
        batteryPercentTv = findViewById(R.id.battery_percent);
        finishInflate = true;
        updateData();
    }

    public final void updateData() {
        // The child views are unset until inflation finishes, so earlier calls are ignored.
        if (!finishInflate) return;
        final Intent batteryBroadcast =
                HashUtils.registerReceiver(Intent.ACTION_BATTERY_CHANGED,
                        this.getContext(), null, 2);

        // Saved before being overwritten so that both the early return and the band check compare
        // the old value with the new one.
        final int previousLevel = powerPercent;
        // The percent sign is appended to the number only when the layout has no separate
        // battery_percent view.
        String symbol = (batteryPercentTv != null) ? "" : "%";
        if (batteryBroadcast != null && batteryBroadcast.getExtras() != null) {
            final Bundle extra = batteryBroadcast.getExtras();
            powerCurrent = extra.getInt("level"); //设置电量值
            int total = extra.getInt("scale"); //设置电量总量

            // Integer division truncates: level 45 of scale 100 gives 45, level 3 of 5 gives 60,
            // and level 2 of 3 gives 66.
            powerPercent = 100 * powerCurrent / total;
            // A repeated percent returns here, before the text size or the image is touched.
            if (powerPercent == previousLevel) {
                return;
            }

            batteryText.setText(powerPercent + symbol);
        } else {
            // Without usable extras the view shows a full battery.
            powerPercent = powerCurrent = 100;
            batteryText.setText("100" + symbol);
        }


        if (this.batteryText != null) {
            float sidebarTextSize = SimpleCircleBatteryWidgetView.baseTextSize;
            float sidebarTextSizeInsett = SidebarOS14Weather.maxSideBarTextSize;

            // The launcher's sp cap applies only when it is positive. It is converted to px with
            // the system display metrics, and the smaller of it and the base size wins; for
            // example, 12sp at density 3 gives 36px.
            if (sidebarTextSizeInsett > 0f) {
                float textSizeByLauncher = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, sidebarTextSizeInsett,
                        Resources.getSystem().getDisplayMetrics());

                float resultTextfize = Math.min(textSizeByLauncher, sidebarTextSize);
                this.batteryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextfize);
            }
        }
        if (batteryImg != null) {
            // The bands are below 30, 30 to 69, and 70 and above. The drawable is kept when the
            // old and new percent share a band after a first reading, so 45 to 60 keeps
            // battery_mid, while 65 to 72 switches to battery_max.
            if (previousLevel != 0
                    && (previousLevel < 30 && powerPercent < 30
                    || previousLevel >= 30 && previousLevel < 70 && powerPercent >= 30 && powerPercent < 70
                    || previousLevel >= 70 && powerPercent >= 70)) {
                // not change
            } else {
                Drawable drawable;
                if (powerPercent < 30) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_min);
                } else if (30 <= powerPercent && powerPercent < 70) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_mid);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.battery_max);
                }
                // Wrapping the drawable in a ClipDrawable lets the level set below control how
                // much of it shows.
                ClipDrawable clipDrawable = new ClipDrawable(drawable, 0x50, 2);
                batteryImg.setImageDrawable(clipDrawable);
            }

            ClipDrawable image = (ClipDrawable) batteryImg.getDrawable();
            if (image != null) {
                // ClipDrawable levels run from 0 to 10000, so 45% becomes 4500 and shows 45% of
                // the image.
                image.setLevel(powerPercent * 100);
            }
        }
    }
}
