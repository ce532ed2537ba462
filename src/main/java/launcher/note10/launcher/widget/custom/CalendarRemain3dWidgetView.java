/*
 * Shows how many days are left in the current year, computed once when the widget is initialised.
 * Tapping the count's parent view is handled by RemainDaysClickListener.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.Calendar;

import launcher.note10.launcher.R;

import unnamed.RemainDaysClickListener;

public final class CalendarRemain3dWidgetView extends OSBasicWidget {
    public static final int ZERO = 0;

    public CalendarRemain3dWidgetView(Context context, AttributeSet attributeSet) {
        super(context);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init$2() {
        super.init$2();
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_remain_3d_widget_layout, this, true);
        TextView textView = (TextView) findViewById(R.id.year_remain);
        Calendar now = Calendar.getInstance();
        // Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR.
        int i = now.get(6);
        int i2 = now.get(1);
        // Gregorian leap-year rule: 2024 on day 60 gives 366 - 60 = 306, and 2023 on day 365 gives
        // 0. The value is not refreshed later, so it stays as computed at init.
        textView.setText(String.valueOf((i2 % 4 == 0 && i2 % 100 != 0) || i2 % 400 == 0 ? 366 - i : 365 - i));
        ViewParent parent = textView.getParent();
        parent.getClass();
        ((View) parent).setOnClickListener(new RemainDaysClickListener());
    }
}
