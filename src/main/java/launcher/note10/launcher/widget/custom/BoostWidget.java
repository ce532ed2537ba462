/*
 * Describes a fixed launcher widget to the CustomAppWidget contract, handing back its icon,
 * preview, layout and label as resource ids, with only the label looked up through the stored
 * Context.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;

import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.CustomAppWidget;

public class BoostWidget implements CustomAppWidget {
    /**
     * Kept so getLabel can read the string resource whenever it is asked.
     */
    private Context mContext;

    public BoostWidget(Context context) {
        this.mContext = context;
    }

    @Override
    public final int getIcon() {
        return R.drawable.boost_widget_icon;
    }

    @Override
    public final String getLabel() {
        // Looked up on each call, not cached, so it follows the Context's current resources.
        return this.mContext.getResources().getString(R.string.boost);
    }

    @Override
    public final int getMinSpanX() {
        // Minimum and default spans are all 1 on both axes.
        return 1;
    }

    @Override
    public final int getMinSpanY() {
        return 1;
    }

    @Override
    public final int getPreviewImage() {
        return R.drawable.boost_widget_preview;
    }

    @Override
    public final int getResizeMode() {
        return 0;
    }

    @Override
    public final int getSpanX() {
        return 1;
    }

    @Override
    public final int getSpanY() {
        return 1;
    }

    @Override
    public final int getWidgetLayout() {
        return R.layout.boost_widget;
    }
}
