/*
 * Row view that inflates its item layout into itself and keeps per-row state for icon loading: a
 * context, resources, a lock object and a cache of weakly held bitmaps keyed by string.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class IconSingleListItemView extends LinearLayout {
    private final Context mContext;
    private HashMap<String, Integer> mMainBGMap = new HashMap<>();

    public IconSingleListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconSingleListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconSingleListItemView,
                defStyle, 0);
        // The layout and column count fall back to the defaults when the attributes are absent.
        int resource = R.layout.icon_single_list_item_view;
        // index 1: item layout, index 0: column count
        resource = ta.getResourceId(1, resource);
        int columnNums = 5;
        columnNums = ta.getInt(0, columnNums);
        ta.recycle();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout is attached to this view, so getChildAt(0) returns its root.
        inflater.inflate(resource, IconSingleListItemView.this);
        LinearLayout l = (LinearLayout) getChildAt(0);
        int scaleDens = context.getResources().getDisplayMetrics().densityDpi;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        float density = context.getResources().getDisplayMetrics().density;
    }

    // Read by ThemeAsyncTask (mode 0) while it loads this row's icons from a pack's resources.
    public Context context = getContext();
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public Resources resources;
    public final Object lock = new Object();
    /**
     * Bitmaps are held weakly, so entries can be collected and may need reloading.
     */
    public HashMap<String, WeakReference<Bitmap>> iconCache = new HashMap<>();
    /**
     * Holds the integer densityDpi, not the float density scale.
     */
    public int density = getContext().getResources().getDisplayMetrics().densityDpi;
}
