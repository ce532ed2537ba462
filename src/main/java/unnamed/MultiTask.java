/*
 * Runs one of many small actions chosen by type, reading its two untyped operands as the classes
 * that branch expects; a mismatched pair fails with ClassCastException at the cast. Most branches
 * just forward the operands to a callback, view or helper. A few do slow work on the calling
 * thread first, such as loading an icon pack, querying a content provider or copying a stream to a
 * file. They then hand results to the UI through runOnUiThread or a main-looper Handler. Branches
 * share no state beyond the locals declared at the top of run.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.galnerel.edit.studio.MainActivity;
import com.ironsource.bt$b;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.ThemeLatestView;
import com.lib.request.Request;
import com.lib.request.Request$Companion$setLocalPreview$1;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.allapps.AllAppsContainerView;
import launcher.note10.launcher.dynamicui.ExtractionUtils;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.theme.MineThemeTabView;
import launcher.note10.launcher.welcomeguide.CommonAppRankView;

public final class MultiTask implements Runnable {
    /**
     * Chooses the branch in run: values 0 to 28 have their own case, and any other value goes to
     * the default branch.
     */
    public final int type;
    /**
     * Receiver of the action for most types; its class depends on type.
     */
    public final Object first;
    /**
     * Argument handed to that receiver, such as a list, bitmap, palette or stream; null is
     * tolerated only where a branch checks for it.
     */
    public final Object second;

    public MultiTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Cleared only when icon pack loading throws in type 2; the flag is then passed to
        // IconListTask along with the results.
        boolean loaded = true;
        // Icon-back value for type 5; stays null when the store has no authority.
        Object result = null;
        // Declared outside the type 27 try blocks so the stream can be closed after any copy
        // outcome.
        FileOutputStream fileOutputStream = null;

        switch (type) {
            case 0:
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) this.first;
                ArrayList predicted = (ArrayList) this.second;
                // Hands the predicted components straight to the apps list on the calling thread.
                allAppsContainerView.mApps.setPredictedAppComponents(predicted);
                return;
            case 1:
                ((DecodeCallback) this.first).onBitmapLoaded((Bitmap) this.second);
                return;
            case 2:
                ChangeIconSelectActivity changeIconSelectActivity = (ChangeIconSelectActivity) this.first;
                ArrayList results = (ArrayList) this.second;
                int selectFlags = ChangeIconSelectActivity.sFlags;
                try {
                    // Load and parse must both succeed before the drawable names are read; any
                    // exception here marks the whole load as failed.
                    changeIconSelectActivity.iconPack.load(changeIconSelectActivity, changeIconSelectActivity.iconPackName);
                    changeIconSelectActivity.iconPack.parse();
                    changeIconSelectActivity.drawableNames = changeIconSelectActivity.iconPack.drawableList;
                    // When the pack lists no drawables, the names fall back to the appfilter map
                    // keys, sorted with KeyComparator(0), so the grid can still be built from
                    // component mappings.
                    if (ScreenMetrics.isEmpty(changeIconSelectActivity.drawableNames)) {
                        HashMap hashMap = changeIconSelectActivity.iconPack.appFilterMap;
                        if (hashMap != null) {
                            changeIconSelectActivity.drawableNames = new ArrayList(hashMap.keySet());
                            Collections.sort(changeIconSelectActivity.drawableNames, new KeyComparator(0));
                        }
                    }
                } catch (Exception e) {
                    loaded = false;
                }
                if (loaded) {
                    AppListAdapter appListAdapter = changeIconSelectActivity.adapter;
                    Objects.requireNonNull(appListAdapter);
                    // Rows of at most five resource ids are built next; the results list passed in
                    // is extended, not replaced.
                    ArrayList rows = new ArrayList();
                    ArrayList row = new ArrayList();
                    ChangeIconSelectActivity host = (ChangeIconSelectActivity) appListAdapter.host;
                    ArrayList<String> drawableList = host.iconPack.drawableList;
                    HashMap appFilterMap = host.iconPack.appFilterMap;
                    ComponentName componentName = host.componentName;
                    // A leading single-item row marked image is added only when the edited
                    // component has an appfilter entry.
                    if (!(componentName == null || appFilterMap == null || appFilterMap.get(componentName.toString()) == null)) {
                        row.add("image");
                        rows.add(new ArrayList(row));
                        row.clear();
                    }
                    // Tracks drawable names already placed, so each drawable appears once even
                    // when several names map to it.
                    HashSet added = new HashSet();
                    for (int index = 0; index < host.drawableNames.size(); index++) {
                        String name = (String) host.drawableNames.get(index);
                        // Names starting with <> act as section headers: any partial row is
                        // flushed first, and then the header gets a row to itself.
                        if (name == null || !name.startsWith("<>")) {
                            if (row.size() < 5) {
                                // With a drawable list, the name is already a drawable name;
                                // otherwise it is looked up in the appfilter map, and a missing
                                // entry skips the name.
                                String drawableName = ScreenMetrics.isNotEmpty(drawableList) ? name : appFilterMap != null ? (String) appFilterMap.get(name) : null;
                                if (!(drawableName == null || added.contains(drawableName))) {
                                    int identifier = host.iconPackResources.getIdentifier(drawableName, "drawable", host.iconPackName);
                                    // Drawables the pack's resources lack give identifier 0 and
                                    // are dropped. For example, names a, b, <>X, c with ids 11,
                                    // 12, 13 give rows [11, 12], [<>X], [13].
                                    if (identifier > 0) {
                                        added.add(drawableName);
                                        row.add("" + identifier);
                                        if (row.size() == 5) {
                                            rows.add(new ArrayList(row));
                                            row.clear();
                                        }
                                    }
                                }
                            }
                        } else {
                            if (row.size() > 0) {
                                rows.add(new ArrayList(row));
                                row.clear();
                            }
                            row.add(name);
                            rows.add(new ArrayList(row));
                            row.clear();
                        }
                    }
                    // Flushes a final partial row so trailing icons are kept.
                    if (row.size() > 0) {
                        rows.add(new ArrayList(row));
                        row.clear();
                    }
                    results.addAll(rows);
                }
                // Posted even when loading failed, in which case results is left as it came in.
                changeIconSelectActivity.runOnUiThread(new IconListTask(changeIconSelectActivity, results, loaded));
                return;
            case 3:
                CommonAppRankView commonAppRankView = (CommonAppRankView) this.first;
                ViewGroup viewGroup = (ViewGroup) this.second;
                boolean selectCommonShortcut = CommonAppRankView.isSelectCommonShortcut;
                // With no parent given, the view is left untouched.
                if (viewGroup != null) {
                    commonAppRankView.setVisibility(View.GONE);
                    viewGroup.removeView(commonAppRankView);
                }
                return;
            case 4:
                ((ScaledBitmapCallback) this.first).onBitmapLoaded((Bitmap) this.second);
                return;
            case 5:
                IconBackUpdater iconBackUpdater = (IconBackUpdater) this.first;
                SwitchDelegate delegate = (SwitchDelegate) this.second;
                AuthorityUris iconBackUris = iconBackUpdater.uris;
                ThemeStore themeStore = iconBackUris.store;
                // Without an authority there is nothing to query, and the delegate receives null.
                if (themeStore.authority != null) {
                    try {
                        Cursor cursor = iconBackUris.context.getContentResolver().query(themeStore.buildUri("icon_back_name"), null, null, null, null);
                        if (cursor != null) {
                            try {
                                // Only the first column of the first row is read; an empty cursor
                                // keeps the previously parsed icon back.
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    iconBackUris.iconBack = AuthorityUris.parseIconBack(cursor.getString(0));
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // Query and parse errors are swallowed, so this can be a value stored by an
                    // earlier run.
                    result = iconBackUris.iconBack;
                }
                // The result is delivered on the main thread through a DispatchTask of kind 4,
                // whatever happened above.
                new Handler(Looper.getMainLooper()).post(new DispatchTask(iconBackUpdater, delegate, result, 4));
                return;
            case 6:
                IconCache iconCache = (IconCache) this.first;
                IconCache.refreshIcons((Context) this.second, iconCache);
                return;
            case 7:
                BatchHandler batchHandler = (BatchHandler) this.first;
                List list = (List) this.second;
                // Null or empty batches are dropped without calling the handler.
                if (list != null && !list.isEmpty()) {
                    batchHandler.handle(list);
                    return;
                }
                return;
            case 8:
                ((ControllerAdapter) this.first).onOptionsLoaded((ArrayList) this.second);
                return;
            case 9:
                IconPackManager iconPackManager = (IconPackManager) this.first;
                ControllerAdapter controllerAdapter = (ControllerAdapter) this.second;
                Objects.requireNonNull(iconPackManager);
                try {
                    // Sets the log tag and forwards the current pack name before choosing where
                    // options come from.
                    LogConfig.adapter.setTag("IconPackManager");
                    ControllerAdapter.forwardInfo(IconPackManager.currentPack);
                    // The s_s pack is served from local options; every other pack is requested
                    // remotely, and IconPackCallback receives the response.
                    if (TextUtils.equals(IconPackManager.currentPack, "s_s")) {
                        iconPackManager.loadLocalOptions(controllerAdapter);
                        return;
                    }
                    HashMap requestCache = Request.cache;
                    Request.Companion.fetch(iconPackManager.context, IconPackManager.currentPack, new IconPackCallback(iconPackManager, controllerAdapter));
                    return;
                } catch (Exception e) {
                    // Any exception before the request is handed off falls back to the same local
                    // path used for s_s.
                    Log.e("IconPackManager", "Error fetching options", e);
                    iconPackManager.loadLocalOptions(controllerAdapter);
                    return;
                }
            case 10:
                ListCallback callback = (ListCallback) this.first;
                ArrayList resultList = (ArrayList) this.second;
                // A null callback drops the result silently; type 11 treats errors the same way.
                if (callback != null) {
                    callback.onResult(resultList);
                    return;
                }
                return;
            case 11:
                ListCallback errorCallback = (ListCallback) this.first;
                Exception error = (Exception) this.second;
                if (errorCallback != null) {
                    errorCallback.onError(error);
                    return;
                }
                return;
            case 12:
                IronSourceThreadManager.b((Runnable) this.first, (CountDownLatch) this.second);
                return;
            case 13:
                Launcher launcher = (Launcher) this.first;
                Palette palette = (Palette) this.second;
                Boolean needRestart = Launcher.mNeedRestart;
                // A null palette skips the light/dark switch but is still passed to changeTheme.
                if (palette != null) {
                    if (ExtractionUtils.isSuperLight(palette)) {
                        launcher.changeToLightMode();
                    } else {
                        launcher.changeToDarkMode();
                    }
                }
                launcher.changeTheme(palette);
                return;
            case 14:
                LevelPlayNativeAd.f((LevelPlayNativeAd) this.first, (AdInfo) this.second);
                return;
            case 15:
                LiuDigtalClock.applyPalettes((LiuDigtalClock) this.first, (Palette[]) this.second);
                return;
            case 16:
                TaskHolder clockHolder = (TaskHolder) this.first;
                Palette clockPalette = (Palette) this.second;
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) clockHolder.second;
                // Text color: a wallpaper-following clock with a palette picks dark or light from
                // that palette. Otherwise a fixed dark or light setting applies, and with neither
                // the color is left alone.
                if (LiuDigtalClock.followsWallpaper(liuDigtalClock) && clockPalette != null) {
                    if (PaletteHelper.getInstance().needsDarkColor(clockPalette)) {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mDarkColor);
                    } else {
                        liuDigtalClock.updateTextColor(liuDigtalClock.mLightColor);
                    }
                } else if (LiuDigtalClock.usesDarkColor(liuDigtalClock) || LiuDigtalClock.usesLightColor(liuDigtalClock)) {
                    liuDigtalClock.updateTextColor(LiuDigtalClock.usesDarkColor(liuDigtalClock) ? liuDigtalClock.mDarkColor : liuDigtalClock.mLightColor);
                }
                int iconRes;
                // Icon: the current weather info's icon when present, else the icon for the stored
                // weather code, else the weather_unknow drawable.
                if (LiuDigtalClock.getWeatherInfo(liuDigtalClock) != null) {
                    iconRes = LiuDigtalClock.getWeatherInfo(liuDigtalClock).getIconRes();
                } else {
                    WeatherIcon weatherIcon = WidgetWeatherActivity.findWeatherIcon(WidgetWeatherActivity.parseWeatherCode(LiuDigtalClock.getWeatherCode(liuDigtalClock)), null);
                    iconRes = weatherIcon != null ? weatherIcon.getIconRes() : R.drawable.weather_unknow;
                }
                // When live weather icons are enabled and weather info exists, the forecast icon
                // table entry at iconIndex overrides that choice.
                liuDigtalClock.updateImageColor(liuDigtalClock.userLiveWeatherIcon && LiuDigtalClock.getWeatherInfo(liuDigtalClock) != null ? WeatherForecast.getIconResIds()[LiuDigtalClock.getWeatherInfo(liuDigtalClock).iconIndex] : iconRes);
                return;
            case 17:
                TaskHolder paletteTaskHolder = (TaskHolder) this.first;
                Palette[] paletteArr = (Palette[]) this.second;
                // Only the first palette is consulted; a null first entry leaves the clock's text
                // color unchanged.
                if (paletteArr[0] != null) {
                    boolean darkColor = PaletteHelper.getInstance().needsDarkColor(paletteArr[0]);
                    LiuDigtalClock liuDigtalClock2 = ((PaletteHolder) paletteTaskHolder.second).clock;
                    if (!darkColor) {
                        liuDigtalClock2.updateTextColor(liuDigtalClock2.mLightColor);
                        return;
                    } else {
                        liuDigtalClock2.updateTextColor(liuDigtalClock2.mDarkColor);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                Context context = (Context) this.first;
                String createdName = (String) this.second;
                int mainFlags = MainActivity.sFlags;
                // Shows a short toast that names the created item.
                Toast.makeText(context, "已创建 " + createdName, Toast.LENGTH_SHORT).show();
                return;
            case 19:
                MineThemeTabView.notifyThemeUninstalled((MineThemeTabView) this.first, (File) this.second);
                return;
            case 20:
                MineThemeView mineThemeView = (MineThemeView) this.first;
                ArrayList newThemes = (ArrayList) this.second;
                ArrayList displayed = mineThemeView.items;
                // Rebuilds the shown list in place, fixed items first and then the new themes, so
                // any holder of this list object sees the new contents.
                displayed.clear();
                displayed.addAll(mineThemeView.fixedItems);
                displayed.addAll(newThemes);
                RecyclerView.Adapter adapter = mineThemeView.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 21:
                MultiCallback multiCallback = (MultiCallback) this.first;
                Bundle bundle = (Bundle) this.second;
                WallpaperPreviewCallback wallpaperPreviewCallback = (WallpaperPreviewCallback) multiCallback.target;
                // Clears the initialized flag on every call, even when the rest is skipped because
                // the bundle is null or the surface is missing.
                wallpaperPreviewCallback.initialized.set(false);
                if (bundle != null && wallpaperPreviewCallback.surface != null) {
                    // Keeps the Message sent under the callback key for later replies.
                    wallpaperPreviewCallback.pendingMessage = (Message) bundle.getParcelable("callback");
                    // A preview view registered under this callback id replaces the workspace
                    // preview; if none is registered, nothing is replaced.
                    View view = (View) WallpaperPreviewCallback.pendingRequests.get(wallpaperPreviewCallback.callbackId);
                    if (view != null) {
                        wallpaperPreviewCallback.replaceWorkspacePreview(view);
                    }
                    // A reply is sent at once only when a retry is pending.
                    if (wallpaperPreviewCallback.needsRetry) {
                        wallpaperPreviewCallback.sendReply();
                        return;
                    }
                    return;
                }
                return;
            case 22:
                PrimeActivity.applySkuDetails((PrimeActivity) this.first, (List) this.second);
                return;
            case 23:
                View targetView = (View) this.first;
                Drawable drawable = (Drawable) this.second;
                int previewMarker = Request$Companion$setLocalPreview$1.b;
                // An ImageView gets the drawable as its image. A TextView gets it as its top
                // compound drawable, keeping the left, right and bottom ones. Any other view gets
                // it as its background.
                if (targetView instanceof ImageView) {
                    ((ImageView) targetView).setImageDrawable(drawable);
                    return;
                } else if (targetView instanceof TextView) {
                    TextView textView = (TextView) targetView;
                    textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable, textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
                    return;
                } else {
                    targetView.setBackgroundDrawable(drawable);
                    return;
                }
            case 24:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper windowLayoutChangeCallbackWrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.first;
                WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) this.second;
                windowLayoutChangeCallbackWrapper.c.accept(windowLayoutInfo);
                return;
            case 25:
                ((PointConsumer) this.first).accept((Point) this.second);
                return;
            case 26:
                TaskHolder latestHolder = (TaskHolder) this.first;
                ArrayList latestThemes = (ArrayList) this.second;
                // Replaces the themes while holding the list's own lock, so readers that
                // synchronize on it do not see a half-filled list.
                synchronized (((ThemeLatestView) latestHolder.second).themes) {
                    ((ThemeLatestView) latestHolder.second).themes.clear();
                    ((ThemeLatestView) latestHolder.second).themes.addAll(latestThemes);
                }
                ((ThemeLatestView) latestHolder.second).themes.size();
                ThemeLatestView themeLatestView = (ThemeLatestView) latestHolder.second;
                // The loading view is hidden only once themes exist; an empty result leaves it as
                // it was.
                if (themeLatestView.loadingView != null && !themeLatestView.themes.isEmpty()) {
                    ((ThemeLatestView) latestHolder.second).loadingView.setVisibility(View.GONE);
                }
                RecyclerView.Adapter adapter2 = ((ThemeLatestView) latestHolder.second).adapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 27: {
                Context context2 = (Context) this.first;
                InputStream inputStream = (InputStream) this.second;
                try {
                    // Caches the stream in a file named wallpaper_cache inside the app's private
                    // image directory, replacing any earlier copy.
                    File dir = new ContextWrapper(context2).getDir("image", 0);
                    File file = new File(dir, "wallpaper_cache");
                    boolean fileReady = true;
                    try {
                        // If the directory cannot be created, the branch returns right away,
                        // before the copy and the stream reset.
                        if (!dir.exists() && !dir.mkdirs()) {
                            Log.e("f41", "创建缓存目录失败：" + dir.getAbsolutePath());
                            return;
                        }
                        // Deletion errors are ignored, and createNewFile then makes an empty file.
                        // An IOException in this block cancels the copy but not the reset.
                        if (file.exists()) {
                            String storageTag = StorageUtils.TAG;
                            try {
                                file.delete();
                            } catch (Throwable ignored) {
                            }
                        }
                        file.createNewFile();
                    } catch (IOException e) {
                        Log.e("f41", "保存壁纸缓存失败", e);
                        fileReady = false;
                    }
                    if (fileReady) {
                        FileOutputStream opened = null;
                        try {
                            opened = new FileOutputStream(file);
                        } catch (Exception ignored) {
                        }
                        if (opened != null) {
                            fileOutputStream = opened;
                            // an Error while copying skips the reset below but still closes the stream
                            try {
                                // Copies in 4096-byte chunks until read returns -1; a failure
                                // partway through leaves a partial file.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                fileOutputStream.flush();
                                file.getAbsolutePath();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Rewinds the stream so the caller can read it again. This needs a stream that
                    // supports mark; a failing reset is swallowed by the catch below.
                    inputStream.reset();
                } catch (Throwable ignored) {
                }
                // Close failures are ignored and not reported.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 28:
                com.ironsource.bt.k((com.ironsource.ts) this.first, (com.ironsource.ps) this.second);
                return;
            default:
                // Every type not matched above, negative values included, lands here.
                bt$b.d((Context) this.first, (com.ironsource.ns) this.second);
                return;
        }
    }
}
