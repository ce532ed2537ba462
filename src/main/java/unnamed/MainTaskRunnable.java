/*
 * Packs many unrelated small jobs into one Runnable, and the type field picks which one runs. Each
 * job casts target to the object it needs, such as an activity, a view, a drawable, a holder or a
 * preferences editor, and then acts on it. Several jobs repeat: they post this same instance
 * again, or schedule a runnable held by their target, so that the job runs again as a timer tick
 * or an animation frame. Any type outside 0 to 28 runs the default job.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.application.usetime.View.AnnularView;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gplibs.magicsurfaceview.MagicSurfaceView;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.material.widget.FloatingActionButton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;

import rounded.corners.roundcorner.Views.RippleView;

public final class MainTaskRunnable implements Runnable {
    /**
     * Picks the job that run() performs and is fixed once the object is built. Values 0 to 28
     * select a case, and any other value selects the default job.
     */
    public final int type;
    /**
     * Holds the object the chosen job works on. Its class must match what that job casts it to, or
     * run() throws a ClassCastException.
     */
    public Object target;

    /**
     * Fixes the type at 6, whose job casts target to a Bundle and posts it. Target is left null
     * here, so it has to be assigned before run().
     */
    public MainTaskRunnable() {
         type = 6;
    }

    public MainTaskRunnable(Object target, int type) {
        this.type = type;
         this.target = target;

    }

    @Override
    public final void run() {
        // Each branch returns at its own end, so no case ever falls through into the next one.
        switch (this.type) {
            // Dismisses the category loading dialog if one is showing. It shows a time-out toast
            // only when the theme list exists and is empty; a null list shows nothing.
            default: {
                ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                int categoryIndex = ThemeEachCategoryActivity.categoryIndex;
                Dialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ArrayList themeList = activity.themes;
                if (themeList != null && themeList.size() <= 0) {
                    ToastMaker.makeToast(activity, Toast.LENGTH_SHORT, "Time out, please check later").show();
                    return;
                }
                return;
            }
            // Loads a value from storage into a static cache. On failure the stack trace is
            // printed and the cached value keeps whatever it held before.
            case 0:
                try {
                    CacheConfig.cachedValue = (String) CacheConfig.load((Context) target).value;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Builds a map from package name to application label for every package in the
                // view's label list.
                AnnularView annularView = (AnnularView) target;
                PackageManager packageManager = annularView.context.getPackageManager();
                HashMap appLabels = new HashMap();
                Iterator it = ((ArrayList<String>) annularView.labels).iterator();
                while (it.hasNext()) {
                    String packageName = (String) it.next();
                    try {
                        appLabels.put(packageName, packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 128)).toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package that is not installed maps to its own name, so every listed
                        // package still gets an entry.
                        appLabels.put(packageName, packageName);
                    }
                }
                // On the main thread the labels are applied directly and the view is redrawn. The
                // animation starts only if the view already has data.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    annularView.labelOverrides.putAll(appLabels);
                    annularView.invalidate();
                    if (annularView.hasData) {
                        AnnularView.startAnimation(annularView);
                        return;
                    }
                    return;
                }
                // Labels must be applied on the main thread.
                annularView.post(new ResultRunnable(0, this, appLabels));
                return;
            case 2:
                ((IconPressTouchListener) target).canPress = true;
                return;
            case 3:
                // Fires a long click on the view at most once per press state.
                PressState pressState = (PressState) target;
                View longClickView = pressState.view;
                View pressedView = pressState.view;
                // The long click is attempted only on a long-clickable view that is attached and
                // focused and has not been handled yet. The handled flag is set only when
                // performLongClick reports that it consumed the event.
                if (longClickView.isLongClickable() && pressedView.getParent() != null && pressedView.hasWindowFocus() && !pressState.handled && pressedView.performLongClick()) {
                    pressedView.setPressed(false);
                    pressState.handled = true;
                    return;
                }
                return;
            case 4:
                // Copies the current color setting from the grid provider into its preview entry.
                ColorPresetParams colorPresetParams = (ColorPresetParams) target;
                GridProviderHelper gridProviderHelper = (GridProviderHelper) CursorHelper.getInstance(colorPresetParams.context).provider;
                if (gridProviderHelper != null) {
                    Cursor colorCursor = colorPresetParams.resolver.query(gridProviderHelper.buildUri("color_cfg"), null, null, null, null);
                    if (colorCursor != null) {
                        // Only the first column of the first row is read. An empty cursor, or an
                        // empty string in that column, leaves the preview unchanged.
                        if (colorCursor.getCount() > 0 && colorCursor.moveToFirst()) {
                            String colorConfig = colorCursor.getString(0);
                            if (!TextUtils.isEmpty(colorConfig)) {
                                ContentValues colorValues = new ContentValues();
                                colorValues.put("string_value", colorConfig);
                                colorPresetParams.resolver.update(gridProviderHelper.buildUri("color_cfg_preview"), colorValues, null, null);
                            }
                        }
                        // The cursor is closed whenever it was non-null, whether or not anything
                        // was copied.
                        colorCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // Hides the floating action button held in target.
                View fabView = (View) target;
                ((FloatingActionButton) fabView).hide();
                View labelView = (View) fabView.getTag(R.id.fab_label);
                return;
            case 6:
                // Posts the bundle held in target. An IOException is printed and then ignored.
                try {
                    BitmapColorUtil.postBundle((Bundle) target, "https://survey.example/vote.php");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ((Bundle) target).toString();
                return;
            case 7:
                // Replays the guide animation while any plays remain. For example, with
                // remainingPlays at 2, two runs start the animator and the count reaches 0, after
                // which further runs do nothing.
                GuideSetDefaultView guideSetDefaultView = ((GuideHolder) target).view;
                int playsLeft = guideSetDefaultView.remainingPlays;
                if (playsLeft != 0) {
                    AnimatorSet guideAnimator = guideSetDefaultView.guideAnimator;
                    if (guideAnimator != null) {
                        guideAnimator.start();
                    }
                    // The count goes down even when the animator is null, so a skipped play still
                    // uses up one play.
                    guideSetDefaultView.remainingPlays--;
                    return;
                }
                return;
            case 8:
                // Works like the color job but copies the icon decorator name. The URIs come from
                // the holder's authority provider, while the grid provider is only checked for
                // null.
                DecoratorHolder decoratorHolder = (DecoratorHolder) target;
                AuthorityUris authorityUris = decoratorHolder.authorities;
                GridProviderHelper decoratorProvider = (GridProviderHelper) CursorHelper.getInstance(decoratorHolder.context).provider;
                if (decoratorProvider != null) {
                    Cursor decoratorCursor = decoratorHolder.resolver.query(authorityUris.provider.buildUri("icon_decorator_name"), null, null, null, null);
                    if (decoratorCursor != null) {
                        if (decoratorCursor.getCount() > 0 && decoratorCursor.moveToFirst()) {
                            String decoratorName = decoratorCursor.getString(0);
                            if (!TextUtils.isEmpty(decoratorName)) {
                                ContentValues decoratorValues = new ContentValues();
                                decoratorValues.put("name", decoratorName);
                                decoratorHolder.resolver.update(authorityUris.provider.buildUri("icon_decorator_name_preview"), decoratorValues, null, null);
                            }
                        }
                        decoratorCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // Works like the color job but copies the icon shape name. The URIs for the
                // current and the preview entry come from the task holder's theme store.
                ShapeHolder shapeHolder = (ShapeHolder) target;
                TaskHolder taskHolder = shapeHolder.task;
                GridProviderHelper shapeProvider = (GridProviderHelper) CursorHelper.getInstance(shapeHolder.context).provider;
                if (shapeProvider != null) {
                    Cursor shapeCursor = shapeHolder.resolver.query(((ThemeStore) taskHolder.second).getUri("icon_shape_name"), null, null, null, null);
                    if (shapeCursor != null) {
                        if (shapeCursor.getCount() > 0 && shapeCursor.moveToFirst()) {
                            String shapeName = shapeCursor.getString(0);
                            if (!TextUtils.isEmpty(shapeName)) {
                                ContentValues shapeValues = new ContentValues();
                                shapeValues.put("name", shapeName);
                                shapeHolder.resolver.update(((ThemeStore) taskHolder.second).getUri("icon_shape_name_preview"), shapeValues, null, null);
                            }
                        }
                        shapeCursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // For each preview app, adds the icon of the first activity that resolves its
                // intent, or a copy of its default bitmap when none resolves. Then it refreshes
                // the preview.
                IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) target;
                ArrayList previewIcons = iconShapeSettingActivity.previewIcons;
                PackageManager activityPackageManager = iconShapeSettingActivity.getPackageManager();
                for (int index = 0; index < IconShapeSettingActivity.previewApps.size(); index++) {
                    AppEntry appEntry = IconShapeSettingActivity.previewApps.get(index);
                    List<ResolveInfo> resolveInfos = activityPackageManager.queryIntentActivities(appEntry.intent, 0);
                    if (resolveInfos.size() > 0) {
                        // Icons are appended to the existing list rather than replacing it, so
                        // each run adds one bitmap per preview app.
                        previewIcons.add(UiUtils.drawToBitmap(resolveInfos.get(0).loadIcon(activityPackageManager), iconShapeSettingActivity.getApplicationContext()));
                    } else {
                        previewIcons.add(Bitmap.createBitmap(appEntry.defaultIcon));
                    }
                }
                iconShapeSettingActivity.updatePreview();
                return;
            case 11:
                ImageSelectorActivity imageSelectorActivity = (ImageSelectorActivity) target;
                View folderLayout = imageSelectorActivity.folderLayout;
                // Shifts the layout down by its own height, then hides it. Before
                // layout the height is 0, so nothing moves.
                folderLayout.setTranslationY(folderLayout.getHeight());
                imageSelectorActivity.folderLayout.setVisibility(View.GONE);
                return;
            case 12:
                // When the selector has items, it prepares the selection and selects the first
                // item.
                ImageSelectorActivity selectorActivity = ((ImageSelectionHandler) target).activity;
                ArrayList selectedItems = selectorActivity.items;
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    ImageSelectorActivity.prepareSelection(selectorActivity);
                    selectorActivity.selectItem((VideoItem) selectorActivity.items.get(0));
                    return;
                }
                return;
            case 13:
                // Does the same as the previous job, with the activity taken from a pending
                // selection handler.
                ImageSelectorActivity pendingSelectorActivity = ((PendingSelectionHandler) target).activity;
                ArrayList pendingItems = pendingSelectorActivity.items;
                if (pendingItems != null && !pendingItems.isEmpty()) {
                    ImageSelectorActivity.prepareSelection(pendingSelectorActivity);
                    pendingSelectorActivity.selectItem((VideoItem) pendingSelectorActivity.items.get(0));
                    return;
                }
                return;
            case 14:
                // Ticks once a second, showing the remaining time.
                KidZoneActivity kidZoneActivity = (KidZoneActivity) target;
                // Posting before the update keeps the tick running every second, whatever the rest
                // of this pass does.
                kidZoneActivity.handler.postDelayed(this, 1000L);
                TextView textView = kidZoneActivity.timerText;
                if (textView != null) {
                    int timeLeft = KidZoneActivity.remainingTime;
                    // For example, remainingTime 5000 shows the text for 5000 and leaves 4000 for
                    // the next tick. At 0 the text is left as it is, but the value still drops by
                    // 1000.
                    if (timeLeft != 0) {
                        textView.setText(FileDeleter.formatTime(timeLeft));
                    }
                }
                KidZoneActivity.remainingTime -= 1000;
                return;
            case 15:
                ((KidZoneCountdownTask) target).owner.active = false;
                return;
            case 16:
                ((PinPadView) target).patternView.clearPattern();
                return;
            case 17:
                // Advances a timed transition by one frame.
                StateTransitionDrawable transitionDrawable = (StateTransitionDrawable) target;
                // Progress is the elapsed fraction of the duration, capped at 1. For example, with
                // a duration of 300 and 150 ms elapsed, progress is 0.5 and is then passed through
                // the interpolator.
                float progress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - transitionDrawable.startTime)) / transitionDrawable.duration);
                int targetIndex = transitionDrawable.targetIndex;
                // At full progress the transition is applied at exactly 1 without interpolation,
                // and animating is cleared, which stops the next schedule.
                if (progress == 1.0f) {
                    transitionDrawable.applyTransition(1.0f, targetIndex);
                    transitionDrawable.animating = false;
                } else {
                    transitionDrawable.applyTransition(transitionDrawable.interpolator.getInterpolation(progress), targetIndex);
                }
                if (transitionDrawable.animating) {
                    // Requests the next frame about 16 ms later for as long as animating stays
                    // set.
                    transitionDrawable.scheduleSelf(transitionDrawable.updateRunnable, SystemClock.uptimeMillis() + 16);
                    return;
                }
                return;
            case 18:
                // Moves the current offset straight to the target offset and asks the surface to
                // redraw with it.
                ParallaxRenderer parallaxRenderer = (ParallaxRenderer) target;
                parallaxRenderer.currentX = parallaxRenderer.targetX + 0.0f;
                parallaxRenderer.currentY = parallaxRenderer.targetY + 0.0f;
                parallaxRenderer.surfaceView.requestRender();
                return;
            case 19:
                MagicSurfaceView magicSurfaceView = ((SurfaceViewTask) target).surfaceView;
                // The surface view is paused only when that nested field is null; otherwise
                // nothing happens.
                if (magicSurfaceView.b.a == null) {
                    magicSurfaceView.onPause();
                    return;
                }
                return;
            case 20:
                // Calls onStop on every non-null stop listener registered on the updater.
                for (StopListener listener : SurfaceUpdater.getListeners((SurfaceUpdater) target)) {
                    if (listener != null) {
                        listener.onStop();
                    }
                }
                return;
            case 21:
                // Runs the registered updater tasks repeatedly until none of them is active.
                UpdateLoop updateLoop = (UpdateLoop) target;
                SyncWaiter syncWaiter = updateLoop.waiter;
                while (true) {
                    ArrayList tasks = updateLoop.tasks;
                    TypedHolder lock = updateLoop.lock;
                    boolean hasActive;
                    try {
                        // The task list is walked only while this lock is held, and the finally
                        // block releases it even if a task throws.
                        lock.acquireLock();
                        hasActive = false;
                        int taskIndex = 0;
                        while (taskIndex < tasks.size()) {
                            // Tasks are held through weak references, so an entry whose task has
                            // been collected is skipped.
                            UpdaterTask task = (UpdaterTask) ((WeakReference) tasks.get(taskIndex)).get();
                            if (task != null) {
                                SurfaceUpdater updater = task.updater;
                                // Any task whose updater has not stopped counts as active, but it
                                // runs only when its pending flag is set.
                                if (!updater.isStopped()) {
                                    if (SurfaceUpdater.getPendingFlag(updater).get()) {
                                        task.run();
                                    }
                                    hasActive = true;
                                }
                            }
                            taskIndex++;
                        }
                        // When no task is active the whole list is cleared, including entries
                        // whose tasks were collected.
                        if (!hasActive) {
                            tasks.clear();
                        }
                    } finally {
                        lock.resetTarget();
                    }
                    if (!hasActive) {
                        // Clears the running flag before leaving the loop, so the loop can be
                        // started again later.
                        updateLoop.running = false;
                        return;
                    } else if (System.currentTimeMillis() - updateLoop.startTime > 100) {
                        syncWaiter.waitForSignal();
                        TypedHolder waiterLock = syncWaiter.lock;
                        waiterLock.acquireLock();
                        syncWaiter.signaled = false;
                        syncWaiter.waiting = false;
                        waiterLock.resetTarget();
                    }
                }
            case 22:
                // Applies the theme stored at index 1 of the list in two passes: the wallpaper
                // first, then the theme itself.
                MineThemeView mineThemeView = (MineThemeView) target;
                HashMap themeIndexes = mineThemeView.themeIndexes;
                ArrayList themes = mineThemeView.themes;
                ThemeData themeData = (ThemeData) themes.get(1);
                String themePackage = themeData.packageName;
                Context context = mineThemeView.context;
                try {
                    Resources resources = context.createPackageContext(themePackage, 2).getResources();
                    int wallpaperNameId = resources.getIdentifier("theme_wallpaper", "string", themePackage);
                    // The theme's "theme_wallpaper" string gives the name of a drawable. The
                    // wallpaper is set only when both lookups succeed and it has not already been
                    // set in this sequence.
                    if (wallpaperNameId > 0) {
                        int wallpaperId = resources.getIdentifier(resources.getString(wallpaperNameId), "drawable", themePackage);
                        if (wallpaperId > 0 && !mineThemeView.wallpaperApplied) {
                            // Apply the wallpaper first, then the theme on the next run.
                            OsUtil.setWallpaperByResId(context, resources, wallpaperId);
                            mineThemeView.wallpaperApplied = true;
                            // Runs this job again after 500 ms. On that run the flag is set, so
                            // the wallpaper step is skipped and the theme step runs.
                            mineThemeView.postDelayed(this, 500L);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reset here so that the next full apply starts with the wallpaper again. A failed
                // lookup or missing resources also lead straight to this point.
                mineThemeView.wallpaperApplied = false;
                try {
                    String appliedTheme = mineThemeView.appliedTheme;
                    // Nothing is applied or reselected while no theme is recorded as applied.
                    if (appliedTheme != null) {
                        // The apply broadcast and the progress update are sent only when the
                        // chosen theme differs from the applied one.
                        if (!appliedTheme.equals(themeData.packageName)) {
                            Intent intent = new Intent(context.getPackageName() + ".ACTION_APPLY_THEME");
                            intent.putExtra("EXTRA_THEME_PKG", themeData.packageName);
                            intent.putExtra("EXTRA_THEME_NAME", themeData.name);
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                            LiveDataHolder.progressData.postValue(themeData);
                        }
                        // The previously applied theme is deselected at its mapped index, or at
                        // index 1 when the map has no entry for it.
                        int themeIndex = 1;
                        if (themeIndexes.get(mineThemeView.appliedTheme) != null) {
                            themeIndex = ((Integer) themeIndexes.get(mineThemeView.appliedTheme)).intValue();
                        }
                        ((ThemeData) themes.get(themeIndex)).selected = false;
                        mineThemeView.appliedTheme = themeData.packageName;
                        themeData.selected = true;
                    }
                } catch (Exception ignored) {
                }
                // The view is refreshed even if the apply step failed.
                mineThemeView.refresh();
                return;
            case 23:
                // Rebuilds the list of installed themes and copies each theme's wallpaper into its
                // file.
                MineWallpaperView wallpaperView = (MineWallpaperView) target;
                Context wallpaperContext = wallpaperView.context;
                ArrayList wallpaperThemes = wallpaperView.themes;
                // An existing list is cleared and reused; a missing one is created.
                if (wallpaperThemes != null) {
                    wallpaperThemes.clear();
                } else {
                    wallpaperView.themes = new ArrayList();
                }
                try {
                    // Collects themes from five launcher theme intents. Any exception or
                    // OutOfMemoryError stops the collection, and the themes already added are
                    // kept.
                    PackageManager themePackageManager = wallpaperContext.getPackageManager();
                    wallpaperView.addThemes(themePackageManager, themePackageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
                    wallpaperView.addThemes(themePackageManager, themePackageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
                    wallpaperView.addThemes(themePackageManager, themePackageManager.queryIntentActivities(new Intent("com.oplus.launcher.themes"), 0));
                    Intent iconPackIntent = new Intent("android.intent.action.MAIN");
                    iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
                    wallpaperView.addThemes(themePackageManager, themePackageManager.queryIntentActivities(iconPackIntent, 0));
                    Intent launcherThemeIntent = new Intent("android.intent.action.MAIN");
                    launcherThemeIntent.addCategory("com.anddoes.launcher.THEME");
                    wallpaperView.addThemes(themePackageManager, themePackageManager.queryIntentActivities(launcherThemeIntent, 0));
                } catch (Exception | OutOfMemoryError ignored) {
                }
                // Copy each theme's wallpaper drawable into its wallpaper file.
                Iterator themeIterator = wallpaperView.themes.iterator();
                while (themeIterator.hasNext()) {
                    ThemeData wallpaperTheme = (ThemeData) themeIterator.next();
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        Resources themeResources = wallpaperContext.createPackageContext(wallpaperTheme.packageName, 2).getResources();
                        int nameId = themeResources.getIdentifier("theme_wallpaper", "string", wallpaperTheme.packageName);
                        // Themes without a wallpaper string or a matching drawable are skipped,
                        // and nothing is written for them.
                        if (nameId <= 0) {
                            continue;
                        }
                        int drawableId = themeResources.getIdentifier(themeResources.getString(nameId), "drawable", wallpaperTheme.packageName);
                        if (drawableId <= 0) {
                            continue;
                        }
                        inputStream = themeResources.openRawResource(drawableId);
                        outputStream = new FileOutputStream(new File(wallpaperTheme.wallpaperPath));
                        bufferedOutputStream = new BufferedOutputStream(outputStream);
                        // Copies one byte per read call. The first loop runs while at least 1024
                        // bytes are reported available, and the second drains the rest until read
                        // returns -1.
                        while (inputStream.available() >= 1024) {
                            bufferedOutputStream.write(inputStream.read());
                        }
                        while (true) {
                            int read = inputStream.read();
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(read);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed for every theme, including those that were
                        // skipped or failed.
                        ScreenMetrics.closeInput(inputStream);
                        ScreenMetrics.closeOutput(bufferedOutputStream);
                        ScreenMetrics.closeOutput(outputStream);
                    }
                }
                return;
            case 24:
                ((SharedPreferences.Editor) target).remove("pref_override_icon_shape").commit();
                return;
            case 25:
                // Advances the ripple drawable by one frame. Types -1 and 0 animate a background
                // and a ripple together, type 1 animates only the ripple, and any other type does
                // nothing.
                RippleEffectDrawable rippleDrawable = (RippleEffectDrawable) target;
                MainTaskRunnable rippleUpdater = rippleDrawable.updater;
                TimeInterpolator exitInterpolator = rippleDrawable.exitInterpolator;
                TimeInterpolator enterInterpolator = rippleDrawable.enterInterpolator;
                PointF center = rippleDrawable.center;
                int rippleDuration = rippleDrawable.rippleDuration;
                int rippleType = rippleDrawable.rippleType;
                if (rippleType != -1 && rippleType != 0) {
                    if (rippleType == 1) {
                        // Progress is the elapsed fraction of rippleDuration, capped at 1, and the
                        // radius is that interpolated fraction times maxRadius.
                        float rippleProgress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable.startTime)) / rippleDuration);
                        // State 4 is the exit phase; when its progress reaches 1 the state goes to
                        // 0.
                        if (rippleDrawable.state == 4) {
                            rippleDrawable.setRipple(center.x, center.y, exitInterpolator.getInterpolation(rippleProgress) * rippleDrawable.maxRadius);
                            if (rippleProgress == 1.0f) {
                                rippleDrawable.setState(0);
                            }
                        } else {
                            rippleDrawable.setRipple(center.x, center.y, enterInterpolator.getInterpolation(rippleProgress) * rippleDrawable.maxRadius);
                            // When the enter phase finishes, the clock restarts for the next
                            // phase. State 1 moves to 2; any other state resets the radius to 0
                            // and moves to exit state 4.
                            if (rippleProgress == 1.0f) {
                                rippleDrawable.startTime = SystemClock.uptimeMillis();
                                if (rippleDrawable.state == 1) {
                                    rippleDrawable.setState(2);
                                } else {
                                    rippleDrawable.setRipple(center.x, center.y, 0.0f);
                                    rippleDrawable.setState(4);
                                }
                            }
                        }
                        // Asks for the next frame about 16 ms later while the drawable reports it
                        // is running; the drawable is redrawn on every pass.
                        if (rippleDrawable.isRunning()) {
                            rippleDrawable.scheduleSelf(rippleUpdater, SystemClock.uptimeMillis() + 16);
                        }
                        rippleDrawable.invalidateSelf();
                    }
                } else {
                    int backgroundColor = rippleDrawable.backgroundColor;
                    int backgroundDuration = rippleDrawable.backgroundDuration;
                    if (rippleDrawable.state == 4) {
                        float exitBackgroundProgress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable.startTime)) / backgroundDuration);
                        // On exit, the background alpha falls from the color's own alpha, scaled
                        // to 0–1, down to 0. The ripple alpha falls from 1 to 0.
                        rippleDrawable.backgroundAlpha = ((1.0f - exitInterpolator.getInterpolation(exitBackgroundProgress)) * Color.alpha(backgroundColor)) / 255.0f;
                        float exitRippleProgress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable.startTime)) / rippleDuration);
                        rippleDrawable.rippleAlpha = 1.0f - exitInterpolator.getInterpolation(exitRippleProgress);
                        // On exit the radius grows from maxRadius to 1.5 times maxRadius. For
                        // example, with maxRadius 100 and an interpolated value of 0.5, the radius
                        // is 125 and the ripple alpha is 0.5.
                        rippleDrawable.setRipple(center.x, center.y, rippleDrawable.maxRadius * (1.0f + (0.5f * exitInterpolator.getInterpolation(exitRippleProgress))));
                        // Exit ends only when both the background fade and the ripple fade are
                        // complete, and the state then returns to 0.
                        if (exitBackgroundProgress == 1.0f && exitRippleProgress == 1.0f) {
                            rippleDrawable.setState(0);
                        }
                    } else {
                        float enterBackgroundProgress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable.startTime)) / backgroundDuration);
                        // On enter, the background alpha rises toward the color's alpha divided by
                        // 255, while the ripple alpha and radius rise from 0 to full.
                        rippleDrawable.backgroundAlpha = (Color.alpha(backgroundColor) * enterInterpolator.getInterpolation(enterBackgroundProgress)) / 255.0f;
                        float enterRippleProgress = Math.min(1.0f, ((float) (SystemClock.uptimeMillis() - rippleDrawable.startTime)) / rippleDuration);
                        rippleDrawable.rippleAlpha = enterInterpolator.getInterpolation(enterRippleProgress);
                        rippleDrawable.setRipple(center.x, center.y, rippleDrawable.maxRadius * enterInterpolator.getInterpolation(enterRippleProgress));
                        if (enterBackgroundProgress == 1.0f && enterRippleProgress == 1.0f) {
                            rippleDrawable.startTime = SystemClock.uptimeMillis();
                            // When both enter progresses reach 1, state 1 moves on to 2 and any
                            // other state moves to exit state 4.
                            rippleDrawable.setState(rippleDrawable.state != 1 ? 4 : 2);
                        }
                    }
                    if (rippleDrawable.isRunning()) {
                        rippleDrawable.scheduleSelf(rippleUpdater, SystemClock.uptimeMillis() + 16);
                    }
                    rippleDrawable.invalidateSelf();
                }
                return;
            case 26:
                ((RippleView) target).invalidate();
                return;
            case 27:
                ((ThemeApplyActivity) target).applyFinished = true;
                return;
            case 28:
                // The activity is held inside a holder, and finishing the apply is left to the
                // activity.
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) ((TypedHolder) target).target;
                themeApplyActivity.finishApply();
                return;
        }
    }
}
