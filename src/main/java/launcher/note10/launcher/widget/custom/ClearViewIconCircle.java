/*
 * Boost widget that shows used memory as an angle on a LoadingCircle. Values are refreshed when
 * the view is attached, and again one second after it becomes visible, at most once per five
 * seconds. init$2 must run first, since it inflates the circle and sets mContext from the
 * launcher. Both init$2 and updateThemeChange choose the title icon and the circle padding from
 * whether the theme supplies an icon background.
 */
package launcher.note10.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Process;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.graphics.LauncherIcons;
import launcher.note10.launcher.util.OsUtil;

public class ClearViewIconCircle extends ShortcutStyleWidgetView{
    public static final int ZERO = 0;
    private Launcher mContext;
    private long totalmemory;
    private LoadingCircle mloadingCircle;

    /**
     * Posts to the thread that creates the view and carries the delayed refresh scheduled in
     * onWindowVisibilityChanged.
     */
    private final Handler mHandler = new Handler();

    /**
     * Time of the last scheduled refresh in milliseconds; -1 lets the first visibility change
     * always schedule one.
     */
    private long mUpdateTime = -1L;

    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public final void run() {
            int i = ClearViewIconCircle.ZERO;
            ClearViewIconCircle.this.updateData();
        }
    };

    public ClearViewIconCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final String getTitle() {
        return this.getResources().getString(R.string.boost);
    }

    @Override
    public final void init$2(){
        super.init$2();
        this.mContext = mLauncher;
        LayoutInflater.from(mContext).inflate(R.layout.clear_loading_circle, this);
        mloadingCircle = (LoadingCircle) findViewById(R.id.clear_view);
        // Hands the circle to the superclass as its drawable view, so the padding set below
        // applies to it.
        mDrawableView = mloadingCircle;
        LauncherAppState app = LauncherAppState.getInstance(mContext);
        BitmapDrawable iconBackgroundDrawable = (BitmapDrawable) app.getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        // With a themed background, the badged bitmap becomes the title icon with 9 dp padding;
        // otherwise a transparent icon is used with 3 dp padding.
        if (iconBackgroundDrawable != null) {
            Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(iconBackgroundDrawable, Process.myUserHandle(), mContext, 23);
            mWidgetTitleView.setIcon(bitmap);

            int size = Utilities.pxFromDp(9f, getResources().getDisplayMetrics());
            mDrawableView.setPadding(size, size, size, size);
        } else {
            mWidgetTitleView.setIcon(new ColorDrawable(0));

            int size = Utilities.pxFromDp(3f, getResources().getDisplayMetrics());
            mDrawableView.setPadding(size, size, size, size);
        }

        mloadingCircle.setOnClickListener(new ClearViewIconCircle$1());
        }

    public interface Callback {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // updateData already sets the circle, so the lines below recompute the same angle and set
        // it again.
        this.updateData();
        this.totalmemory = OsUtil.getTotalMemorytoLong();
        long availmemory = OsUtil.getAvailMemorytoLong(this.getContext());
        float currentvalue=(float) (this.totalmemory-availmemory);
        // share of used memory as an angle of the full circle
        float mycurrentvalue = currentvalue / this.totalmemory * 360.0f;
        mloadingCircle.setCurrentValue(mycurrentvalue);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Runnable runnable = mUpdateRunnable;
        Handler handler = mHandler;
        // 0 is View.VISIBLE; any other visibility cancels a pending refresh.
        if (visibility == 0) {
            long current = System.currentTimeMillis();
            // Throttle: becoming visible at 10000 ms after a refresh scheduled at 3000 ms
            // schedules another, but becoming visible at 6000 ms does not, because 3000 is not
            // more than 5000.
            if (current - mUpdateTime > 5000) {
                if (handler != null && runnable != null) {
                    handler.postDelayed(runnable, 1000);
                }
                mUpdateTime = current;
            }
        } else {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public final void updateData() {
        OsUtil.getTotalMemorytoLong();
        OsUtil.getAvailMemorytoLong(mContext);

        long total = OsUtil.getTotalMemorytoLong();
        this.totalmemory = total;
        // Used share times 360: a total of 4000 with 1000 available gives 270 degrees.
        float value = (float) (total - OsUtil.getAvailMemorytoLong(getContext())) / this.totalmemory * 360.0f;


        LoadingCircle loadingCircle = this.mloadingCircle;
        // Checked because the runnable can run before init$2 has set the circle.
        if (loadingCircle != null) {
            loadingCircle.setCurrentValue(value);
        }
    }

    @Override
    public final void updateThemeChange() {
        // Same icon and padding choice as init$2, repeated so a theme switch updates the existing
        // view.
        LauncherAppState launcher = LauncherAppState.getInstance(mContext);
        BitmapDrawable iconBackgroundDrawable = (BitmapDrawable)launcher.getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        if (iconBackgroundDrawable != null) {
            Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(iconBackgroundDrawable, Process.myUserHandle(), mContext, 23);
            mWidgetTitleView.setIcon(bitmap);

            int size = Utilities.pxFromDp(9f, getResources().getDisplayMetrics());
            mDrawableView.setPadding(size, size, size, size);
        } else {
            mWidgetTitleView.setIcon(new ColorDrawable(0));

            int size = Utilities.pxFromDp(3f, getResources().getDisplayMetrics());
            mDrawableView.setPadding(size, size, size, size);
        }
    }
}
