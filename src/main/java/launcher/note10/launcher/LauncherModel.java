/*
 * Keeps the drawer's apps in mBgAllAppsList and the saved items in mBgItemsIdMap (folders also in
 * mBgFolders), each guarded by its own lock. startLoader rebuilds both on the single static worker
 * thread and binds them to the Callbacks set by initialize. Package broadcasts, shortcut changes
 * and install-session events are handled on that thread too: they update the collections, write
 * through ModelWriter, and post binds with runOnMain. Every posted bind checks that the callbacks
 * are still the current ones, so nothing queued for a replaced launcher reaches it. PromiseAppInfo
 * entries and promise items stand in for a package still being installed. They are dropped when
 * its session fails, and replaced by replacePromises when the package arrives.
 */
package launcher.note10.launcher;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import launcher.note10.launcher.allapps.AppInfoComparator;
import launcher.note10.launcher.model.ModelWriter;
import launcher.note10.launcher.shortcuts.DeepShortcutManager;
import launcher.note10.launcher.shortcuts.ShortcutKey;
import launcher.note10.launcher.util.ItemInfoMatcher;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.util.ViewOnDrawExecutor;

/**
 * Keeps the launchable apps and the saved workspace items in memory, loads them on the worker
 * thread and hands them to the launcher on the main thread. It also hears package installs and
 * removals and updates the drawer and the workspace for them.
 */
public class LauncherModel extends BroadcastReceiver {
    /**
     * The thread starts in the static block before sWorker's initializer runs; a HandlerThread
     * that was never started would return a null looper.
     */
    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");

    static {
        sWorkerThread.start();
    }

    /** Loads and package updates run here, one at a time. */
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /**
     * Every bind goes through this handler, so binds reach the launcher in the order they were
     * posted.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final LauncherAppState mApp;
    private final IconCache mIconCache;
    /**
     * A weak reference, so the process-wide model does not keep a finished launcher activity
     * alive.
     */
    private WeakReference<Callbacks> mCallbacks;
    private ModelWriter mModelWriter;

    /** Every launchable app. */
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    /** Every saved item, by id: shortcuts, folders and what the folders hold. */
    final HashMap<Long, ItemInfo> mBgItemsIdMap = new HashMap<>();
    /**
     * Holds the folders of mBgItemsIdMap keyed by the same id; both maps are changed together
     * under mBgItemsIdMap's lock.
     */
    final HashMap<Long, FolderInfo> mBgFolders = new HashMap<>();

    /** Implemented by the launcher activity; every call comes on the main thread. */
    public interface Callbacks {
        /**
         * In a full load this comes first, then bindScreens, the first page's items,
         * bindAllApplications and finishFirstPageBind, all in one main-thread step.
         */
        void startBinding();

        void bindScreens(ArrayList<Long> orderedScreenIds);

        void bindItems(List<ItemInfo> items, boolean forceAnimateIcons);

        void finishBindingItems();

        void bindAllApplications(ArrayList<AppInfo> apps);

        void bindAppsAdded(ArrayList<Long> newScreens, ArrayList<ItemInfo> addNotAnimated,
                ArrayList<ItemInfo> addAnimated);

        void bindAppsAddedOrUpdated(ArrayList<AppInfo> apps);

        void bindAppInfosRemoved(ArrayList<AppInfo> appInfos);

        void bindWorkspaceComponentsRemoved(ItemInfoMatcher matcher);

        void bindAllWidgets(ArrayList widgets);

        void bindWidgetsRestored(ArrayList widgets);

        /** The index of the page shown, which the loader binds first. */
        int getCurrentWorkspaceScreen();

        /**
         * Receives the executor that holds the binds of the other pages and finishBindingItems,
         * which have not run yet.
         */
        void finishFirstPageBind(ViewOnDrawExecutor executor);

        /**
         * Receives the same executor last, so the deferred binds can run after the next frame is
         * drawn.
         */
        void executeOnNextDraw(ViewOnDrawExecutor executor);

        /** The pinned app shortcuts whose label or icon changed, of one user. */
        void bindShortcutsChanged(ArrayList<ShortcutInfo> updated, UserHandle user);

        /** Items whose app is being installed or restored: their progress or state changed. */
        void bindRestoreItemsChange(HashSet<ItemInfo> updates);
    }

    /** Orders apps by label, as the drawer lists them. */
    public static Comparator<AppInfo> getAppNameComparator() {
        // Uses the application's stored context, so it works without a context argument but only
        // after LauncherApplication.onCreate has run.
        return new AppInfoComparator(LauncherApplication.getContext()).getAppNameComparator();
    }

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
    }

    /**
     * Only weakly held: the caller must keep the callbacks alive, and calling again replaces them,
     * which voids binds still queued for the old ones.
     */
    public void initialize(Callbacks callbacks) {
        mCallbacks = new WeakReference<>(callbacks);
    }

    public ModelWriter getWriter() {
        if (mModelWriter == null) {
            // Made on first use and then reused.
            mModelWriter = new ModelWriter(mApp.getContext(), this);
        }
        return mModelWriter;
    }

    private Callbacks getCallbacks() {
        return mCallbacks == null ? null : mCallbacks.get();
    }

    /** Runs on the main thread, unless the callbacks have changed since the task was queued. */
    private void runOnMain(final Callbacks callbacks, final Runnable r) {
        mMainHandler.post(() -> {
            // The identity is checked when the runnable runs, not when it is posted, so a launcher
            // replaced in between skips the bind.
            if (callbacks == getCallbacks()) {
                r.run();
            }
        });
    }

    /** Loads everything again on the worker thread and binds it to the current callbacks. */
    public void startLoader() {
        // Captured on the caller's thread before posting, so this load binds to the launcher that
        // asked for it.
        final Callbacks callbacks = getCallbacks();
        sWorker.post(() -> {
            // Apps are loaded first because a new database's default layout, made inside
            // loadWorkspace, is built from mBgAllAppsList.
            loadAllApps();
            ArrayList<ItemInfo> items = loadWorkspace();
            bindEverything(callbacks, items);
        });
    }

    public void onItemAdded(ItemInfo item) {
        synchronized (mBgItemsIdMap) {
            // A second add with the same id replaces the earlier entry.
            mBgItemsIdMap.put(item.id, item);
            if (item instanceof FolderInfo) {
                mBgFolders.put(item.id, (FolderInfo) item);
            }
        }
    }

    public void onItemRemoved(ItemInfo item) {
        synchronized (mBgItemsIdMap) {
            mBgItemsIdMap.remove(item.id);
            // Removing an absent key changes nothing, so non-folders need no type check here.
            mBgFolders.remove(item.id);
        }
        // A pinned shortcut that no item shows any more is unpinned.
        if (item.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT) {
            // The key is taken now from the removed item; the check below runs later on the worker
            // thread.
            final ShortcutKey key = ShortcutKey.fromItemInfo(item);
            sWorker.post(() -> {
                synchronized (mBgItemsIdMap) {
                    // The removed item has already left the map, so only other items count. A
                    // shortcut placed on two pages stays pinned when one copy is removed.
                    for (ItemInfo other : mBgItemsIdMap.values()) {
                        if (other.itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT && key.equals(ShortcutKey.fromItemInfo(other))) {
                            return;
                        }
                    }
                }
                DeepShortcutManager.getInstance(mApp.getContext()).unpinShortcut(key);
            });
        }
    }

    private List<ResolveInfo> queryLaunchable(String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A null package queries every launcher activity of every app.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        return mApp.getContext().getPackageManager().queryIntentActivities(intent, 0);
    }

    private ArrayList<AppInfo> loadApps(String packageName) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo ri : queryLaunchable(packageName)) {
            ActivityInfo ai = ri.activityInfo;
            // The launcher's own activities never appear in the drawer.
            if (!ai.packageName.equals(mApp.getContext().getPackageName())) {
                apps.add(new AppInfo(ai, mIconCache));
            }
        }
        // Sorted by label, so apps.get(0) in replacePromises is the package's first app by name.
        Collections.sort(apps, new AppInfoComparator(mApp.getContext()).getAppNameComparator());
        return apps;
    }

    private void loadAllApps() {
        ArrayList<AppInfo> apps = loadApps(null);
        // Cleared and refilled under one lock, so other threads never see the list half rebuilt.
        synchronized (mBgAllAppsList) {
            mBgAllAppsList.data.clear();
            mBgAllAppsList.data.addAll(apps);
        }
        // The apps being installed show as promises.
        for (PackageInstaller.SessionInfo session : getInstaller().getAllSessions()) {
            onInstallSessionUpdated(session.getSessionId());
        }
    }

    /** Reads the saved items; a new database first gets the default layout. */
    private ArrayList<ItemInfo> loadWorkspace() {
        Context context = mApp.getContext();
        LauncherProvider provider = LauncherProvider.getInstance(context);
        // The writable open comes before mNewDbCreated is read. The flag is cleared at once, so
        // the default layout is written only once per new database.
        provider.getWritableDatabase();
        if (provider.mNewDbCreated) {
            provider.mNewDbCreated = false;
            createDefaultLayout();
        }
        // Emptied before reading, so items deleted since the last load do not linger in memory.
        synchronized (mBgItemsIdMap) {
            mBgItemsIdMap.clear();
            mBgFolders.clear();
        }
        PackageManager pm = context.getPackageManager();
        // Queried only when the first deep-shortcut row appears, and at most once per load.
        HashMap<ShortcutKey, android.content.pm.ShortcutInfo> pinnedShortcuts = null;
        ArrayList<ItemInfo> loaded = new ArrayList<>();
        ArrayList<ItemInfo> missing = new ArrayList<>();
        try (Cursor c = provider.getReadableDatabase().query(LauncherProvider.TABLE_FAVORITES, null,
                null, null, null, null, "container, rank, _id")) {
            // Rows come ordered by container, then rank, then id, so each folder's contents are
            // appended below in rank order.
            while (c.moveToNext()) {
                int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                ItemInfo item;
                if (itemType == ItemInfo.ITEM_TYPE_FOLDER) {
                    FolderInfo folder = new FolderInfo();
                    folder.options = c.getInt(c.getColumnIndexOrThrow("options"));
                    item = folder;
                } else if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET
                        || itemType == ItemInfo.ITEM_TYPE_CUSTOM_APPWIDGET) {
                    // The row's appWidgetId picks the widget kind; -1 gives a custom widget.
                    item = new LauncherAppWidgetInfo(c.getInt(c.getColumnIndexOrThrow("appWidgetId")),
                            ComponentName.unflattenFromString(c.getString(c.getColumnIndexOrThrow("appWidgetProvider"))));
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    try {
                        // An intent string that cannot be parsed, or a null column (caught as
                        // NullPointerException), leaves the intent null.
                        shortcut.intent = Intent.parseUri(c.getString(c.getColumnIndexOrThrow("intent")), 0);
                    } catch (URISyntaxException | NullPointerException e) {
                        shortcut.intent = null;
                    }
                    item = shortcut;
                }
                item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                // The saved itemType overrides whatever type the constructor chose above.
                item.itemType = itemType;
                item.title = c.getString(c.getColumnIndexOrThrow("title"));
                item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                // A pinned app shortcut shows as LauncherApps has it; one no longer pinned is dropped.
                if (itemType == ItemInfo.ITEM_TYPE_DEEP_SHORTCUT) {
                    if (pinnedShortcuts == null) {
                        pinnedShortcuts = queryPinnedShortcuts();
                    }
                    android.content.pm.ShortcutInfo pinned = pinnedShortcuts.get(ShortcutKey.fromItemInfo(item));
                    // A shortcut no longer pinned goes to missing and is deleted from the database
                    // after the cursor is read.
                    if (pinned == null) {
                        missing.add(item);
                        continue;
                    }
                    ((ShortcutInfo) item).updateFromDeepShortcutInfo(pinned, context);
                    loaded.add(item);
                    // A pinned shortcut skips the icon and widget checks below.
                    continue;
                }
                // An app removed while the launcher was not running leaves an item that no
                // longer starts anything: it is dropped here, unless the app is being installed
                // or restored; then it shows as a promise of it.
                if (item instanceof ShortcutInfo && !mIconCache.getTitleAndIcon((ShortcutInfo) item)
                        && !makePromise((ShortcutInfo) item)) {
                    // makePromise, which walks the install sessions, is tried only after
                    // getTitleAndIcon has returned false.
                    missing.add(item);
                    continue;
                }
                // A shortcut saved with its own icon (the icon editor's) shows it, with its saved label.
                byte[] savedIcon = c.getBlob(c.getColumnIndexOrThrow("icon"));
                // The title is read again because getTitleAndIcon above may have replaced the
                // saved one.
                if (itemType == ItemInfo.ITEM_TYPE_SHORTCUT && savedIcon != null) {
                    ((ShortcutInfo) item).iconBitmap = android.graphics.BitmapFactory.decodeByteArray(savedIcon, 0, savedIcon.length);
                    item.title = c.getString(c.getColumnIndexOrThrow("title"));
                }
                // So does an app widget whose id the system no longer knows.
                if (itemType == ItemInfo.ITEM_TYPE_APPWIDGET && AppWidgetManager.getInstance(context)
                        .getAppWidgetInfo(((LauncherAppWidgetInfo) item).appWidgetId) == null) {
                    // A custom widget is never checked here, since its id is unknown to
                    // AppWidgetManager.
                    missing.add(item);
                    continue;
                }
                loaded.add(item);
            }
        }
        // Items are registered only after every row is read, so each folder is in mBgFolders
        // before the pass below looks up its contents, whatever the row order.
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : loaded) {
                onItemAdded(item);
            }
        }
        ArrayList<ItemInfo> topLevel = new ArrayList<>();
        for (ItemInfo item : loaded) {
            // An item's container holds its folder's id when the item sits in a folder.
            FolderInfo folder = mBgFolders.get(item.container);
            if (folder != null) {
                // Items inside folders are expected to be ShortcutInfos; any other type would fail
                // this cast.
                folder.contents.add((ShortcutInfo) item);
            } else if (item.container == ItemInfo.CONTAINER_DESKTOP
                    || item.container == ItemInfo.CONTAINER_HOTSEAT) {
                topLevel.add(item);
            } else {
                // A container that is neither a loaded folder nor the desktop or dock, such as a
                // folder that no longer exists, makes the item an orphan, and it is deleted.
                missing.add(item);
            }
        }
        ModelWriter writer = getWriter();
        // Deletions run after the cursor is closed and only touch items already left out of the
        // result.
        for (ItemInfo item : missing) {
            writer.deleteItemFromDatabase(item);
        }
        // Folder children are not returned here; they reach the launcher through their folder's
        // contents.
        return topLevel;
    }

    /** The dock gets the first apps by name, the desktop pages the rest, row by row. */
    private void createDefaultLayout() {
        InvariantDeviceProfile grid = mApp.getInvariantDeviceProfile();
        ArrayList<AppInfo> apps;
        synchronized (mBgAllAppsList) {
            apps = new ArrayList<>(mBgAllAppsList.data);
        }
        ModelWriter writer = getWriter();
        // With 5 columns, 5 rows and 4 dock icons, app 4 gets screen 0 cell (0,0), and app 31 gets
        // index 27, screen 1, cell (2,0).
        int perScreen = grid.numColumns * grid.numRows;
        for (int i = 0; i < apps.size(); i++) {
            ShortcutInfo shortcut = apps.get(i).makeShortcut();
            if (i < grid.numHotseatIcons) {
                shortcut.rank = i;
                // Dock items store their position as the screen and cellX, both i, with cellY 0.
                writer.addItemToDatabase(shortcut, ItemInfo.CONTAINER_HOTSEAT, i, i, 0);
            } else {
                int index = i - grid.numHotseatIcons;
                int inScreen = index % perScreen;
                writer.addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, index / perScreen,
                        inScreen % grid.numColumns, inScreen / grid.numColumns);
            }
        }
    }

    private static ArrayList<Long> screensOf(List<ItemInfo> items) {
        TreeSet<Long> screens = new TreeSet<>();
        // Screen 0 is always present, so the list is never empty, an empty workspace still gets a
        // page, and bindEverything's lookup has an entry to read.
        screens.add(0L);
        for (ItemInfo item : items) {
            if (item.container == ItemInfo.CONTAINER_DESKTOP) {
                screens.add(item.screenId);
            }
        }
        return new ArrayList<>(screens);
    }

    private void bindEverything(final Callbacks callbacks, final ArrayList<ItemInfo> items) {
        // With no launcher bound, the loaded data stays in memory only.
        if (callbacks == null) {
            return;
        }
        final ArrayList<Long> screens = screensOf(items);
        final ArrayList<AppInfo> apps;
        synchronized (mBgAllAppsList) {
            apps = new ArrayList<>(mBgAllAppsList.data);
        }
        // The page shown and the dock are bound first; the other pages wait for its first frame.
        int firstPage = callbacks.getCurrentWorkspaceScreen();
        // The requested page is clamped into range: with screens [0, 3, 7], page 5 becomes index 2
        // (screen 7) and page -1 becomes screen 0.
        long firstScreenId = screens.get(Math.max(0, Math.min(firstPage, screens.size() - 1)));
        final ArrayList<ItemInfo> firstPageItems = new ArrayList<>();
        final ArrayList<ItemInfo> otherItems = new ArrayList<>();
        for (ItemInfo item : items) {
            // Dock items always go with the first page, whatever their screenId.
            if (item.container == ItemInfo.CONTAINER_HOTSEAT || item.screenId == firstScreenId) {
                firstPageItems.add(item);
            } else {
                otherItems.add(item);
            }
        }
        // The deferred runnables also go through runOnMain, so a launcher replaced before the
        // first frame gets none of them.
        final ViewOnDrawExecutor deferred = new ViewOnDrawExecutor(r -> runOnMain(callbacks, r));
        runOnMain(callbacks, () -> {
            callbacks.startBinding();
            callbacks.bindScreens(screens);
            callbacks.bindItems(firstPageItems, false);
            callbacks.bindAllApplications(apps);
            callbacks.finishFirstPageBind(deferred);
        });
        // Queued in order: the other pages' items first, then finishBindingItems.
        deferred.execute(() -> callbacks.bindItems(otherItems, false));
        deferred.execute(callbacks::finishBindingItems);
        // Posted after the first-page step, so the launcher receives the executor after
        // finishFirstPageBind.
        runOnMain(callbacks, () -> callbacks.executeOnNextDraw(deferred));
        bindWidgets(callbacks);
    }

    /** Hands the installed app widget providers to the launcher's widget picker. */
    private void bindWidgets(final Callbacks callbacks) {
        // The provider list is copied on the worker thread before the bind is posted.
        final ArrayList widgets = new ArrayList<>(AppWidgetManager.getInstance(mApp.getContext()).getInstalledProviders());
        runOnMain(callbacks, () -> callbacks.bindAllWidgets(widgets));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Without a data URI there is no package name to act on.
        if (intent.getData() == null) {
            return;
        }
        // For a package URI the scheme-specific part is the package name.
        final String packageName = intent.getData().getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // Removal during an update is ignored; the add broadcast that follows with
            // EXTRA_REPLACING is handled as an update.
            if (!replacing) {
                sWorker.post(() -> removePackage(packageName));
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // Only a fresh install puts icons on the workspace; an update only refreshes the
            // drawer.
            sWorker.post(() -> addPackage(packageName, !replacing));
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            sWorker.post(() -> addPackage(packageName, false));
        }
    }

    /** Adds the package's apps to the drawer and, when it is a new install, to the workspace. */
    private void addPackage(String packageName, boolean addToWorkspace) {
        // The package's cached icons are dropped before loadApps builds AppInfos through the same
        // cache.
        mIconCache.removeIconsForPkg(packageName);
        ArrayList<AppInfo> apps = loadApps(packageName);
        ArrayList<AppInfo> added = new ArrayList<>();
        // Promises of the package leave mBgAllAppsList first, so the loop below matches only
        // installed entries.
        replacePromises(packageName, apps);
        synchronized (mBgAllAppsList) {
            for (AppInfo app : apps) {
                boolean known = false;
                for (AppInfo old : mBgAllAppsList.data) {
                    // A known component keeps its AppInfo object and takes the new title and icon
                    // in place; only components not seen before count as added.
                    if (old.componentName.equals(app.componentName)) {
                        old.title = app.title;
                        old.iconBitmap = app.iconBitmap;
                        known = true;
                    }
                }
                if (!known) {
                    mBgAllAppsList.data.add(app);
                    added.add(app);
                }
            }
        }
        final Callbacks callbacks = getCallbacks();
        // A package with no launchable activity has nothing to bind, so its widgets are not
        // rebound either.
        if (callbacks == null || apps.isEmpty()) {
            return;
        }
        final ArrayList<ItemInfo> newItems = new ArrayList<>();
        final ArrayList<Long> newScreens = new ArrayList<>();
        if (addToWorkspace) {
            for (AppInfo app : added) {
                // An app already on the desktop, dock or in a folder gets no second icon.
                if (!isOnWorkspace(app.componentName)) {
                    ShortcutInfo shortcut = app.makeShortcut();
                    // Cells are chosen one app at a time; a new screen id is appended to
                    // newScreens.
                    long[] cell = findEmptyCell(newScreens);
                    getWriter().addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, cell[0],
                            (int) cell[1], (int) cell[2]);
                    newItems.add(shortcut);
                }
            }
        }
        // The package's widgets on the workspace are made again from its new code.
        final ArrayList<ItemInfo> widgets = new ArrayList<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                if (item instanceof LauncherAppWidgetInfo
                        && packageName.equals(((LauncherAppWidgetInfo) item).providerName.getPackageName())) {
                    widgets.add(item);
                }
            }
        }
        // One main-thread step binds the drawer, then the new icons (passed as the animated list),
        // then the widgets.
        runOnMain(callbacks, () -> {
            callbacks.bindAppsAddedOrUpdated(apps);
            if (!newItems.isEmpty()) {
                callbacks.bindAppsAdded(newScreens, new ArrayList<>(), newItems);
            }
            if (!widgets.isEmpty()) {
                callbacks.bindWidgetsRestored(widgets);
            }
        });
        bindWidgets(callbacks);
    }

    private boolean isOnWorkspace(ComponentName cn) {
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                // Only application items count, including those inside folders since they are in
                // the map too.
                if (item.itemType == ItemInfo.ITEM_TYPE_APPLICATION && cn.equals(item.getTargetComponent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first free desktop cell as {screen, x, y}; a new screen id is added to newScreens. */
    private long[] findEmptyCell(ArrayList<Long> newScreens) {
        InvariantDeviceProfile grid = mApp.getInvariantDeviceProfile();
        // Occupancy is rebuilt from mBgItemsIdMap on every call.
        HashMap<Long, boolean[][]> occupied = new HashMap<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                if (item.container == ItemInfo.CONTAINER_DESKTOP) {
                    boolean[][] cells = occupied.get(item.screenId);
                    if (cells == null) {
                        cells = new boolean[grid.numColumns][grid.numRows];
                        occupied.put(item.screenId, cells);
                    }
                    // Spans are clipped to the grid: an item at cellX 3 with spanX 2 on a 4-column
                    // grid marks only column 3.
                    for (int x = item.cellX; x < item.cellX + item.spanX && x < grid.numColumns; x++) {
                        for (int y = item.cellY; y < item.cellY + item.spanY && y < grid.numRows; y++) {
                            // Negative cells are skipped rather than indexed.
                            if (x >= 0 && y >= 0) {
                                cells[x][y] = true;
                            }
                        }
                    }
                }
            }
        }
        TreeSet<Long> screens = new TreeSet<>(occupied.keySet());
        // Screen 0 is checked even when it holds nothing.
        screens.add(0L);
        for (long screen : screens) {
            boolean[][] cells = occupied.get(screen);
            // Row by row, so the first free cell is the top-left one.
            for (int y = 0; y < grid.numRows; y++) {
                for (int x = 0; x < grid.numColumns; x++) {
                    // A null array means no desktop item is on that screen, so its first cell is
                    // free.
                    if (cells == null || !cells[x][y]) {
                        return new long[]{screen, x, y};
                    }
                }
            }
        }
        // Every existing screen is full: the next id past the highest is used, so screens {0, 1}
        // give screen 2 at (0,0).
        long screen = screens.last() + 1;
        newScreens.add(screen);
        return new long[]{screen, 0, 0};
    }

    /** Takes a removed package's apps out of the drawer and its items off the workspace. */
    private void removePackage(String packageName) {
        final ArrayList<AppInfo> removed = new ArrayList<>();
        synchronized (mBgAllAppsList) {
            Iterator<AppInfo> it = mBgAllAppsList.data.iterator();
            while (it.hasNext()) {
                AppInfo app = it.next();
                // Drawer entries of the package are matched by package name, promises included.
                if (app.componentName.getPackageName().equals(packageName)) {
                    removed.add(app);
                    it.remove();
                }
            }
        }
        HashSet<String> packages = new HashSet<>();
        packages.add(packageName);
        // Matches the package's items of the current user only.
        final ItemInfoMatcher matcher = ItemInfoMatcher.ofPackages(packages, Process.myUserHandle());
        deleteShortcuts(matcher);
        mIconCache.removeIconsForPkg(packageName);
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        runOnMain(callbacks, () -> {
            callbacks.bindWorkspaceComponentsRemoved(matcher);
            callbacks.bindAppInfosRemoved(removed);
        });
        bindWidgets(callbacks);
    }

    /**
     * Hides the apps of hideApps (flattened components joined by ';'): their items leave the
     * desktop, the dock and the folders for good, and the drawer is bound again without them.
     * Apps hidden before ("pref_hide_apps") and not in hideApps come back to the desktop.
     */
    public static void removeShortcutByHideSystemWide(Context context, String hideApps) {
        final LauncherModel model = LauncherAppState.getInstance(context).getModel();
        // With pref_hide_apps "A;B" and hideApps "B;C", hidden is {B, C} and shown becomes {A}.
        final HashSet<ComponentName> hidden = new HashSet<>(OsUtil.getComponentNameList(hideApps));
        final HashSet<ComponentName> shown = new HashSet<>(OsUtil.getComponentNameList(
                PreferenceManager.getDefaultSharedPreferences(context).getString("pref_hide_apps", "")));
        shown.removeAll(hidden);
        // The matching is done here on the caller's thread; the changes are posted to the worker.
        sWorker.post(() -> model.hideApps(hidden, shown));
    }

    private void hideApps(HashSet<ComponentName> hidden, HashSet<ComponentName> shown) {
        final ItemInfoMatcher matcher = ItemInfoMatcher.ofComponents(hidden, Process.myUserHandle());
        deleteShortcuts(matcher);
        final ArrayList<ItemInfo> newItems = new ArrayList<>();
        final ArrayList<Long> newScreens = new ArrayList<>();
        final ArrayList<AppInfo> apps;
        synchronized (mBgAllAppsList) {
            apps = new ArrayList<>(mBgAllAppsList.data);
        }
        for (AppInfo app : apps) {
            // A re-shown app gets a desktop icon only when no application item for it exists yet.
            if (shown.contains(app.componentName) && !isOnWorkspace(app.componentName)) {
                ShortcutInfo shortcut = app.makeShortcut();
                long[] cell = findEmptyCell(newScreens);
                getWriter().addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, cell[0],
                        (int) cell[1], (int) cell[2]);
                newItems.add(shortcut);
            }
        }
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        runOnMain(callbacks, () -> {
            // Removal is bound before the new icons are added, all in one main-thread step.
            callbacks.bindWorkspaceComponentsRemoved(matcher);
            if (!newItems.isEmpty()) {
                callbacks.bindAppsAdded(newScreens, new ArrayList<>(), newItems);
            }
            callbacks.bindAllApplications(apps);
        });
    }

    /** Forgets the saved shortcuts that the matcher names, in folders too. */
    private void deleteShortcuts(ItemInfoMatcher matcher) {
        ArrayList<ItemInfo> toDelete = new ArrayList<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                ComponentName cn = item.getTargetComponent();
                // Only shortcuts and widgets with a target component can match; folders are never
                // deleted here.
                if ((item instanceof ShortcutInfo || item instanceof LauncherAppWidgetInfo) && cn != null
                        && matcher.matches(item, cn)) {
                    toDelete.add(item);
                }
            }
        }
        // Folder contents are changed by the launcher on the main thread, where folders show them.
        for (ItemInfo item : toDelete) {
            getWriter().deleteItemFromDatabase(item);
        }
    }

    /**
     * Puts the apps of packageNames (in that order) on the first free desktop cells, those not
     * there yet, then runs then (may be null) on the main thread.
     */
    public void addAppsToWorkspace(final List<String> packageNames, final Runnable then) {
        // Runs on the worker thread, after any load or update already queued there.
        sWorker.post(() -> {
            final ArrayList<ItemInfo> newItems = new ArrayList<>();
            final ArrayList<Long> newScreens = new ArrayList<>();
            for (String packageName : packageNames) {
                ArrayList<AppInfo> apps = new ArrayList<>();
                synchronized (mBgAllAppsList) {
                    for (AppInfo app : mBgAllAppsList.data) {
                        // Each package's apps are taken in mBgAllAppsList order, and packages in
                        // the given order.
                        if (app.componentName.getPackageName().equals(packageName)) {
                            apps.add(app);
                        }
                    }
                }
                for (AppInfo app : apps) {
                    // Apps already on the workspace are skipped, so calling again does not
                    // duplicate icons.
                    if (!isOnWorkspace(app.componentName)) {
                        ShortcutInfo shortcut = app.makeShortcut();
                        long[] cell = findEmptyCell(newScreens);
                        getWriter().addItemToDatabase(shortcut, ItemInfo.CONTAINER_DESKTOP, cell[0],
                                (int) cell[1], (int) cell[2]);
                        newItems.add(shortcut);
                    }
                }
            }
            final Callbacks callbacks = getCallbacks();
            // Posted directly rather than through runOnMain, so then runs even when no launcher is
            // bound or nothing was added.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callbacks != null && callbacks == getCallbacks() && !newItems.isEmpty()) {
                    callbacks.bindAppsAdded(newScreens, new ArrayList<>(), newItems);
                }
                if (then != null) {
                    then.run();
                }
            });
        });
    }

    /** Every pinned app shortcut of this user, by key. */
    private HashMap<ShortcutKey, android.content.pm.ShortcutInfo> queryPinnedShortcuts() {
        HashMap<ShortcutKey, android.content.pm.ShortcutInfo> pinned = new HashMap<>();
        for (android.content.pm.ShortcutInfo shortcut : DeepShortcutManager.getInstance(mApp.getContext())
                .queryForPinnedShortcuts(null, Process.myUserHandle())) {
            // Keyed by ShortcutKey, so a workspace item's key finds its pinned shortcut directly.
            pinned.put(ShortcutKey.fromInfo(shortcut), shortcut);
        }
        return pinned;
    }

    /**
     * LauncherApps tells that the package's app shortcuts changed: the pinned ones on the
     * workspace take their new label and icon (Launcher$51 binds them), and those no longer
     * pinned leave it.
     */
    public void onShortcutsChanged(String packageName, UserHandle user) {
        HashMap<ShortcutKey, android.content.pm.ShortcutInfo> pinned = new HashMap<>();
        for (android.content.pm.ShortcutInfo shortcut : DeepShortcutManager.getInstance(mApp.getContext())
                .queryForPinnedShortcuts(packageName, user)) {
            pinned.put(ShortcutKey.fromInfo(shortcut), shortcut);
        }
        final ArrayList<ShortcutInfo> updated = new ArrayList<>();
        final HashSet<ShortcutKey> removed = new HashSet<>();
        final ArrayList<ItemInfo> removedItems = new ArrayList<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                // Only deep shortcuts of the reported user are considered.
                if (item.itemType != ItemInfo.ITEM_TYPE_DEEP_SHORTCUT || !item.user.equals(user)) {
                    continue;
                }
                ShortcutKey key = ShortcutKey.fromItemInfo(item);
                // Other packages' shortcuts are left alone, since they are missing from the query
                // result.
                if (!packageName.equals(key.getPackageName())) {
                    continue;
                }
                android.content.pm.ShortcutInfo shortcut = pinned.get(key);
                // A key missing from the pinned result means the shortcut was unpinned or removed,
                // so its item is deleted.
                if (shortcut == null) {
                    removed.add(key);
                    removedItems.add(item);
                } else {
                    ((ShortcutInfo) item).updateFromDeepShortcutInfo(shortcut, mApp.getContext());
                    updated.add((ShortcutInfo) item);
                }
            }
        }
        // Deletion runs after the lock is released.
        for (ItemInfo item : removedItems) {
            getWriter().deleteItemFromDatabase(item);
        }
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        runOnMain(callbacks, () -> {
            if (!updated.isEmpty()) {
                callbacks.bindShortcutsChanged(updated, user);
            }
            if (!removed.isEmpty()) {
                // A removal is bound as a matcher over the removed keys.
                callbacks.bindWorkspaceComponentsRemoved(ItemInfoMatcher.ofShortcutKeys(removed));
            }
        });
    }

    /** The package of each install session that is running. */
    private final HashMap<Integer, String> mSessionPackages = new HashMap<>();

    private PackageInstaller getInstaller() {
        return mApp.getContext().getPackageManager().getPackageInstaller();
    }

    private static String packageOf(ItemInfo item) {
        ComponentName cn = item.getTargetComponent();
        return cn == null ? null : cn.getPackageName();
    }

    /**
     * An install session was made or got on: an app that is not installed yet shows in the drawer
     * as a promise (PromiseAppInfo), and the promise icons of its package take the progress
     * (Launcher$52 binds them).
     */
    public void onInstallSessionUpdated(int sessionId) {
        Context context = mApp.getContext();
        PackageInstaller.SessionInfo session = getInstaller().getSessionInfo(sessionId);
        // A session may already be gone, or not yet name its package; either way there is nothing
        // to show.
        if (session == null || session.getAppPackageName() == null) {
            return;
        }
        String packageName = session.getAppPackageName();
        // onInstallSessionFinished receives only the id, so the package is recorded here.
        mSessionPackages.put(sessionId, packageName);
        // Session progress runs 0 to 1, so 0.37 becomes 37.
        int progress = (int) (session.getProgress() * 100);
        final ArrayList<AppInfo> promises = new ArrayList<>();
        synchronized (mBgAllAppsList) {
            PromiseAppInfo promise = null;
            boolean installed = false;
            for (AppInfo app : mBgAllAppsList.data) {
                if (app.componentName.getPackageName().equals(packageName)) {
                    if (app instanceof PromiseAppInfo) {
                        promise = (PromiseAppInfo) app;
                    } else {
                        // Any non-promise entry of the package means the app is already installed.
                        installed = true;
                    }
                }
            }
            // An update of an installed app makes no promise.
            if (!installed) {
                if (promise == null) {
                    // At most one promise per package: an existing one is updated rather than
                    // added again.
                    promise = new PromiseAppInfo(session, context);
                    mBgAllAppsList.data.add(promise);
                }
                promise.level = progress;
                promises.add(promise);
            }
        }
        final HashSet<ItemInfo> updates = new HashSet<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                // Workspace promise items of the package take the same progress as the drawer's
                // promise.
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).isPromise()
                        && packageName.equals(packageOf(item))) {
                    ((ShortcutInfo) item).setInstallProgress(progress);
                    updates.add(item);
                }
            }
        }
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        // Both binds are skipped when their lists are empty, so an update of an installed app with
        // no promise items binds nothing.
        runOnMain(callbacks, () -> {
            if (!promises.isEmpty()) {
                callbacks.bindAppsAddedOrUpdated(promises);
            }
            if (!updates.isEmpty()) {
                callbacks.bindRestoreItemsChange(updates);
            }
        });
    }

    /**
     * An install session ended. A failed one takes its promises away; for one that succeeded the
     * package broadcast follows, and addPackage puts the app in the promises' places.
     */
    public void onInstallSessionFinished(int sessionId, boolean success) {
        // Removed whatever the outcome, so finished sessions do not stay in the map.
        String packageName = mSessionPackages.remove(sessionId);
        // A session never seen with a package is ignored; a successful one is finished by the
        // package broadcast.
        if (packageName == null || success) {
            return;
        }
        final ArrayList<AppInfo> promises = new ArrayList<>();
        synchronized (mBgAllAppsList) {
            Iterator<AppInfo> it = mBgAllAppsList.data.iterator();
            while (it.hasNext()) {
                AppInfo app = it.next();
                // Only promises of the package leave the drawer; installed entries stay.
                if (app instanceof PromiseAppInfo && app.componentName.getPackageName().equals(packageName)) {
                    promises.add(app);
                    it.remove();
                }
            }
        }
        final ArrayList<ItemInfo> removed = new ArrayList<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                // Only the package's promise items are deleted; its other items are kept.
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).isPromise()
                        && packageName.equals(packageOf(item))) {
                    removed.add(item);
                }
            }
        }
        for (ItemInfo item : removed) {
            getWriter().deleteItemFromDatabase(item);
        }
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        runOnMain(callbacks, () -> {
            callbacks.bindAppInfosRemoved(promises);
            if (!removed.isEmpty()) {
                // The app did not come: every item of its package is a promise.
                callbacks.bindWorkspaceComponentsRemoved(ItemInfoMatcher.ofPackages(
                        new HashSet<>(Collections.singleton(packageName)), Process.myUserHandle()));
            }
        });
    }

    /**
     * A saved item whose app is missing stays as a promise while an install session of its
     * package runs, with the session's progress and icon.
     */
    private boolean makePromise(ShortcutInfo item) {
        String packageName = packageOf(item);
        if (packageName == null) {
            return false;
        }
        Context context = mApp.getContext();
        // The first session whose package matches is used.
        for (PackageInstaller.SessionInfo session : getInstaller().getAllSessions()) {
            if (packageName.equals(session.getAppPackageName())) {
                // These flags mark the item as a promise until replacePromises clears them.
                item.status |= ShortcutInfo.FLAG_RESTORED_ICON | ShortcutInfo.FLAG_AUTOINSTALL_ICON;
                item.setInstallProgress((int) (session.getProgress() * 100));
                PromiseAppInfo promise = new PromiseAppInfo(session, context);
                item.iconBitmap = promise.iconBitmap;
                // A saved title is kept; the session's title fills in only when none was saved.
                if (item.title == null) {
                    item.title = promise.title;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The package came in: its promise leaves the drawer, and its promise icons become icons of
     * its first app, saved so.
     */
    private void replacePromises(String packageName, ArrayList<AppInfo> apps) {
        // With no launchable app, the promises stay as they are.
        if (apps.isEmpty()) {
            return;
        }
        final ArrayList<AppInfo> promises = new ArrayList<>();
        synchronized (mBgAllAppsList) {
            Iterator<AppInfo> it = mBgAllAppsList.data.iterator();
            while (it.hasNext()) {
                AppInfo app = it.next();
                if (app instanceof PromiseAppInfo && app.componentName.getPackageName().equals(packageName)) {
                    promises.add(app);
                    it.remove();
                }
            }
        }
        final HashSet<ItemInfo> updates = new HashSet<>();
        synchronized (mBgItemsIdMap) {
            for (ItemInfo item : mBgItemsIdMap.values()) {
                if (item instanceof ShortcutInfo && ((ShortcutInfo) item).isPromise()
                        && packageName.equals(packageOf(item))) {
                    updates.add(item);
                }
            }
        }
        // apps is sorted by label, so every promise item becomes the package's first app by name.
        AppInfo app = apps.get(0);
        for (ItemInfo item : updates) {
            ShortcutInfo shortcut = (ShortcutInfo) item;
            // The promise flags are cleared together with the session flag.
            shortcut.status &= ~(ShortcutInfo.FLAG_RESTORED_ICON | ShortcutInfo.FLAG_AUTOINSTALL_ICON
                    | ShortcutInfo.FLAG_INSTALL_SESSION_ACTIVE);
            // A copy, so the item does not share the AppInfo's intent object.
            shortcut.intent = new Intent(app.intent);
            shortcut.title = app.title;
            shortcut.iconBitmap = app.iconBitmap;
            // Each converted item is written back, so the next load reads it as a normal shortcut.
            getWriter().updateItemInDatabase(shortcut);
        }
        final Callbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        runOnMain(callbacks, () -> {
            if (!promises.isEmpty()) {
                callbacks.bindAppInfosRemoved(promises);
            }
            if (!updates.isEmpty()) {
                callbacks.bindRestoreItemsChange(updates);
            }
        });
    }

    /** The saved workspace and dock items (read from the launcher's store on this thread). */
    public ArrayList<ItemInfo> loadWorkspaceItems() {
        // Runs on the caller's thread and also rebuilds mBgItemsIdMap and mBgFolders.
        return loadWorkspace();
    }

    /** The icons' look changed (the colour config): everything is loaded and bound again. */
    public void resetModelLoad() {
        // A full reload, posted to the worker like any other load.
        startLoader();
    }

    /**
     * Saves the values into the saved item id (the icon editor's label and icon) on the loader's
     * thread, then runs then there.
     */
    public static void updateItemInDatabaseHelper(Context context, android.content.ContentValues values, long id, Runnable then) {
        // The provider is obtained on the caller's thread; the write itself runs on the worker.
        final LauncherProvider provider = LauncherProvider.getInstance(context);
        sWorker.post(() -> {
            // The row is matched by _id; with no matching row nothing changes, and then still
            // runs.
            provider.getWritableDatabase().update(LauncherProvider.TABLE_FAVORITES, values, "_id=?",
                    new String[]{String.valueOf(id)});
            if (then != null) {
                then.run();
            }
        });
    }
}
