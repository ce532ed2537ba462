/*
 * Desktop widget whose frame reload rebuilds from the style saved for appWidgetId: a hint when
 * none is saved, else an app grid sized to the frame. init$2 creates the frame, so it must run
 * before reload, which then reruns on a new id, a size change and the window becoming visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midelor.freestyle.FreeStyleSelectStyleActivity;

import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.custom.OSBasicWidget;

/**
 * The free-style widget on the desktop: the apps of its style in the style's pattern (a tap on one
 * starts it). Until a style is picked it asks for one: a tap opens the style picker
 * (ActionClickListener 8).
 */
public final class WidgetHostView extends OSBasicWidget {
    /**
     * -1 until setAppWidget, so any earlier reload looks up the style for -1.
     */
    public int appWidgetId = -1;
    private FrameLayout mContent;

    public WidgetHostView(Context context, AttributeSet attrs) {
        // attrs is not passed on; only the context reaches the base widget.
        super(context);
    }

    @Override
    public final String getTitle() {
        return getResources().getString(R.string.free_style_widget);
    }

    @Override
    public final void init$2() {
        super.init$2();
        mWidgetContainer.setStartColor(Color.TRANSPARENT);
        mWidgetContainer.setEndColor(Color.TRANSPARENT);
        mContent = new FrameLayout(getContext());
        mWidgetContainer.addView(mContent, new FrameLayout.LayoutParams(-1, -1));
        mWidgetContainer.setOnClickListener(new ActionClickListener(this, 8));
    }

    @Override
    public void setAppWidget(int id) {
        super.setAppWidget(id);
        appWidgetId = id;
        reload();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so it runs after the current layout pass has sized mContent, whose width and
        // height reload reads.
        post(this::reload);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            reload();
        }
    }

    /** Shows the apps of the style picked for this widget. */
    private void reload() {
        int style = FreeStyleSelectStyleActivity.getStyle(getContext(), appWidgetId);
        // A negative style means none is picked; the frame is emptied first so repeated reloads
        // show one hint.
        if (style < 0) {
            mContent.removeAllViews();
            TextView hint = new TextView(getContext());
            hint.setText(R.string.free_style_pick_style);
            hint.setTextColor(Color.WHITE);
            mContent.addView(hint, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
            return;
        }
        AppGridItemAdapter adapter = new AppGridItemAdapter(getContext(), style);
        adapter.refresh();
        adapter.setItems(BitmapColorUtil.loadApps(getContext(), style));
        // The key is the style number followed by the text, e.g. style 2 reads
        // "2free_style_enable_app_title"; false when it is missing.
        adapter.setLoading(getContext().getSharedPreferences("free_style_share_pre", Context.MODE_MULTI_PROCESS)
                .getBoolean(style + "free_style_enable_app_title", false));
        // The smaller side of the frame, so the grid fits both ways; it is 0 before the first
        // layout.
        adapter.cellSize = Math.min(mContent.getWidth(), mContent.getHeight());
        AdapterBase.layoutInto(mContent, adapter);
    }
}
