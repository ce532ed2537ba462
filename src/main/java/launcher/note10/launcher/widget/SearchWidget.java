/*
 * Describes the search bar as a custom launcher widget. It supplies a fixed icon, preview image
 * and layout resource, plus a label read from string resources. Its default and minimum span are
 * both 4 by 1, and it returns resize mode 3.
 */
package launcher.note10.launcher.widget;

import android.content.Context;

import launcher.note10.launcher.R;

public class SearchWidget implements CustomAppWidget {
    final Context mContext;

    public SearchWidget(Context context) {
        mContext = context;
    }

    public final int getIcon() {
        return R.drawable.weather_update_image;
    }

    public final String getLabel() {
        return mContext.getResources().getString(R.string.search_widget_title);
    }

    public final int getMinSpanX() {
        return 4;
    }

    public final int getMinSpanY() {
        return 1;
    }

    public final int getPreviewImage() {
        return R.drawable.search_preview_icon;
    }

    public final int getResizeMode() {
        return 3;
    }

    public final int getSpanX() {
        return 4;
    }

    public final int getSpanY() {
        return 1;
    }

    public final int getWidgetLayout() {
        return R.layout.app_custom_search_widget;
    }
}
