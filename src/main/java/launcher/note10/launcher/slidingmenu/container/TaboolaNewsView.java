/*
 * Hosts a sliding-menu panel holding a feed unit from a news-content library, with a progress bar
 * while loading and a failure view when no content arrives. The constructor sizes the panel to
 * nearly the full screen height, wires a listener whose success and failure callbacks swap those
 * views, and starts the first fetch. mSlideMenuClosed is shared by the listener and the menu
 * callbacks as the time of the last fetch or close, with -1 marking a failed or absent load.
 * Opening the menu fetches again only after a failure, while closing it refreshes once ten minutes
 * have passed since that time.
 */
package launcher.note10.launcher.slidingmenu.container;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import launcher.note10.launcher.R;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;

import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.graphics.BezierRoundCornerDrawable;
import launcher.note10.launcher.slidingmenu.BaseContainer;
import launcher.note10.launcher.views.CustomNestedScrollView;

public class TaboolaNewsView extends BaseContainer {

    View parent;
    TBLClassicUnit mTaboolaUnit;
    ProgressBar mProgressBar;
    CustomNestedScrollView taboolaScrollView;
    View mLoadingFail;
    /**
     * -1 means there is no current load, either initially or after a failed fetch. Any other value
     * is the time in milliseconds of the last fetch or menu close.
     */
    long mSlideMenuClosed = -1;

    public TaboolaNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Taboola.init(new TBLPublisherInfo("YOUR_PUBLISHER_ID"));
        BezierRoundCornerDrawable drawable = new BezierRoundCornerDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setRadius(getResources().getDimension(2131166847));
        setBackgroundDrawable(drawable);
        // All setup sits in one try, so an exception still lets construction finish but leaves
        // later fields null. The menu and destroy methods check mTaboolaUnit for null before using
        // it.
        try {
            TBLClassicPage classicPage = Taboola.getClassicPage("public-web-url-which-reflects-the-current-content", "homepage");
            LayoutInflater.from(context).inflate(2131558890, this, true);
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final Point point = new Point();
            display.getRealSize(point);
            // The vertical margin is 0.3 of 7% of the shorter screen side. On a 1080x2340 display,
            // px = 75 and verMargin = 22, and with an 80-pixel status bar, h = 2340 - 80 - 44 =
            // 2216.
            int px = Math.min(point.x, point.y);
            px = (int) (px * 0.07F);
            final int verMargin = (int) (px * 0.3F);
            final int h = point.y - Utilities.getStatusBarHeight(getContext()) - verMargin * 2;
            parent = findViewById(R.id.parent);
            taboolaScrollView = findViewById(R.id.taboola_scrollview);
            // The listener captures this same LayoutParams object and toggles its height between h
            // on success and WRAP_CONTENT on failure.
            final ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            layoutParams.height = h;
            mTaboolaUnit = findViewById(R.id.taboola_node);
            mProgressBar = findViewById(R.id.progress_bar);
            mLoadingFail = findViewById(R.id.loading_fail);
            classicPage.addUnitToPage(mTaboolaUnit, "Below Homepage Thumbnails App", "alternating-thumbnails-a", 2, new TBLClassicListener() {
                @Override
                public void onAdReceiveSuccess() {
                    super.onAdReceiveSuccess();
                    mProgressBar.setVisibility(GONE);
                    mLoadingFail.setVisibility(GONE);
                    taboolaScrollView.setVisibility(VISIBLE);
                    // Restores the fixed height in case an earlier failure switched it to
                    // WRAP_CONTENT.
                    layoutParams.height = h;
                    parent.setLayoutParams(layoutParams);
                    mTaboolaUnit.setVisibility(VISIBLE);
                }

                @Override
                public boolean onItemClick(String organicItemId, String itemLabel, String itemUrl, boolean isOrganicClick, String thumbnailUrl) {
                    return super.onItemClick(organicItemId, itemLabel, itemUrl, isOrganicClick, thumbnailUrl);
                }

                @Override
                public void onAdReceiveFail(String error) {
                    super.onAdReceiveFail(error);
                    // Setting -1 lets the next onSlidMenuOpened fetch again and makes
                    // onSlidMenuClosed fetch as well as refresh.
                    mSlideMenuClosed = -1;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    parent.setLayoutParams(layoutParams);
                    mProgressBar.setVisibility(GONE);
                    taboolaScrollView.setVisibility(GONE);
                    mLoadingFail.setVisibility(VISIBLE);
                    mTaboolaUnit.setVisibility(INVISIBLE);
                }

                @Override
                public void onEvent(int eventType, String eventMessage) {
                    super.onEvent(eventType, eventMessage);
                }

                @Override
                public void onResize(int height) {
                    super.onResize(height);
                }

                @Override
                public void onTaboolaWidgetOnTop() {
                    super.onTaboolaWidgetOnTop();
                }

                @Override
                public void onUpdateContentCompleted() {
                    super.onUpdateContentCompleted();
                }
            });
            // Until the first response, the unit stays hidden behind the progress bar. Stamping
            // the time after fetchContent stops onSlidMenuOpened from fetching a second time.
            mTaboolaUnit.setVisibility(INVISIBLE);
            mProgressBar.setVisibility(VISIBLE);
            mLoadingFail.setVisibility(INVISIBLE);
            mTaboolaUnit.fetchContent();
            mTaboolaUnit.setHapticFeedbackEnabled(false);
            mSlideMenuClosed = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (mTaboolaUnit != null) {
                // Detaching both clients and loading about:blank replaces the feed page, so it no
                // longer runs or reports back through the old clients after destruction.
                WebView webView = mTaboolaUnit.getTBLWebView();
                if (webView != null) {
                    webView.setWebViewClient(null);
                    webView.setWebChromeClient(null);
                    webView.loadUrl("about:blank");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While this panel's top, less its top margin, is still below the grandparent's scroll
        // offset, every touch is intercepted, so the feed receives touches only once it is
        // scrolled into place. For top 500, margin 20 and scrollY 300, 480 > 300, so the event is
        // intercepted.
        int scrollY = ((ViewGroup)getParent().getParent()).getScrollY();
        MarginLayoutParams origLayoutParams = (MarginLayoutParams)getLayoutParams();
        int top = getTop();
        if (top - origLayoutParams.topMargin > scrollY) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onSlidMenuOpened() {
        if (mTaboolaUnit != null) {
            // A stamp other than -1 means content is loaded or loading, so only a failed or absent
            // load starts a new fetch here.
            if (mSlideMenuClosed != -1) {
                return;
            }
            mTaboolaUnit.fetchContent();
            taboolaScrollView.setVisibility(VISIBLE);
            mProgressBar.setVisibility(VISIBLE);
            mLoadingFail.setVisibility(INVISIBLE);
            mSlideMenuClosed = System.currentTimeMillis();
        }
    }

    @Override
    public final void onSlidMenuClosed() {
        if (mTaboolaUnit != null) {
            mTaboolaUnit.scrollTo(0, 0);
            long curr = System.currentTimeMillis();
            // 1000 * 60 * 10 is ten minutes in milliseconds. A stamp of -1 always passes, so a
            // failed load is both refreshed and fetched again, while a recent load is left alone.
            // The stamp then moves to now, so the ten minutes count from the last close.
            if ((curr - mSlideMenuClosed) > 1000 * 60 * 10) {
                mTaboolaUnit.refresh();
                taboolaScrollView.setVisibility(VISIBLE);
                if (mSlideMenuClosed == -1) {
                    mTaboolaUnit.fetchContent();
                    mProgressBar.setVisibility(VISIBLE);
                }

                mLoadingFail.setVisibility(INVISIBLE);
            }
            mSlideMenuClosed = curr;
        }
    }
}
