/*
 * Shows the app drawer as a horizontal row of grid pages, with suggested apps padded to whole rows
 * at the start of the first page. setApps, addApps and removeApps change the raw list mApps.
 * filterApps makes mFilteredApps from it by dropping components listed in a secure setting and
 * sorting by name, then updatePageCountsAndInvalidateData computes mNumAppsPages. From there the
 * paging base calls syncPages, which recycles old icons into a pool and builds one
 * AppsCustomizeCellLayout per page, and syncAppsPageItems, which fills a page from the pool.
 * Logical page numbers are reversed against child order by indexToPage. setup(Launcher) has to run
 * before any path that reads mLauncher, such as onClick or syncAppsPageItems.
 */
package launcher.note10.launcher.allapps.horizontal;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.DragSource;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.DropTarget.DragObject;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.ItemInfoWithIcon;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.PagedView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.SuggestAppInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.allapps.AllAppsContainerView;
import launcher.note10.launcher.allapps.AppInfoComparator;
import launcher.note10.launcher.dragndrop.DragController.DragListener;
import launcher.note10.launcher.dragndrop.DragOptions;
import launcher.note10.launcher.effect.EffectManager;
import launcher.note10.launcher.effect.IEffect;
import launcher.note10.launcher.fontdata.UserFonts;
import launcher.note10.launcher.pageindicators.PageIndicator;
import launcher.note10.launcher.pageindicators.PageIndicator.OnPageIndicatorClickListener;
import launcher.note10.launcher.pageindicators.PageIndicatorDots;
import launcher.note10.launcher.userevent.nano.LauncherLogProto.Target;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.views.RulerView;

import pl.droidsonroids.gif.i;

import unnamed.PinyinHelper;
import unnamed.ScreenMetrics;
import unnamed.PreviewIconTask;
import unnamed.Checks;

public class AppsCustomizePagedView extends PagedViewWithDraggableItems implements View.OnClickListener,
        View.OnKeyListener, DragSource, DropTarget, DragListener {
    /**
     * Static, so every instance shares it. The constructor sets it from allAppsNumCols and
     * syncAppsPageItems overwrites it with mCellCountX.
     */
    public static int ALLAPPS_PAGE_COUNTX;
    /**
     * Static row count. The constructor sets it to allAppsNumCols, one less in landscape, and
     * syncAppsPageItems overwrites it with mCellCountY. It is the page stride in each item's
     * cellY.
     */
    public static int ALLAPPS_PAGE_COUNTY;
    String drawerColorStyle;
    /**
     * Corner badge for suggestions of infoType 103. It is decoded on first use in applySuggestApp
     * and reused after that.
     */
    Bitmap mAdSuggestBitmap;
    protected CellLayout mContent;
    private int mContentHeight;
    private int mContentWidth;
    /**
     * Found by id in onFinishInflate and used only to report the hit rect to the drag layer.
     */
    private AppsCustomizePagedView mCustomizePagedView;
    /**
     * Corner badge for suggestions of infoType 101. It is decoded lazily once and shared by all
     * such icons.
     */
    Bitmap mDownloadSuggestBitmap;
    private IEffect mEffect;
    private int mEffectIndex;
    private DeviceProfile mGrid;
    /**
     * Long-click handler given to every app icon and to every suggestion icon that has an intent.
     */
    private AllAppsContainerView mIconLongClickListener;
    private Launcher mLauncher;
    private int mMaxCountY;
    /**
     * Page count from updatePageCounts. syncPages creates this many pages and the page description
     * reports it as the total.
     */
    private int mNumAppsPages;
    /**
     * Filled by filterApps from the secure setting. Apps whose intent component is in this list
     * are left out of mFilteredApps.
     */
    private ArrayList<ComponentName> mProtectedApps;
    private ArrayList<String> mProtectedPackages;
    protected int mCellCountX;
    protected int mCellCountY;
    /**
     * Pool of detached icons. syncPages fills it from the old pages, and syncAppsPageItems takes
     * from its end before it inflates anything new.
     */
    private final ArrayList<BubbleTextView> mCacheBubbleTextView;
    private final PreviewIconTask addAppsRunnable;
    private final ContentType mContentType;
    /**
     * Sorted copy of mApps without protected components. Every page is filled from this list.
     */
    private ArrayList<AppInfo> mFilteredApps;
    private final LayoutInflater mLayoutInflater;
    private SortMode mSortMode;
    private final State mState;
    /**
     * Fixed at -1, so the snap index worked out in onMeasure always comes to page 0.
     */
    private final int mSaveInstanceStateItemIndex;
    /**
     * Suggestions padded with empty AppInfo entries to one, two or three full rows. They take the
     * first cells of page 0, and their size moves the app index range of every later page.
     */
    ArrayList<AppInfo> mSuggestApps;
    /**
     * One icon container per page, rebuilt by syncPages in logical page order, so index i here
     * matches getPageAt(i).
     */
    private final ArrayList<ShortcutAndWidgetContainer> mShortcutAndWidgetContainers;
    /**
     * Absolute cell index last highlighted by jumpToPositionForLetterInApps. -1 means none, so the
     * next jump always repaints.
     */
    private int lastActivePosition;
    /**
     * Raw app list, which may be the caller's own list from setApps. addApps keeps it in name
     * order by inserting at binary-search positions.
     */
    private ArrayList<AppInfo> mApps;
    /**
     * Number of real suggestions before padding. jumpToPositionForLetterInApps uses it to tell
     * real cells from padding cells.
     */
    private int mPredictedAppSize;

    public enum ContentType {
        Applications,
        Widgets
    }

    public enum SortMode {
        Title,
        LaunchCount,
        InstallTime
    }

    enum State {
        NORMAL,
        OVERVIEW
    }

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContentType = ContentType.Applications;
        mSortMode = SortMode.Title;
        mSaveInstanceStateItemIndex = -1;
        mSuggestApps = new ArrayList();
        mState = State.NORMAL;
        this.lastActivePosition = -1;
        this.mPredictedAppSize = 0;
        mCacheBubbleTextView = new ArrayList();
        // Reposted by addApps with a one-second delay.
        this.addAppsRunnable = new PreviewIconTask(this, 3);
        this.mContentIsRefreshable = true;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mApps = new ArrayList();
        this.mFilteredApps = new ArrayList();
        this.mShortcutAndWidgetContainers = new ArrayList();
        LauncherAppState app = LauncherAppState.getInstance(context);
        setEnableLooper(true);
        DeviceProfile grid = app.getInvariantDeviceProfile().getDeviceProfile(context);
        // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO and 1 is YES. An explicit value set in XML is
        // kept.
        if (getImportantForAccessibility() == 0) {
            setImportantForAccessibility(1);
        }
        LayoutInflater.from(context);
        Resources r = getResources();
        this.mMaxCountY = grid.allAppsNumCols;
        ALLAPPS_PAGE_COUNTX = this.mMaxCountY;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which gives one row fewer than
        // columns. For example, allAppsNumCols 5 gives a 5 by 4 default grid in landscape and 5 by
        // 5 in portrait.
        if (getResources().getConfiguration().orientation == 2) {
            this.mMaxCountY--;
        }
        ALLAPPS_PAGE_COUNTY = this.mMaxCountY;
    }

    /**
     * Binds one suggestion cell. Only entries with an intent get the click, long-click, touch and
     * key handlers. Others have all four cleared, so a pooled icon does not keep handlers from its
     * last use. The corner badge is set or cleared on each path for the same reason, since icons
     * come back from mCacheBubbleTextView with earlier state.
     */
    private void applySuggestApp(BubbleTextView icon, final AppInfo info, int rankInPage) {
        if (this.mSuggestApps.size() > this.mCellCountX && (rankInPage < this.mCellCountX || this
                .mSuggestApps.size() > this.mCellCountX * 2)
                && rankInPage < this.mCellCountX * 2) {
            icon.setBottomLine();
        } else {
            icon.setBottomLine();
        }
        if (info.intent != null) {
            icon.setOnClickListener(this);
            icon.setOnLongClickListener(this.mIconLongClickListener);
            icon.setOnTouchListener(this);
            icon.setOnKeyListener(this);
        } else {
            icon.setOnClickListener((OnClickListener) null);
            icon.setOnLongClickListener((OnLongClickListener) null);
            icon.setOnTouchListener((OnTouchListener) null);
            icon.setOnKeyListener((OnKeyListener) null);
        }
        if (info instanceof SuggestAppInfo) {
            int type = ((SuggestAppInfo) info).infoType;
            if (type == 101) {
                if (this.mDownloadSuggestBitmap == null) {
                    this.mDownloadSuggestBitmap = BitmapFactory.decodeResource(this.mLauncher.getResources(),
                            R.drawable
                                    .ic_app_new_installed);
                }
                icon.setCornerBitmap(this.mDownloadSuggestBitmap, false);
                icon.applyFromApplicationInfo(info);
            } else if (type == 103) {
                if (this.mAdSuggestBitmap == null) {
                    this.mAdSuggestBitmap = BitmapFactory.decodeResource(this.mLauncher.getResources(),
                            R.drawable
                                    .ic_app_new_installed_ad);
                }
                icon.setCornerBitmap(this.mAdSuggestBitmap, true);
                icon.applyFromApplicationInfo(info);
                // Set after the generic listener at the top, so for type 103 a tap opens the store
                // through OsUtil instead of launching through onClick.
                icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        OsUtil.gotoGooglePlayByUrl(getLauncher(AppsCustomizePagedView.this));
                    }
                });
            } else {
                icon.applyFromApplicationInfo(info);
                icon.setCornerBitmap(null, false);
            }
        } else {
            icon.setCornerBitmap(null, false);
            icon.applyFromApplicationInfo(info);
        }
    }

    /**
     * Static accessor so the anonymous click listener in applySuggestApp can reach mLauncher.
     */
    public static Launcher getLauncher(AppsCustomizePagedView view) {
        return view.mLauncher;
    }

    /**
     * Layer type 2 is View.LAYER_TYPE_HARDWARE and 0 is LAYER_TYPE_NONE. Only pages inside the
     * visible range get a hardware layer, and only if their icons have alpha above zero or they
     * are the neighbour page mNextPage. For example, with 5 pages and visible range [2,2],
     * rightScreen becomes 3, so page 3 is layered as the neighbour and page 2 is layered if it is
     * showing icons.
     */
    private void enableHwLayersOnVisiblePages() {
        int mNextPage;
        View page;
        int count = getChildCount();
        int[] visiblePages = this.mTempVisiblePagesRange;
        getVisiblePages(visiblePages);
        int leftScreen = visiblePages[0];
        int rightScreen = visiblePages[1];
        // With a range such as [1,2] the neighbour is 1 + 1 = 2. With a single page and no
        // neighbours, mNextPage is -1 and only that page can be layered.
        if (leftScreen == rightScreen) {
            // a single visible page: also keep its neighbour layered
            if (rightScreen < count - 1) {
                rightScreen++;
                mNextPage = rightScreen;
            } else if (leftScreen > 0) {
                leftScreen--;
                mNextPage = leftScreen;
            } else {
                mNextPage = -1;
            }
        } else {
            mNextPage = leftScreen + 1;
        }
        for (int i = 0; i < count; i++) {
            page = getPageAt(i);
            if (leftScreen > i || i > rightScreen || (i != mNextPage && page instanceof CellLayout
                    && !(((CellLayout) page).getShortcutsAndWidgets().getAlpha() > 0.0f))) {
                page.setLayerType(0, null);
            } else if (page.getLayerType() != 2) {
                page.setLayerType(2, null);
            }
        }
    }

    private void updatePageCounts() {
        updateSuggestAppInfos(this.mSuggestApps, false);
        int appsCnt = this.mFilteredApps.size();
        int suggestCnt = this.mSuggestApps.size();
        // Suggestion cells count as page slots, so the page count is the ceiling of (apps + padded
        // suggestions) / cells. For example, 45 apps and 5 suggestion cells on a 5 by 4 grid give
        // 50 / 20 = 2.5, which is 3 pages.
        int cellCnt = this.mCellCountX * this.mCellCountY;
        this.mNumAppsPages = (int) Math.ceil((double) ((((float) (appsCnt + suggestCnt)) * 1.0f) / ((float)
                cellCnt)));
    }

    @Override
    public final boolean acceptDrop(DragObject d) {
        ItemInfo info = d.dragInfo;
        return info.itemType == ItemInfo.ITEM_TYPE_APPLICATION;
    }

    /**
     * Inserts each new item at the position binary search gives under the name comparator, which
     * keeps mApps ordered if it was ordered before. Items already present by equals are skipped.
     * So is an item the comparator ranks equal to an existing one, because the search then returns
     * a non-negative index. This does not refilter mFilteredApps.
     */
    public final void addApps(ArrayList<AppInfo> apps, boolean shouldPostTask) {
        int N = apps.size();
        for (int i = 0; i < N; i++) {
            AppInfo item = apps.get(i);
            if (!this.mApps.contains(item)) {
                int index = Collections.binarySearch(this.mApps, item, new AppInfoComparator(getContext()).getAppNameComparator());
                if (index < 0) {
                    this.mApps.add(-(index + 1), item);
                }
            }
        }
        if (shouldPostTask) {
            // The task is removed before it is reposted, so a burst of addApps calls leads to a
            // single run one second after the last call.
            PreviewIconTask runnable = this.addAppsRunnable;
            removeCallbacks(runnable);
            postDelayed(runnable, 1000);
        }
    }

    @Override
    public final boolean beginDragging(View v) {
        if (super.beginDragging(v)) {
            return true;
        }
        return false;
    }

    /**
     * Clears the letter highlight on every icon on every page, and resets lastActivePosition so
     * the next jump repaints even at the same cell.
     */
    public final void cleanActive() {
        this.lastActivePosition = -1;
        Iterator it = this.mShortcutAndWidgetContainers.iterator();
        while (it.hasNext()) {
            ShortcutAndWidgetContainer mContainer = (ShortcutAndWidgetContainer) it.next();
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                View child = mContainer.getChildAt(i);
                if (child instanceof BubbleTextView) {
                    child.setActivated(false);
                }
            }
        }
    }

    @Override
    public final void determineDraggingStart(MotionEvent ev) {
    }

    @Override
    public final void fillInLogContainerData(View v, ItemInfo item, Target target, Target targetParent) {
    }

    /**
     * Each call rebuilds mFilteredApps completely from mApps. Without a launcher, the protected
     * list from the previous call is kept, and if there is none nothing is filtered. Each app in
     * mApps needs a non-null intent, because its component is read here.
     */
    public final void filterApps() {
        if (this.mLauncher != null) {
            String prefString = Settings.Secure.getString(this.mLauncher.getContentResolver(),
                    "protected_components");
            if (prefString == null) {
                prefString = "";
            }
            // split takes a regex, so the pipe is escaped. A null or empty setting gives one empty
            // token, which unflattenFromString rejects, so the lists stay empty. Malformed tokens
            // are dropped the same way.
            String[] value = prefString.split("\\|");
            this.mProtectedApps = new ArrayList(value.length);
            this.mProtectedPackages = new ArrayList(value.length);
            String[] strArr = value;
            int length = strArr.length;
            for (int i = 0; i < length; i++) {
                ComponentName cn = ComponentName.unflattenFromString(strArr[i]);
                if (cn != null) {
                    this.mProtectedApps.add(cn);
                    this.mProtectedPackages.add(cn.getPackageName());
                }
            }
        }
        this.mFilteredApps = new ArrayList(this.mApps);
        Iterator it = this.mFilteredApps.iterator();
        while (it.hasNext()) {
            AppInfo app = (AppInfo) it.next();
            if (this.mProtectedApps != null && this.mProtectedApps.contains(app.intent.getComponent())) {
                it.remove();
            }
        }
        Collections.sort(this.mFilteredApps, new AppInfoComparator(getContext()).getAppNameComparator());
        updatePageCountsAndInvalidateData();
    }

    @Override
    public final int getAssociatedLowerPageBound(int page) {
        if (this.mContentType != ContentType.Widgets) {
            return 0;
        }
        int windowSize = Math.min(getChildCount(), 3);
        int windowMinIndex = Math.max(Math.min(page - 1, getChildCount() - windowSize), 0);
        return windowMinIndex;
    }

    @Override
    public final int getAssociatedUpperPageBound(int page) {
        int count = getChildCount();
        if (this.mContentType != ContentType.Widgets) {
            return count - 1;
        }
        int upperPageBound = Math.min(Math.max(page + 1, Math.min(count, 3) - 1), count - 1);
        return upperPageBound;
    }

    @Override
    public final String getCurrentPageDescription() {
        // During a scroll the target page is reported instead of the page being left. The number
        // shown is 1-based.
        int page = this.mNextPage != -1 ? this.mNextPage : this.mCurrentPage;
        int stringRes;
        if (this.mContentType == ContentType.Applications) {
            stringRes = R.string.default_scroll_format;
            int totalPageCount = this.mNumAppsPages;
            return String.format(getContext().getString(stringRes), new Object[]{Integer.valueOf(page + 1),
                    Integer.valueOf(totalPageCount)});
        }
        Checks.fail("Invalid ContentType");
        return null;
    }

    @Override
    public final void getHitRectRelativeToDragLayer(Rect outRect) {
        this.mCustomizePagedView.getHitRect(outRect);
    }

    @Override
    public final float getIntrinsicIconScaleFactor() {
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext());
        // Ratio of drawer icon size to workspace icon size. For example, 48 px against 60 px gives
        // 0.8.
        return ((float) grid.allAppsIconSizePx) / ((float) grid.iconSizePx);
    }

    @Override
    public final View getPageAt(int index) {
        // All page access in this class goes through here, so logical page 0 is the last child
        // view. With 4 children, index 0 maps to child 3 and index 3 to child 0.
        return getChildAt(indexToPage(index));
    }

    @Override
    public final int indexToPage(int index) {
        return (getChildCount() - index) - 1;
    }

    @Override
    public final void init() {
        super.init();
        int maxScaleHomeScreen = getContext().getResources().getInteger(R.integer
                .config_workspaceOverviewShrinkPercentage);
        // Without either 3D flag mEffect stays null, and screenScrolled only updates hardware
        // layers.
        if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
            return;
        }
        this.mEffectIndex = 13;
        this.mEffect = EffectManager.getInstance().getEffect(this.mEffectIndex);
    }

    @Override
    public final boolean isDropEnabled() {
        return false;
    }

    /**
     * Takes an index counted from the first real suggestion. When the suggestions fill only part
     * of their padded rows, it skips the padding cells. startPadding repeats the row count from
     * updateSuggestAppInfos. For example, with 5 columns, 4 rows and 3 suggestions, startPadding
     * is 5, so position 10 becomes cell 12 on page 12 / 20 = 0.
     */
    public final void jumpToPositionForLetterInApps(int position) {
        int appSize = this.mCellCountX * mCellCountY;
        int newPos = position;
        int suggestSize = this.mPredictedAppSize;
        int startPadding = this.mCellCountX;
        if (suggestSize > startPadding) {
            startPadding = startPadding * 2;
            if (suggestSize > startPadding) {
                startPadding = this.mCellCountX * 3;
            }
        }
        // skip the empty cells that pad the suggestion rows
        if (suggestSize > 0 && suggestSize < startPadding && position >= suggestSize) {
            newPos = (position + startPadding) - suggestSize;
        }
        int page = appSize > 0 ? newPos / appSize : 0;
        if (page != this.mCurrentPage) {
            // The page is changed only when needed, and its pages are loaded immediately so the
            // ruler matches the new page.
            setCurrentPage(page);
            loadAssociatedPages(page, true);
        }
        if (this.lastActivePosition != newPos) {
            this.lastActivePosition = newPos;
            page = appSize > 0 ? newPos / appSize : 0;
            position = newPos % appSize;
            for (int i = 0; i < this.mShortcutAndWidgetContainers.size(); i++) {
                ShortcutAndWidgetContainer mContainer = this
                        .mShortcutAndWidgetContainers.get(i);
                for (int j = 0; j < mContainer.getChildCount(); j++) {
                    // The child is found by cell coordinates, so j is the page-local cell index.
                    // It is compared against position, which at this point is already reduced
                    // modulo the page size.
                    View child = mContainer.getChildAt(j % this.mCellCountX, j / this.mCellCountX);
                    if (child instanceof BubbleTextView) {
                        child.setActivated(i == page && j == position);
                    }
                }
            }
        }
    }

    @Override
    public final void loadAssociatedPages(int page, boolean immediate) {
        super.loadAssociatedPages(page, immediate);
        // Lights the ruler from the first letter of the first and the last app title on the page.
        // On page 0 the search skips the mSuggestApps.size() suggestion cells. Child 1 of the page
        // is taken as its icon container. A missing tag or non-ItemInfo tag leaves that letter
        // empty.
        if (this.mContentType == ContentType.Applications) {
            RulerView mRulerView = this.mLauncher.getAppsView().getRulerView();
            // The ruler is updated only while it is visible and not fully transparent.
            if (mRulerView != null && mRulerView.getVisibility() == View.VISIBLE && mRulerView.getAlpha() != 0.0f) {
                AppsCustomizeCellLayout currentCellLayout = (AppsCustomizeCellLayout) getPageAt(page);
                if (currentCellLayout != null) {
                    ShortcutAndWidgetContainer mWidgetsContainer = (ShortcutAndWidgetContainer) currentCellLayout
                            .getChildAt(1);
                    if (mWidgetsContainer != null) {
                        String startLetter = "";
                        String endLetter = "";
                        View startIconView = mWidgetsContainer.getChildAt(page == 0 ? this.mSuggestApps
                                .size() : 0);
                        View endIconView = mWidgetsContainer.getChildAt(mWidgetsContainer.getChildCount()
                                    - 1);
                        String startAppTitle = "";
                        if (!(startIconView == null || !(startIconView.getTag() instanceof ItemInfo))) {
                            startAppTitle = (String) ((ItemInfo) startIconView.getTag()).title;
                            startLetter = PinyinHelper.getInstance().getFirstLetter(startAppTitle);
                        }
                        if (!(endIconView == null || !(endIconView.getTag() instanceof ItemInfo))) {
                            startAppTitle = (String) ((ItemInfo) endIconView.getTag()).title;
                            endLetter = PinyinHelper.getInstance().getFirstLetter(startAppTitle);
                        }
                        // The third argument to lightRuler is false only when IS_NOTE_LAUNCHER is
                        // set.
                        if (Utilities.IS_NOTE_LAUNCHER) {
                            mRulerView.lightRuler(startLetter, endLetter, false);
                        } else  {
                            mRulerView.lightRuler(startLetter, endLetter, true);
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof CellLayout) {
            CellLayout cl = (CellLayout) child;
            // Touches on each page are first passed to onTouch, which consumes them only in
            // OVERVIEW state.
            cl.setOnInterceptTouchListener(this);
            cl.setClickable(true);
        }
        super.onChildViewAdded(parent, child);
    }

    @Override
    public final void onClick(View v) {
        // Launches only while the drawer is visible and the workspace is not switching state, so
        // taps during a transition are ignored.
        if (this.mLauncher.isAppsViewVisible() && !this.mLauncher.getWorkspace().isSwitchingState() && (v
                instanceof BubbleTextView)) {
            AppInfo appInfo = (AppInfo) v.getTag();
            this.mLauncher.startAppShortcutOrInfoActivity(v);
        }
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onDragEnter(DragObject d) {
    }

    @Override
    public final void onDragExit(DragObject d) {
    }

    @Override
    public final void onDragOver(DragObject d) {
    }

    @Override
    public final void onDragStart(DragObject dragObject, DragOptions options) {
    }

    @Override
    public final void onDrop(DragObject dragObject) {
    }

    @Override
    public final void onDropCompleted(View target, DragObject d, boolean isFlingToDelete, boolean success) {
        // A failed drop that was not a fling clears deferDragViewCleanupPostAnimation, so the drag
        // view is not kept for a post-animation cleanup.
        if (!isFlingToDelete && !success) {
            if (target instanceof Workspace) {
                ItemInfo dragInfo = d.dragInfo;
            }
            d.deferDragViewCleanupPostAnimation = false;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        DeviceProfile grid = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile
                (getContext());
        this.mGrid = grid;
        this.mCellCountX = this.mGrid.inv.numColumns;
        Context mContext = getContext();
        String numColumns = i.getPrefDrawerPortraitGrid(mContext);
        // The grid string is read as single digits: the last character gives the columns and the
        // first gives the rows. For example, a string starting with '6' and ending with '5' gives
        // 5 columns and 6 rows. An empty string or a non-digit at either end throws.
        this.mCellCountX = Integer.parseInt("" + numColumns.charAt(numColumns.length() - 1));
        this.mCellCountY = Integer.parseInt("" + numColumns.charAt(0));
        this.mCustomizePagedView = (AppsCustomizePagedView) findViewById(R.id
                .apps_customize_pane_content);
        this.mContent = new CellLayout(getContext(), null);
        this.mContent.setHapticFeedbackEnabled(false);
        this.mContent.setCellDimensions(grid.allAppsIconSizePx, grid.allAppsIconSizePx);
        // This spare CellLayout uses the static counts from the constructor, not the parsed grid.
        this.mContent.setGridSize(ALLAPPS_PAGE_COUNTX, ALLAPPS_PAGE_COUNTY);
        this.mContent.getShortcutsAndWidgets().setMotionEventSplittingEnabled(false);
        this.mContent.setInvertIfRtl();
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Runs once, at the first measure after apps exist. setDataIsReady is called first, so
        // later passes skip this block and only updatePageCountsAndInvalidateData rebuilds pages.
        if (!isDataReady() && !this.mFilteredApps.isEmpty()) {
            setDataIsReady();
            // The measured size is set early because the content size below is read back from
            // getMeasuredWidth and getMeasuredHeight.
            setMeasuredDimension(widthSize, heightSize);
            LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().getDeviceProfile(getContext());
            String numColumns = i.getPrefDrawerPortraitGrid(getContext());
            // The grid is parsed again, so a changed grid string is applied when the pages are
            // first built.
            this.mCellCountX = Integer.parseInt("" + numColumns.charAt(numColumns.length() - 1));
            this.mCellCountY = Integer.parseInt("" + numColumns.charAt(0));
            updatePageCounts();
            this.mContentWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            // Content width and height without padding are kept for syncPages, which measures each
            // new page against them.
            this.mContentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            // With AT_MOST, pages may measure smaller than the content area.
            int contentWidthSpec = MeasureSpec.makeMeasureSpec(this.mContentWidth, MeasureSpec.AT_MOST);
            int contentHeightSpec = MeasureSpec.makeMeasureSpec(this.mContentHeight, MeasureSpec.AT_MOST);
            AppsCustomizeLayout hostView = (AppsCustomizeLayout)
                    this.mLauncher.findViewById(R.id.apps_customize_pane);
            hostView.getClass();
            int pageToSnapTo = Math.max(0, this.mSaveInstanceStateItemIndex < 0 || this.mSaveInstanceStateItemIndex >= this.mFilteredApps.size() ? 0 : this.mSaveInstanceStateItemIndex / (this.mCellCountX * this.mCellCountY));
            // Rebuilds the pages with the new counts and sizes.
            invalidatePageData();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onScrollChanged(int hPos, int vPos, int oldhPos, int oldvPos) {
        super.onScrollChanged(hPos, vPos, oldhPos, oldvPos);
        // Keeps the page indicator in step with the scroll position as a fraction of the maximum
        // scroll.
        this.mPageIndicator.setScroll(hPos, this.mMaxScrollX);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes the touch only in OVERVIEW state. In NORMAL state it returns false and the
        // event goes on as usual.
        return this.mState == State.OVERVIEW;
    }

    @Override
    public final void overScroll(float amount) {
    }

    @Override
    public final void prepareAccessibilityDrop() {
    }

    /**
     * Matches apps by intent component and removes only the first match from mApps. Components
     * that are not present are ignored. Each info and each app in mApps needs a non-null intent.
     */
    public final void removeApps(ArrayList<AppInfo> apps, boolean shouldReload) {
        int N = apps.size();
        for (int i = 0; i < N; i++) {
            AppInfo info = apps.get(i);
            ComponentName component = info.intent.getComponent();
            int index = -1;
            for (int j = 0; j < this.mApps.size(); j++) {
                if (this.mApps.get(j).intent.getComponent().equals(component)) {
                    index = j;
                    break;
                }
            }
            if (index > -1) {
                this.mApps.remove(index);
            }
        }
        if (shouldReload) {
            filterApps();
        }
    }

    @Override
    public final void screenScrolled(int screenCenter) {
        if (this.mEffect != null) {
            // The effect runs before the layer update, so pages it changes are rechecked in the
            // same frame.
            this.mEffect.screenScrolled(this, screenCenter);
        }
        enableHwLayersOnVisiblePages();
    }

    public final void setApps(ArrayList<AppInfo> list, boolean shouldReload) {
        // Stores the caller's list itself, without copying. Later addApps and removeApps calls
        // change that list, and changes by the caller show up here.
        this.mApps = list;
        if (shouldReload) {
            filterApps();
        }
    }

    public final void setOnIconLongClickListener(AllAppsContainerView listener) {
        this.mIconLongClickListener = listener;
    }

    public final void setParentView(View parentView) {
        this.mPageIndicator = (PageIndicator) parentView.findViewById(R.id.apps_customize_page_indicator);
        if (this.mPageIndicator != null) {
            // An immediate indicator click jumps straight to the page, otherwise the view animates
            // there with snapToPage.
            this.mPageIndicator.setPageIndicatorClickListener(new OnPageIndicatorClickListener() {
                @Override
                public final void onPageIndicatorClick(int index, boolean immediate) {
                    if (immediate) {
                        AppsCustomizePagedView.this.setCurrentPage(index);
                    } else {
                        AppsCustomizePagedView.this.snapToPage(index);
                    }
                }
            });
        }
        initParentViews(parentView);
        this.drawerColorStyle = i.getDrawerBgColorStyle(getContext());
        if (this.mPageIndicator != null) {
            if (this.mPageIndicator instanceof PageIndicatorDots) {
                // The "Light" and "Black" styles use a resource color for the active dot and a
                // light or dark inactive color. Other styles use the literal -1 with the dark
                // inactive color. For indicators that are not dots, only "Light" changes colors
                // here.
                if (TextUtils.equals("Light", this.drawerColorStyle) || TextUtils.equals("Black", this.drawerColorStyle)) {
                    this.mPageIndicator.setActiveColor(getResources().getColor(R.color
                            .all_apps_search_text));
                    if (TextUtils.equals("Light", this.drawerColorStyle)) {
                        this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                                .page_indicator_inactive_color_light));
                        return;
                    } else {
                        this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                                .page_indicator_inactive_color_dark));
                        return;
                    }
                }
                this.mPageIndicator.setActiveColor(-1);
                this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                        .page_indicator_inactive_color_dark));
            } else if (TextUtils.equals("Light", this.drawerColorStyle)) {
                this.mPageIndicator.setActiveColor(3355443);
                this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                        .page_indicator_inactive_color_light));
            }
        }
    }

    /**
     * Sort mode is read as an int with default -1, which leaves the current mode unchanged. Values
     * other than the LaunchCount or InstallTime ordinal map to Title. Only when the mode changes
     * are mFilteredApps re-sorted and every page refilled.
     */
    public final void setup(Launcher launcher) {
        this.mLauncher = launcher;
        SortMode preSortMode = this.mSortMode;
        int type = i.getIntCustomDefault(launcher, -1, "ui_drawer_sort_mode");
        if (type != -1) {
            if (type == SortMode.LaunchCount.ordinal()) {
                this.mSortMode = SortMode.LaunchCount;
            } else if (type == SortMode.InstallTime.ordinal()) {
                this.mSortMode = SortMode.InstallTime;
            } else {
                this.mSortMode = SortMode.Title;
            }
            if (preSortMode != this.mSortMode) {
                Collections.sort(this.mFilteredApps, new AppInfoComparator(getContext()).getAppNameComparator());
                if (this.mContentType == ContentType.Applications) {
                    for (int i = 0; i < getChildCount(); i++) {
                        syncAppsPageItems(i);
                    }
                }
            }
        }
    }

    @Override
    public final boolean supportsAppInfoDropTarget() {
        return true;
    }

    @Override
    public final boolean supportsDeleteDropTarget() {
        return false;
    }

    @Override
    public final boolean supportsToDesktopDropTarget() {
        return false;
    }

    /**
     * Fills one logical page. Page 0 holds the S suggestion cells, then apps [0, numCells - S). A
     * later page p holds apps [p * numCells - S, p * numCells - S + numCells). For example, with
     * 20 cells and S = 5, page 0 shows apps 0 to 14, page 1 shows 15 to 34 and page 2 shows 35 to
     * 54. Each end is clamped to the list size.
     */
    public final void syncAppsPageItems(int page) {
        int j;
        int row;
        int pos;
        int rowPos;
        int colPos;
        // Copies this view's grid into the static counts, so numCells and the cellY stride match
        // the current grid.
        ALLAPPS_PAGE_COUNTX = this.mCellCountX;
        ALLAPPS_PAGE_COUNTY = this.mCellCountY;
        int numCells = ALLAPPS_PAGE_COUNTX * ALLAPPS_PAGE_COUNTY;
        int startIndex = page * numCells;
        int endIndex = Math.min((page * numCells) + numCells - this.mSuggestApps.size(), this
                .mFilteredApps.size());
        if (page > 0) {
            startIndex = (page * numCells) - this.mSuggestApps.size();
            endIndex = Math.min(startIndex + numCells,
                    this.mFilteredApps.size());
        }
        AppsCustomizeCellLayout layout = (AppsCustomizeCellLayout) getPageAt(page);
        // The page is emptied before refilling, so calling this twice for a page does not
        // duplicate icons.
        layout.removeAllViewsOnPage();
        ArrayList itemsInfo = new ArrayList();
        ArrayList items = new ArrayList();
        boolean appsTextVisible = i.getBooleanCustomDefault(this.mLauncher, "ui_drawer_text_visible",
                true);
        Typeface typeFace = UserFonts.getTypefaceFromPref(this.mLauncher);
        int typeFaceStyle = UserFonts.getTypefaceStyleFromPref(this.mLauncher);
        LayoutInflater inflater = this.mLayoutInflater;
        ArrayList<BubbleTextView> cacheIcons = this.mCacheBubbleTextView;
        boolean isRtl = this.mIsRtl;
        if (page == 0 && this.mSuggestApps.size() > 0) {
            j = 0;
            for (int i = 0; i < this.mSuggestApps.size(); i++) {
                AppInfo info = this.mSuggestApps.get(i);
                BubbleTextView icon = null;
                // Icons come from the end of the pool when it has any. They are detached from
                // their old parent because a view cannot be added while it still has a parent.
                if (!ScreenMetrics.isNotEmpty(cacheIcons)) {
                    icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon, layout, false);
                } else {
                    icon = cacheIcons.remove(cacheIcons.size() - 1);
                    if (icon.getParent() != null) {
                        ((ViewGroup) icon.getParent()).removeView(icon);
                    }
                }
                row = j / this.mCellCountX;
                pos = j % this.mCellCountX;
                // In RTL the column is mirrored. For example, with 5 columns, cell 0 is placed at
                // column 4.
                if (isRtl) {
                    rowPos = this.mCellCountX - pos - 1;
                } else {
                    rowPos = pos;
                }
                applySuggestApp(icon, info, i);
                if (this.mGrid != null) {
                    if (this.mGrid.isLandscape) {
                        // In landscape the icon scale is fixed at 0.7. Otherwise the grid's drawer
                        // icon scale is used.
                        icon.updateIconScale(0.7f);
                    } else {
                        icon.updateIconScale(this.mGrid.allAppsIconSizeScale);
                    }
                }
                info.cellX = rowPos;
                // cellY is counted across all pages, so it is row + rows per page * page. rank
                // stores the page number.
                info.cellY = (ALLAPPS_PAGE_COUNTY * page) + row;
                info.rank = page;
                CellLayout.LayoutParams mParams = new CellLayout.LayoutParams(rowPos, row, 1, 1);
                layout.addViewToCellLayout(icon, -1, j, mParams, false);
                j++;
            }
        }
        for (j = startIndex; j < endIndex; j++) {
            AppInfo info = null;
            try {
                info = this.mFilteredApps.get(j);
            } catch (Exception e) {
            }
            // An index that fails to resolve is caught above and leaves info null, so the cell is
            // skipped.
            if (info != null) {
                BubbleTextView icon;
                if (!ScreenMetrics.isNotEmpty(cacheIcons)) {
                    icon = (BubbleTextView) inflater.inflate(R.layout.all_apps_icon, layout, false);
                } else {
                    icon = cacheIcons.remove(cacheIcons.size() - 1);
                    if (icon.getParent() != null) {
                        ((ViewGroup) icon.getParent()).removeView(icon);
                    }
                }
                // The tag holds the AppInfo. loadAssociatedPages and onClick read it back from the
                // view.
                icon.setTag(info);
                icon.applyFromApplicationInfo(info);
                if (this.mGrid != null) {
                    if (this.mGrid.isLandscape) {
                        icon.updateIconScale(0.7f);
                    } else {
                        icon.updateIconScale(this.mGrid.allAppsIconSizeScale);
                    }
                }
                if (typeFace != null) {
                    icon.setTypeface(typeFace, typeFaceStyle);
                }
                icon.setTextVisibility(appsTextVisible);
                icon.setOnClickListener(this);
                icon.setOnLongClickListener(this.mIconLongClickListener);
                icon.setOnTouchListener(this);
                icon.setOnKeyListener(this);
                // On page 0 the app index is shifted past the suggestion cells, so apps start on
                // the row after the padded suggestions.
                int appIndex = j - startIndex;
                if (page == 0) {
                    appIndex += this.mSuggestApps.size();
                }
                row = appIndex / this.mCellCountX;
                pos = appIndex % this.mCellCountX;
                info.cellX = pos;
                info.cellY = (ALLAPPS_PAGE_COUNTY * page) + row;
                info.rank = page;
                if (isRtl) {
                    rowPos = this.mCellCountX - pos - 1;
                } else {
                    rowPos = pos;
                }
                CellLayout.LayoutParams mParams = new CellLayout.LayoutParams(rowPos, row, 1, 1);
                layout.addViewToCellLayout(icon, -1, j, mParams, false);
                itemsInfo.add(info);
                items.add(((ItemInfoWithIcon) info).iconBitmap);
            }
        }
        enableHwLayersOnVisiblePages();
    }

    @Override
    public final void syncPageItems(int page, boolean immediate) {
        if (this.mContentType != ContentType.Widgets) {
            // Only application content fills pages here. Widget content adds nothing.
            syncAppsPageItems(page);
        }
    }

    @Override
    public final void syncPages() {
        int i;
        for (i = 0; i < getChildCount(); i++) {
            // Icons are taken off every old page into the pool before removeAllViews, so the next
            // syncAppsPageItems calls can reuse them instead of inflating.
            CellLayout cl = (CellLayout) getPageAt(i);
            this.mCacheBubbleTextView.addAll(cl.removeAllViewAndCacheBubbleTextView());
        }
        super.removeAllViews();
        Context context = getContext();
        CellLayout cl2;
        if (this.mContentType == ContentType.Applications) {
            // One page is created for each page counted by updatePageCounts. Each one is measured
            // against the content size stored by onMeasure and filled later by syncPageItems.
            for (i = 0; i < this.mNumAppsPages; i++) {
                cl2 = new AppsCustomizeCellLayout(context);
                cl2.setGridSize(this.mCellCountX, this.mCellCountY);
                cl2.setOnClickListener(this.mLauncher);
                int childCount = cl2.getChildCount();
                // Children are hidden (GONE) while measuring and shown again afterwards.
                for (int j = 0; j < childCount; j++) {
                    cl2.getChildAt(j).setVisibility(View.GONE);
                }
                cl2.setMinimumWidth(this.mContentWidth);
                cl2.measure(MeasureSpec.makeMeasureSpec(this.mContentWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(this.mContentHeight, MeasureSpec.AT_MOST));
                int scrollBarWidth = getResources().getDimensionPixelOffset(R.dimen
                        .fastscroll_track_max_width);
                int startEndPadding = getResources().getDimensionPixelOffset(R.dimen
                        .all_apps_recycleview_padding_start_end);
                // Start padding is half the start/end dimension and end padding is the full
                // dimension. The bottom keeps room the width of the fast-scroll track.
                cl2.setPadding(startEndPadding / 2, 0, startEndPadding, scrollBarWidth);
                childCount = cl2.getChildCount();
                for (int k = 0; k < childCount; k++) {
                    cl2.getChildAt(k).setVisibility(View.VISIBLE);
                }
                addView(cl2, new PagedView.LayoutParams(-1, -1));
            }
            // Rebuilt after all pages are added, so getPageAt's reversed index maps each container
            // to its logical page.
            this.mShortcutAndWidgetContainers.clear();
            int currentPageItems = getChildCount();
            for (int i2 = 0; i2 < currentPageItems; i2++) {
                cl2 = (CellLayout) getPageAt(i2);
                this.mShortcutAndWidgetContainers.add(cl2.getShortcutsAndWidgets());
            }
            return;
        }
        Checks.fail("Invalid ContentType");
    }

    /**
     * Uses the same color rules as setParentView. The one difference is that indicators that are
     * not dots and not "Light" get the two literal colors in the last branch.
     */
    public final void updateIndicator() {
        this.drawerColorStyle = i.getDrawerBgColorStyle(getContext());
        if (this.mPageIndicator != null) {
            if (this.mPageIndicator instanceof PageIndicatorDots) {
                if (TextUtils.equals("Light", this.drawerColorStyle) || TextUtils.equals("Black",
                        this.drawerColorStyle)) {
                    this.mPageIndicator.setActiveColor(getResources().getColor(R.color
                            .all_apps_search_text));
                    if (TextUtils.equals("Light", this.drawerColorStyle)) {
                        this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                                .page_indicator_inactive_color_light));
                        return;
                    } else {
                        this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                                .page_indicator_inactive_color_dark));
                        return;
                    }
                }
                this.mPageIndicator.setActiveColor(-1);
                this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                        .page_indicator_inactive_color_dark));
            } else if (TextUtils.equals("Light", this.drawerColorStyle)) {
                this.mPageIndicator.setActiveColor(3355443);
                this.mPageIndicator.setInActiveColor(getResources().getColor(R.color
                        .page_indicator_inactive_color_light));
            } else {
                this.mPageIndicator.setActiveColor(16777215);
                this.mPageIndicator.setInActiveColor(-1996493842);
            }
        }
    }

    /**
     * Once pages exist they are rebuilt right away. Before the first data-ready measure, a layout
     * request lets onMeasure do the first build.
     */
    public final void updatePageCountsAndInvalidateData() {
        updatePageCounts();
        if (isDataReady()) {
            invalidatePageData();
        } else {
            requestLayout();
        }
    }

    /**
     * A list that is a different object from mSuggestApps is copied and padded to whole rows: none
     * for an empty list, 1 row up to X items, 2 rows up to 2X, otherwise 3 rows. With X = 5, 7
     * suggestions become 10 cells. Passing mSuggestApps itself skips this step.
     */
    public final void updateSuggestAppInfos(ArrayList<AppInfo> infos, boolean forceRefresh) {
        boolean reset = false;
        if (infos != this.mSuggestApps) {
            int firstRowcnt;
            this.mPredictedAppSize = infos.size();
            ArrayList<AppInfo> suggestApps = new ArrayList();
            suggestApps.addAll(infos);
            if (suggestApps.size() <= 0) {
                firstRowcnt = 0;
            } else if (suggestApps.size() > this.mCellCountX) {
                firstRowcnt = this.mCellCountX;
                if (suggestApps.size() > firstRowcnt * 2) {
                    firstRowcnt *= 3;
                } else {
                    firstRowcnt *= 2;
                }
            } else {
                firstRowcnt = this.mCellCountX;
            }
            // pad the suggestions with empty entries to fill whole rows
            for (int i = suggestApps.size(); i < firstRowcnt; i++) {
                suggestApps.add(new AppInfo());
            }
            // If the number of full rows is unchanged, the page layout stays the same and only the
            // suggestion cells are rebound below. A change in rows changes every page's index
            // range, so page counts and pages are rebuilt, and the method returns.
            if (this.mSuggestApps == null || this.mSuggestApps.size() / this.mCellCountX == suggestApps.size() /
                    this.mCellCountX) {
                reset = true;
            }
            this.mSuggestApps = suggestApps;
            if (!reset) {
                updatePageCountsAndInvalidateData();
                return;
            }
        }
        // In-place refresh runs only when forced and when there are suggestion cells to rebind.
        if (!(this.mSuggestApps.size() == 0 || !forceRefresh)) {
            View firstPage = getPageAt(0);
            if (firstPage instanceof AppsCustomizeCellLayout) {
                AppsCustomizeCellLayout firstPageLayout = (AppsCustomizeCellLayout) firstPage;
                int childIndex = 0;
                for (int i = 0; i < this.mSuggestApps.size(); i++) {
                    AppInfo info = this.mSuggestApps.get(i);
                    int cellX = childIndex % this.mCellCountX;
                    int cellY = childIndex / this.mCellCountX;
                    BubbleTextView icon = null;
                    try {
                        // A missing cell or a child that is not a BubbleTextView is caught and
                        // leaves icon null, so a new icon is inflated for it.
                        icon = (BubbleTextView) firstPageLayout.getChildAt(cellX, cellY);
                    } catch (Exception e) {
                    }
                    if (icon == null) {
                        icon = (BubbleTextView) this.mLayoutInflater.inflate(R.layout.all_apps_icon,
                                firstPageLayout, false);
                    }
                    if (this.mIsRtl) {
                        cellX = this.mCellCountX - cellX - 1;
                    }
                    info.cellX = cellX;
                    info.cellY = cellY;
                    info.rank = 0;
                    applySuggestApp(icon, info, i);
                    // The icon is removed first so it can be added again at its cell in mirrored
                    // coordinates with fresh layout params.
                    firstPageLayout.removeView(icon);
                    firstPageLayout.addViewToCellLayout(icon, -1, childIndex, new CellLayout.LayoutParams(cellX,
                            cellY, 1, 1), false);
                    childIndex++;
                }
            }
        }
    }
}
