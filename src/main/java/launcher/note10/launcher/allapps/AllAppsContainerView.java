package launcher.note10.launcher.allapps;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.note10.launcher.util.PackageUserKey;
import launcher.note10.launcher.views.RulerView;

import pl.droidsonroids.gif.i;
import unnamed.PinyinHelper;

/**
 * The app drawer the launcher opens over the home screen: the pages of apps with their page
 * indicator, and the letter ruler beside them.
 */
public class AllAppsContainerView extends FrameLayout implements View.OnLongClickListener,
        RulerView.OnLetterTouchListener {
    private final Launcher mLauncher;
    public AppsCustomizePagedView mAppsCustomizePagedView;
    private RulerView mRulerView;
    /** The apps shown; the paged view holds the same list and changes it as apps come and go. */
    private ArrayList<AppInfo> mAppList = new ArrayList<>();

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        String style = i.getDrawerBgColorStyle(getContext());
        int bgColor = TextUtils.equals("Light", style) ? R.color.all_apps_bg_light
                : TextUtils.equals("Black", style) ? R.color.all_apps_bg_black : R.color.all_apps_bg_dark;
        setBackgroundColor(getResources().getColor(bgColor));
        mAppsCustomizePagedView = findViewById(R.id.apps_customize_pane_content);
        mAppsCustomizePagedView.setup(mLauncher);
        mAppsCustomizePagedView.setParentView(this);
        mAppsCustomizePagedView.setOnIconLongClickListener(this);
        mApps.setPagedView(mAppsCustomizePagedView);
        mRulerView = findViewById(R.id.all_apps_ruler);
        mRulerView.setOnLetterTouchListener(this);
    }

    public RulerView getRulerView() {
        return mRulerView;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        // Hidden apps and those of the private folder are not listed.
        apps = new ArrayList<>(apps);
        Launcher.hideAndPfolderAppIfNeeds(getContext(), apps);
        mAppList = apps;
        mApps.setApps(apps);
        mAppsCustomizePagedView.setApps(apps, true);
    }

    public void addOrUpdateApps(ArrayList<AppInfo> apps) {
        // An updated app is taken out first, so that it is filed again under its new name.
        mAppsCustomizePagedView.removeApps(apps, false);
        apps = new ArrayList<>(apps);
        Launcher.hideAndPfolderAppIfNeeds(getContext(), apps);
        mAppsCustomizePagedView.addApps(apps, true);
    }

    public void removeApps(ArrayList<AppInfo> apps) {
        mAppsCustomizePagedView.removeApps(apps, true);
    }

    /** Goes to the first app, in name order, that is filed under the letter; none, nothing. */
    @Override
    public void onLetterTouched(String letter) {
        ArrayList<AppInfo> sorted = new ArrayList<>(mAppList);
        Collections.sort(sorted, new AppInfoComparator(getContext()).getAppNameComparator());
        PinyinHelper pinyin = PinyinHelper.getInstance();
        for (int index = 0; index < sorted.size(); index++) {
            CharSequence title = sorted.get(index).title;
            if (letter.equals(pinyin.getFirstLetter(title == null ? null : title.toString()))) {
                mAppsCustomizePagedView.jumpToPositionForLetterInApps(index);
                return;
            }
        }
    }

    /**
     * A long press picks the app up and puts it on the home screen, on the first free cell of
     * its pages (a new page when all are full), and the home screen shows again.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!mLauncher.isAppsViewVisible() || mLauncher.getWorkspace().isSwitchingState()
                || !(v.getTag() instanceof AppInfo) || !mAppsCustomizePagedView.beginDragging(v)) {
            return false;
        }
        Workspace workspace = mLauncher.getWorkspace();
        ArrayList<Long> screens = workspace.getScreenOrder();
        int[] cell = new int[2];
        long screenId = screens.isEmpty() ? 0 : screens.get(screens.size() - 1) + 1;
        for (long id : screens) {
            if (workspace.getScreenWithId(id).findCellForSpan(cell, 1, 1)) {
                screenId = id;
                break;
            }
        }
        if (workspace.getScreenWithId(screenId) == null) {
            cell[0] = 0;
            cell[1] = 0;
        }
        ShortcutInfo shortcut = ((AppInfo) v.getTag()).makeShortcut();
        mLauncher.getModelWriter().addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, screenId,
                cell[0], cell[1]);
        mLauncher.showWorkspace(null, true);
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(shortcut);
        mLauncher.bindItems(items, true);
        return true;
    }

    /** Gives the drawer icons of the apps whose notifications changed their new badge. */
    public void updateIconBadges(Set updatedBadges) {
        PackageUserKey key = new PackageUserKey(null, null);
        for (int p = 0; p < mAppsCustomizePagedView.getPageCount(); p++) {
            View page = mAppsCustomizePagedView.getPageAt(p);
            if (!(page instanceof CellLayout)) {
                continue;
            }
            ShortcutAndWidgetContainer icons = ((CellLayout) page).getShortcutsAndWidgets();
            for (int index = 0; index < icons.getChildCount(); index++) {
                View icon = icons.getChildAt(index);
                if (icon instanceof BubbleTextView && icon.getTag() instanceof ItemInfo
                        && key.updateFromItemInfo((ItemInfo) icon.getTag()) && updatedBadges.contains(key)) {
                    ((BubbleTextView) icon).applyBadgeState((ItemInfo) icon.getTag(), true);
                }
            }
        }
    }

    /** The app list's extra rows: the predicted apps kept for the drawer. */
    public final AlphabeticalAppsList mApps = new AlphabeticalAppsList();

    /** The recently used apps changed: the drawer lists its apps again. */
    public void onRecentChange() {
        mAppsCustomizePagedView.setApps(mAppList, true);
    }

    /** An app was installed or removed: the drawer lists its apps again. */
    public void onAppInstallChange() {
        mAppsCustomizePagedView.setApps(mAppList, true);
    }
}
