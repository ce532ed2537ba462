/*
 * Runs one of many small jobs on the object given at construction, choosing the job by an integer
 * id, so one Runnable class serves unrelated callers such as preference warm-up, icon-shape
 * previews, wallpaper refreshes, weather caching and animation frames. Each case casts the target
 * to the type it expects, so a caller must pair an id with an object of that type or run() fails
 * with ClassCastException. Cases 15 and 19 are frame loops that schedule their next frame 16 ms
 * ahead until progress reaches 1. Case 20 drains a task queue and hands this runnable back to an
 * executor if a task throws.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import launcher.note10.launcher.iconshape.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import launcher.note10.launcher.views.RippleView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;
import com.material.widget.Switch;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.LiuDigtalClock7;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.views.SVGImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import launcher.note10.launcher.R;

public final class TaskRunnable4 implements Runnable {
    /**
     * Object the chosen job works on; its required type depends on taskId, from a StateController
     * for id 0 to a wallpaper3dStoreMain for any id outside 0 to 27.
     */
    public final Object target;

    /**
     * Selects the switch case in run(); ids outside 0 to 27 fall to the default store-loading job.
     */
    public final int taskId;

    public TaskRunnable4(Object obj, int id) {
        this.taskId = id;
        this.target = obj;
    }

    /**
     * Runs on whichever thread the caller uses; cases 13 and 16 block that thread until their work
     * completes.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((StateController) this.target).setState(ControllerState.DEFAULT);
                return;
            case 1:
                ((Loader) this.target).load();
                return;
            case 2:
                WallpaperDrawables drawables = (WallpaperDrawables) this.target;
                // Each drawable is refreshed and redrawn only while getWallpaperInfo() returns
                // null; the check is repeated for every drawable, so the list is left untouched
                // whenever it returns non-null.
                for (WallpaperDrawable wallpaperDrawable : (ArrayList<WallpaperDrawable>) drawables.drawableList) {
                    if (drawables.wallpaperManager.getWallpaperInfo() == null) {
                        wallpaperDrawable.refresh();
                        wallpaperDrawable.invalidateSelf();
                    }
                }
                return;
            case 3:
                View fabView = (View) this.target;
                ((FloatingActionButton) fabView).refreshState();
                View labelView = (View) fabView.getTag(R.id.fab_label);
                return;
            case 4:
                ((Refresher) this.target).refresh();
                return;
            case 5:
                GuideSetDefaultActivity guideSetDefaultActivity = (GuideSetDefaultActivity) this.target;
                // The guide container is made fully opaque, then both guide animators start before
                // the optional pulse.
                guideSetDefaultActivity.guideContainer.setAlpha(1.0f);
                guideSetDefaultActivity.firstAnimator.start();
                guideSetDefaultActivity.secondAnimator.start();
                GuideSetDefaultView guideSetDefaultView = guideSetDefaultActivity.guideView;
                // The pulse runs only while the guide view exists and repeatCount is nonzero, and
                // each run spends one count: a count of 3 gives pulses on the next three runs of
                // this job.
                if (guideSetDefaultView == null || guideSetDefaultView.repeatCount == 0) {
                    return;
                }
                AnimatorSet animatorSet = guideSetDefaultView.pulseAnimator;
                if (animatorSet != null) {
                    animatorSet.start();
                }
                guideSetDefaultView.repeatCount--;
                return;
            case 6:
                IconBackUpdater iconBackUpdater = (IconBackUpdater) this.target;
                AuthorityUris authorityUris = iconBackUpdater.uris;
                // The icon_back_name value is copied to the icon_back_name_preview URI only when
                // the grid provider is set. A null cursor, an empty result or an empty
                // first-column string leaves the preview unchanged.
                if (((GridProviderHelper) CursorHelper.getInstance(iconBackUpdater.context).gridProvider) != null) {
                    Cursor cursorQuery = iconBackUpdater.contentResolver.query(authorityUris.uriHelper.getUri("icon_back_name"), null, null, null, null);
                    if (cursorQuery != null) {
                        if (cursorQuery.getCount() > 0 && cursorQuery.moveToFirst()) {
                            String string = cursorQuery.getString(0);
                            if (!TextUtils.isEmpty(string)) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("name", string);
                                iconBackUpdater.contentResolver.update(authorityUris.uriHelper.getUri("icon_back_name_preview"), contentValues, null, null);
                            }
                        }
                        // The cursor is closed whether or not a value was copied.
                        cursorQuery.close();
                    }
                }
                return;
            case 7:
                IconPackManager iconPackManager = (IconPackManager) this.target;
                // The pending state becomes the active one; the pending field itself is not
                // cleared.
                iconPackManager.activeState = iconPackManager.pendingState;
                return;
            case 8:
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) this.target;
                ArrayList<Bitmap> defaultIcons = iconShapeSettingActivity.defaultIcons;
                ArrayList<Bitmap> previewIcons = iconShapeSettingActivity.previewIcons;
                // The flag is raised and the shared static processedBitmaps map is emptied before
                // any entry is reshaped, so the map holds only this pass's bitmaps.
                iconShapeSettingActivity.iconsProcessing = true;
                IconShapeProcessor.processedBitmaps.clear();
                BitmapUtils.prepare(iconShapeSettingActivity);
                if (IconShapeSettingActivity.appEntries.size() > 0) {
                    for (int index = 0; index < IconShapeSettingActivity.appEntries.size(); index++) {
                        AppEntry appEntry = IconShapeSettingActivity.appEntries.get(index);
                        // The source is the preview bitmap at the same index when previewIcons is
                        // long enough, else the default one, so defaultIcons must cover that
                        // index. With 5 entries and 3 previews, entries 3 and 4 use
                        // defaultIcons.get(3) and get(4).
                        Bitmap bitmap = previewIcons.size() > index ? previewIcons.get(index) : defaultIcons.get(index);
                        Context applicationContext = iconShapeSettingActivity.getApplicationContext();
                        PrefsHelper iconPrefs = PrefsHelper.getInstance(applicationContext);
                        // The use_icon_shape preference decides between applying the configured
                        // shape and keeping the default icon. When it is unset, the
                        // R.bool.use_icon_shape resource gives the default.
                        if (iconPrefs.getBoolean(PrefsHelper.getPrefsName(applicationContext), "use_icon_shape",
                                iconPrefs.context.getResources().getBoolean(R.bool.use_icon_shape))) {
                            IconShapeProcessor shapeProcessor = iconShapeSettingActivity.shapeProcessor;
                            Context applicationContext2 = iconShapeSettingActivity.getApplicationContext();
                            ValueConverter valueConverter = new ValueConverter(10);
                            appEntry.icon = shapeProcessor.applyShape(bitmap, BitmapColorUtil.getIconConfig(applicationContext2), valueConverter);
                        } else {
                            // Without the shape setting, the default icon is used even when a
                            // preview exists. Only when the app's package name equals the one
                            // tested below is it reshaped with NamedIconShape.DEFAULT.
                            Bitmap bitmap2 = defaultIcons.get(index);
                            if ("com.color.launcher".equals(iconShapeSettingActivity.getPackageName())) {
                                IconShapeProcessor shapeProcessor = iconShapeSettingActivity.shapeProcessor;
                                iconShapeSettingActivity.getApplicationContext();
                                NamedIconShape iconConfig = NamedIconShape.DEFAULT;
                                ValueConverter valueConverter = new ValueConverter(10);
                                IconParams[] params = new IconParams[1];
                                IconShapeProcessor.computeParams(bitmap2, params);
                                params[0].padding = 0;
                                int mode = !TextUtils.equals("", "com.android.vending") && !IconShapeProcessor.excludedPackages.contains("") ? 0 : -1;
                                if (TextUtils.equals("com.whatsapp", "")) {
                                    IconParams current = params[0];
                                    params[0] = new IconParams(current.scale, current.offsetX, current.offsetY, NamedIconShape.defaultInset, current.flags);
                                }
                                IconParams iconParams = params[0];
                                iconParams.zoom = 1.0f;
                                iconParams.scale *= 1.0f;
                                iconParams.padding = 0;
                                Bitmap shapedBitmap = BitmapUtils.createShapedBitmap(iconConfig, bitmap2, IconShapeProcessor.shapeMask, iconParams, mode, valueConverter);
                                // When createShapedBitmap returns null, the unshaped default icon
                                // is kept; either way that bitmap is recorded in processedBitmaps
                                // before the final applyShape.
                                if (shapedBitmap != null) {
                                    bitmap2 = shapedBitmap;
                                }
                                IconShapeProcessor.processedBitmaps.put(bitmap2, Boolean.TRUE);
                                appEntry.icon = shapeProcessor.applyShape(bitmap2, iconConfig, valueConverter);
                            } else {
                                appEntry.icon = bitmap2;
                            }
                        }
                        // Each finished icon is posted with its index to the UI thread through
                        // runOnUiThread, one post per entry.
                        iconShapeSettingActivity.runOnUiThread(new ShapeDrawableTask(this, appEntry, index));
                    }
                    return;
                }
                return;
            case 9:
                IconStrokeHolder iconStrokeHolder = (IconStrokeHolder) this.target;
                AppHelper strokeHelper = iconStrokeHolder.appHelper;
                // This is the same copy as case 6, here from icon_stroke_name to
                // icon_stroke_name_preview, but without the grid provider check.
                Cursor cursorQuery2 = strokeHelper.context.getContentResolver().query(strokeHelper.helper.getUri("icon_stroke_name"), null, null, null, null);
                if (cursorQuery2 != null) {
                    if (cursorQuery2.getCount() > 0 && cursorQuery2.moveToFirst()) {
                        String string2 = cursorQuery2.getString(0);
                        if (!TextUtils.isEmpty(string2)) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("name", string2);
                            strokeHelper.context.getContentResolver().update(strokeHelper.helper.getUri("icon_stroke_name_preview"), contentValues2, null, null);
                        }
                    }
                    cursorQuery2.close();
                }
                return;
            case 10:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) this.target;
                // The flag is cleared as soon as the 300 ms fade starts, so another run during the
                // fade does nothing. The overlay ends at alpha 0; its visibility is not changed.
                if (imageSelectorActivity.overlayShowing) {
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageSelectorActivity.overlayView, "alpha", 1.0f, 0.0f);
                    fadeOut.setDuration(300L);
                    fadeOut.start();
                    imageSelectorActivity.overlayShowing = false;
                    return;
                }
                return;
            case 11:
                Drawable drawable = ((SVGImageView) ((LiuDigtalClock7) this.target).weatherIconIv).getDrawable();
                // Only an Animatable drawable is stopped; any other drawable is left as is.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                    return;
                }
                return;
            case 12:
                ResultCache resultCache = (ResultCache) this.target;
                // A null result does nothing. A non-null value goes to every listener, while a
                // null value is treated as failure and result.exception is passed to
                // notifyFailure.
                if (resultCache.result != null) {
                    Result result = resultCache.result;
                    Object value = result.value;
                    ResultCache resultCache2 = (ResultCache) this.target;
                    if (value != null) {
                        synchronized (resultCache2) {
                            // Listeners are iterated over a copy taken under the cache's lock, so
                            // a listener that adds or removes listeners inside onResult does not
                            // disturb the loop.
                            Iterator it3 = new ArrayList(resultCache2.listeners).iterator();
                            while (it3.hasNext()) {
                                ((ResultListener) it3.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    ResultCache.notifyFailure(resultCache2, result.exception);
                    return;
                }
                return;
            case 13:
                BitmapSnapshot bitmapSnapshot = (BitmapSnapshot) this.target;
                View snapshotView = bitmapSnapshot.view;
                SyncWaiter syncWaiter = new SyncWaiter();
                Dispatcher dispatcher = new Dispatcher(21);
                // Draws the view on the main thread and waits here for the result
                new Handler(Looper.getMainLooper()).post(new SnapshotTask(snapshotView, dispatcher, syncWaiter));
                // Because this blocks until the posted task signals, the job must not run on the
                // main thread. If it did, the main looper would be stuck here and the posted task
                // could never run.
                syncWaiter.waitForSignal();
                // The bitmap drawn on the main thread is read back from dispatcher.target and
                // stored on both the snapshot and its listener's image. Only then is the snapshot
                // marked ready and no longer pending.
                Bitmap snapshotBitmap = (Bitmap) dispatcher.target;
                bitmapSnapshot.bitmap = snapshotBitmap;
                bitmapSnapshot.listener.image.bitmap = snapshotBitmap;
                bitmapSnapshot.ready = true;
                bitmapSnapshot.pending = false;
                return;
            case 14:
                TaskGroup taskGroup = (TaskGroup) this.target;
                // While started stays set, a second run does nothing. checkFinished is asked again
                // after the work, even when a step threw.
                if (!taskGroup.checkFinished() && !taskGroup.started) {
                    taskGroup.started = true;
                    try {
                        // Every snapshot is captured before renderBlur, and dispatchResult comes
                        // last. An exception in any step skips the remaining steps and is only
                        // printed.
                        for (BitmapSnapshot snapshot : (ArrayList<BitmapSnapshot>) taskGroup.snapshots) {
                            snapshot.capture();
                        }
                        taskGroup.renderBlur();
                        taskGroup.dispatchResult();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    taskGroup.checkFinished();
                    return;
                }
                return;
            case 15:
                ProgressDrawable progressDrawable = (ProgressDrawable) this.target;
                // Progress is elapsed time over duration, capped at 1. With duration 300, 150 ms
                // elapsed gives 0.5; at 450 ms it is 1 and running turns false.
                progressDrawable.progress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - progressDrawable.startTime) / progressDrawable.duration);
                if (progressDrawable.progress == 1.0f) {
                    progressDrawable.running = false;
                }
                if (progressDrawable.running) {
                    // While running, the update runnable is scheduled 16 ms ahead, about 60
                    // updates a second. invalidateSelf also runs on the last frame, so the final
                    // progress is drawn.
                    progressDrawable.scheduleSelf(progressDrawable.updateRunnable, SystemClock.uptimeMillis() + 16);
                }
                progressDrawable.invalidateSelf();
                return;
            case 16:
                ((SharedPreferences.Editor) this.target).commit();
                return;
            case 17:
                // Loads the preference file into the cache and reads the frequently used keys once
                PrefsHelper prefsHelper = (PrefsHelper) this.target;
                Context prefsContext = prefsHelper.context;
                String prefsName = PrefsHelper.getPrefsName(prefsContext);
                SharedPreferences sharedPreferences = (SharedPreferences) prefsHelper.prefsCache.get(prefsName);
                if (sharedPreferences == null) {
                    sharedPreferences = prefsContext.getSharedPreferences(prefsName, 0);
                    prefsHelper.prefsCache.put(prefsName, sharedPreferences);
                }
                try {
                    // The values read are discarded. A key stored with another type throws
                    // ClassCastException, which is swallowed along with any other exception.
                    sharedPreferences.getBoolean("notification_is_transparent", false);
                    sharedPreferences.getBoolean("desktop_hide_notification_bar", false);
                    sharedPreferences.getBoolean("notification_icons_is_dark", false);
                    sharedPreferences.getBoolean("desktop_lock_desktop", false);
                    sharedPreferences.getBoolean("is_first_run_welcome", true);
                    sharedPreferences.getBoolean("key_already_bind_shortcut", false);
                    sharedPreferences.getString("pref_drawer_bg_color_style", "dark_style");
                    sharedPreferences.getBoolean("eye_protection", false);
                    sharedPreferences.getBoolean("protection_timing", false);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 18:
                ((RippleView) this.target).invalidate();
                return;
            case 19:
                Switch switchView = (Switch) this.target;
                int defaultState = Switch.DEFAULT_STATE;
                // This is the same elapsed-over-duration progress as case 15, passed through the
                // switch's interpolator before use.
                float switchProgress = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - switchView.animStartTime) / switchView.animDuration);
                float interpolation = switchView.interpolator.getInterpolation(switchProgress);
                boolean checked = switchView.checkedTarget;
                float startPosition = switchView.startPosition;
                // When unchecked, n moves from startPosition down to 0: a startPosition of 0.8 at
                // interpolation 0.5 gives n = 0.4. The checked branch computes n through
                // MathUtils.blend.
                switchView.n = checked ? MathUtils.blend(1.0f, interpolation, startPosition, interpolation) : (1.0f - interpolation) * startPosition;
                if (switchProgress == 1.0f) {
                    switchView.stopAnimation();
                }
                // The next frame is posted 16 ms ahead only while the view still has a Handler. A
                // view whose getHandler() returns null has its animation stopped instead of
                // rescheduled.
                if (switchView.animating) {
                    if (switchView.getHandler() != null) {
                        switchView.getHandler().postAtTime(switchView.frameRunnable, SystemClock.uptimeMillis() + 16);
                    } else {
                        switchView.stopAnimation();
                    }
                }
                switchView.invalidate();
                return;
            case 20:
                drainQueue();
                return;
            case 21:
                Dispatcher dispatcher2 = (Dispatcher) this.target;
                ((ThemeApplyActivity) dispatcher2.target).applyTheme();
                return;
            case 22:
                VideoSelectorActivity videoSelectorActivity = (VideoSelectorActivity) ((JsBridge) this.target).host;
                ArrayList videos = videoSelectorActivity.videos;
                if (videos != null && !videos.isEmpty()) {
                    ArrayList currentVideos = videoSelectorActivity.videos;
                    if (currentVideos != null && !currentVideos.isEmpty()) {
                        new LinearLayoutManager(videoSelectorActivity);
                        throw null;
                    }
                    VideoItem firstVideo = (VideoItem) videoSelectorActivity.videos.get(0);
                }
                return;
            case 23:
                ((Wallpaper3dPreview) ((UiMessageHandler) this.target).target).backgroundImage.setVisibility(View.GONE);
                return;
            case 24:
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) ((ClickActionHandler) this.target).host;
                wallpaper3dPreview.awaitingWallpaperResult = true;
                // The extra preselects this app's LiveWallpaperService in the system chooser.
                wallpaper3dPreview.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(wallpaper3dPreview.appContext, LiveWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 25:
                ((Wallpaper3dPreview) this.target).backgroundImage.setVisibility(View.GONE);
                return;
            case 26:
                WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity) this.target;
                try {
                    SharedPreferences sharedPreferences2 = widgetWeatherActivity.weatherPrefs;
                    String forecastJson = null;
                    try {
                        // A value stored under this key with a non-string type throws
                        // ClassCastException. The key is then removed and forecastJson stays null,
                        // and that null is passed to parseForecast as is.
                        forecastJson = sharedPreferences2.getString("last_weather_forecast", null);
                    } catch (ClassCastException e3) {
                        sharedPreferences2.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherForecast forecast = CacheConfig.parseForecast(forecastJson);
                    // The parsed forecast takes the current city's name and code only when that
                    // name is non-empty.
                    if (forecast != null && !TextUtils.isEmpty(widgetWeatherActivity.currentCity.name)) {
                        forecast.cityName = widgetWeatherActivity.currentCity.name;
                        forecast.cityCode = widgetWeatherActivity.currentCity.code;
                    }
                    // Message 105 is sent even when the forecast is null. An exception anywhere
                    // above is printed instead, and no message is sent.
                    Message messageObtain = Message.obtain();
                    messageObtain.what = 105;
                    messageObtain.obj = forecast;
                    widgetWeatherActivity.uiHandler.sendMessage(messageObtain);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 27:
                // This is the same cache load as case 26, reached through the settings
                // controller's activity.
                WidgetWeatherActivity widgetWeatherActivity2 = ((WeatherSettingsController) this.target).activity;
                try {
                    SharedPreferences sharedPreferences3 = widgetWeatherActivity2.weatherPrefs;
                    String forecastJson = null;
                    try {
                        forecastJson = sharedPreferences3.getString("last_weather_forecast", null);
                    } catch (ClassCastException e5) {
                        sharedPreferences3.edit().remove("last_weather_forecast").commit();
                    }
                    WeatherForecast forecast = CacheConfig.parseForecast(forecastJson);
                    if (forecast != null && !TextUtils.isEmpty(widgetWeatherActivity2.currentCity.name)) {
                        forecast.cityName = widgetWeatherActivity2.currentCity.name;
                        forecast.cityCode = widgetWeatherActivity2.currentCity.code;
                    }
                    Message messageObtain2 = Message.obtain();
                    messageObtain2.what = 105;
                    messageObtain2.obj = forecast;
                    widgetWeatherActivity2.uiHandler.sendMessage(messageObtain2);
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            default:
                wallpaper3dStoreMain storeActivity = (wallpaper3dStoreMain) this.target;
                UiMessageHandler uiMessageHandler = storeActivity.uiHandler;
                // A StoreRunnable is scheduled on the UI handler for 10 seconds later, before the
                // load task starts.
                uiMessageHandler.postDelayed(new StoreRunnable(this, 2), 10000L);
                StoreLoadTask loadTask = new StoreLoadTask();
                loadTask.handler = uiMessageHandler;
                // The task holds the activity only through a WeakReference, so it does not keep
                // the activity from being garbage collected; the task is stored on the activity
                // before execute runs.
                loadTask.activityRef = new WeakReference<>(storeActivity);
                storeActivity.loadTask = loadTask;
                loadTask.execute(new Void[0]);
                return;
        }
    }

    // Runs queued tasks until none is left; after a failure this runnable is handed back to the executor
    private void drainQueue() {
        while (true) {
            AppConstants appConstants = (AppConstants) this.target;
            ScheduledTask task;
            // awaitTaskToRun is called while holding the AppConstants lock; a null task ends the
            // drain.
            synchronized (appConstants) {
                task = appConstants.awaitTaskToRun();
            }
            if (task == null) {
                return;
            }
            TaskInfo taskInfo = task.owner;
            AppConstants appConstants2 = (AppConstants) this.target;
            // FINE logging is checked once per task. When it is off, startNanos is -1 and is never
            // read.
            boolean loggable = AppConstants.logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                TaskLog.log(task, taskInfo, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                AppConstants.runTask(appConstants2, task);
            } catch (Throwable e) {
                try {
                    ((ThreadPoolExecutor) appConstants2.backend.executor).execute(this);
                    throw e;
                } finally {
                    if (loggable) {
                        TaskLog.log(task, taskInfo, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            if (loggable) {
                TaskLog.log(task, taskInfo, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
            }
        }
    }
}
