/*
 * Renders a launcher home-screen preview into a surface supplied by a host process. The
 * constructor reads the target size, display, host token and callback id from the request bundle
 * and, on Android R and later, builds a SurfaceControlViewHost on the main executor.
 * startPreviewLoad then sets the icon cache's theme and runs a LoaderTask synchronously, which
 * loads the workspace and fills it through populateWorkspaceItems with built-in shortcuts and
 * ranked apps. That task posts renderPreviewView to the main executor, which scales the view to
 * fit and hands it over through WallpaperPreviewCallback.pendingRequests and a broadcast. destroy
 * marks the renderer dead and runs the queued cleanups, including the host release.
 */
package launcher.note10.launcher.graphics;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.UiThread;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.InvariantDeviceProfile;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherProvider;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.compat.LauncherActivityInfoCompat;
import launcher.note10.launcher.compat.LauncherAppsCompat;
import launcher.note10.launcher.compat.UserHandleCompat;
import launcher.note10.launcher.model.BgDataModel;
import launcher.note10.launcher.model.LoaderTask;
import launcher.note10.launcher.util.ComponentKey;
import launcher.note10.launcher.util.Executors;
import launcher.note10.launcher.util.FileUtil;
import launcher.note10.launcher.util.RunnableList;

import unnamed.CursorHelper;
import unnamed.PathUtils;
import unnamed.PreviewIconTask;
import unnamed.ScreenMetrics;
import unnamed.SurfaceViewHostFactory;
import unnamed.WallpaperPreviewCallback;

/**
 * An instance holds one preview request; the static methods take it as an argument and read its
 * private fields directly.
 */
public class PreviewSurfaceRenderer {

    private final Context mContext;
    private final InvariantDeviceProfile mIdp;
    private final WallpaperColors mWallpaperColors;

    /**
     * Target width and height from the request; renderPreviewView scales the rendered view so it
     * fits inside them.
     */
    private final int mWidth;
    private final int mHeight;
    private final IBinder mHostToken;
    /**
     * Key under which the rendered view is stored in WallpaperPreviewCallback.pendingRequests.
     */
    private final int mCallbackId;
    private final Display mDisplay;

    /**
     * Set only on Android R and later, and released through mOnDestroyCallbacks.
     */
    private SurfaceControlViewHost mSurfaceControlViewHost;
    /**
     * Cleanups run by destroy: the host release added by the constructor and the PreviewIconTask
     * added after rendering.
     */
    private final RunnableList mOnDestroyCallbacks = new RunnableList();

    /**
     * Set by destroy; renderPreviewView checks it so that a render still posted to the main
     * executor does nothing after destroy.
     */
    private boolean mDestroyed = false;

    public PreviewSurfaceRenderer(Context context, Bundle bundle) throws Exception {
        mContext = context;
        bundle.getString("name");
        bundle.remove("name");

        // Wallpaper colors are read only on O MR1 and later; otherwise they stay null and
        // startPreviewLoad skips its display-context step.
        if (Utilities.ATLEAST_OREO_MR1) {
            mWallpaperColors = bundle.getParcelable("wallpaper_colors");
        } else {
            mWallpaperColors = null;
        }

        mIdp = new InvariantDeviceProfile(context);
        mHostToken = bundle.getBinder("host_token");
        mWidth = bundle.getInt("width");
        mHeight = bundle.getInt("height");
        mCallbackId = bundle.getInt("callback_id");
        // DisplayManager.getDisplay returns null when no display has the id given in the bundle.
        mDisplay = context.getSystemService(DisplayManager.class).getDisplay(
                bundle.getInt("display_id"));
        if (Utilities.ATLEAST_R) {
            // The host is built by a task on the main executor and this thread waits up to 5
            // seconds for it; a timeout, or an exception inside the task, comes out of get and
            // fails construction.
            mSurfaceControlViewHost = Executors.MAIN_EXECUTOR.submit(() -> {
                SurfaceViewHostFactory.prepare();
                return SurfaceViewHostFactory.create(mContext, mDisplay, mHostToken);
            }).get(5, TimeUnit.SECONDS);
            // A null host fails construction here rather than later in getSurfacePackage.
            Objects.requireNonNull(mSurfaceControlViewHost);
            // The local copy lets the release callback refer to exactly the host created here.
            SurfaceControlViewHost host = mSurfaceControlViewHost;
            mOnDestroyCallbacks.add(() -> host.release());
        }
    }

    /**
     * Loads the preview data and schedules the render. The LoaderTask's run is called directly, so
     * the loading happens on the calling thread; only the view building is posted to the main
     * executor.
     */
    public static void startPreviewLoad(PreviewSurfaceRenderer renderer) {
        Context context = renderer.mContext;
        String name;
        if (renderer.mWallpaperColors != null) {
            Context displayContext = context.createDisplayContext(renderer.mDisplay);
            if (Utilities.ATLEAST_R) {
                displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
            }
        }
        // LauncherAppState is looked up through a PreviewContext built on this LauncherTheme
        // wrapper, not through the plain context.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.LauncherTheme);

        LauncherPreviewRenderer.PreviewContext previewContext = new LauncherPreviewRenderer.PreviewContext(themeWrapper);
        LauncherAppState app = LauncherAppState.INSTANCE.get(previewContext);
        if (CursorHelper.get(themeWrapper).isEnabled()) {
            name = "com.welrovan.theme.wallpaper_adapter";
        } else {
            name = "launcher.note10.launcher.3dLive";
        }
        // The icon cache is configured before the loader runs, because loadWorkspace and
        // populateWorkspaceItems read icons from this same cache.
        app.getIconCache().setThemePackage(name);
        app.getIconCache().mHadChangeTheme = true;
        app.getIconCache().setTempIconCache();
        // Anonymous LoaderTask used for its loadWorkspace step and for its mBgDataModel and
        // mWidgetProvidersMap, which go to populateWorkspaceItems and renderPreviewView.
        new LoaderTask(app, null, new BgDataModel(), null) {
            @Override
            public void run() {
                LauncherAppState.INSTANCE.get(previewContext)
                        .getIconCache().updateColorAdapterPreview();
                // loadWorkspace fills mBgDataModel first; populateWorkspaceItems then appends to
                // its workspaceItems, and its 12-item cap counts what is already there.
                loadWorkspace(true);
                populateWorkspaceItems(renderer, app, this.mBgDataModel);
                // If destroy runs before this posted task, renderPreviewView returns without
                // building a view.
                Executors.MAIN_EXECUTOR.execute(() -> {
                    renderPreviewView(renderer, previewContext, this.mBgDataModel, this.mWidgetProvidersMap);
                    renderer.mOnDestroyCallbacks.add(new PreviewIconTask(previewContext, 23));
                });
            }
        }.run();
    }

    /**
     * Builds the preview items in mBgDataModel: ranked apps, reordered so up to two themed apps
     * lead, behind four built-in shortcuts styled by the current theme package, then places them
     * into hotseat and desktop cells. All icons come from app's IconCache.
     */
    public static void populateWorkspaceItems(PreviewSurfaceRenderer previewSurfaceRenderer, LauncherAppState app, BgDataModel mBgDataModel) {
        Context context = previewSurfaceRenderer.mContext;
        ArrayList<ItemInfo> list = new ArrayList<>();
        int countX = app.getInvariantDeviceProfile().numColumns;
        int countY = app.getInvariantDeviceProfile().numRows;
        Context mContext = app.getContext();
        IconCache iconCache = app.getIconCache();
        new ArrayList<String>();
        // Ranked packages come from an assets file; two packages are removed, and if nothing
        // remains the default third-party list is used instead.
        ArrayList packageNames = FileUtil.readAssetsRankPkgFile(mContext);
        packageNames.remove("com.google.android.googlequicksearchbox");
        packageNames.remove("com.android.gallery3d");
        if (packageNames.size() == 0) {
            packageNames = LauncherProvider.getDefaultThirdAppName();
        }
        ArrayList appItems = new ArrayList();
        new ContentValues();
        InvariantDeviceProfile invariantDeviceProfile = LauncherAppState.getInstance(mContext).getInvariantDeviceProfile();
        if (iconCache == null) {
            iconCache = LauncherAppState.getInstance(mContext).getIconCache();
        }
        int numColumns = invariantDeviceProfile.numColumns;
        Iterator it = packageNames.iterator();
        // Collect at most three rows of apps from the ranked package list
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            String str = (String) it.next();
            // The cap is checked after next(), so collection stops once numColumns * 3 apps are
            // gathered; with 4 columns that is at most 12.
            if (appItems.size() >= numColumns * 3) {
                break;
            }
            // Packages that throw while loading are skipped silently, as are packages with no
            // activities; only the first activity of each package is used.
            try {
                List<LauncherActivityInfoCompat> activityList = LauncherAppsCompat.getInstance(mContext).getActivityList(str, UserHandleCompat.myUserHandle().getUser());
                if (ScreenMetrics.isNotEmpty(activityList)) {
                    AppInfo appInfo = new AppInfo(mContext, activityList.get(0), UserHandleCompat.myUserHandle().getUser());
                    iconCache.getTitleAndIcon(appInfo, activityList.get(0), false);
                    IconCache.CacheEntry key = iconCache.getKeyCache(new ComponentKey(appInfo.componentName, UserHandleCompat.myUserHandle().getUser()));
                    appInfo.toString();
                    Objects.toString(key);
                    appItems.add(new ShortcutInfo(appInfo));
                }
            } catch (Exception e) {
            }
        }
        IconCache themeIconCache = app.getIconCache();
        List<ShortcutInfo> themedItems = new ArrayList<>();
        // An app counts as themed when the theme util returns a non-empty drawable name for its
        // component string.
        for (int i = 0; i < appItems.size(); i++) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) appItems.get(i);
            if (!TextUtils.isEmpty(themeIconCache.getThemeUtil().getDrawableName(shortcutInfo.getTargetComponent().toString()))) {
                themedItems.add(shortcutInfo);
            }
        }
        // Example of the reorder below: apps [A, B, C, D] with themed [B, C, D] become [B, C, A,
        // D], since B and C are removed and then inserted at the front in their order.
        String themePkgName = themeIconCache.mThemePkgName;

        // Move up to two apps that have a themed icon to the front
        appItems.removeAll(themedItems.subList(0, Math.min(2, themedItems.size())));
        // Themed apps beyond the first two keep their places in the list.
        appItems.addAll(0, themedItems.subList(0, Math.min(2, themedItems.size())));
        // c selects the shortcut icon set; it keeps 65535 when the theme package matches no case,
        // and then no built-in shortcuts are added.
        char c = 65535;
        String themePkgName2 = themeIconCache.mThemePkgName;
        // mThemePkgName must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (themePkgName2) {
            case "launcher.note10.launcher.cube_3d_theme":
                c = 0;
                break;
            case "launcher.note10.launcher.furry":
                c = 1;
                break;
            case "launcher.note10.launcher.3dLive":
                c = 2;
                break;
            case "launcher.note10.launcher.cube_3d_theme_2":
                c = 3;
                break;
            case "com.welrovan.theme.wallpaper_adapter":
                c = 4;
                break;
        }

        // Each theme branch builds the same four shortcuts, Setting, Theme, Toolbox and
        // ThemeIcons, with launcher component names and theme-specific drawables.
        // addAndCreateShortcut takes the list and the finished entry and returns the next entry to
        // fill; the last entry is added with list.add.
        if (c == 0) {

            ShortcutInfo info1 = new ShortcutInfo();
            info1.title = "Setting";
            info1.mComponentName = new ComponentName("launcher.note10.launcher", "launcher_setting");
            previewSurfaceRenderer.generalShortcutIcon(context, info1, app.getIconCache(), R.drawable.cube_launcher_setting);
            ShortcutInfo info2 = PathUtils.addAndCreateShortcut(list,info1);
            info2.title = "Theme";
            info2.mComponentName = new ComponentName("launcher.note10.launcher", "desktop_theme");
            previewSurfaceRenderer.generalShortcutIcon(context, info2, app.getIconCache(), R.drawable.cube_3d_desktop_theme);
            ShortcutInfo info3 = PathUtils.addAndCreateShortcut(list,info2);
            info3.title = "Toolbox";
            info3.mComponentName = new ComponentName("launcher.note10.launcher", "ic_tool_box");
            previewSurfaceRenderer.generalShortcutIcon(context, info3, app.getIconCache(), R.drawable.cube_3d_ic_toolbox);
            ShortcutInfo info4 = PathUtils.addAndCreateShortcut(list,info3);
            info4.title = "ThemeIcons";
            info4.mComponentName = new ComponentName("launcher.note10.launcher", "ic_themed_icon");
            previewSurfaceRenderer.generalShortcutIcon(context, info4, app.getIconCache(), R.drawable.cube_3d_themed_icon);
            list.add(info4);


        } else if (c == 1) {

            ShortcutInfo info2_1 = new ShortcutInfo();
            info2_1.title = "Setting";
            info2_1.mComponentName = new ComponentName("launcher.note10.launcher", "launcher_setting");
            previewSurfaceRenderer.generalShortcutIcon(context, info2_1, app.getIconCache(), R.drawable.cube_3d_3_launcher_setting);
            ShortcutInfo info2_2 = PathUtils.addAndCreateShortcut(list, info2_1);
            info2_2.title = "Theme";
            info2_2.mComponentName = new ComponentName("launcher.note10.launcher", "desktop_theme");
            previewSurfaceRenderer.generalShortcutIcon(context, info2_2, app.getIconCache(), R.drawable.cube_3d_3_desktop_theme);
            ShortcutInfo info2_3 = PathUtils.addAndCreateShortcut(list, info2_2);
            info2_3.title = "Toolbox";
            info2_3.mComponentName = new ComponentName("launcher.note10.launcher", "ic_tool_box");
            previewSurfaceRenderer.generalShortcutIcon(context, info2_3, app.getIconCache(), R.drawable.cube_3d_3_ic_toolbox);
            ShortcutInfo info2_4 = PathUtils.addAndCreateShortcut(list, info2_3);
            info2_4.title = "ThemeIcons";
            info2_4.mComponentName = new ComponentName("launcher.note10.launcher", "ic_themed_icon");
            previewSurfaceRenderer.generalShortcutIcon(context, info2_4, app.getIconCache(), R.drawable.cube_3d_3_ic_themed_icon);
            list.add(info2_4);


        } else if (c == 2 || c == 4) {

            ShortcutInfo info3_1 = new ShortcutInfo();
            info3_1.title = "Setting";
            info3_1.mComponentName = new ComponentName("launcher.note10.launcher", "launcher_setting");
            previewSurfaceRenderer.generalShortcutIcon(context, info3_1, app.getIconCache(), R.drawable.launcher_setting);
            ShortcutInfo info3_2 = PathUtils.addAndCreateShortcut(list, info3_1);
            info3_2.title = "Theme";
            info3_2.mComponentName = new ComponentName("launcher.note10.launcher", "desktop_theme");
            previewSurfaceRenderer.generalShortcutIcon(context, info3_2, app.getIconCache(), R.drawable.desktop_theme);
            ShortcutInfo info3_3 = PathUtils.addAndCreateShortcut(list, info3_2);
            info3_3.title = "Toolbox";
            info3_3.mComponentName = new ComponentName("launcher.note10.launcher", "ic_tool_box");
            previewSurfaceRenderer.generalShortcutIcon(context, info3_3, app.getIconCache(), R.drawable.ic_tool_box);
            ShortcutInfo info3_4 = PathUtils.addAndCreateShortcut(list, info3_3);
            info3_4.title = "ThemeIcons";
            info3_4.mComponentName = new ComponentName("launcher.note10.launcher", "ic_themed_icon");
            previewSurfaceRenderer.generalShortcutIcon(context, info3_4, app.getIconCache(), R.drawable.ic_themed_icon);
            list.add(info3_4);
        } else if (c == 3) {

            ShortcutInfo info4_1 = new ShortcutInfo();
            info4_1.title = "Setting";
            info4_1.mComponentName = new ComponentName("launcher.note10.launcher", "launcher_setting");
            previewSurfaceRenderer.generalShortcutIcon(context, info4_1, app.getIconCache(), R.drawable.cube_3d_2_launcher_setting);
            ShortcutInfo info4_2 = PathUtils.addAndCreateShortcut(list, info4_1);
            info4_2.title = "Theme";
            info4_2.mComponentName = new ComponentName("launcher.note10.launcher", "desktop_theme");
            previewSurfaceRenderer.generalShortcutIcon(context, info4_2, app.getIconCache(), R.drawable.cube_3d_2_desktop_theme);
            ShortcutInfo info4_3 = PathUtils.addAndCreateShortcut(list, info4_2);
            info4_3.title = "Toolbox";
            info4_3.mComponentName = new ComponentName("launcher.note10.launcher", "ic_tool_box");
            previewSurfaceRenderer.generalShortcutIcon(context, info4_3, app.getIconCache(), R.drawable.cube_3d_2_ic_toolbox);
            ShortcutInfo info4_4 = PathUtils.addAndCreateShortcut(list, info4_3);
            info4_4.title = "ThemeIcons";
            info4_4.mComponentName = new ComponentName("launcher.note10.launcher", "ic_themed_icon");
            previewSurfaceRenderer.generalShortcutIcon(context, info4_4, app.getIconCache(), R.drawable.cube_3d_themed_icon);
            list.add(info4_4);
        }

        // Built-in shortcuts come before the apps, so they take the first slots, starting with the
        // hotseat.
        list.addAll(appItems);
        // dockIndex counts the hotseat placements made in this loop.
        int dockIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Placement stops once workspaceItems holds 12 items, including any that loadWorkspace
            // already put there.
            if (mBgDataModel.workspaceItems.size() >= 12) {
                break;
            }
            ItemInfo shortcutInfo2;
            ItemInfo itemInfo = list.get(i);
            if ((itemInfo instanceof ShortcutInfo)) {
                shortcutInfo2 = (ShortcutInfo) itemInfo;
            } else {
                shortcutInfo2 = new ShortcutInfo((AppInfo) itemInfo);
            }
            // The first row of items goes to the hotseat, the rest fills the workspace from the bottom
            if (mBgDataModel.workspaceItems.size() < countX) {
                shortcutInfo2.container = ItemInfo.CONTAINER_HOTSEAT;
                // In the hotseat the position is written to both cellX and screenId.
                shortcutInfo2.cellX = mBgDataModel.workspaceItems.size();
                shortcutInfo2.cellY = 0;
                shortcutInfo2.screenId = mBgDataModel.workspaceItems.size();
                dockIndex++;
            } else {
                shortcutInfo2.container = ItemInfo.CONTAINER_DESKTOP;
                // Worked example with countX 4, countY 5 and an empty model: items 0 to 3 fill the
                // hotseat and dockIndex becomes 4; item 4 gets cellX (4+4)%4 = 0 and cellY 4 - 0/4
                // = 4; item 8 gets cellX 0 and cellY 4 - 4/4 = 3. With the 12-item cap the desktop
                // part fills the bottom two rows.
                shortcutInfo2.cellX = (dockIndex + i) % countX;
                shortcutInfo2.cellY = (countY - 1) - ((i - dockIndex) / countX);
                shortcutInfo2.screenId = 0;
            }
            // itemsIdMap is keyed by the item's index in the combined list.
            mBgDataModel.itemsIdMap.put(i, shortcutInfo2);
            mBgDataModel.workspaceItems.add(shortcutInfo2);
        }
    }

    /**
     * Runs on the main executor after loading. Builds the preview view, scales it to fit the
     * requested size, stores it under the callback id and sends the workspace_update_immediately
     * broadcast.
     */
    public static void renderPreviewView(PreviewSurfaceRenderer previewSurfaceRenderer, LauncherPreviewRenderer.PreviewContext previewContext, BgDataModel bgDataModel, ArrayMap providers) {
        int i = previewSurfaceRenderer.mHeight;
        if (previewSurfaceRenderer.mDestroyed) {
            return;
        }
        View renderedView = new LauncherPreviewRenderer(previewContext, previewSurfaceRenderer.mIdp, previewSurfaceRenderer.mWallpaperColors).getRenderedView(bgDataModel, providers);
        // Taking the smaller ratio keeps the whole view inside the target. Example: a 540 by 1200
        // target and a measured 1080 by 2160 view give ratios 0.5 and about 0.556, so the scale is
        // 0.5.
        float min = Math.min((float) previewSurfaceRenderer.mWidth / renderedView.getMeasuredWidth(), (float) i / renderedView.getMeasuredHeight());
        renderedView.setScaleX(min);
        renderedView.setScaleY(min);
        // With the pivot at the top-left corner, scaling keeps the left and top edges in place, so
        // only the vertical offset needs adjusting.
        renderedView.setPivotX((float) 0);
        renderedView.setPivotY((float) 0);
        // Centres the scaled view vertically; in the example above, with a view height of 2160,
        // the offset is (1200 - 2160 * 0.5) / 2 = 60.
        renderedView.setTranslationY((((float) i) - ((float) renderedView.getHeight()) * min) / 2.0f);
        // The view is stored under mCallbackId before the broadcast goes out.
        WallpaperPreviewCallback.pendingRequests.put(previewSurfaceRenderer.mCallbackId, renderedView);
        renderedView.setId(R.id.theme_preview_workspace);
        Intent intent = new Intent("workspace_update_immediately");
        // setPackage limits delivery to receivers in the preview context's own package.
        intent.setPackage(previewContext.getPackageName());
        previewContext.sendBroadcast(intent);
    }

    /**
     * The host exists only when the constructor ran on Android R or later.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    public final IBinder getHostToken() {
        return mHostToken;
    }

    /**
     * Gives a built-in shortcut its icon from a drawable resource, which must load as a
     * BitmapDrawable or the cast throws ClassCastException. The bitmap is set on both the cache
     * entry and info and passed to iconHandle with the component name; if the entry still has an
     * icon afterwards, both get a badged bitmap for the current user instead.
     */
    private void generalShortcutIcon(Context context, ShortcutInfo info, IconCache iconCache, int drawable) {
        Drawable d = iconCache.getFullResIcon(context.getResources(),drawable);
        IconCache.CacheEntry entry = new IconCache.CacheEntry();
        entry.title = info.title;
        entry.icon = info.iconBitmap = ((BitmapDrawable)d).getBitmap();
        BitmapDrawable cachedIcon = new BitmapDrawable(entry.icon);
        iconCache.iconHandle(entry,cachedIcon,info.mComponentName);
        if (entry.icon != null) {
            IconCache.CacheEntry cacheEntry = entry;
            BitmapDrawable ico = new BitmapDrawable(mContext.getResources(), cacheEntry.icon);
            info.iconBitmap = cacheEntry.icon = LauncherIcons.createBadgedIconBitmap(ico, android.os.Process.myUserHandle(), mContext, 23);
        }
    }

    /**
     * Sets mDestroyed before running the callbacks so a render still queued on the main executor
     * returns without building a view; on Android R and later the callbacks include releasing the
     * host.
     */
    @UiThread
    public final void destroy() {
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    /** The host of renderer's preview, made on the main thread (RenderCallable 0). */
    public static SurfaceControlViewHost createSurfaceControlViewHost(PreviewSurfaceRenderer renderer) {
        // Same steps as the constructor's main-executor task, but with no timeout and no release
        // callback registered, so the caller owns the returned host.
        SurfaceViewHostFactory.prepare();
        return SurfaceViewHostFactory.create(renderer.mContext, renderer.mDisplay, renderer.mHostToken);
    }
}
