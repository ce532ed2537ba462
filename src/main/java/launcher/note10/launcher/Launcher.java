package launcher.note10.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;

import launcher.note10.launcher.allapps.AllAppsContainerView;
import launcher.note10.launcher.appclassify.FolderAsyncTask;
import launcher.note10.launcher.dragndrop.DragController;
import launcher.note10.launcher.eyeprotect.EyeProtectionManager;
import launcher.note10.launcher.folder.Folder;
import launcher.note10.launcher.folder.FolderIcon;
import launcher.note10.launcher.model.ModelWriter;
import launcher.note10.launcher.recent.DrawerSortByFavoriteManager;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.slidingmenu.BaseActivity;
import launcher.note10.launcher.slidingmenu.SampleListFragment;
import launcher.note10.launcher.slidingmenu.custom.SidebarCalendarOSWidget;
import launcher.note10.launcher.slidingmenu.lib.SlidingMenu;
import launcher.note10.launcher.slidingmenu.lib.app.SlidingActivityHelper;
import launcher.note10.launcher.userevent.UserEventDispatcher;
import launcher.note10.launcher.util.ItemInfoMatcher;
import launcher.note10.launcher.util.RunnableWithId;

import pl.droidsonroids.gif.GestureHelper;

/**
 * The home screen activity. It shows the workspace pages and the dock, binds to them what the
 * model loads, and starts the apps the user taps.
 */
public class Launcher extends BaseActivity implements View.OnClickListener, View.OnLongClickListener,
        LauncherModel.Callbacks {
    private static final String RUNTIME_STATE_CURRENT_SCREEN = "launcher.current_screen";

    /** Set while paused when the launcher must restart as soon as it is shown again. */
    public static Boolean mNeedRestart = Boolean.FALSE;

    public Workspace mWorkspace;
    public HotseatCellLayout mHotseat;
    public DragLayer mDragLayer;
    public View mWidgetsView;
    /** The app drawer; invisible until it is opened. */
    public AllAppsContainerView mAppsView;
    /** Shows which control has the keyboard focus by enlarging it a little. */
    public final View.OnFocusChangeListener mFocusHandler = (v, hasFocus) ->
            v.animate().scaleX(hasFocus ? 1.15f : 1f).scaleY(hasFocus ? 1.15f : 1f).setDuration(150);
    public boolean mPaused = true;
    public boolean mIsDefaultLauncher;
    public final Handler mHandler = new Handler();
    /** Builds the hardware layers of the pages once the first frame is drawn. */
    public final Runnable mBuildLayersRunnable = new Launcher$1(0, this);

    private final DragController mDragController = new DragController();
    private LauncherModel mModel;
    private ModelWriter mModelWriter;
    private View mAllAppsButton;
    private int mPendingPage = PagedView.INVALID_PAGE;
    private boolean mSpringLoaded;
    private final ArrayList<Runnable> mBindOnResumeCallbacks = new ArrayList<>();
    private ArrayList mAllWidgets = new ArrayList<>();
    private final UserEventDispatcher mUserEventDispatcher = new UserEventDispatcher();

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.getModel();
        mModelWriter = mModel.getWriter();
        setContentView(R.layout.launcher);
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setup(this);
        mHotseat = findViewById(R.id.hotseat);
        mHotseat.setGridSize(app.getInvariantDeviceProfile().numHotseatIcons, 1);
        mHotseat.setOnLongClickListener(this);
        mWidgetsView = findViewById(R.id.widgets_view);
        mAppsView = findViewById(R.id.apps_view);
        mWorkspace.mPageIndicator = findViewById(R.id.page_indicator);
        if (savedInstanceState != null) {
            mPendingPage = savedInstanceState.getInt(RUNTIME_STATE_CURRENT_SCREEN, PagedView.INVALID_PAGE);
        }
        mWorkspace.getViewTreeObserver().addOnDrawListener(new Launcher$27(this));
        setupSlidingMenu();
        mModel.initialize(this);
        mModel.startLoader();
        NotificationListener.setNotificationsChangedListener(this::updateIconBadges);
        new AsyncInitializationManager(new Launcher$2())
                .addTask("checkMigrate", new Launcher$3(0, this))
                .addTask("readGestureAndGuide", new Launcher$3(1, this))
                .addTask("registerReceiver", new Launcher$3(2, this))
                .start();
        mEyeProtectionManager = new EyeProtectionManager(this);
        mEyeProtectionManager.registerTimeReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        mWorkspace.updateEffect();
        getSlidingMenu().setSlidingEnabled(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PREF_ENABLE_SIDE_BAR, true));
        ArrayList<Runnable> callbacks = new ArrayList<>(mBindOnResumeCallbacks);
        mBindOnResumeCallbacks.clear();
        for (Runnable r : callbacks) {
            r.run();
        }
        if (Boolean.TRUE.equals(mNeedRestart)) {
            mNeedRestart = Boolean.FALSE;
            new Launcher$28(1, this).run();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(RUNTIME_STATE_CURRENT_SCREEN, mWorkspace.getNextPage());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_MAIN.equals(intent.getAction())) {
            // Home pressed while the launcher shows: back to the first page.
            boolean alreadyOnHome = hasWindowFocus() && !mPaused;
            closeFolder();
            exitSpringLoadedDragMode();
            if (isAppsViewVisible()) {
                showWorkspace(null, alreadyOnHome);
            }
            if (alreadyOnHome) {
                mHandler.post(new Launcher$28(0, this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (closeFolder()) {
            return;
        }
        if (mSpringLoaded) {
            exitSpringLoadedDragMode();
        } else if (isAppsViewVisible()) {
            showWorkspace(null, true);
        }
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    public UserEventDispatcher getUserEventDispatcher() {
        return mUserEventDispatcher;
    }

    public void setAllAppsButton(ImageView allAppsButton) {
        mAllAppsButton = allAppsButton;
    }

    /** Holds a bind back while the launcher is paused; it runs in onResume instead. */
    private boolean waitUntilResume(Runnable run) {
        if (!mPaused) {
            return false;
        }
        if (run instanceof RunnableWithId) {
            // Only the latest bind of a kind matters.
            Iterator<Runnable> it = mBindOnResumeCallbacks.iterator();
            while (it.hasNext()) {
                Runnable r = it.next();
                if (r instanceof RunnableWithId && ((RunnableWithId) r).id == ((RunnableWithId) run).id) {
                    it.remove();
                }
            }
        }
        mBindOnResumeCallbacks.add(run);
        return true;
    }

    @Override
    public void startBinding() {
        mBindOnResumeCallbacks.clear();
        mWorkspace.removeAllWorkspaceScreens();
        mHotseat.removeAllViewsOnPage();
    }

    @Override
    public void bindScreens(ArrayList<Long> orderedScreenIds) {
        for (long screenId : orderedScreenIds) {
            mWorkspace.insertNewWorkspaceScreen(screenId);
        }
    }

    public View createShortcut(ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) getLayoutInflater().inflate(R.layout.app_icon,
                mWorkspace, false);
        favorite.applyFromShortcutInfo(info);
        favorite.setOnClickListener(this);
        return favorite;
    }

    private View createItemView(ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            return createShortcut((ShortcutInfo) item);
        }
        if (item instanceof FolderInfo) {
            return FolderIcon.fromXml(R.layout.folder_icon, this, mWorkspace, (FolderInfo) item);
        }
        return null;
    }

    @Override
    public void bindItems(List<ItemInfo> items, boolean forceAnimateIcons) {
        if (waitUntilResume(new Launcher$40(this, items, forceAnimateIcons))) {
            return;
        }
        AnimatorSet anim = new AnimatorSet();
        ArrayList<android.animation.Animator> bounceAnims = new ArrayList<>();
        long newItemsScreenId = -1;
        for (ItemInfo item : items) {
            View view = createItemView(item);
            if (view == null) {
                continue;
            }
            mWorkspace.addInScreenFromBind(view, item);
            if (forceAnimateIcons) {
                view.setAlpha(0f);
                view.setScaleX(0f);
                view.setScaleY(0f);
                bounceAnims.add(ObjectAnimator.ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)).setDuration(450));
                newItemsScreenId = item.screenId;
            }
        }
        if (forceAnimateIcons && !bounceAnims.isEmpty()) {
            Runnable startBounceAnimRunnable = new Launcher$41(anim, bounceAnims);
            int newScreenIndex = mWorkspace.getScreenOrder().indexOf(newItemsScreenId);
            if (newScreenIndex >= 0 && newScreenIndex != mWorkspace.getNextPage()) {
                // The new icons are on another page: go there first, then let them bounce in.
                mWorkspace.post(new Launcher$42(this, newScreenIndex, startBounceAnimRunnable));
            } else {
                mWorkspace.post(startBounceAnimRunnable);
            }
        }
        mWorkspace.requestLayout();
    }

    @Override
    public void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
            ArrayList<ItemInfo> addAnimated) {
        if (waitUntilResume(new Launcher$39(this, newScreens, addNotAnimated, addAnimated))) {
            return;
        }
        if (newScreens != null) {
            bindScreens(newScreens);
        }
        if (addNotAnimated != null && !addNotAnimated.isEmpty()) {
            bindItems(addNotAnimated, false);
        }
        if (addAnimated != null && !addAnimated.isEmpty()) {
            bindItems(addAnimated, true);
        }
    }

    @Override
    public void finishBindingItems() {
        if (mPendingPage != PagedView.INVALID_PAGE) {
            mWorkspace.setCurrentPage(mPendingPage);
            mPendingPage = PagedView.INVALID_PAGE;
        }
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        if (waitUntilResume(new Launcher$46(this, apps, 0))) {
            return;
        }
        mAppsView.setApps(apps);
    }

    /** Keeps the installed widget providers for the widgets view. */
    public void bindAllWidgets(ArrayList widgets) {
        if (waitUntilResume(new Launcher$46(this, widgets, 1))) {
            return;
        }
        mAllWidgets = widgets;
    }

    @Override
    public void bindAppsAddedOrUpdated(ArrayList<AppInfo> apps) {
        if (waitUntilResume(new Launcher$48(apps, this))) {
            return;
        }
        mAppsView.addOrUpdateApps(apps);
    }

    @Override
    public void bindAppInfosRemoved(ArrayList<AppInfo> appInfos) {
        if (waitUntilResume(new Launcher$54(appInfos, this))) {
            return;
        }
        mAppsView.removeApps(appInfos);
    }

    @Override
    public void bindWorkspaceComponentsRemoved(final ItemInfoMatcher matcher) {
        if (waitUntilResume(new Launcher$53(this, matcher))) {
            return;
        }
        final ArrayList<View> toRemove = new ArrayList<>();
        mWorkspace.mapOverItems(false, (view, info) -> {
            ComponentName cn = info.getTargetComponent();
            if (info instanceof ShortcutInfo && cn != null && matcher.matches(info, cn)) {
                toRemove.add(view);
            }
            return false;
        });
        for (View view : toRemove) {
            mWorkspace.removeWorkspaceItem(view);
        }
        removeFolderContents(matcher);
    }

    /** Takes the matching apps out of the folders; a folder left with one app gives way to it. */
    private void removeFolderContents(final ItemInfoMatcher matcher) {
        final HashMap<Long, FolderInfo> folders = new HashMap<>();
        final ArrayList<ShortcutInfo> removed = new ArrayList<>();
        mWorkspace.mapOverItems(true, (view, info) -> {
            if (info instanceof FolderInfo) {
                folders.put(info.id, (FolderInfo) info);
            } else if (info instanceof ShortcutInfo && folders.containsKey(info.container)
                    && info.getTargetComponent() != null && matcher.matches(info, info.getTargetComponent())) {
                removed.add((ShortcutInfo) info);
            }
            return false;
        });
        for (ShortcutInfo item : removed) {
            folders.get(item.container).remove(item);
        }
    }

    /** Takes the item's view away; with deleteFromDb the item is forgotten for good. */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (itemInfo instanceof ShortcutInfo) {
            mWorkspace.removeWorkspaceItem(v);
            if (deleteFromDb) {
                getModelWriter().deleteItemFromDatabase(itemInfo);
            }
            return true;
        }
        if (itemInfo instanceof FolderInfo) {
            mWorkspace.removeWorkspaceItem(v);
            if (v instanceof FolderIcon) {
                ((FolderInfo) itemInfo).removeListener((FolderIcon) v);
                ((FolderInfo) itemInfo).removeListener(((FolderIcon) v).getFolder());
                mDragController.removeDropTarget((FolderIcon) v);
            }
            if (deleteFromDb) {
                getModelWriter().deleteFolderAndContentsFromDatabase((FolderInfo) itemInfo);
            }
            return true;
        }
        return false;
    }

    /** The folder that is open over the workspace, or null. */
    public Folder getOpenFolder() {
        for (int i = 0; i < mDragLayer.getChildCount(); i++) {
            View child = mDragLayer.getChildAt(i);
            if (child instanceof Folder) {
                return (Folder) child;
            }
        }
        return null;
    }

    /** Closes the open folder; false when none is open. */
    public boolean closeFolder() {
        Folder folder = getOpenFolder();
        if (folder == null) {
            return false;
        }
        folder.animateClosed();
        return true;
    }

    private void openFolder(FolderIcon folderIcon) {
        Folder open = getOpenFolder();
        if (open != null && open != folderIcon.getFolder()) {
            open.animateClosed();
        }
        folderIcon.getFolder().animateOpen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Folder.REQUEST_ADD_APPS && resultCode == RESULT_OK && data != null) {
            long folderId = data.getLongExtra("appDrawerFolderId", ItemInfo.NO_ID);
            ArrayList<ComponentName> apps = data.getParcelableArrayListExtra("apps");
            View folderIcon = mWorkspace.getFirstMatch(new Launcher$25(folderId));
            if (folderIcon instanceof FolderIcon && apps != null) {
                ((FolderIcon) folderIcon).getFolder().onAppsSelected(apps);
            }
        }
    }

    /**
     * Drops the apps the user hid ("pref_hide_apps") and those kept in the private folder
     * ("pref_common_enable_private_folder_apps"); both lists are flattened components joined by ';'.
     */
    public static void hideAndPfolderAppIfNeeds(Context context, ArrayList apps) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String hidden = prefs.getString("pref_hide_apps", "") + ";"
                + prefs.getString("pref_common_enable_private_folder_apps", "");
        List<String> names = Arrays.asList(hidden.split(";"));
        Iterator it = apps.iterator();
        while (it.hasNext()) {
            AppInfo app = (AppInfo) it.next();
            if (app.componentName != null && names.contains(app.componentName.flattenToString())) {
                it.remove();
            }
        }
    }

    public CellLayout getCellLayout(long container, long screenId) {
        if (container == ItemInfo.CONTAINER_HOTSEAT) {
            return mHotseat;
        }
        return mWorkspace.getScreenWithId(screenId);
    }

    @Override
    public void onClick(View v) {
        if (v.getWindowToken() == null || mWorkspace.isSwitchingState()) {
            return;
        }
        if (v == mAllAppsButton) {
            showAppsView(true);
            return;
        }
        Object tag = v.getTag();
        if (v instanceof FolderIcon) {
            openFolder((FolderIcon) v);
        } else if (tag instanceof ShortcutInfo || tag instanceof AppInfo) {
            startAppShortcutOrInfoActivity(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    public void startAppShortcutOrInfoActivity(View v) {
        ItemInfo item = (ItemInfo) v.getTag();
        Intent intent = item.getIntent();
        if (intent == null) {
            return;
        }
        startActivitySafely(v, intent);
    }

    public boolean startActivitySafely(View v, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (v != null) {
            intent.setSourceBounds(getViewBounds(v));
        }
        try {
            startActivity(intent);
            // Launches are counted for the recent and favourite apps.
            if (intent.getComponent() != null) {
                DrawerSortByFavoriteManager.getInstance(this).insertOrUpdate(intent.getComponent());
            }
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private static android.graphics.Rect getViewBounds(View v) {
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        return new android.graphics.Rect(pos[0], pos[1], pos[0] + v.getWidth(), pos[1] + v.getHeight());
    }

    /** Called when a drag ends: back to the plain workspace after the delay. */
    public void exitSpringLoadedDragModeDelayed(int delay, Runnable onCompleteRunnable, boolean successfulDrop) {
        if (!mSpringLoaded) {
            return;
        }
        mHandler.postDelayed(new Launcher$37(this, successfulDrop, onCompleteRunnable), delay);
    }

    public void exitSpringLoadedDragMode() {
        if (mSpringLoaded) {
            showWorkspace(null, true);
        }
    }

    public void showWorkspace(Runnable onCompleteRunnable, boolean animated) {
        mSpringLoaded = false;
        mState = Launcher$State.WORKSPACE;
        if (isAppsViewVisible()) {
            mAppsView.animate().cancel();
            mAppsView.setVisibility(View.INVISIBLE);
            mAppsView.mAppsCustomizePagedView.cleanActive();
        }
        if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }

    public AllAppsContainerView getAppsView() {
        return mAppsView;
    }

    public boolean isAppsViewVisible() {
        return mAppsView != null && mAppsView.getVisibility() == View.VISIBLE;
    }

    /** Opens the app drawer over the home screen; animated, it fades in. */
    public void showAppsView(boolean animated) {
        if (isAppsViewVisible()) {
            return;
        }
        mState = Launcher$State.APPS;
        mAppsView.setAlpha(animated ? 0f : 1f);
        mAppsView.setVisibility(View.VISIBLE);
        if (animated) {
            mAppsView.animate().alpha(1f).setDuration(200);
        }
    }

    public static void onExitSpringLoadedFinished(Launcher launcher) {
        launcher.mWorkspace.requestLayout();
    }

    /** Hides the status bar when the user chose a full-screen home. */
    public void hideNotificationBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Sorts the installed apps into category folders (FolderAsyncTask; Launcher$33 takes the result). */
    public void startClassifyApps() {
        FolderAsyncTask task = new FolderAsyncTask(this);
        task.setOnClassifySuccessListener(new Launcher$33(this));
        task.execute();
    }

    /**
     * Makes a desktop folder for each category of the classification: the desktop and dock icons
     * of its apps move in, and its apps without an icon get one there. Apps of no known category
     * ("Other") stay where they are.
     */
    public void buildClassifyFolder(HashMap<String, ArrayList<String>> map) {
        final HashMap<String, ArrayList<View>> icons = new HashMap<>();
        mWorkspace.mapOverItems(false, (view, info) -> {
            ComponentName cn = info.getTargetComponent();
            if (info instanceof ShortcutInfo && cn != null) {
                if (!icons.containsKey(cn.getPackageName())) {
                    icons.put(cn.getPackageName(), new ArrayList<>());
                }
                icons.get(cn.getPackageName()).add(view);
            }
            return false;
        });
        ArrayList<AppInfo> apps;
        synchronized (mModel.mBgAllAppsList) {
            apps = new ArrayList<>(mModel.mBgAllAppsList.data);
        }
        for (Map.Entry<String, ArrayList<String>> category : new TreeMap<>(map).entrySet()) {
            if ("Other".equals(category.getKey()) || category.getValue().isEmpty()) {
                continue;
            }
            FolderInfo folder = new FolderInfo();
            folder.title = category.getKey();
            ArrayList<ShortcutInfo> contents = new ArrayList<>();
            for (String pkg : new LinkedHashSet<>(category.getValue())) {
                ArrayList<View> pkgIcons = icons.remove(pkg);
                if (pkgIcons != null) {
                    for (View icon : pkgIcons) {
                        mWorkspace.removeWorkspaceItem(icon);
                        contents.add((ShortcutInfo) icon.getTag());
                    }
                } else {
                    for (AppInfo app : apps) {
                        if (app.componentName.getPackageName().equals(pkg)) {
                            contents.add(app.makeShortcut());
                        }
                    }
                }
            }
            if (contents.isEmpty()) {
                continue;
            }
            int[] cell = findEmptyDesktopCell();
            mModelWriter.addItemToDatabase(folder, ItemInfo.CONTAINER_DESKTOP, cell[0], cell[1], cell[2]);
            for (ShortcutInfo item : contents) {
                item.rank = folder.contents.size();
                mModelWriter.addOrMoveItemInDatabase(item, folder.id, 0, item.rank, 0);
                folder.contents.add(item);
            }
            bindItems(new ArrayList<>(Collections.singletonList(folder)), false);
        }
    }

    /** The first free desktop cell as {screen, x, y}, on a new page when every page is full. */
    private int[] findEmptyDesktopCell() {
        int[] cellXY = new int[2];
        ArrayList<Long> screens = mWorkspace.getScreenOrder();
        for (long screenId : screens) {
            if (mWorkspace.getScreenWithId(screenId).findCellForSpan(cellXY, 1, 1)) {
                return new int[]{(int) screenId, cellXY[0], cellXY[1]};
            }
        }
        long screenId = screens.isEmpty() ? 0 : Collections.max(screens) + 1;
        mWorkspace.insertNewWorkspaceScreen(screenId);
        return new int[]{(int) screenId, 0, 0};
    }

    /**
     * Does what a gesture is set to (AppChooserActivity's numbers): 2 expands the notification
     * bar, 3 opens the system settings, 5 the app drawer, 6 goes to the first page, 7 starts the
     * app and 8 the shortcut saved beside the gesture's key, 11 and 12 start a search.
     */
    public void runGestureAction(int action, String gestureKey) {
        Intent intent = null;
        switch (action) {
            case 2:
                try {
                    Object statusBar = getSystemService("statusbar");
                    statusBar.getClass().getMethod("expandNotificationsPanel").invoke(statusBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                break;
            case 5:
                showAppsView(true);
                return;
            case 6:
                mWorkspace.moveToDefaultScreen(true);
                return;
            case 7:
                String app = GestureHelper.getGestureAppsPkg(this, gestureKey + "_string");
                if (app != null && app.split(";").length > 1) {
                    intent = AppInfo.makeLaunchIntent(new ComponentName(app.split(";")[0], app.split(";")[1]));
                }
                break;
            case 8:
                try {
                    intent = Intent.parseUri(GestureHelper.getShortcutIntent(this, gestureKey), 0);
                } catch (URISyntaxException | NullPointerException e) {
                    intent = null;
                }
                break;
            case 11:
                intent = new Intent(android.app.SearchManager.INTENT_ACTION_GLOBAL_SEARCH);
                break;
            case 12:
                intent = new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH);
                break;
            default:
                return;
        }
        if (intent != null) {
            startActivitySafely(null, intent);
        }
    }

    /** Redraws the badges of the apps whose notifications changed, now or when next resumed. */
    public void updateIconBadges(Set updatedBadges) {
        Runnable r = new Launcher$26(this, updatedBadges);
        if (!waitUntilResume(r)) {
            r.run();
        }
    }

    /** Shows the eye protection filter from the start and keeps it to its schedule. */
    private EyeProtectionManager mEyeProtectionManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationListener.setNotificationsChangedListener(null);
        mEyeProtectionManager.unregisterTimeReceiver();
        if (mPrimeDialogReceiver != null) {
            unregisterReceiver(mPrimeDialogReceiver);
        }
        if (mLauncherActionReceiver != null) {
            unregisterReceiver(mLauncherActionReceiver);
        }
    }

    /** Set at start-up from the swipe-up gesture: true when it opens the app drawer. */
    public boolean mSwipeUpToAllApp;
    private boolean mNeedShowHideAppGuide;
    private PrimeDialogReceiver mPrimeDialogReceiver;

    public static void setNeedShowHideAppGuide(Launcher launcher, boolean needShow) {
        launcher.mNeedShowHideAppGuide = needShow;
    }

    /**
     * Registers the launcher's receivers, once, from its start-up tasks: PrimeDialogReceiver hears
     * that a purchase the launcher started could not be made.
     */
    public void registerBroadcastReceiver() {
        mPrimeDialogReceiver = new PrimeDialogReceiver();
        ContextCompat.registerReceiver(this, mPrimeDialogReceiver, new IntentFilter(
                Launcher.class.getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // The launcher's own actions, and the system's date, time and locale changes.
        IntentFilter filter = new IntentFilter();
        for (String action : LAUNCHER_ACTIONS) {
            filter.addAction(action);
        }
        filter.addAction(getPackageName() + ".action_apply_live_sticker_wallpaper");
        mLauncherActionReceiver = new LauncherActionReceiver(this, 0);
        ContextCompat.registerReceiver(this, mLauncherActionReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    private View mChayeLoadingLayout;

    /** Covers the launcher with a loading layout while an interstitial of the premium dialog opens. */
    public void showChayeLoadingLayout() {
        if (mChayeLoadingLayout == null) {
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            mChayeLoadingLayout = getLayoutInflater().inflate(R.layout.prime_loading_progress, decor, false);
            decor.addView(mChayeLoadingLayout);
        }
    }

    public void removeChayeLoadingLayout() {
        if (mChayeLoadingLayout != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(mChayeLoadingLayout);
            mChayeLoadingLayout = null;
        }
    }

    /** The sidebar setting: off, the sliding menu does not open. */
    public static final String PREF_ENABLE_SIDE_BAR = "pref_desktop_enable_side_bar_real";

    private SlidingActivityHelper mSlidingHelper;
    /** The view that asked for a permission; it updates once the permission is granted. */
    public View mPermissionReqBaseView;

    public SlidingMenu getSlidingMenu() {
        return mSlidingHelper.getSlidingMenu();
    }

    /**
     * The sidebar (SampleListFragment) is the behind view of a sliding menu that takes the
     * launcher's content in onPostCreate; a drag from the left edge opens it.
     */
    private void setupSlidingMenu() {
        mSlidingHelper = new SlidingActivityHelper(this);
        mSlidingHelper.onCreate();
        FrameLayout menuFrame = new FrameLayout(this);
        menuFrame.setId(R.id.menu_frame);
        mSlidingHelper.setBehindContentView(menuFrame);
        mSlidingHelper.registerAboveContentView(mDragLayer);
        SlidingMenu menu = getSlidingMenu();
        menu.setOnOpenedListener(() -> {
            SampleListFragment sidebar = getSidebar();
            if (sidebar != null) {
                sidebar.onSlidMenuOpened();
            }
        });
        menu.setOnClosedListener(() -> {
            SampleListFragment sidebar = getSidebar();
            if (sidebar != null) {
                sidebar.onSlidMenuClosed();
            }
        });
        if (getSidebar() == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new SampleListFragment()).commit();
        }
    }

    public SampleListFragment getSidebar() {
        return (SampleListFragment) getSupportFragmentManager().findFragmentById(R.id.menu_frame);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSlidingHelper.onPostCreate(savedInstanceState);
    }

    /** The sliding menu's views are looked up too: the fragment manager finds the sidebar's frame so. */
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && mSlidingHelper != null) {
            view = (T) mSlidingHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mSlidingHelper.onKeyUp(keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3002 && mPermissionReqBaseView instanceof SidebarCalendarOSWidget
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((SidebarCalendarOSWidget) mPermissionReqBaseView).updateData();
        }
        mPermissionReqBaseView = null;
    }

    /** Whether the home screen (WORKSPACE) or the app drawer (APPS) is shown. */
    public Launcher$State mState = Launcher$State.WORKSPACE;

    /** Makes an empty folder at the cell, saved and shown there. */
    public FolderIcon addFolder(CellLayout layout, String title, long container, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = title;
        getModelWriter().addItemToDatabase(folderInfo, container, screenId, cellX, cellY);
        FolderIcon newFolder = FolderIcon.fromXml(R.layout.folder_icon, this, layout, folderInfo);
        mWorkspace.addInScreen(newFolder, folderInfo);
        return newFolder;
    }

    /** The actions that LauncherActionReceiver handles for the launcher. */
    private static final String[] LAUNCHER_ACTIONS = {"apply_icon_pack", "launcher.note10.launcher.ACTION_APPLY_THEME",
            Intent.ACTION_LOCALE_CHANGED, "_editinfo_action", "pie.launcher.note10.CHANGE_WALLPAPER_ACTION",
            "pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION", "pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK",
            "launcher.note10.launcher.ACTION_KIDZONE_ACTIVITY", "launcher.note10.launcher.ACTION_KIDZONE_FINISH",
            "com.cool.kidszone.ACTION_TIMES_UP", "launcher.note10.launcher.ACTION_UNREAD_UPDATE_APP", "intent_add_shoutcut",
            "open_wallpaper3d", Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED,
            "launcher.note10.launcher.user_got_prime_ACTION", "action_change_live_effect_item", "uri_change_wallpaper"};
    private LauncherActionReceiver mLauncherActionReceiver;
    /** Set when a theme or icon pack was applied: the items load again with its icons. */
    public static boolean mNeedChangeThemeBeforeRecreate;
    private boolean mRefreshingCalendarIcon;

    /** The launcher's settings (the default shared preferences). */
    public SharedPreferences getSharedPrefs() {
        return Utilities.getPrefs(this);
    }

    public static boolean isRefreshingCalendarIcon(Launcher launcher) {
        return launcher.mRefreshingCalendarIcon;
    }

    public static void setRefreshingCalendarIcon(Launcher launcher, boolean refreshing) {
        launcher.mRefreshingCalendarIcon = refreshing;
    }
}
