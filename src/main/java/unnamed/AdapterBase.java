package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of a free-style widget's layouts (AppGridItemAdapter): the apps it can show (apps,
 * AppEntry), those placed in its slots (items, FreeStyleAppInfo), its cell size and scale, and
 * the handlers of its slots: a tap (ClickActionHandler 2) picks the apps in edit mode (mode 0) or
 * starts the app in show mode (mode 1); a press shrinks the icon a little (IconPressTouchListener).
 */
public abstract class AdapterBase implements ItemListCallback {
    public final Context context;
    public int clickedId;
    public int mode;
    public List apps;
    public List items = new ArrayList();
    public int cellSize;
    public float scale = 1f;
    public int currentPosition;
    public final View.OnClickListener clickHandler;
    public final View.OnTouchListener touchListener;

    public AdapterBase(Context context) {
        this.context = context;
        synchronized (AppEntry.allEntries) {
            apps = new ArrayList(AppEntry.allEntries);
        }
        clickHandler = new ClickActionHandler(this, 2);
        touchListener = new IconPressTouchListener(this);
    }

    /** The icon to show; an empty one when the app has none. */
    public static Bitmap getIconBitmap(Bitmap icon) {
        return icon != null ? icon : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /** Lays the adapter's slots out in parent, each at its offset from the centre. */
    public static void layoutInto(FrameLayout parent, ItemListCallback adapter) {
        parent.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.getItem(i);
            if (item == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            FrameLayout.LayoutParams flp = lp == null ? new FrameLayout.LayoutParams(-2, -2)
                    : new FrameLayout.LayoutParams(lp.width, lp.height);
            flp.gravity = Gravity.CENTER;
            FloatPoint offset = adapter.getViewHolder(i);
            item.setTranslationX(offset.x);
            item.setTranslationY(offset.y);
            parent.addView(item, flp);
        }
    }
}
