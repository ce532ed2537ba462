package launcher.note10.launcher.widget.custom;

import android.content.Context;

import launcher.note10.launcher.widget.CustomAppWidget;

/**
 * Custom widget whose label, icon, preview and layout come from resources; the context is held
 * only to look up the label.
 */
public class BoostWidget implements CustomAppWidget {
    private Context mContext;

    public BoostWidget(Context context) {
        this.mContext = context;
    }

    @Override
    public final int getIcon() {
        return 2131689477;
    }

    @Override
    public final String getLabel() {
        // Looked up on every call, so the label follows the current resource configuration.
        return this.mContext.getResources().getString(2131886224);
    }

    @Override
    public final int getMinSpanX() {
        return 1;
    }

    @Override
    public final void getMinSpanY() {
    }

    @Override
    public final int getPreviewImage() {
        return 2131232711;
    }

    @Override
    public final void getResizeMode() {
    }

    /**
     * Default width equals the minimum width of one cell.
     */
    @Override
    public final int getSpanX() {
        return 1;
    }

    @Override
    public final void getSpanY() {
    }

    @Override
    public final int getWidgetLayout() {
        return 2131558951;
    }
}
