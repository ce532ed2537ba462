package launcher.note10.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.AsyncTask;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import androidx.core.content.ContextCompat;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.FutureTask;
import java.util.Set;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.accessibility.AccessibleDragListenerAdapter;
import launcher.note10.launcher.accessibility.ItemAccessibilityDelegate;
import launcher.note10.launcher.accessibility.OverviewAccessibilityDelegate;
import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import unnamed.WallpaperChangeListener;
import unnamed.WallpaperChangeRegistry;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import launcher.note10.launcher.allapps.AllAppsContainerView;
import launcher.note10.launcher.appclassify.FolderAsyncTask;
import launcher.note10.launcher.dialog.SetDefaultLauncherDialog;
import launcher.note10.launcher.dialog.TryAgainSetDefaultDesktopDialog;
import launcher.note10.launcher.dragndrop.DragController;
import launcher.note10.launcher.eyeprotect.EyeProtectionManager;
import launcher.note10.launcher.keydownmanager.KeyDownManager;
import launcher.note10.launcher.folder.Folder;
import launcher.note10.launcher.folder.FolderIcon;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.liveEffect.AccelerateSensor;
import launcher.note10.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.note10.launcher.liveEffect.LiveEffectSurfaceView$OnRequestIconLocationListener;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.model.ModelWriter;
import launcher.note10.launcher.recent.DrawerSortByFavoriteManager;
import launcher.note10.launcher.notification.NotificationListener;
import launcher.note10.launcher.popup.PopupContainerWithArrow;
import launcher.note10.launcher.shortcuts.DeepShortcutManager;
import launcher.note10.launcher.shortcuts.ShortcutKey;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.slidingmenu.BaseActivity;
import launcher.note10.launcher.slidingmenu.SampleListFragment;
import launcher.note10.launcher.slidingmenu.custom.SidebarCalendarOSWidget;
import launcher.note10.launcher.slidingmenu.lib.SlidingMenu;
import launcher.note10.launcher.slidingmenu.lib.app.SlidingActivityHelper;
import launcher.note10.launcher.userevent.UserEventDispatcher;
import launcher.note10.launcher.util.ItemInfoMatcher;
import launcher.note10.launcher.util.PendingRequestArgs;
import launcher.note10.launcher.util.RunnableWithId;
import launcher.note10.launcher.util.ViewOnDrawExecutor;
import launcher.note10.launcher.widget.CustomAppWidget;
import launcher.note10.launcher.views.EffectContainerView;
import launcher.note10.launcher.widget.WidgetsContainerView;
import launcher.note10.launcher.widget.custom.OSBasicWidget;

import pl.droidsonroids.gif.GestureHelper;

import unnamed.LauncherAccessibilityDelegate;

/**
 * The home screen activity. It shows the workspace pages and the dock, binds to them what the
 * model loads, and starts the apps the user taps.
 */
public class Launcher extends BaseDraggingActivity implements View.OnClickListener, View.OnLongClickListener,
        LauncherModel.Callbacks, LiveEffectSurfaceView$OnRequestIconLocationListener, AccelerateSensor.Callback,
        LauncherAppWidgetHost$ProviderChangedListener {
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
        mLauncherRootView = mDragLayer;
        mWorkspace = findViewById(R.id.workspace);
        mWorkspace.setup(this);
        mHotseat = findViewById(R.id.hotseat);
        mHotseat.setGridSize(app.getInvariantDeviceProfile().numHotseatIcons, 1);
        mHotseat.setOnLongClickListener(this);
        mWidgetsView = findViewById(R.id.widgets_view);
        mAppsView = findViewById(R.id.apps_view);
        mWorkspace.mPageIndicator = findViewById(R.id.page_indicator);
        // Accessibility: the page indicator's handle offers the edit mode's actions, and while an
        // item is moved the pages take the place of their icons.
        mWorkspace.mPageIndicator.setAccessibilityDelegate(new LauncherAccessibilityDelegate(1));
        mDragController.addDragListener(new AccessibleDragListenerAdapter(mWorkspace,
                AccessibleDragListenerAdapter.TYPE_WORKSPACE));
        if (savedInstanceState != null) {
            mPendingPage = savedInstanceState.getInt(RUNTIME_STATE_CURRENT_SCREEN, PagedView.INVALID_PAGE);
        }
        mWorkspace.getViewTreeObserver().addOnDrawListener(new Launcher$27(this));
        mAppWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        mAppWidgetHost = new LauncherAppWidgetHost(this);
        mAppWidgetHost.startListening();
        mOverviewPanel = findViewById(R.id.overview_panel);
        findViewById(R.id.widget_button).setOnClickListener(new Launcher$21(0, this));
        findViewById(R.id.home_page_button).setOnClickListener(new Launcher$21(1, this));
        findViewById(R.id.wallpaper_button).setOnClickListener(new Launcher$20(0, this));
        findViewById(R.id.settings_button).setOnClickListener(new Launcher$20(1, this));
        findViewById(R.id.effect_button).setOnClickListener(new Launcher$20(2, this));
        mOverviewPanel.setAccessibilityDelegate(new OverviewAccessibilityDelegate());
        effectManagerHelper = new LauncherLiveEffectManagerHelper(this);
        ContextCompat.registerReceiver(this, mLiveEffectReceiver, new IntentFilter("action_change_live_effect_item"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        registerWallpaperChangedReceiver();
        // The DIY wallpaper applied last (LauncherActionReceiver saved its path) shows again once laid out.
        String diyWallpaper = unnamed.PrefsHelper.getInstance(this).getString("diy_wallpaper_pref", "diy_live_sticker_path", null);
        if (diyWallpaper != null) {
            mLauncherRootView.post(() -> new LauncherActionReceiver(this, 0).onReceive(this, new Intent(getPackageName()
                    + ".action_apply_live_sticker_wallpaper").putExtra(getPackageName() + ".action_diy_wallpaper_jsonpath", diyWallpaper)));
        }
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(mLayoutPrefListener);
        setupSlidingMenu();
        mModel.initialize(this);
        mModel.startLoader();
        showWelcomeGuide(this);
        NotificationListener.setNotificationsChangedListener(this::updateIconBadges);
        new AsyncInitializationManager(new Launcher$2())
                .addTask("checkMigrate", new Launcher$3(0, this))
                .addTask("readGestureAndGuide", new Launcher$3(1, this))
                .addTask("registerReceiver", new Launcher$3(2, this))
                .addTask("firstRunCling", new Launcher$4(2, this))
                .start();
        mEyeProtectionManager = new EyeProtectionManager(this);
        mEyeProtectionManager.registerTimeReceiver();
        mKeyDownManager = new KeyDownManager(this, new Launcher$19(this));
        mKeyDownManager.register();
        sLauncher = new WeakReference<>(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        mWorkspace.updateEffect();
        effectManagerHelper.onResume();
        if (mLiveWallpaperView != null && mLiveWallpaperView.getParent() != null) {
            mLiveWallpaperView.onResume();
        }
        AccelerateSensor.getInstance(this).register(this);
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
        showTryAgainSetDefaultPrompt();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        effectManagerHelper.onPause();
        if (mLiveWallpaperView != null && mLiveWallpaperView.getParent() != null) {
            mLiveWallpaperView.onPause();
        }
        AccelerateSensor.getInstance(this).unregister(this);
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
            if (isAppsViewVisible() || mOverviewMode || isWidgetsViewVisible()) {
                showWorkspace(null, alreadyOnHome);
            }
            if (alreadyOnHome) {
                mHandler.post(new Launcher$28(0, this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        AbstractFloatingView popup = AbstractFloatingView.getOpenView(this, AbstractFloatingView.TYPE_POPUP_CONTAINER_WITH_ARROW);
        if (popup != null) {
            popup.close(true);
            return;
        }
        if (closeFolder()) {
            return;
        }
        if (isWidgetsViewVisible()) {
            showOverviewMode(true, true);
        } else if (mSpringLoaded) {
            exitSpringLoadedDragMode();
        } else if (isAppsViewVisible() || mOverviewMode) {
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
        // The pages bound after the first frame of an earlier load are stale now, and so are the
        // popups of its icons.
        if (mPendingExecutor != null) {
            mPendingExecutor.markCompleted();
        }
        AbstractFloatingView.closeAllOpenViews(this, false);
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
        favorite.setAccessibilityDelegate(getItemAccessibilityDelegate());
        return favorite;
    }

    private View createItemView(ItemInfo item) {
        if (item instanceof ShortcutInfo) {
            return createShortcut((ShortcutInfo) item);
        }
        if (item instanceof FolderInfo) {
            return FolderIcon.fromXml(R.layout.folder_icon, this, mWorkspace, (FolderInfo) item);
        }
        if (item instanceof LauncherAppWidgetInfo) {
            return inflateAppWidget((LauncherAppWidgetInfo) item);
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
        // The effect views join the launcher once, after its first bind.
        if (effectManagerHelper.getFingerAnimView() == null) {
            effectManagerHelper.onLauncherFinishBind();
        }
    }

    @Override
    public void bindAllApplications(ArrayList<AppInfo> apps) {
        if (waitUntilResume(new Launcher$46(this, apps, 0))) {
            return;
        }
        mAppsView.setApps(apps);
        // The kid zone and the app picker list the apps from AppEntry.allEntries, filled off the
        // main thread.
        LauncherModel.sWorker.post(new FutureTask<Object>(new Launcher$47(new ArrayList(apps), this)));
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
            if ((info instanceof ShortcutInfo || info instanceof LauncherAppWidgetInfo) && cn != null
                    && matcher.matches(info, cn)) {
                toRemove.add(view);
            }
            return false;
        });
        for (View view : toRemove) {
            mWorkspace.removeWorkspaceItem(view);
            if (view.getTag() instanceof LauncherAppWidgetInfo) {
                deleteAppWidgetId((LauncherAppWidgetInfo) view.getTag());
            }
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
        if (itemInfo instanceof LauncherAppWidgetInfo) {
            mWorkspace.removeWorkspaceItem(v);
            if (deleteFromDb) {
                deleteAppWidgetId((LauncherAppWidgetInfo) itemInfo);
                getModelWriter().deleteItemFromDatabase(itemInfo);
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
        } else if (requestCode == REQUEST_BIND_APPWIDGET || requestCode == REQUEST_CREATE_APPWIDGET) {
            onWidgetRequestResult(requestCode, resultCode, data);
        } else if (requestCode == 1104 && resultCode == RESULT_OK) {
            HideAppsShowActivity.startActivity(this);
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
        // A long press on an app's icon opens its popup.
        if (v instanceof BubbleTextView && v.getTag() instanceof ShortcutInfo && !isAppsViewVisible()) {
            return PopupContainerWithArrow.showForIcon((BubbleTextView) v) != null;
        }
        // A long press on an empty part of a page opens the edit mode.
        if (v instanceof CellLayout && v != mHotseat && !mOverviewMode && !isAppsViewVisible()) {
            showOverviewMode(true);
            return true;
        }
        return false;
    }

    public void startAppShortcutOrInfoActivity(View v) {
        ItemInfo item = (ItemInfo) v.getTag();
        Intent intent = item.getIntent();
        if (intent == null) {
            return;
        }
        // A pinned app shortcut starts through LauncherApps.
        if (item.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT) {
            startShortcut(v, (ShortcutInfo) item);
            return;
        }
        // An app still being installed: its page in the store.
        if (item instanceof PromiseAppInfo || (item instanceof ShortcutInfo && ((ShortcutInfo) item).isPromise())) {
            intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id="
                    + item.getTargetComponent().getPackageName()));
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
        if (mOverviewMode || isWidgetsViewVisible()) {
            mOverviewMode = false;
            mWidgetsView.setVisibility(View.GONE);
            mOverviewPanel.setVisibility(View.GONE);
            mHotseat.setVisibility(View.VISIBLE);
            if (mEffectContainerView != null) {
                mEffectContainerView.setVisibility(View.GONE);
            }
            setWorkspaceScale(1f, animated);
        }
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

    static final int REQUEST_CREATE_APPWIDGET = 5;
    static final int REQUEST_BIND_APPWIDGET = 11;

    public LauncherAppWidgetHost mAppWidgetHost;
    private AppWidgetManager mAppWidgetManager;
    private View mOverviewPanel;
    private boolean mOverviewMode;
    /** The widget waiting for the bind permission or its configuration screen. */
    private PendingRequestArgs mPendingRequestArgs;
    /** The app widget id allocated for mPendingRequestArgs, or -1. */
    private int mPendingAppWidgetId = -1;

    public boolean isInOverviewMode() {
        return mOverviewMode;
    }

    public void showOverviewMode(boolean animated) {
        showOverviewMode(animated, false);
    }

    /**
     * The edit mode: the pages shrink and the panel of its buttons shows, and a user without prime
     * gets the premium dialog (Launcher$35). fromWidget is set when the user comes back from the
     * widget picker.
     */
    public void showOverviewMode(boolean animated, boolean fromWidget) {
        closeFolder();
        if (isAppsViewVisible()) {
            mAppsView.setVisibility(View.INVISIBLE);
        }
        mWidgetsView.setVisibility(View.GONE);
        mOverviewMode = true;
        mOverviewPanel.setVisibility(View.VISIBLE);
        mHotseat.setVisibility(View.INVISIBLE);
        setWorkspaceScale(getResources().getInteger(R.integer.config_workspaceOverviewShrinkPercentage) / 100f,
                animated);
        // Back from the picker the widgets button takes the focus; otherwise the premium dialog.
        mHandler.post(new Launcher$35(this, fromWidget, fromWidget));
    }

    private void setWorkspaceScale(float scale, boolean animated) {
        mWorkspace.animate().cancel();
        if (animated) {
            mWorkspace.animate().scaleX(scale).scaleY(scale).setDuration(200);
        } else {
            mWorkspace.setScaleX(scale);
            mWorkspace.setScaleY(scale);
        }
    }

    public static View getFocusButton(Launcher launcher) {
        return launcher.findViewById(R.id.widget_button);
    }

    public boolean isWidgetsViewVisible() {
        return mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE;
    }

    /** The edit mode's "Widgets" button: the picker of the widgets to add. */
    public void onClickAddWidgetButton(View view) {
        mOverviewMode = false;
        mOverviewPanel.setVisibility(View.GONE);
        ((WidgetsContainerView) mWidgetsView).setWidgets(mAllWidgets);
        mWidgetsView.setVisibility(View.VISIBLE);
    }

    /** The edit mode's "Home page" button: the page shown becomes the one HOME goes to. */
    public void onClickHomePageButton(View view) {
        mWorkspace.setHomePage(mWorkspace.getNextPage());
        Toast.makeText(this, R.string.home_page_set, Toast.LENGTH_SHORT).show();
    }

    /** The cells a picked widget takes: {spanX, spanY}. */
    public int[] getSpanForWidget(Object item) {
        if (item instanceof CustomAppWidget) {
            return new int[]{((CustomAppWidget) item).getSpanX(), ((CustomAppWidget) item).getSpanY()};
        }
        AppWidgetProviderInfo info = (AppWidgetProviderInfo) item;
        InvariantDeviceProfile inv = mDeviceProfile.inv;
        int spanX = (info.minWidth + mDeviceProfile.cellWidthPx - 1) / mDeviceProfile.cellWidthPx;
        int spanY = (info.minHeight + mDeviceProfile.cellHeightPx - 1) / mDeviceProfile.cellHeightPx;
        return new int[]{Math.max(1, Math.min(spanX, inv.numColumns)), Math.max(1, Math.min(spanY, inv.numRows))};
    }

    /**
     * Places the widget picked in the picker on the first free cells from the page shown on (a new
     * page when all are full). An app widget is bound first, asking for the permission when it is
     * not granted yet.
     */
    public void addWidgetFromPicker(Object item) {
        showWorkspace(null, false);
        int[] span = getSpanForWidget(item);
        ItemInfo position = new ItemInfo();
        position.container = ItemInfo.CONTAINER_DESKTOP;
        position.spanX = span[0];
        position.spanY = span[1];
        findSpaceForWidget(position);
        if (item instanceof CustomAppWidget) {
            LauncherAppWidgetInfo info = new LauncherAppWidgetInfo(LauncherAppWidgetInfo.NO_APPWIDGET_ID,
                    WidgetsContainerView.getProviderName(this, (CustomAppWidget) item));
            info.spanX = span[0];
            info.spanY = span[1];
            getModelWriter().addItemToDatabase(info, position.container, position.screenId, position.cellX,
                    position.cellY);
            View view = inflateAppWidget(info);
            mWorkspace.addInScreen(view, info);
            return;
        }
        AppWidgetProviderInfo providerInfo = (AppWidgetProviderInfo) item;
        PendingRequestArgs args = new PendingRequestArgs(position, providerInfo);
        int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        if (mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, providerInfo.provider)) {
            configureOrCompleteWidget(appWidgetId, args);
        } else {
            mPendingRequestArgs = args;
            mPendingAppWidgetId = appWidgetId;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerInfo.provider);
            startActivityForResult(intent, REQUEST_BIND_APPWIDGET);
        }
    }

    private void findSpaceForWidget(ItemInfo position) {
        ArrayList<Long> screens = mWorkspace.getScreenOrder();
        int current = Math.max(0, mWorkspace.getNextPage());
        int[] cell = new int[2];
        for (int i = 0; i < screens.size(); i++) {
            long screenId = screens.get((current + i) % screens.size());
            if (mWorkspace.getScreenWithId(screenId).findCellForSpan(cell, position.spanX, position.spanY)) {
                position.screenId = screenId;
                position.cellX = cell[0];
                position.cellY = cell[1];
                return;
            }
        }
        position.screenId = screens.isEmpty() ? 0 : screens.get(screens.size() - 1) + 1;
        position.cellX = 0;
        position.cellY = 0;
    }

    /** A bound widget that has a configuration screen opens it first; others are added now. */
    private void configureOrCompleteWidget(int appWidgetId, PendingRequestArgs args) {
        if (args.providerInfo.configure != null) {
            mPendingRequestArgs = args;
            mPendingAppWidgetId = appWidgetId;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(args.providerInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivityForResult(intent, REQUEST_CREATE_APPWIDGET);
        } else {
            completeTwoStageWidgetDrop(RESULT_OK, appWidgetId, args);
        }
    }

    private void onWidgetRequestResult(int requestCode, int resultCode, Intent data) {
        PendingRequestArgs args = mPendingRequestArgs;
        mPendingRequestArgs = null;
        int pendingId = mPendingAppWidgetId;
        mPendingAppWidgetId = -1;
        int appWidgetId = data == null ? pendingId : data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingId);
        if (args == null || appWidgetId < 0) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mAppWidgetHost.deleteAppWidgetId(appWidgetId);
        } else if (requestCode == REQUEST_BIND_APPWIDGET && args.providerInfo.configure != null) {
            configureOrCompleteWidget(appWidgetId, args);
        } else {
            // The page stays marked until the widget is on it.
            CellLayout dropLayout = mWorkspace.getScreenWithId(args.screenId);
            if (dropLayout == null) {
                dropLayout = mWorkspace.insertNewWorkspaceScreen(args.screenId);
            }
            dropLayout.setDropPending(true);
            mWorkspace.post(new Launcher$14(this, resultCode, appWidgetId, args, dropLayout));
        }
    }

    /** The second stage of adding an app widget, once it is bound (and configured). */
    void completeTwoStageWidgetDrop(int resultCode, int appWidgetId, PendingRequestArgs requestArgs) {
        if (resultCode != RESULT_OK) {
            mAppWidgetHost.deleteAppWidgetId(appWidgetId);
            return;
        }
        AppWidgetHostView layout = mAppWidgetHost.createView(this, appWidgetId, requestArgs.providerInfo);
        new Launcher$15(this, appWidgetId, requestArgs, layout, resultCode).run();
    }

    /** Saves the bound widget at the place its request names and shows it there. */
    void completeAddAppWidget(int appWidgetId, ItemInfo itemInfo, AppWidgetHostView hostView,
            AppWidgetProviderInfo appWidgetInfo) {
        if (appWidgetInfo == null) {
            appWidgetInfo = ((PendingRequestArgs) itemInfo).providerInfo;
        }
        LauncherAppWidgetInfo launcherInfo = new LauncherAppWidgetInfo(appWidgetId, appWidgetInfo.provider);
        launcherInfo.spanX = itemInfo.spanX;
        launcherInfo.spanY = itemInfo.spanY;
        getModelWriter().addItemToDatabase(launcherInfo, itemInfo.container, itemInfo.screenId, itemInfo.cellX,
                itemInfo.cellY);
        hostView.setTag(launcherInfo);
        hostView.setVisibility(View.VISIBLE);
        mWorkspace.addInScreen(hostView, launcherInfo);
    }

    /** The view of a saved widget: the app widget's host view, or the launcher's own widget in one. */
    public View inflateAppWidget(LauncherAppWidgetInfo item) {
        LauncherAppWidgetHostView view;
        if (item.isCustomWidget()) {
            view = new LauncherAppWidgetHostView(this);
            View content = WidgetsContainerView.createCustomWidgetView(this, item.providerName, view);
            if (content == null) {
                return null;
            }
            if (content instanceof OSBasicWidget) {
                // The launcher's own widgets keep their settings by the item's id.
                ((OSBasicWidget) content).setAppWidget((int) item.id);
            }
            view.addView(content, new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            AppWidgetProviderInfo providerInfo = mAppWidgetManager.getAppWidgetInfo(item.appWidgetId);
            if (providerInfo == null) {
                return null;
            }
            view = (LauncherAppWidgetHostView) mAppWidgetHost.createView(this, item.appWidgetId, providerInfo);
        }
        view.setTag(item);
        return view;
    }

    /** Gives the widget's id back to the AppWidgetHost, on a background thread. */
    private void deleteAppWidgetId(LauncherAppWidgetInfo info) {
        if (!info.isCustomWidget()) {
            new Launcher$30(mAppWidgetHost, info).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new Void[0]);
        }
    }

    /** Rebuilds the views of the widgets whose app came back or changed. */
    public void bindWidgetsRestored(ArrayList widgets) {
        if (waitUntilResume(new Launcher$50(widgets, this))) {
            return;
        }
        ArrayList<LauncherAppWidgetInfo> pending = new ArrayList<>();
        for (Object item : widgets) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) item;
            View old = mWorkspace.getFirstMatch((view, i) -> i == info);
            if (old != null) {
                mWorkspace.removeWorkspaceItem(old);
            }
            if (bindAppWidget(info) instanceof PendingAppWidgetHostView) {
                pending.add(info);
            }
        }
        if (!pending.isEmpty()) {
            // Bound again once their providers are there.
            new Workspace$DeferredWidgetRefresh(mWorkspace, pending, mAppWidgetHost);
        }
    }

    /**
     * Shows a saved widget on the workspace: its view, or, while the provider of an app widget is
     * missing, a PendingAppWidgetHostView in its place.
     */
    public View bindAppWidget(LauncherAppWidgetInfo info) {
        View view = inflateAppWidget(info);
        if (view == null && !info.isCustomWidget()) {
            view = new PendingAppWidgetHostView(this, info);
        }
        if (view != null) {
            mWorkspace.addInScreen(view, info);
        }
        return view;
    }

    /** Shows the live effects and the magic finger; null until onCreate. */
    public LauncherLiveEffectManagerHelper effectManagerHelper;

    /** A settings screen of the live effects saved a new effect: show it. */
    private final BroadcastReceiver mLiveEffectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            effectManagerHelper.changeLiveEffectItem();
        }
    };

    /** The view that holds the launcher's content; the effect views are added to it. */
    public DragLayer getRootView() {
        return mDragLayer;
    }

    @Override
    protected void onStart() {
        super.onStart();
        effectManagerHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        effectManagerHelper.onStop();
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
    int[] findEmptyDesktopCell() {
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
     * Does what a gesture is set to (AppChooserActivity's numbers): 1 opens the hidden apps, behind
     * the pattern when they are locked as in the toolbox, 2 expands the notification
     * bar, 3 opens the system settings, 5 the app drawer, 6 goes to the first page, 7 starts the
     * app and 8 the shortcut saved beside the gesture's key, 9 opens the edit mode, 11 and 12
     * start a search.
     */
    public void runGestureAction(int action, String gestureKey) {
        Intent intent = null;
        switch (action) {
            case 1:
                if (!pl.droidsonroids.gif.i.getCommonChangeUnlockPattern(this).isEmpty()
                        && pl.droidsonroids.gif.i.getBooleanCustomDefault(this, "pref_common_lock_hidden_app", false)) {
                    UnlockPatternActivity.startUnlockActivity(this, 1104);
                } else {
                    HideAppsShowActivity.startActivity(this);
                }
                return;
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
            case 9:
                showOverviewMode(true);
                return;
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
        mKeyDownManager.unregister();
        if (mPrimeDialogReceiver != null) {
            unregisterReceiver(mPrimeDialogReceiver);
        }
        if (mLauncherActionReceiver != null) {
            unregisterReceiver(mLauncherActionReceiver);
        }
        unregisterReceiver(mLiveEffectReceiver);
        unregisterReceiver(mWallpaperChangedReceiver);
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(mLayoutPrefListener);
        effectManagerHelper.onDestroy();
        mAppWidgetHost.stopListening();
    }

    /** Set while the desktop lock dialog shows. */
    public boolean isAlreadyOpenLockDialog;

    /** Whether the user locked the desktop against changes ("pref_desktop_lock_desktop"). */
    public boolean getDesktopLock() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_desktop_lock_desktop", false);
    }

    /** The search bar's search: the system's global search. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        startActivitySafely(null, new Intent(android.app.SearchManager.INTENT_ACTION_GLOBAL_SEARCH)
                .putExtra(android.app.SearchManager.QUERY, initialQuery));
    }

    /** The search bar's microphone: a spoken web search. */
    public void startVoice() {
        startActivitySafely(null, new Intent(android.speech.RecognizerIntent.ACTION_WEB_SEARCH));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        effectManagerHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** The accelerometer's gravity: the particles that follow it lean with the phone. */
    public void onSensorChanged(float[] gravity) {
        effectManagerHelper.onSensorChanged(gravity);
    }

    /**
     * Places the picture effects that sit on icons: every point that has no place yet, or all of
     * them when they should move, goes to the top centre of a random icon of the current page,
     * in the coordinates of the root view.
     */
    public void onRequestIconLocation(final ArrayList<PointF> points, final boolean needChangeLocation) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                View page = mWorkspace.getPageAt(mWorkspace.getCurrentPage());
                if (!(page instanceof CellLayout)) {
                    return;
                }
                ShortcutAndWidgetContainer container = ((CellLayout) page).getShortcutsAndWidgets();
                ArrayList<View> icons = new ArrayList<>();
                for (int index = 0; index < container.getChildCount(); index++) {
                    if (container.getChildAt(index) instanceof BubbleTextView) {
                        icons.add(container.getChildAt(index));
                    }
                }
                if (icons.isEmpty()) {
                    return;
                }
                Collections.shuffle(icons);
                int[] rootLocation = new int[2];
                int[] iconLocation = new int[2];
                mDragLayer.getLocationInWindow(rootLocation);
                for (int index = 0; index < points.size(); index++) {
                    PointF point = points.get(index);
                    if (needChangeLocation || point.x == 0 || point.y == 0) {
                        View icon = icons.get(index % icons.size());
                        icon.getLocationInWindow(iconLocation);
                        point.set(iconLocation[0] - rootLocation[0] + icon.getWidth() / 2.0f,
                                iconLocation[1] - rootLocation[1] + icon.getPaddingTop());
                    }
                }
            }
        });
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
        ContextCompat.registerReceiver(this, mLauncherActionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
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

    private static WeakReference<Launcher> sLauncher;
    /** Set when a set-default prompt sent the user to the home chooser; the next resume checks the outcome. */
    public static boolean isClickSetDefaultDesktopButton;
    /** While a first-run cling covers the launcher. */
    public boolean isClingShowing;
    /** Set once the first-run clings left over from an earlier run are taken away. */
    public boolean mRemoveCling;
    private View mLongClickClingView;

    public static View getLongClickClingView(Launcher launcher) {
        return launcher.mLongClickClingView;
    }

    public static void setLongClickClingView(Launcher launcher, View view) {
        launcher.mLongClickClingView = view;
    }

    /** Start-up work that can wait until the launcher shows; this flavour has none. */
    public static void runDeferredInit(Launcher launcher) {
    }

    /** The hold-background cling was closed; this flavour has nothing more to do then. */
    public static void onHoldBackgroundClingDismissed() {
    }

    /** Asks the user to make this launcher the default home app; Go brings up the home chooser. */
    public static void showSetDefaultPrompt(Launcher launcher, Context context) {
        SetDefaultLauncherDialog dialog = new SetDefaultLauncherDialog(context, R.style.quick_option_dialog);
        dialog.setGoButtonOnclickListener(new GoButtonListener(launcher, dialog));
        dialog.show();
    }

    /** After a prompt sent the user to the home chooser: if another app was chosen, offers to try again. */
    private void showTryAgainSetDefaultPrompt() {
        if (isClickSetDefaultDesktopButton) {
            isClickSetDefaultDesktopButton = false;
            if (!SettingsActivity.isDefaultLauncher(this)) {
                TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(this);
                dialog.setOnButtonClickListener(new TryAgainButtonListener(dialog, this));
                dialog.show();
            }
        }
    }

    /** The dock's icons by position, as drawn now: a folder as a picture of its preview. */
    public static Map<Integer, Drawable> getDockIcons() {
        HashMap<Integer, Drawable> icons = new HashMap<>();
        List<View> dock = getDockViews();
        for (int i = 0; i < dock.size(); i++) {
            View child = dock.get(i);
            if (child instanceof BubbleTextView) {
                icons.put(i, ((BubbleTextView) child).getIcon());
            } else {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, child.getWidth()), Math.max(1, child.getHeight()),
                        Bitmap.Config.ARGB_8888);
                child.draw(new Canvas(bitmap));
                icons.put(i, new BitmapDrawable(child.getResources(), bitmap));
            }
        }
        return icons;
    }

    /** Which positions of the dock hold a folder. */
    public static Map<Integer, Boolean> getDockFolderIcons() {
        HashMap<Integer, Boolean> folders = new HashMap<>();
        List<View> dock = getDockViews();
        for (int i = 0; i < dock.size(); i++) {
            folders.put(i, dock.get(i) instanceof FolderIcon);
        }
        return folders;
    }

    private static List<View> getDockViews() {
        ArrayList<View> views = new ArrayList<>();
        Launcher launcher = sLauncher == null ? null : sLauncher.get();
        if (launcher != null && launcher.mHotseat != null) {
            ViewGroup dock = launcher.mHotseat.getShortcutsAndWidgets();
            for (int i = 0; i < dock.getChildCount(); i++) {
                views.add(dock.getChildAt(i));
            }
            Collections.sort(views, (a, b) -> ((ItemInfo) a.getTag()).cellX - ((ItemInfo) b.getTag()).cellX);
        }
        return views;
    }

    /**
     * After an item was added from outside, the home screen shows again (on the main thread: the
     * system folder's LauncherTask 1 runs in the background).
     */
    public static void applyPendingState(Launcher launcher) {
        launcher.runOnUiThread(() -> launcher.showWorkspace(null, false));
    }

    /** Runs the binds that waited for the launcher to resume. */
    public static void applyPendingUpdate(Launcher launcher) {
        ArrayList<Runnable> pending = new ArrayList<>(launcher.mBindOnResumeCallbacks);
        launcher.mBindOnResumeCallbacks.clear();
        for (Runnable r : pending) {
            r.run();
        }
    }

    /**
     * The welcome guide's theme page has closed over the home screen (applied: a theme was
     * chosen on it); the home screen shows again.
     */
    public static void onShapeSelectHidden(Launcher launcher, boolean applied) {
        launcher.showWorkspace(null, false);
    }

    /** The edit mode's effect panel, made on the first tap of its button. */
    private EffectContainerView mEffectContainerView;

    /** The edit mode's effect button: opens the effect panel over the pages, or closes it. */
    public void onClickEffectButton(View view) {
        if (mEffectContainerView == null) {
            mEffectContainerView = (EffectContainerView) getLayoutInflater()
                    .inflate(R.layout.effect_container_view, mDragLayer, false);
            mDragLayer.addView(mEffectContainerView);
        } else {
            mEffectContainerView.setVisibility(
                    mEffectContainerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** A settings screen of the live effects saved a pick: the open panel marks it. */
    public static void onLiveEffectItemChanged(Launcher launcher) {
        if (launcher.mEffectContainerView != null) {
            for (int tab = 0; tab < 3; tab++) {
                launcher.mEffectContainerView.updateSelected(tab);
            }
        }
    }

    /** The binds of the pages other than the first, waiting for its first frame. */
    private ViewOnDrawExecutor mPendingExecutor;

    @Override
    public int getCurrentWorkspaceScreen() {
        return mPendingPage != PagedView.INVALID_PAGE ? mPendingPage : mWorkspace.getCurrentPage();
    }

    /** The page shown is bound: the other pages may follow once it has drawn. */
    @Override
    public void finishFirstPageBind(ViewOnDrawExecutor executor) {
        if (waitUntilResume(new Launcher$43(this, executor))) {
            return;
        }
        executor.onFirstPageBound();
    }

    @Override
    public void executeOnNextDraw(ViewOnDrawExecutor executor) {
        if (mPendingExecutor != null) {
            mPendingExecutor.markCompleted();
        }
        mPendingExecutor = executor;
        executor.attachTo(this);
    }

    public void clearPendingExecutor(ViewOnDrawExecutor executor) {
        if (mPendingExecutor == executor) {
            mPendingExecutor = null;
        }
    }

    /** Starts a pinned app shortcut, or one that an icon's popup lists. */
    public boolean startShortcut(View v, ShortcutInfo item) {
        ShortcutKey key = ShortcutKey.fromItemInfo(item);
        boolean started = DeepShortcutManager.getInstance(this).startShortcut(key.getPackageName(), key.getId(),
                v == null ? null : getViewBounds(v), null, item.user);
        if (!started) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
        return started;
    }

    /**
     * Puts the item on the first free cell from the page shown on (a new page when all are full),
     * saved there, and shows it bouncing in.
     */
    public void addItemToWorkspace(ItemInfo item) {
        item.container = ItemInfo.CONTAINER_DESKTOP;
        findSpaceForWidget(item);
        getModelWriter().addItemToDatabase(item, ItemInfo.CONTAINER_DESKTOP, item.screenId, item.cellX, item.cellY);
        bindItems(new ArrayList<>(Collections.singletonList(item)), true);
    }

    /** The pinned app shortcuts that changed take their new label and icon. */
    @Override
    public void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, UserHandle user) {
        if (waitUntilResume(new Launcher$51(this, updated, user))) {
            return;
        }
        final HashSet<ItemInfo> changed = new HashSet<>(updated);
        mWorkspace.mapOverItems(true, (view, info) -> {
            if (changed.contains(info) && info.user.equals(user) && view instanceof BubbleTextView) {
                ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) info);
            }
            return false;
        });
    }

    /** The icons of apps being installed or restored show their new progress or state. */
    @Override
    public void bindRestoreItemsChange(HashSet<ItemInfo> updates) {
        if (waitUntilResume(new Launcher$52(this, updates))) {
            return;
        }
        mWorkspace.mapOverItems(true, new Launcher$18(updates, 2));
    }

    private ItemAccessibilityDelegate mItemAccessibilityDelegate;

    /** The accessibility actions of the launcher's items and pages (move, remove, add to the workspace). */
    public ItemAccessibilityDelegate getItemAccessibilityDelegate() {
        if (mItemAccessibilityDelegate == null) {
            mItemAccessibilityDelegate = new ItemAccessibilityDelegate(this);
        }
        return mItemAccessibilityDelegate;
    }

    /** The edit mode's wallpaper button: the store on its wallpaper tab. */
    public void onClickWallpaperPicker(View view) {
        KKStoreTabHostActivity.startWithTab(this, -1, "WALLPAPER");
    }

    /** The edit mode's settings button: the launcher's settings. */
    public void onClickSettingsButton(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public static View getEffectButton(Launcher launcher) {
        return launcher.findViewById(R.id.effect_button);
    }

    /**
     * The wallpaper changed: its palette decides the light or dark look again (LauncherTask, then
     * MultiTask 13), and it takes the DIY wallpaper's place, also at the next start.
     */
    private final BroadcastReceiver mWallpaperChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unnamed.TaskExecutor.execute(new unnamed.LauncherTask(5, Launcher.this));
            if (mLiveWallpaperView != null) {
                mLiveWallpaperView.onPause();
                mLauncherRootView.removeView(mLiveWallpaperView);
                mLiveWallpaperView = null;
            }
            unnamed.PrefsHelper.getInstance(context).putStringAndCommit("diy_wallpaper_pref", "diy_live_sticker_path", null);
        }
    };

    /** Follows the wallpaper's colours from now on, read once at the start. */
    private void registerWallpaperChangedReceiver() {
        ContextCompat.registerReceiver(this, mWallpaperChangedReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED),
                ContextCompat.RECEIVER_EXPORTED);
        unnamed.TaskExecutor.execute(new unnamed.LauncherTask(5, this));
    }

    /** Set by a tap on the one-tap wallpaper widget: the wallpaper panel shows once the change is made. */
    public static boolean flagClickChangeWallpaper;
    /** Set once the wallpaper that a one-tap change loaded is set. */
    public static boolean hasChangedWallpaper;
    /** The wallpaper panel; it also loads the wallpapers of the one-tap change. */
    private WallpaperChangeFragment mWallpaperChangeFragment;
    private final WallpaperChangeListener mWallpaperChangedListener = () -> {
        hasChangedWallpaper = true;
        WallpaperChangeRegistry.unregister(getWallpaperChangedListener());
        if (flagClickChangeWallpaper) {
            flagClickChangeWallpaper = false;
            showWallpaperChangeFragment();
        }
    };

    private WallpaperChangeListener getWallpaperChangedListener() {
        return mWallpaperChangedListener;
    }

    private WallpaperChangeFragment getWallpaperChangeFragment() {
        if (mWallpaperChangeFragment == null) {
            mWallpaperChangeFragment = new WallpaperChangeFragment();
            getFragmentManager().beginTransaction().add(R.id.drag_layer, mWallpaperChangeFragment)
                    .hide(mWallpaperChangeFragment).commitAllowingStateLoss();
        }
        return mWallpaperChangeFragment;
    }

    /** The one-tap wallpaper change: the next wallpaper of the server's list is loaded and set. */
    public void startLoadAndChangeWallpaper() {
        hasChangedWallpaper = false;
        WallpaperChangeRegistry.register(this, mWallpaperChangedListener);
        getWallpaperChangeFragment().checkOrRequestWallpaperUrl(this);
    }

    /** The wallpaper panel's Next button: the same change while the panel shows. */
    public void startLoadAndChangeWallpaperByShowingFragment() {
        startLoadAndChangeWallpaper();
    }

    /** A change that took too long is given up: its result is dropped and the spinners stop. */
    public void cancelLoadAndChangeWallpaper() {
        WallpaperChangeRegistry.unregister(mWallpaperChangedListener);
        flagClickChangeWallpaper = false;
        if (mWallpaperChangeFragment != null) {
            mWallpaperChangeFragment.cancelAsyncTask();
            WallpaperChangeFragment.resetAnimating(mWallpaperChangeFragment);
        }
        sendBroadcast(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK").setPackage(getPackageName()));
    }

    public void showWallpaperChangeFragment() {
        getFragmentManager().beginTransaction().show(getWallpaperChangeFragment()).commitAllowingStateLoss();
    }

    public void hideWallpaperChangeFragment() {
        if (mWallpaperChangeFragment != null) {
            getFragmentManager().beginTransaction().hide(mWallpaperChangeFragment).commitAllowingStateLoss();
        }
    }

    /** The toolbox's "change wallpaper" with no one-tap widget on the desktop: the change runs alone. */
    public static void prepareWallpaperChange(Launcher launcher) {
        flagClickChangeWallpaper = true;
        launcher.startLoadAndChangeWallpaper();
    }

    /** The app drawer's hint on the home screen (Launcher$11). */
    public final launcher.note10.launcher.allapps.AllAppsTransitionController mAllAppsController =
            new launcher.note10.launcher.allapps.AllAppsTransitionController(this);

    public View getAllAppsButton() {
        return mAllAppsButton;
    }

    /** The root of the launcher's views: a DIY live wallpaper shows in it, under the pages. */
    public ViewGroup mLauncherRootView;
    /** The pictures of the DIY wallpaper shown live, and the view that draws them. */
    private ArrayList<unnamed.DiyLayer> mLiveStickerConfig;
    private com.renmeria.ui.StickerGLView mLiveWallpaperView;

    /** A DIY wallpaper is about to be applied: the pictures of the one shown so far are let go. */
    public static void prepareLiveStickerWallpaper(Launcher launcher) {
        launcher.mLiveStickerConfig = null;
    }

    public static void setLiveStickerConfig(ArrayList<unnamed.DiyLayer> config, Launcher launcher) {
        launcher.mLiveStickerConfig = config;
    }

    public static ArrayList<unnamed.DiyLayer> getLiveStickerConfig(Launcher launcher) {
        return launcher.mLiveStickerConfig;
    }

    public static com.renmeria.ui.StickerGLView getLiveWallpaperView(Launcher launcher) {
        return launcher.mLiveWallpaperView;
    }

    /**
     * Shows the DIY wallpaper saved in source (its pictures, set by setLiveStickerConfig) live
     * under the pages: a sticker view draws them behind the window's content, so that the icons
     * stay over it.
     */
    public static void applyLiveSticker(Launcher launcher, java.io.File source) {
        if (source == null || launcher.mLiveStickerConfig == null) {
            return;
        }
        com.renmeria.ui.StickerGLView view = new com.renmeria.ui.StickerGLView(launcher);
        view.setRenderer(new unnamed.StickerRenderer(launcher.mLiveStickerConfig));
        view.setZOrderOnTop(false);
        launcher.mLauncherRootView.addView(view, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        launcher.mLiveWallpaperView = view;
    }

    /**
     * The icon editor changed an app of the drawer: its icon and label there become these, and
     * the icon cache forgets the app's old ones.
     */
    public void resetComponentNameAppInfo(ComponentName componentName, Bitmap icon, String title) {
        LauncherAppState.getInstance(this).getIconCache().removeIconsForPkg(componentName.getPackageName());
        synchronized (mModel.mBgAllAppsList) {
            for (AppInfo app : mModel.mBgAllAppsList.data) {
                if (componentName.equals(app.componentName)) {
                    app.iconBitmap = icon;
                    app.title = title;
                }
            }
        }
    }

    private launcher.note10.launcher.badge.UnreadHelper mUnreadHelper;

    /** The Gmail unread count, when the badge settings turned it on ("pref_more_unread_gmail_count"). */
    public static launcher.note10.launcher.badge.UnreadHelper getUnreadHelper(Launcher launcher) {
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_more_unread_gmail_count", false)) {
            return null;
        }
        if (launcher.mUnreadHelper == null) {
            launcher.mUnreadHelper = new launcher.note10.launcher.badge.UnreadHelper(launcher);
        }
        return launcher.mUnreadHelper;
    }

    /**
     * A new day, or the clock was set: the calendar app's icons on the pages, the dock and in
     * the drawer take their icon from the icon cache again, as it draws them now.
     */
    public void freshCalendarIcon() {
        ComponentName calendar = launcher.note10.launcher.util.AppUtil.getCalenderIntent(getPackageManager())
                .resolveActivity(getPackageManager());
        if (calendar == null) {
            return;
        }
        IconCache iconCache = LauncherAppState.getInstance(this).getIconCache();
        iconCache.removeIconsForPkg(calendar.getPackageName());
        mWorkspace.mapOverItems(true, (view, info) -> {
            if (view instanceof BubbleTextView && info instanceof ShortcutInfo
                    && calendar.equals(info.getTargetComponent()) && iconCache.getTitleAndIcon((ShortcutInfo) info)) {
                ((BubbleTextView) view).applyFromShortcutInfo((ShortcutInfo) info);
            }
            return false;
        });
        try {
            android.content.pm.ActivityInfo activityInfo = getPackageManager().getActivityInfo(calendar, 0);
            synchronized (mModel.mBgAllAppsList) {
                for (AppInfo app : mModel.mBgAllAppsList.data) {
                    if (calendar.equals(app.componentName)) {
                        iconCache.getTitleAndIcon(app, activityInfo);
                    }
                }
            }
            mAppsView.mApps.onAppsUpdated();
        } catch (PackageManager.NameNotFoundException e) {
            // the calendar app is gone: the drawer no longer lists it
        }
    }

    /** A purchase made prime: this launcher shows no prime tips of its own, so none is left to hide. */
    public void hidePrimeTips() {
    }
    /** The welcome guide is done (its terms page closed, Launcher$18): the home screen shows. */
    public static void continueGuide(Launcher launcher) {
        launcher.showWorkspace(null, false);
    }

    /** The note flavour's guide after the terms page: the first-run cling (Launcher$4 mode 2). */
    public static void prepareNoteGuide(Launcher launcher) {
        new Launcher$4(2, launcher).execute();
    }

    /**
     * The grid, icon, label, drawer and dock settings ("ui_*") and the labels' font are read at
     * creation: a change restarts the launcher (Launcher$28).
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mLayoutPrefListener = (prefs, key) -> {
        if (key != null && (key.startsWith("ui_") || key.equals("pref_theme_select_font"))) {
            new Launcher$28(1, this).run();
        }
    };
    /**
     * The welcome guide on the first run (until it is closed, "pref_first_recommend_wallpaper"):
     * its frequent-apps page covers the home screen, the dock hidden under it; closing it
     * (Launcher$19) runs the start-up work that waited for it. The theme page
     * (ThemeShapeSelectView) lists no theme for this flavour, so this flavour does not show it.
     */
    public static void showWelcomeGuide(Launcher launcher) {
        if (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_first_recommend_wallpaper", true)) {
            return;
        }
        launcher.note10.launcher.welcomeguide.CommonAppRankView rank = (launcher.note10.launcher.welcomeguide.CommonAppRankView)
                launcher.getLayoutInflater().inflate(R.layout.common_app_rank_view, launcher.mDragLayer, false);
        rank.setLauncher(launcher);
        rank.setBrother(launcher.mHotseat);
        rank.mOnHideListener = new Launcher$19(launcher);
        launcher.mDragLayer.addView(rank);
    }

    /** The widget picker reads the providers each time it opens: no list of the launcher's to refresh. */
    @Override
    public void notifyWidgetProvidersChanged() {
    }

    /** Tells Launcher$19 of each Home key press: the default-home check. */
    private KeyDownManager mKeyDownManager;
}
