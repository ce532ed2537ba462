/*
 * Widget that makes the container's gradient transparent and inflates its layout straight into
 * this view rather than into mWidgetContainer. It gives today_container an ActionClickListener2
 * built with this view and 15.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.note10.launcher.R;

import unnamed.ActionClickListener2;

public final class Today3dWidgetView extends OSBasicWidget {
    public static final int TODAY_DEFAULT_VALUE = 0;

    public View todayContainer;

    public Today3dWidgetView(Context context, AttributeSet attrs) {
        super(context);
        // These getClass calls make a null context or attrs throw a NullPointerException here.
        context.getClass();
        attrs.getClass();
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void init$2() {
        super.init$2();
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);

        LayoutInflater.from(getContext()).inflate(R.layout.today_3d_widget_layout, this, true);


        todayContainer = findViewById(R.id.today_container);
        todayContainer.setOnClickListener(new ActionClickListener2(this, 15));
    }
}
