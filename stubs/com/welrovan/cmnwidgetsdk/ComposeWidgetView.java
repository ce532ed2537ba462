package com.welrovan.cmnwidgetsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.session.MediaController;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the compose widget SDK's view (not served by any registry): the SDK draws the
 * widget named by bindWidget with its own renderer; this stand-in shows the name. It asks for no
 * other span (spanLiveData stays empty), has no media session and no previews.
 */
public class ComposeWidgetView extends FrameLayout {
    public static final int DEFAULT_STYLE = 0;

    /** The span the widget asks for; the SDK posts SpanInfo values. */
    public final MutableLiveData<Object> spanLiveData = new MutableLiveData<>();
    public final List<Bitmap> previewBitmaps = new ArrayList<>();
    public MediaController mediaController;
    public int appWidgetId;
    public int widgetId;
    public String widgetName;
    private final TextView mNameView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNameView = new TextView(context);
        mNameView.setGravity(Gravity.CENTER);
        mNameView.setTextColor(0xFFFFFFFF);
        addView(mNameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void bindWidget(String name) {
        applyWidgetName(name);
    }

    public void applyWidgetName(String name) {
        widgetName = name;
        mNameView.setText(name);
    }
}
