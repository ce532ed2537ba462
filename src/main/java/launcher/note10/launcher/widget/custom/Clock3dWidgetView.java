/*
 * Inflates a 3D clock layout into a widget with a transparent container gradient. The clock
 * container is kept in a public field and given an ActionClickListener2 click handler.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;

public final class Clock3dWidgetView extends OSBasicWidget {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in init$2 to the inflated clock_container; it stays null before that call.
     */
    public View clockContainer;

    public Clock3dWidgetView(Context context, AttributeSet attrs) {
        super(context);
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init$2() {
        super.init$2();
        // Zero at both gradient ends leaves the container background fully transparent.
        mWidgetContainer.setStartColor(0);
        mWidgetContainer.setEndColor(0);
        LayoutInflater.from(getContext()).inflate(R.layout.clock_3d_widget_layout, this, true);
        View findViewById = findViewById(R.id.clock_container);
        // Fails fast if the layout lacks clock_container, before the field is assigned.
        findViewById.getClass();
        clockContainer = findViewById;
        findViewById.setOnClickListener(new ActionClickListener2(this, 2));
    }

    @Override
    public final void onMeasure(int i, int i2) {
        ViewParent parent;
        super.onMeasure(i, i2);
        if (!(getLayoutParams() instanceof CellLayout.LayoutParams) && getParent() != null) {
            parent = getParent();
            parent.getClass();
            ((View) parent).getLayoutParams();
        }
    }
}
