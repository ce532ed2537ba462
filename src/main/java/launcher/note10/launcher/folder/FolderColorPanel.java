/*
 * Builds a centred horizontal row of round swatches from the folder_colors resource array, each an
 * outlined oval that keeps its colour as its tag; a tap passes that tag to the listener from
 * setOnColorChangedListener, or does nothing if none is set. The panel starts transparent, so
 * animVisible(true) must run before it shows.
 */
package launcher.note10.launcher.folder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

import unnamed.OnColorChangedListener;

/** A row of round colour swatches; a tap on one hands its colour to the listener. */
public class FolderColorPanel extends LinearLayout implements View.OnClickListener {
    private static final int FADE_DURATION = 150;
    private OnColorChangedListener mListener;

    public FolderColorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setAlpha(0f);
        int size = Utilities.pxFromDp(28, getResources().getDisplayMetrics());
        int margin = Utilities.pxFromDp(6, getResources().getDisplayMetrics());
        TypedArray colors = getResources().obtainTypedArray(R.array.folder_colors);
        for (int i = 0; i < colors.length(); i++) {
            // An entry that cannot be read as a colour becomes 0, so its swatch is fully
            // transparent.
            int color = colors.getColor(i, 0);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            swatch.setStroke(Utilities.pxFromDp(1, getResources().getDisplayMetrics()), 0x33000000);
            View view = new View(context);
            view.setBackground(swatch);
            // onClick casts this tag to Integer, so each swatch's tag must stay a boxed colour.
            view.setTag(color);
            view.setOnClickListener(this);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            addView(view, lp);
        }
        colors.recycle();
    }

    void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onColorChanged((Integer) v.getTag());
        }
    }

    /** Fades the panel in, or out and away. */
    public void animVisible(boolean visible) {
        // Cancelling first keeps a running fade-out's end action from hiding the panel once a
        // fade-in starts, since end actions are skipped on cancel.
        animate().cancel();
        if (visible) {
            setVisibility(VISIBLE);
            animate().alpha(1f).setDuration(FADE_DURATION).start();
        } else {
            // The panel turns GONE only after the fade ends, freeing its layout space.
            animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(() -> setVisibility(GONE)).start();
        }
    }
}
