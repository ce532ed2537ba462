/*
 * Digital clock widget variant that supplies its own layout, always reports 24-hour format and
 * turns off text-colour and typeface changes.
 */
package launcher.note10.launcher.widget.weather;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weather.widget.LiuDigtalClock;

import launcher.note10.launcher.R;

public class LiuDigitalClock5 extends LiuDigtalClock
{
    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiuDigitalClock5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final int getLayoutResourcesID() {
        return R.layout.digital_clock_widget5;
    }

    @Override
    public final boolean is24HourFormat() {
        // Constant true, so the format does not depend on the device's time-format setting.
        return true;
    }

    @Override
    public final boolean isSupportChangeTextColor() {
        return false;
    }

    @Override
    public final boolean supportChangeTypeface() {
        return false;
    }
}
