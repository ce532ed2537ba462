/*
 * A paged grid for choosing apps, fed by the launcher model. init builds mApps with the already
 * selected apps first and the rest after, each group sorted by name, and then derives the page
 * count. syncPages turns that count into SimpleCellLayout pages. onClick toggles an app's
 * component in mSelectedApps and reports the selected and total counts to the listener. The view's
 * size is fixed in the constructor from the cell dimensions, not set by the parent.
 */
package launcher.note10.launcher.folder;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.PagedView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.pageindicators.PageIndicator;

class SimpleAllAppsView extends PagedView implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    protected ArrayList mApps;
    private int mAllAppsSize;
    private LinearLayout mLinearLayout;
    private SimpleAllAppsView$OnAppsSelectListener onAppsSelectListener = null;
    private PageIndicator mPageIndicator;
    private int mPages;
    private final LauncherModel mModel;
    /**
     * Insertion ordered, so the activity returns picks in the order they were seeded or tapped.
     */
    protected final LinkedHashSet<ComponentName> mSelectedApps = new LinkedHashSet();
    private final int mWidth;
    private final int mHeight;
    public SimpleAllAppsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void init(int type) {

            ArrayList apps = new ArrayList();

            // Only these two types fill the list. Any other type leaves it empty, which gives zero
            // pages.
            if (type == -101 || type == -100) {
                // ArrayList.clone is a shallow copy, so the removals and sorts below leave the
                // model's own list unchanged.
                apps = (ArrayList) mModel.mBgAllAppsList.data.clone();
                // Selected apps that are in the model are gathered before the hide and folder
                // filter runs on apps, so this list is not passed through it.
                List hideApps = new ArrayList();
                for (int i = 0; i < apps.size(); i++) {
                    AppInfo info = (AppInfo) apps.get(i);
                    if (mSelectedApps.contains(info.componentName)) {
                        hideApps.add(info);
                    }
                }
                Launcher.hideAndPfolderAppIfNeeds(getContext(), apps);
                List selectApps = new ArrayList();
                Iterator<ComponentName> selectedIterator = mSelectedApps.iterator();
                while (selectedIterator.hasNext()) {
                    selectApps.add(selectedIterator.next());
                }
                ArrayList<AppInfo> matchedSelectAppInfos = new ArrayList();
                Iterator appsIterator = apps.iterator();
                while (appsIterator.hasNext()) {
                    AppInfo info = (AppInfo) appsIterator.next();
                    for (int i = 0; i < selectApps.size(); i++) {
                        // compareTo returning 0 means the package and class both match.
                        if (((ComponentName) selectApps.get(i)).compareTo(info.componentName) == 0) {
                            matchedSelectAppInfos.add(info);
                            break;
                        }
                    }
                }
                apps.removeAll(matchedSelectAppInfos);
                matchedSelectAppInfos.clear();
                Collections.sort(apps, LauncherModel.getAppNameComparator());
                Collections.sort(hideApps, LauncherModel.getAppNameComparator());
                // Example: selected {Maps} and list {Clock, Maps, Camera} give hideApps [Maps] and
                // remainder [Camera, Clock], so mApps is [Maps, Camera, Clock].
                apps.addAll(0, hideApps);
            }
        this.mApps = apps;
        // Portrait gives 4x4 = 16 per page and landscape 4x2 = 8. The seven-cols flag gives 7x4 =
        // 28.
        int rowNum = 4;
        int colNum = 2;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            colNum = rowNum;
        }
        if (getResources().getBoolean(R.bool.allapps_use_seven_cols)) {
            colNum = 4;
            rowNum = 7;
        }
        // Example: 37 apps in portrait give ceil(37/16) = 3 pages, and an empty list gives 0.
        this.mPages = (int) Math.ceil((float) this.mApps.size() / (float) (colNum * rowNum));
        int pageSpace = getResources().getDimensionPixelSize(R.dimen.smallfolder_cell_horizontal_gap);
        // The same gap pads both sides and separates the pages, and onMeasure adds the padding to
        // the fixed width.
        setPadding(pageSpace, 0, pageSpace, 0);
        this.setPageSpacing(pageSpace);
        this.post(new Folder$17(this, 3));
        this.mAllAppsSize = this.mApps.size();
        // Counts every selected component, even one that is missing from mApps.
        int seledApp = this.mSelectedApps.size();
        // The cast means the listener must be an AppsSelectActivity.
        if (this.onAppsSelectListener != null) {
            int totalApp = this.mAllAppsSize;
            ((AppsSelectActivity) this.onAppsSelectListener).onAppsSelect(totalApp, seledApp);
        }

    }

    @Override
    public final void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof AppInfo) {
            ComponentName info = ((AppInfo) tag).componentName;
            // Membership is by component name, so one tap adds an app and the next removes it.
            if (this.mSelectedApps.contains(info)) {
                this.mSelectedApps.remove(info);
            } else {
                this.mSelectedApps.add(info);
            }
            this.mAllAppsSize = this.mApps.size();
            int seledApp = this.mSelectedApps.size();
            if (this.onAppsSelectListener != null) {
                int totalApp = this.mAllAppsSize;
                ((AppsSelectActivity) this.onAppsSelectListener).onAppsSelect(totalApp, seledApp);
            }
        }
    }

    /**
     * Each child must be a SimpleCellLayout, as syncPages creates them.
     */
    @Override
    public final void syncPageItems(int page, boolean immediate) {
        ((SimpleCellLayout) this.getChildAt(page)).syncPageItems(page);
    }

    public SimpleAllAppsView(Context context, AttributeSet params, int defStyle) {
        super(context, params, 0);
        this.mContentIsRefreshable = false;
        this.mModel = LauncherAppState.getInstance(context).getModel();
        this.setAlwaysDrawnWithCacheEnabled(false);
        context.getPackageManager();
        new HashMap();

        int rowNum = 4;
        int colNum = 2;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            colNum = rowNum;
        }
        if (getResources().getBoolean(R.bool.allapps_use_seven_cols)) {
            rowNum = 7;
            colNum = 4;
        }
        Resources r = this.getContext().getResources();
        int cellWidth = r.getDimensionPixelSize(R.dimen.smallfolder_cell_width);
        int cellHeight = r.getDimensionPixelSize(R.dimen.smallfolder_cell_height);
        // mWidth uses rowNum and mHeight uses colNum. In portrait, 200x240 cells give 800x960,
        // landscape gives 800x480, and seven-cols gives 1400x960.
        this.mWidth = (rowNum * cellWidth);
        this.mHeight = (colNum * cellHeight);


    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Parent constraints are ignored. Both dimensions are EXACTLY the fixed content size plus
     * padding, e.g. 800 + 16 + 16 = 832 wide.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = this.mWidth + this.getPaddingLeft() + this.getPaddingRight();
        int heightSpecSize = this.mHeight + this.getPaddingTop() + this.getPaddingBottom();
        int widthSpecMode = MeasureSpec.EXACTLY;
        int widthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, widthSpecMode);
        int heightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, widthSpecMode);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // mPageIndicator comes from setRootView, which must run before any scroll.
        this.mPageIndicator.setScroll(l, this.mMaxScrollX);
    }


    public final void setOnAppsSelectListener(SimpleAllAppsView$OnAppsSelectListener onAppsSelectListener) {
        this.onAppsSelectListener = onAppsSelectListener;
    }

    /**
     * Reads sButtonTextColor, so the activity sets its colors first. In 3D modes the inactive dots
     * take that color at alpha 100 of 255.
     */
    public final void setRootView(LinearLayout ll) {
        this.mLinearLayout = ll;
        this.mPageIndicator = (PageIndicator) this.mLinearLayout.findViewById(R.id.indicator);
        this.initParentViews(this.mLinearLayout);
        this.mPageIndicator.setActiveColor(AppsSelectActivity.sButtonTextColor);
        if (Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
            int color = ColorUtils.setAlphaComponent(AppsSelectActivity.sButtonTextColor, 100);
            this.mPageIndicator.setInActiveColor(color);
        }
    }

    /**
     * Rebuilds from scratch, with one SimpleCellLayout per page, each filled at once. mPages comes
     * from init, so before init it is 0 and no page is added.
     */
    @Override
    public final void syncPages() {
        this.removeAllViews();
        PagedView.LayoutParams lp = new PagedView.LayoutParams(-2, -2);
        Context context = this.getContext();

        for (int i = 0; i < this.mPages; ++i) {
            SimpleCellLayout cell = new SimpleCellLayout(context, this);
            this.addView(cell, lp);
            this.syncPageItems(i, true);
        }
    }

}
