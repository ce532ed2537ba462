/*
 * One BroadcastReceiver class serves many unrelated screens. The constructor stores a target
 * object and an int kind, and onReceive switches on kind, casts target to the type that branch
 * expects and reacts to the intent. Kinds 0 to 13 have their own branches and any other value
 * falls to the wallpaper preview callback, so the target must match the kind or the cast throws
 * ClassCastException. Most branches only change fields on the target or notify adapters. Kind 7
 * also sends broadcasts and deletes theme files, guarded by isInsideDir.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.launcher.R;

import rounded.corners.roundcorner.MainActivity;

public final class MultiActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and is fixed for the receiver's lifetime, so one instance
     * always handles the same screen.
     */
    public final int kind;
    /**
     * The object the chosen branch works on; its runtime type must be the one cast in that branch.
     */
    public final Object target;

    public MultiActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NetworkHolder holder = (NetworkHolder) target;
                ConnectivityManager connectivityManager = holder.connectivity;
                ArrayList<ActivityHolder> activities = holder.items;
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // 1 when an active network exists and reports connected, otherwise 0.
                // getActiveNetworkInfo returns null when no network is active, which also gives 0.
                int networkStatus = (networkInfo != null && networkInfo.isConnected()) ? 1 : 0;
                // The status is copied into every CustomizationPickerActivity held in the list,
                // writing only where the stored value differs.
                for (int i = 0; i < activities.size(); i++) {
                    CustomizationPickerActivity activity = activities.get(i).activity;
                    if (networkStatus != activity.e) {
                        activity.e = networkStatus;
                    }
                }
                break;
            case 1:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) target;
                kidZoneActivity.locked = true;
                // Passing null drops every pending callback and message on the activity's handler,
                // so work queued before the lock does not run afterwards.
                kidZoneActivity.handler.removeCallbacksAndMessages(null);
                // The views may not exist yet. In that case only the locked flag changes.
                if (kidZoneActivity.backgroundView != null) {
                    // Only backgroundView is null-checked, so backgroundImage and controlButton
                    // are expected to exist whenever it does. Locking shows the background view
                    // and image and hides the control button.
                    kidZoneActivity.backgroundView.setVisibility(View.VISIBLE);
                    kidZoneActivity.backgroundImage.setVisibility(View.VISIBLE);
                    kidZoneActivity.controlButton.setVisibility(View.GONE);
                }
                kidZoneActivity.locked = true;
                break;
            case 2:
                PackageEventHolder receiver = (PackageEventHolder) target;
                String str = intent.getAction();
                UserHandleKey.current();
                if (Intent.ACTION_PACKAGE_CHANGED.equals(str)
                        || Intent.ACTION_PACKAGE_REMOVED.equals(str)
                        || Intent.ACTION_PACKAGE_ADDED.equals(str)) {
                    // Package broadcasts carry a package: URI, so the scheme-specific part is the
                    // package name itself.
                    String packageName = intent.getData().getSchemeSpecificPart();

                    // True when the broadcast is one half of an update that removes and re-adds
                    // the same package.
                    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

                    if (packageName == null || packageName.length() == 0) {
                        // they sent us a bad intent
                        return;
                    }

                    // Every accepted package action ends the same way. If at least one listener is
                    // registered, the first is null-checked through getClass and
                    // PackageChangeNotifier.notifyChanged runs once, however many listeners there
                    // are.
                    if (Intent.ACTION_PACKAGE_CHANGED.equals(str)) {
                        Iterator listeners = receiver.getListeners().iterator();
                        if (listeners.hasNext()) {
                            listeners.next().getClass();
                            PackageChangeNotifier.notifyChanged();
                        }
                    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(str)
                            && !replacing) {
                        // A removal that is part of an update sends nothing here; the matching
                        // ADDED broadcast does the notifying.
                        Iterator listeners = receiver.getListeners().iterator();
                        if (listeners.hasNext()) {
                            listeners.next().getClass();
                            PackageChangeNotifier.notifyChanged();
                        }
                    } else if (Intent.ACTION_PACKAGE_ADDED.equals(str)) {
                        // Additions notify whether or not they replace an existing package.
                        if (!replacing) {
                            Iterator listeners = receiver.getListeners().iterator();
                            if (listeners.hasNext()) {
                                listeners.next().getClass();
                                PackageChangeNotifier.notifyChanged();
                            }
                        } else {
                            Iterator listeners = receiver.getListeners().iterator();
                            if (listeners.hasNext()) {
                                listeners.next().getClass();
                                PackageChangeNotifier.notifyChanged();
                            }
                        }
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE.equals(str)) {
                    // Apps on external storage becoming available or unavailable also notify once
                    // when a listener exists, whatever the extras hold.
                    intent.getBooleanExtra(
                            Intent.EXTRA_REPLACING, !ResourceUtils.alwaysTrueB);
                    intent.getStringArrayExtra(
                            Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator listeners = receiver.getListeners().iterator();
                    if (listeners.hasNext()) {
                        listeners.next().getClass();
                        PackageChangeNotifier.notifyChanged();
                    }
                } else if (Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE.equals(str)) {
                    intent.getBooleanExtra(
                            Intent.EXTRA_REPLACING, false);
                    intent.getStringArrayExtra(
                            Intent.EXTRA_CHANGED_PACKAGE_LIST);
                    Iterator listeners = receiver.getListeners().iterator();
                    if (listeners.hasNext()) {
                        listeners.next().getClass();
                        PackageChangeNotifier.notifyChanged();
                    }
                }
                break;
            case 3:
                LiuDigtalClock liuDigtalClock = (LiuDigtalClock) target;
                ConnectivityManager manager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                String action = intent.getAction();
                // Nothing happens without an active, available network. With one, only
                // ACTION_USER_PRESENT, sent when the user unlocks the device, is considered.
                if (activeNetwork != null && activeNetwork.isAvailable()) {
                    if (Intent.ACTION_USER_PRESENT.equals(action)) {
                        long current = CollectionUtilsBase.currentTime();
                        long saveTime = 0;
                        try {
                            // A read that throws, for example because the key holds a non-long
                            // value, removes the key and leaves saveTime at 0, so no update runs
                            // this time.
                            saveTime = LiuDigtalClock.getPrefs(liuDigtalClock).getLong("time_stamp", 0);
                        } catch (Exception e) {
                            LiuDigtalClock.getPrefs(liuDigtalClock).edit().remove("time_stamp").commit();
                        }
                        // Zero means no stored stamp, and then the weather is not refreshed.
                        if (saveTime != 0) {
                            long diff = current - saveTime;
                            // Integer division by 3,600,000 ms truncates to whole hours. A gap of
                            // 4 h 59 min gives 4 and no update, while 5 h gives 5 and triggers
                            // automaticUpdateWeather.
                            long h = diff / (60 * 60000);
                            if (h > 4) {
                                LiuDigtalClock.automaticUpdateWeather(context, liuDigtalClock);
                            }
                        }
                        break;
                    }
                }
                break;
            case 4:
                String packageName = intent.getPackage();
                String action1 = intent.getAction();
                // TextUtils.equals tolerates nulls, so an intent without an explicit package never
                // matches this app's package name and leaves the flag alone.
                if (TextUtils.equals(packageName, context.getPackageName()) && TextUtils.equals(action1, "setWallpaper")) {
                    ((WallpaperStateHolder) target).state.changed = true;
                }
                break;
            case 5:
                // Any exception from dismiss is swallowed, so the broadcast never crashes the
                // receiver.
                try {
                    ((SettingsNavigator) target).dismiss();
                } catch (Exception e) {
                    // Ignore
                }
                break;
            case 6:
                MainActivity mainActivity = (MainActivity) target;
                // The action must equal this app's package name plus ".action_enable_corner". The
                // checkbox then mirrors "pref_enable_corner" from the default shared preferences,
                // or false when that is unset.
                if (intent.getAction() != null && intent.getAction().equals(mainActivity.getPackageName() + ".action_enable_corner")) {
                    mainActivity.cornerCheckBox.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
                }
                break;
            case 7:
                MineThemeView themeView = (MineThemeView) target;
                Context context1 = themeView.context;
                String action2 = intent.getAction();
                // Uninstall requests carry the list position, package and name of the theme, and
                // the position defaults to 0 when the extra is missing.
                if (TextUtils.equals(action2, "uninstall_theme")) {

                    int uninstallPosition = intent.getIntExtra("uninstall_position", 0);
                    String uninstallPkg = intent.getStringExtra("uninstall_pkg");
                    String uninstallName = intent.getStringExtra("uninstall_name");

                    ArrayList<ThemeData> mineThemes = themeView.themes;
                    // When the theme being removed is the applied one, the theme at index 1 is
                    // applied in its place before any deletion.
                    if (TextUtils.equals(themeView.appliedPackage, uninstallPkg)) {
                        HashMap<String, Integer> positionMap = themeView.positionMap;

                        int defaultIndex = 1;
                        // This requires at least two themes, and nothing is done if the fallback
                        // is already marked as applying.
                        if (mineThemes.size() - 1 >= defaultIndex) {
                            ThemeData defaultTheme = mineThemes.get(defaultIndex);
                            if (!defaultTheme.applying) {
                                themeView.applyDialog = new ProgressDialog(context1);
                                themeView.applyDialog.setMessage(context1.getString(R.string.applying_theme));
                                themeView.applyDialog.show();

                                if (defaultTheme.hasWallpaper) {
                                    // The applied theme's index comes from positionMap. If the
                                    // package is not in the map, index 1 is used, which is the
                                    // fallback theme itself.
                                    ThemeData currentThemeData = mineThemes.get(positionMap.get(themeView.appliedPackage) == null ? defaultIndex : positionMap.get(themeView.appliedPackage));
                                    currentThemeData.applying = false;

                                    themeView.appliedPackage = defaultTheme.packageName;
                                    defaultTheme.applying = true;

                                    String themeName = defaultTheme.name;
                                    String applyAction = context1.getPackageName() + ".ACTION_APPLY_THEME";
                                    Intent applyIntent = new Intent(applyAction);
                                    applyIntent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
                                    applyIntent.putExtra("EXTRA_THEME_PKG", defaultTheme.packageName);
                                    applyIntent.putExtra("EXTRA_THEME_NAME", defaultTheme.name);
                                    applyIntent.setPackage(context1.getPackageName());
                                    // The apply broadcast is limited to this app's package and
                                    // names the fallback by its theme name and package.
                                    // progressData then publishes the same ThemeData.
                                    context1.sendBroadcast(applyIntent);
                                    LiveDataHolder.progressData.setValue(defaultTheme);

                                    // Spaces are removed from the theme name to form the folder
                                    // name. So "Blue Sky" looks for themesDir +
                                    // "BlueSky/wallpaper.jpg" first, then the same folder under
                                    // .ThemePlay on external storage.
                                    String packageName1 = defaultTheme.name.replace(" ", "").trim();
                                    boolean split = false;
                                    String applyFile = MathUtils.concat(new StringBuilder(), FileDeleter.themesDir, packageName1, "/wallpaper.jpg");
                                    if (FileDeleter.exists(applyFile)) {
                                        // A wallpaper file that is found goes to TaskRunnable2
                                        // with code 20 on TaskExecutor. An exception during the
                                        // external lookup counts as not found, and then
                                        // showDefaultWallpaper runs instead.
                                        TaskExecutor.execute(new TaskRunnable2(20, themeView, applyFile));
                                        split = true;
                                    } else {
                                        try {
                                            String applyPath = Environment.getExternalStorageDirectory().getPath() + "/.ThemePlay/" + packageName1 + "/wallpaper.jpg";
                                            if (FileDeleter.exists(applyPath)) {
                                                TaskExecutor.execute(new TaskRunnable2(20, themeView, applyPath));
                                                split = true;
                                            }
                                        } catch (Exception e) {
                                            split = false;
                                        }
                                    }
                                    if (!split) {
                                        themeView.showDefaultWallpaper();
                                    }
                                } else {
                                    // A fallback without a wallpaper posts MainTaskRunnable with
                                    // code 22 after 100 ms instead of applying here.
                                    themeView.postDelayed(new MainTaskRunnable(themeView, 22), 100);
                                }
                            }
                        }

                    }

                    boolean iconPackFlag = IconPackFiles.flag;
                    boolean installed;
                    try {
                        // getPackageInfo throws when the package is not installed. That case is
                        // treated as a theme stored as files, which may be deleted.
                        context1.getPackageManager().getPackageInfo(uninstallPkg, PackageManager.GET_ACTIVITIES);
                        installed = true;
                    } catch (Exception e) {
                        installed = false;
                        // The entry is read at the position sent in the intent, not looked up by
                        // package.
                        String uninstallThemePkg = mineThemes.get(uninstallPosition).packageName;
                        if (TextUtils.equals("com.oro.launcher.Native", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.round", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.teardrop", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.s8", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.s8_no_unity", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.ios", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.o.square", uninstallThemePkg)
                                || TextUtils.equals("com.oro.launcher.color_theme", uninstallThemePkg)) {
                            // built-in themes are never deleted
                        } else {
                            // Only package names longer than 19 characters lead to deletion from
                            // disk; shorter ones are left in place.
                            if (uninstallThemePkg.length() > 19) {
                                StringBuilder sb = new StringBuilder();
                                String themePath = HashUtils.buildPath(mineThemes.get(uninstallPosition).fileDir, uninstallName, sb);
                                File file = new File(themePath);
                                // The archive name encodes spaces as %20, so theme "Blue Sky" maps
                                // to fileDir + "Blue%20Sky.zip". The folder path comes from
                                // HashUtils.buildPath.
                                File zipFile = new File(mineThemes.get(uninstallPosition).fileDir + uninstallName.replace(" ", "%20") + ".zip");
                                String themeDir = mineThemes.get(uninstallPosition).fileDir;
                                // Deletion happens only if the folder exists and both the folder
                                // and the archive resolve strictly inside the theme's fileDir.
                                // After it, the view is updated and an uninstalled-theme broadcast
                                // goes to this app's package.
                                if (file.exists() && isInsideDir(themeDir, file) && isInsideDir(themeDir, zipFile)) {
                                    FileDeleter.deleteRecursive(file.getPath());
                                    FileDeleter.deleteFile(zipFile.getPath());
                                    themeView.update();

                                    Intent intent1 = new Intent();
                                    intent1.setAction("com.welrovan.themeaction_uninstalled_theme");
                                    intent1.setPackage(context1.getPackageName());
                                    context1.sendBroadcast(intent1);
                                }
                            }
                        }
                    }
                    if (installed) {
                        // Installed packages are not deleted from disk; they are passed to
                        // IconPackFiles.removePackage instead.
                        IconPackFiles.removePackage(context1, uninstallPkg);
                    }
                }

                // This is the same action name as the apply broadcast built in the uninstall path
                // above.
                if (TextUtils.equals(action2, context1.getPackageName() + ".ACTION_APPLY_THEME")) {
                    ThemeData applyTheme = (ThemeData) intent.getSerializableExtra("theme_data");
                    int currentPosition = intent.getIntExtra("position", 0);

                    // The update stops without an adapter, with a position outside the item list,
                    // or when that position is already selected.
                    if (themeView.adapter == null) {
                        return;
                    }
                    if (currentPosition < 0 || currentPosition >= themeView.adapter.items.size()) {
                        return;
                    }
                    if (currentPosition == themeView.adapter.selectedPosition) {
                        return;
                    }

                    MineThemeAdapter adapter = themeView.adapter;
                    // A theme sent in the intent replaces the item at that position; without one
                    // the existing item is kept.
                    if (applyTheme != null && currentPosition < adapter.items.size()) {
                        adapter.items.set(currentPosition, applyTheme);
                    }

                    int selectedPosition = adapter.selectedPosition;
                    // -1 means nothing was selected. Otherwise the old selection loses its
                    // applying flag and is redrawn before the new one is chosen.
                    if (selectedPosition != -1) {
                        ThemeData selectedThemeData = adapter.selectedTheme;
                        selectedThemeData.applying = false;
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    adapter.selectedPosition = currentPosition;
                    ThemeData newTheme = (ThemeData) adapter.items.get(currentPosition);
                    adapter.selectedTheme = newTheme;
                    adapter.notifyItemChanged(currentPosition);
                }
                break;
            case 8:
                MineWallpaperView wallpaperView = (MineWallpaperView) target;
                // Reloads the wallpaper list from the themes root and refreshes the adapter. It
                // then unregisters the receiver kept in the view and clears the field, so that
                // registration handles one broadcast.
                wallpaperView.wallpaperDir = FileDeleter.getThemesRoot();
                wallpaperView.wallpapers = MineWallpaperView.loadWallpapers(wallpaperView.wallpaperDir);
                wallpaperView.adapter.notifyDataSetChanged();
                wallpaperView.context.unregisterReceiver(wallpaperView.receiver);
                wallpaperView.receiver = null;
                break;
            case 9:
                NewThemeTabActivity activity = (NewThemeTabActivity) target;
                String action3 = intent.getAction();
                int position = NewThemeTabActivity.currentTab;
                // Either a download-label action or the uninstalled-theme action reloads themes
                // and wallpapers and refreshes the theme adapter.
                if (TextUtils.equals(action3, ".action_theme_download_label")) {
                    activity.reloadThemes();
                    activity.reloadWallpapers();
                    activity.themeAdapter.notifyDataSetChanged();
                }

                if (TextUtils.equals(action3, "com.welrovan.themeaction_uninstalled_theme")) {
                    activity.reloadThemes();
                    activity.reloadWallpapers();
                    activity.themeAdapter.notifyDataSetChanged();
                }
                break;
            case 10:
                ThemeEachCategoryActivity categoryActivity = (ThemeEachCategoryActivity) target;

                String uri = intent.getDataString();
                String action4 = intent.getAction();

                // Runs for both the installed-theme and uninstalled-theme actions.
                if (TextUtils.equals(action4, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(action4, "com.welrovan.themeaction_installed_theme")) {
                    int totalPage = ThemeEachCategoryActivity.pageSize;
                    // A loading attempt starts only when there is no dialog, no empty view and an
                    // empty list. Offline it just shows a toast; online it shows a dialog and
                    // posts MainTaskRunnable with code 29 after 10 s.
                    if (categoryActivity.loadingDialog == null && categoryActivity.emptyView == null && categoryActivity.themes.size() == 0) {
                        if (!CacheConfig.isNetworkAvailable()) {
                            ToastMaker.makeText(categoryActivity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                        } else {
                            categoryActivity.loadingDialog = new ProgressDialog(categoryActivity);
                            categoryActivity.loadingDialog.setMessage("Loading...");
                            categoryActivity.loadingDialog.show();
                            categoryActivity.contentView.postDelayed(new MainTaskRunnable(categoryActivity, 29), 10000);
                        }
                    }
                    // The list is refreshed in every case, and the adapter is notified if it
                    // exists.
                    categoryActivity.refreshList();
                    if (categoryActivity.adapter != null) {
                        categoryActivity.adapter.notifyDataSetChanged();
                    }

                    // The dialog is dismissed only when it is showing and the empty view exists.
                    if (categoryActivity.loadingDialog != null && categoryActivity.loadingDialog.isShowing() && categoryActivity.emptyView != null && categoryActivity.loadingDialog != null) {
                        categoryActivity.loadingDialog.dismiss();
                    }
                }
                break;
            case 11:
                WallpaperEachCategoryActivity wallpaperEachCategoryActivity = (WallpaperEachCategoryActivity) target;

                String wallpaperAction = intent.getAction();
                // Mirrors kind 10 for wallpapers, with StoreRunnable code 0 as the delayed task.
                if (TextUtils.equals(wallpaperAction, "com.welrovan.themeaction_uninstalled_theme")
                        || TextUtils.equals(wallpaperAction, "com.welrovan.themeaction_installed_theme")) {

                    int totalPage = WallpaperEachCategoryActivity.pageSize;
                    if (wallpaperEachCategoryActivity.loadingDialog == null && wallpaperEachCategoryActivity.emptyView == null && wallpaperEachCategoryActivity.wallpapers.size() == 0) {
                        if (!CacheConfig.isNetworkAvailable()) {
                            ToastMaker.makeText(wallpaperEachCategoryActivity, Toast.LENGTH_SHORT, "Network is not available, please check").show();
                        } else {
                            wallpaperEachCategoryActivity.loadingDialog = new ProgressDialog(wallpaperEachCategoryActivity);
                            wallpaperEachCategoryActivity.loadingDialog.setMessage("Loading...");
                            wallpaperEachCategoryActivity.loadingDialog.show();
                            wallpaperEachCategoryActivity.contentView.postDelayed(new StoreRunnable(wallpaperEachCategoryActivity, 0), 10000);
                        }
                    }
                    wallpaperEachCategoryActivity.refreshList();
                    if (wallpaperEachCategoryActivity.adapter != null) {
                        wallpaperEachCategoryActivity.adapter.notifyDataSetChanged();
                    }

                    if (wallpaperEachCategoryActivity.loadingDialog != null && wallpaperEachCategoryActivity.loadingDialog.isShowing() && wallpaperEachCategoryActivity.emptyView != null && wallpaperEachCategoryActivity.loadingDialog != null) {
                        wallpaperEachCategoryActivity.loadingDialog.dismiss();
                    }
                }
                break;
            case 12:
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) target;
                // Unlike kind 8, the list is not reloaded here. The path is reset, the adapter
                // notified, and the receiver kept in the view unregistered and cleared.
                wallpaperLocalView.wallpaperPath = FileDeleter.getThemesRoot();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.receiver);
                wallpaperLocalView.receiver = null;
                break;
            case 13:
                WaveWallpaperHolder holder1 = (WaveWallpaperHolder) target;
                Context context2 = holder1.context;
                String action5 = intent.getAction();
                // Any other action, including none, is ignored.
                if (action5 == null || !action5.equals("action_change_wave_wallpaper")) {
                    return;
                }
                holder1.changed = true;
                // MODE_MULTI_PROCESS makes the preferences file be reread when another process has
                // changed it, so paths saved elsewhere are seen here.
                SharedPreferences prefs = context2.getApplicationContext().getSharedPreferences("live_wallpaper_shared_preferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
                holder1.backgroundPath = prefs.getString("water_ripple_wallpaper_background_path", "");
                holder1.maskPath = prefs.getString("water_ripple_wallpaper_mask_path", "");
                break;
            default:
                // Every kind not listed above, including negative values, lands here.
                WallpaperPreviewCallback callback = (WallpaperPreviewCallback) target;
                String action6 = intent.getAction();
                if ("workspace_update_immediately".equals(action6)) {
                    // The pending view is found by the callback's id; when none is stored, nothing
                    // changes.
                    View view = (View) WallpaperPreviewCallback.pendingRequests.get(callback.callbackId);
                    if (view != null) {
                        callback.replaceWorkspacePreview(view);
                        callback.setSpinnerVisible(false);
                    }
                }
                break;
        }
    }

    /**
     * Tells whether file lies strictly below baseDir. Canonical paths resolve ".." and symbolic
     * links, so "/data/themes/../x" becomes "/data/x" and fails for base "/data/themes".
     */
    private static boolean isInsideDir(String baseDir, File file) {
        try {
            String base = new File(baseDir == null ? "" : baseDir).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "/data/themes2" from matching
            // "/data/themes". The length test rejects the base directory itself.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix) && path.length() > prefix.length();
        } catch (IOException e) {
            // A failure to canonicalize answers false, which skips deletion.
            return false;
        }
    }
}
