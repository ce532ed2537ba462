/*
 * Dispatches on taskType to one of thirty branches (cases 0 to 28 plus default), each reading
 * target and payload as the classes that branch casts them to, so whoever builds the object fixes
 * both the job and what the two fields mean. Most branches only forward the payload to a callback
 * or a method on the target. The heavier ones work on the running thread (favorite-table writes, a
 * content provider query, a blocking Glide load, wallpaper decoding) and several then post a
 * follow-up MultiTask or PreviewIconTask to the main looper or a view. Cases 8 and 9 share the
 * click handler's mItems list and favorite database, and case 9 locks that list while pruning it.
 */
package unnamed;

import android.app.WallpaperManager;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.lifecycle.DispatchQueue;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.imageview.ShapeableImageView;
import com.galnerel.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.welrovan.theme.store.MineThemeView;
import com.midelor.manager.ThemeWidgetEvent;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.allapps.AllAppsContainerView;
import launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.note10.launcher.badge.RedPointDrawable;
import launcher.note10.launcher.model.LoaderResults;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import launcher.note10.launcher.welcomeguide.ThemeShapeSelectView;

/** Runs one of several small tasks, chosen by taskType, on a target with a payload. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Argument the chosen branch works on; its class depends on taskType and is cast in run()
     * without checks, so a mismatched pair throws ClassCastException there.
     */
    public final Object payload;
    /**
     * Object the branch acts on or calls back; it is cast per case, just like payload.
     */
    public final Object target;
    /**
     * Selects the switch branch: values 0 to 28 have their own case, and every other value,
     * negatives included, falls to default.
     */
    public final int taskType;

    /**
     * The caller must pair taskType with a target and payload of the classes the matching case
     * casts to; nothing is checked at construction.
     */
    public TaskRunnable2(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds kind 6; the FragmentTransitionImpl argument is not stored or used.
     */
    public TaskRunnable2(FragmentTransitionImpl fragmentTransitionImpl, View view, Rect rect) {
        this.taskType = 6;
        this.target = view;
        this.payload = rect;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap;
        // No case falls through to the next one; each branch ends the run.
        switch (this.taskType) {
            case 0:
                // Stores the newly installed app list on the container's app list and, only if the
                // horizontal paged view exists, refreshes its suggestions from the predicted apps.
                AllAppsContainerView allAppsContainerView = (AllAppsContainerView) this.target;
                ArrayList newInstallApps = (ArrayList) this.payload;
                allAppsContainerView.mApps.setNewInstallAppsComponents(newInstallApps);
                AppsCustomizePagedView appsCustomizePagedView = allAppsContainerView.mAppsCustomizePagedView;
                if (appsCustomizePagedView != null) {
                    appsCustomizePagedView.updateSuggestAppInfos(allAppsContainerView.mApps.getPredictedApps(), true);
                    return;
                }
                return;
            case 1:
                // From Android 13 on, back gestures reach the dispatcher through the activity's
                // OnBackInvokedDispatcher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ((OnBackPressedDispatcher) this.payload).setOnBackInvokedDispatcher(((ComponentActivity) this.target).getOnBackInvokedDispatcher());
                }
                return;
            case 2:
                // The widget's name and type are saved under its widgetId before the name is
                // applied to the view.
                ComposeWidgetView composeWidgetView = (ComposeWidgetView) this.target;
                ThemeWidgetEvent themeWidgetEvent = (ThemeWidgetEvent) this.payload;
                int defaultStyle = ComposeWidgetView.DEFAULT_STYLE;
                int settingsMode = WidgetSettings.mode;
                Context context = composeWidgetView.getContext();
                // getClass() here only forces a NullPointerException if the view has no context.
                context.getClass();
                // Any ThemeWidgetEvent that is not a WidgetApplyEvent throws ClassCastException
                // here.
                WidgetApplyEvent widgetApplyEvent = (WidgetApplyEvent) themeWidgetEvent;
                BitmapColorUtil.saveWidgetName(context, composeWidgetView.widgetId, widgetApplyEvent.widgetInfo.widgetName);
                Context context2 = composeWidgetView.getContext();
                context2.getClass();
                BitmapColorUtil.saveWidgetType(context2, composeWidgetView.widgetId, widgetApplyEvent.widgetInfo.widgetType);
                composeWidgetView.applyWidgetName(widgetApplyEvent.widgetInfo.widgetName);
                return;
            case 3:
                ComposeWidgetView composeWidgetView2 = (ComposeWidgetView) this.target;
                ImageView imageView = (ImageView) this.payload;
                DispatcherHolder dispatcherHandle = DispatcherHolder.instance;
                Bitmap previewBitmap = (Bitmap) ListUtils.elementOrNull(composeWidgetView2.previewBitmaps);
                // A null preview leaves the image view untouched.
                if (previewBitmap != null) {
                    // A ShapeableImageView gets the preview as its background drawable; any other
                    // ImageView gets it as its image bitmap.
                    if (imageView instanceof ShapeableImageView) {
                        ((ShapeableImageView) imageView).setBackground(new BitmapDrawable(previewBitmap));
                        return;
                    } else {
                        imageView.setImageBitmap(previewBitmap);
                        return;
                    }
                }
                return;
            case 4:
                ((ScaledBitmapCallback) this.target).onError((OutOfMemoryError) this.payload);
                return;
            case 5:
                // The fragment library's own lambda, merged here; what it runs is private to the library,
                // and no code of this app builds this kind.
                return;
            case 6:
                View view = (View) this.target;
                // The view's bounds on screen, written into the rect.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                ((Rect) this.payload).set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                return;
            case 7:
                DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                Runnable runnable = (Runnable) this.payload;
                dispatchQueue.getClass();
                runnable.getClass();
                throw null;
            case 8:
                // Records one launch of componentName in the favorite table and in mItems, then
                // queues a refresh, PreviewIconTask kind 12.
                RenmeRiaClickHandler renmeRiaClickHandler = (RenmeRiaClickHandler) this.target;
                ComponentName componentName = (ComponentName) this.payload;
                FavoriteDbHelper dbHelper = (FavoriteDbHelper) renmeRiaClickHandler.mValue;
                try {
                    FavoriteItem findByComponent = renmeRiaClickHandler.findByComponent(componentName);
                    ContentValues contentValues = new ContentValues();
                    // A first launch creates a row with count 1, installed 1 and the current time.
                    if (findByComponent == null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        contentValues.put("componentname", componentName.flattenToString());
                        contentValues.put("package", componentName.getPackageName());
                        contentValues.put("installed", (Integer) 1);
                        contentValues.put("count", (Integer) 1);
                        contentValues.put("lastAccess", Long.valueOf(currentTimeMillis));
                        long insert = dbHelper.getWritableDatabase().insert("favorite", null, contentValues);
                        FavoriteItem newItem = new FavoriteItem(componentName);
                        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that
                        // value is stored on the item as is.
                        newItem.id = (int) insert;
                        newItem.packageName = componentName.getPackageName();
                        newItem.count = 1;
                        newItem.installed = 1L;
                        newItem.lastAccess = currentTimeMillis;
                        ((ArrayList) renmeRiaClickHandler.mItems).add(newItem);
                    } else {
                        findByComponent.installed = 1L;
                        // Example: an item with count 4 becomes 5, in memory and in the row
                        // matched by its _id.
                        int newCount = findByComponent.count + 1;
                        findByComponent.count = newCount;
                        contentValues.put("installed", (Integer) 1);
                        contentValues.put("count", Integer.valueOf(newCount));
                        contentValues.put("lastAccess", Long.valueOf(System.currentTimeMillis()));
                        dbHelper.getWritableDatabase().update("favorite", contentValues, "_id=?", new String[]{"" + findByComponent.id});
                    }
                } catch (Exception e) {
                    // A database error is only printed, so the row and the in-memory item may
                    // disagree, and the refresh below still runs.
                    e.printStackTrace();
                }
                // Runs whether or not the database work succeeded.
                BitmapColorUtil.execute(new PreviewIconTask(renmeRiaClickHandler, 12), null);
                return;
            case 9:
                // For each removed package, deletes its favorite rows and its in-memory items,
                // then tells every container in mHost to refresh its recent and installed views.
                RenmeRiaClickHandler renmeRiaClickHandler2 = (RenmeRiaClickHandler) this.target;
                ArrayList packages = (ArrayList) this.payload;
                Iterator it = packages.iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    // A failed delete is ignored so the in-memory list is still pruned.
                    try {
                        ((FavoriteDbHelper) renmeRiaClickHandler2.mValue).getWritableDatabase().delete("favorite", "package=?", new String[]{packageName});
                    } catch (Exception ignored) {
                    }
                    synchronized (((ArrayList) renmeRiaClickHandler2.mItems)) {
                        // Walks backwards so a removal never shifts an unvisited element. Example:
                        // [A(p), B(q), C(p)] for package p removes C at index 2, keeps B, then
                        // removes A at index 0.
                        for (int size = ((ArrayList) renmeRiaClickHandler2.mItems).size() - 1; size >= 0; size--) {
                            FavoriteItem favoriteItem = (FavoriteItem) ((ArrayList) renmeRiaClickHandler2.mItems).get(size);
                            if (TextUtils.equals(packageName, favoriteItem.packageName)) {
                                ((ArrayList) renmeRiaClickHandler2.mItems).remove(favoriteItem);
                            }
                        }
                    }
                }
                // Listeners are notified once, after all packages are handled, even for an empty
                // list.
                Iterator it2 = ((ArrayList) renmeRiaClickHandler2.mHost).iterator();
                while (it2.hasNext()) {
                    AllAppsContainerView allAppsContainerView2 = (AllAppsContainerView) it2.next();
                    allAppsContainerView2.onRecentChange();
                    allAppsContainerView2.onAppInstallChange();
                }
                return;
            case 10:
                // Queries the provider for decorator names on the running thread and posts the
                // result to the main looper as MultiTask kind 7 for the callback.
                DecoratorLoader decoratorLoader = (DecoratorLoader) this.target;
                DecoratorCallback decoratorCallback = (DecoratorCallback) this.payload;
                AuthorityUris authorityUris = decoratorLoader.authorityUris;
                ArrayList decoratorNames = authorityUris.decoratorNames;
                ContentUriBuilder uriBuilder = authorityUris.uriBuilder;
                // Stays null when no provider authority is available
                ArrayList loadedNames = null;
                // Without an authority the callback receives null rather than a list.
                if (uriBuilder.authority != null) {
                    // Cleared first, so a failed or empty query yields an empty list instead of
                    // stale names.
                    decoratorNames.clear();
                    try (Cursor query = authorityUris.context.getContentResolver().query(uriBuilder.buildUri("icon_decorator_name"), null, null, null, null)) {
                        // Only the first column of the first row is read and split by
                        // AuthorityUris.parseNames.
                        if (query != null && query.getCount() > 0) {
                            query.moveToFirst();
                            String value = query.getString(0);
                            decoratorNames.addAll(AuthorityUris.parseNames(value));
                        }
                    } catch (Exception ignored) {
                    }
                    // The callback gets the same list object the loader keeps, not a copy.
                    loadedNames = decoratorNames;
                }
                new Handler(Looper.getMainLooper()).post(new MultiTask(7, decoratorCallback, loadedNames));
                return;
            case 11:
                ((ResultCallback) this.target).onError((Exception) this.payload);
                return;
            case 12:
                // Non-empty default data is loaded through the callback; empty data posts
                // DispatchRunnable2 kind 11 on the manager's handler; an exception is logged and
                // posted as MultiTask kind 11 with the exception.
                IconPackManager iconPackManager = (IconPackManager) this.target;
                IconPackCallback callback = (IconPackCallback) this.payload;
                Handler handler = iconPackManager.mHandler;
                try {
                    String data = iconPackManager.readDefaultData();
                    if (!TextUtils.isEmpty(data)) {
                        iconPackManager.loadData(data, callback);
                    } else {
                        handler.post(new DispatchRunnable2(callback, 11));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("IconPackManager", "Error loading default data", e);
                    handler.post(new MultiTask(11, callback, e));
                    return;
                }
            case 13:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.target, (JobParameters) this.payload);
                return;
            case 14:
                LevelPlayNativeAd.d((LevelPlayNativeAd) this.target, (AdInfo) this.payload);
                return;
            case 15:
                LevelPlayNativeAd.e((LevelPlayNativeAd) this.target, (IronSourceError) this.payload);
                return;
            case 16:
                PaletteHolder paletteHolder = (PaletteHolder) this.target;
                ((Palette[]) this.payload)[0] = PaletteGenerator.getInstance().generate(LiuDigtalClock.getWallpaperBitmap(paletteHolder.source));
                return;
            case 17:
                LoaderResults.bindLoadedItems((LoaderResults) this.target, (ArrayList) this.payload);
                return;
            case 18:
                ((Consumer) this.target).accept((Location) this.payload);
                return;
            case 19:
                MainActivity mainActivity = (MainActivity) this.target;
                bitmap = (Bitmap) this.payload;
                mainActivity.getBinding().previewImage.setImageBitmap(bitmap);
                return;
            case 20:
                // Decodes the image at path; if decoding fails nothing happens, with no wallpaper
                // change and no preview refresh.
                MineThemeView mineThemeView = (MineThemeView) this.target;
                String path = (String) this.payload;
                Context context3 = mineThemeView.mContext;
                Bitmap sourceBitmap = BitmapLoader.decodeBitmap(path);
                if (sourceBitmap != null) {
                    context3.getResources();
                    PointF screenSize = WallpaperUtils.getScreenSize((WindowManager) context3.getSystemService("window"));
                    Bitmap scaled = WallpaperUtils.scaleToScreen(sourceBitmap, screenSize);
                    WallpaperUtils.applyWallpaper(context3, scaled, screenSize);
                    // The second, flagged apply runs only from Android N on; older versions get
                    // only the first apply.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        WallpaperUtils.applyWallpaperWithFlags(context3, scaled, screenSize, 2);
                    }
                    WallpaperUtils.notifyWallpaperChanged(context3);
                    // The preview refresh is posted to the view, so it runs on that view's thread
                    // after the wallpaper calls.
                    mineThemeView.post(new PreviewIconTask(mineThemeView, 20));
                    return;
                }
                return;
            case 21:
                PrimeActivity.applyProductDetails((PrimeActivity) this.target, (ArrayList) this.payload);
                return;
            case 22:
                RedPointDrawable.loadRedPointDrawable((RedPointDrawable) this.target, (Context) this.payload);
                return;
            case 23:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 24:
                ImageFetcher imageFetcher = (ImageFetcher) this.target;
                PointConsumer pointConsumer = (PointConsumer) this.payload;
                // Only a GlideImageFetcher loads a bitmap here, and only when it has none cached;
                // submit().get() blocks the running thread until the load finishes, fails or hits
                // the 30000 ms timeout.
                if (imageFetcher instanceof GlideImageFetcher) {
                    GlideImageFetcher glideImageFetcher = (GlideImageFetcher) imageFetcher;
                    if (glideImageFetcher.bitmap == null) {
                        try {
                            // ColorDrawable(-1) is an opaque white placeholder; a failed load
                            // leaves bitmap null and is only printed.
                            glideImageFetcher.bitmap = Glide.with(glideImageFetcher.context).setDefaultRequestOptions(new RequestOptions().timeout(30000)).asBitmap().load(glideImageFetcher.model).apply(glideImageFetcher.requestOptions.placeholder(new ColorDrawable(-1))).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The size is read after any load and posted to the main looper as MultiTask kind
                // 25 for the consumer.
                Point size = imageFetcher.getSize();
                new Handler(Looper.getMainLooper()).post(new MultiTask(25, pointConsumer, size));
                return;
            case 25:
                ThemeShapeSelectView themeShapeSelectView = (ThemeShapeSelectView) this.target;
                File file = (File) this.payload;
                boolean changed = ThemeShapeSelectView.isChange;
                // An undecodable file makes decodeFile return null, and the branch then changes
                // nothing.
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    themeShapeSelectView.getResources();
                    PointF screenSize2 = WallpaperUtils.getScreenSize((WindowManager) themeShapeSelectView.getContext().getSystemService("window"));
                    Bitmap scaled2 = WallpaperUtils.scaleToScreen(bitmap, screenSize2);
                    WallpaperUtils.applyWallpaper(themeShapeSelectView.getContext(), scaled2, screenSize2);
                    // Unlike case 20, this path saves wallpaper info with an empty name, makes no
                    // flagged apply and posts no preview refresh.
                    WallpaperUtils.saveWallpaperInfo(themeShapeSelectView.getContext(), "", screenSize2);
                    WallpaperUtils.notifyWallpaperChanged(themeShapeSelectView.getContext());
                    return;
                }
                return;
            case 26:
                // The constraint layout library's own lambda, merged here; what it runs is private to the library,
                // and no code of this app builds this kind.
                return;
            case 27:
                WallpaperChangeFragment.setWallpaperBitmap((WallpaperManager) this.target, (Bitmap) this.payload);
                return;
            case 28:
                com.ironsource.an.a((com.ironsource.an) this.target, (String) this.payload);
                return;
            default:
                // Any taskType without its own case, including out-of-range values, ends up
                // casting here, so a wrong kind fails with ClassCastException.
                com.ironsource.ts tsTarget = (com.ironsource.ts) this.target;
                com.ironsource.bt.l((com.ironsource.ns) this.payload, tsTarget);
                return;
        }
    }
}
