/*
 * A vertical layout that, from either XML constructor, inflates the ad result page layout into
 * itself and keeps its top frame in mTopLayout so other code can place content there.
 */
package launcher.note10.launcher.wallpaperchange.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import launcher.note10.launcher.R;

public class WallpaperAdResultPage extends LinearLayout {
    /**
     * Null until addAdContainer runs; both constructors call it, so it is set once construction
     * finishes.
     */
    public FrameLayout mTopLayout;

    public WallpaperAdResultPage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        addAdContainer();
    }

    public WallpaperAdResultPage(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        addAdContainer();
    }

    public final void addAdContainer() {
        LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, the inflated children are added to this layout and the
        // returned view is this layout itself, so the lookups below search its new children.
        View view = mInflater.inflate(R.layout.include_ad_result_page, this, true);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.ad_result_page_scrollView);
        mTopLayout = (FrameLayout) view.findViewById(R.id.ad_result_page_top_layout);
        LinearLayout containerLayout = (LinearLayout) view.findViewById(R.id.ad_result_page_container_layout);
    }

}
