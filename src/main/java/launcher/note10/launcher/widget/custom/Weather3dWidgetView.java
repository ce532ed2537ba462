/*
 * Widget that inflates a weather clock layout into the gradient container, made transparent here,
 * and keeps its CustomInspectLiuDigitalClock. onMeasure finds the CellLayout parameters on this
 * view or its parent and derives one cell's width from the container's measured width and column
 * span. It measures the clock with the incoming specs, then forces the clock's weather icon to a
 * square of that width.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.weather.widget.CustomInspectLiuDigitalClock;
import com.weather.widget.LiuDigtalClock;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.R;

import unnamed.CommonUtils;

public final class Weather3dWidgetView extends OSBasicWidget {
    public CustomInspectLiuDigitalClock weatherContainer;

    public Weather3dWidgetView(Context context, AttributeSet attrs) {
        super(context);
        // Null checks on context and attrs, as in Today3dWidgetView.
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

        LayoutInflater.from(getContext()).inflate(R.layout.weather_3d_widget_layout, mWidgetContainer, true);

        View findViewById = mWidgetContainer.findViewById(R.id.weather_container);
        findViewById.getClass();
        CustomInspectLiuDigitalClock weatherContainer = (CustomInspectLiuDigitalClock) findViewById;
        this.weatherContainer = weatherContainer;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // When this view is wrapped in another view, the cell parameters sit on the parent
        // instead.
        if (!(layoutParams instanceof CellLayout.LayoutParams)
            && getParent() != null) {
            ViewParent viewGroup = getParent();
            viewGroup.getClass();
            layoutParams = ((View) viewGroup).getLayoutParams();
        }

        if (layoutParams instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLayoutParams = (CellLayout.LayoutParams) layoutParams;
            // With the container 400 px wide across 4 columns, cellWidth is 100, and the icon is
            // measured at 100 by 100.
            int cellWidth = mWidgetContainer.getMeasuredWidth() / cellLayoutParams.cellHSpan;
            int cellHeight = mWidgetContainer.getMeasuredHeight() / cellLayoutParams.cellVSpan;

            CustomInspectLiuDigitalClock weatherContainer =this.weatherContainer;
            if (weatherContainer == null) {
                CommonUtils.throwUninitialized("weatherContainer");
                throw null;
            }
            weatherContainer.measure(widthMeasureSpec, heightMeasureSpec);

            // The same field, read as its LiuDigtalClock type to reach weatherIconIv.
            LiuDigtalClock clockView = this.weatherContainer;
            if (clockView == null) {
                CommonUtils.throwUninitialized("weatherContainer");
                throw null;
            }

            int widthMS = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
            // Both specs use cellWidth, so the icon stays square.
            int heightMS = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY);
            clockView.weatherIconIv.measure(widthMS, heightMS);
        }
    }
}
