/*
 * Inflates a 3D calendar-and-clock layout into a widget whose container gradient is made fully
 * transparent. It wires two click handlers: the calendar background always gets one, and the
 * search view gets one only when the layout contains it.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;
import unnamed.ClickRouter;

public final class CalendarClock3dWidgetView extends OSBasicWidget {
    public static final int DEFAULT_VALUE = 0;

    public CalendarClock3dWidgetView(Context context, AttributeSet attributeSet) {
        super(context);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init$2() {
        super.init$2();
        // Both gradient ends are 0, so the container paints no background of its own and only the
        // inflated layout shows.
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);
        LayoutInflater.from(getContext()).inflate(R.layout.calendar_clock_3d_widget_layout, this, true);
        // calendar_bg must exist in the inflated layout, since its result is used without a null
        // check.
        findViewById(R.id.calendar_bg).setOnClickListener(new ActionClickListener2(this, 0));
        View findViewById = findViewById(R.id.search_view);
        // search_view is optional, so its listener is attached only when the layout provides it.
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickRouter(this, 1));
        }
    }
}
