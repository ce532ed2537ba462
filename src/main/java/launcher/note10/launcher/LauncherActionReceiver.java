/*
 * Dispatches broadcasts for a launcher activity in one of two modes fixed at construction. In mode
 * 0 the host is cast to Launcher, and the intent action picks one branch: applying an icon pack or
 * theme, a live sticker wallpaper, an icon edit, wallpaper change failures, kids-zone state,
 * unread counts, function shortcuts, calendar refresh, or finding a wallpaper-change widget. Both
 * theme branches store the choice in preferences, raise Launcher's recreate flag, and show a tip
 * object that is handed to a background reload task. Any other mode disables the HomeReset
 * component once the app is the default launcher, and finishes the host on its own finish
 * broadcast.
 */
package launcher.note10.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrovan.theme.ThemeUtil;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.folder.FolderIcon;
import launcher.note10.launcher.iconshape.IconThemeApplyTips;
import com.midelor.launcherguide.HomeReset;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.slidingmenu.BaseActivity;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.wallpaperchange.WallpaperChangeWidget;

import unnamed.AddSystemFolderTask;
import unnamed.BitmapColorUtil;
import unnamed.RenmeRiaLoader;
import unnamed.RenmeRiaPaths;
import unnamed.LauncherRunnable;
import unnamed.LauncherTask;
import unnamed.PrefsHelper;
import unnamed.TaskExecutor;
import unnamed.ToastMaker;

final class LauncherActionReceiver extends BroadcastReceiver {
    // 0: launcher actions, otherwise: default launcher check of the host activity
    public final int receiverMode;
    /**
     * Activity the receiver serves. Mode 0 requires it to be a Launcher, or the cast in onReceive
     * throws ClassCastException.
     */
    final BaseActivity host;

    public LauncherActionReceiver(BaseActivity baseActivity, int receiverMode) {
        this.receiverMode = receiverMode;
        this.host = baseActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The mode is final, so one receiver object only ever plays one of the two roles.
        switch (this.receiverMode) {
            case 0:
                final Launcher launcher = (Launcher) this.host;
                String action = intent.getAction();
                // The pack name maps to a fixed theme package. Empty or "Default" gives the 3dLive
                // package, three named packs give their own packages, and any other name gives the
                // custom wallpaper adapter package. For example "Cube 3d 2" selects
                // cube_3d_theme_2, while an unlisted name such as "Glass" falls through to the
                // adapter.
                if (TextUtils.equals("apply_icon_pack", action)) {
                    final String icon_pack = intent.getStringExtra("extra_icon_pack");
                    if (TextUtils.isEmpty(icon_pack) || TextUtils.equals(icon_pack, "Default")) {
                        ThemeUtil.setThemePackageName(launcher, "launcher.note10.launcher.3dLive");
                    } else if (TextUtils.equals("Cube 3d", icon_pack)) {
                        ThemeUtil.setThemePackageName(launcher, "launcher.note10.launcher.cube_3d_theme");
                    } else if (TextUtils.equals("Cube 3d 2", icon_pack)) {
                        ThemeUtil.setThemePackageName(launcher, "launcher.note10.launcher.cube_3d_theme_2");
                    } else if (TextUtils.equals("Default furry", icon_pack)) {
                        ThemeUtil.setThemePackageName(launcher, "launcher.note10.launcher.furry");
                    } else {
                        ThemeUtil.setThemePackageName(launcher, "com.welrovan.theme.wallpaper_adapter_custom");
                    }
                    // The theme file name is emptied so no file name from an earlier theme stays
                    // paired with the new package.
                    ThemeUtil.setThemeFileName(launcher, "");
                    PrefsHelper prefs = PrefsHelper.getInstance(launcher);
                    // The pack name is stored exactly as sent, so "Default" or an empty string is
                    // kept literally. The preview key is reset to empty, and that second write is
                    // the committing call.
                    prefs.putString(PrefsHelper.getMainPrefName(launcher), "theme_icon_pack", icon_pack);
                    prefs.putStringAndCommit(PrefsHelper.getMainPrefName(launcher), "theme_icon_pack_preview", "");
                    pl.droidsonroids.gif.i.setPrefHadChangeTheme(launcher, true);
                    // The static flag is raised only after every preference above is written, so
                    // code that reacts to it reads the new package and pack name.
                    Launcher.mNeedChangeThemeBeforeRecreate = true;
                    final IconThemeApplyTips iconThemeApplyTips = new IconThemeApplyTips(launcher);
                    iconThemeApplyTips.showTips(launcher.getResources().getString(R.string.icon_theme_apply_tips));
                    // The tip object is passed on to the background reload task. This branch gives
                    // the task mode 0, and the theme branch below gives it mode 1.
                    TaskExecutor.execute(new IconThemeReloadTask(0, this, iconThemeApplyTips));
                    return;
                } else if (TextUtils.equals(action, "launcher.note10.launcher.ACTION_APPLY_THEME")) {
                    // Any of these extras may be missing and so be null. TextUtils.equals accepts
                    // null, so a missing package matches none of the built-in names and takes the
                    // Square branch.
                    String stringExtra = intent.getStringExtra("EXTRA_THEME_PKG");
                    String stringExtra2 = intent.getStringExtra("EXTRA_THEME_NAME");
                    String stringExtra3 = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
                    ThemeUtil.setThemePackageName(launcher, stringExtra);
                    // Packages listed here get the folder preview style from resources and have
                    // their file name emptied. Any other package gets the Square style and keeps
                    // the file name from the intent.
                    if (TextUtils.equals(stringExtra, "launcher.note10.launcher.AndroidP") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Native") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Android_ROUND") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Android_SQUIRCLE") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Android_SQUARE") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Android_TEARDROP") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Mi10") || TextUtils.equals(stringExtra, "launcher.note10.launcher.Mi10_UNBOUNDED") || TextUtils.equals(stringExtra, "launcher.note10.launcher.galaxy") || TextUtils.equals(stringExtra, "launcher.note10.launcher.3dLive") || TextUtils.equals(stringExtra, "launcher.note10.launcher.cube_3d_theme") || TextUtils.equals(stringExtra, "launcher.note10.launcher.cube_3d_theme_2")) {
                        pl.droidsonroids.gif.i.putString(launcher, "pref_folder_preview", launcher.getResources().getString(R.string.default_folder_preview_style));
                        stringExtra3 = "";
                    } else {
                        pl.droidsonroids.gif.i.putString(launcher, "pref_folder_preview", "Square");
                    }
                    ThemeUtil.setThemeFileName(launcher, stringExtra3);
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
                    // If committing throws ClassCastException, the key is removed and rewritten
                    // with the name in one edit.
                    try {
                        defaultSharedPreferences.edit().putString("pref_theme_app_name", stringExtra2).commit();
                    } catch (ClassCastException e) {
                        defaultSharedPreferences.edit().remove("pref_theme_app_name").putString("pref_theme_app_name", stringExtra2).commit();
                    }
                    pl.droidsonroids.gif.i.setPrefHadChangeTheme(launcher, true);
                    Launcher.mNeedChangeThemeBeforeRecreate = true;
                    final IconThemeApplyTips iconThemeApplyTips2 = new IconThemeApplyTips(launcher);
                    // An empty file name selects the icon shape tip and a non-empty one the icon
                    // theme tip. Every listed built-in package empties the name, so it always
                    // shows the shape tip.
                    iconThemeApplyTips2.showTips(TextUtils.isEmpty(stringExtra3) ? launcher.getResources().getString(R.string.icon_shape_apply_tips) : launcher.getResources().getString(R.string.icon_theme_apply_tips));
                    TaskExecutor.execute(new IconThemeReloadTask(1, this, iconThemeApplyTips2));
                    return;
                } else if (TextUtils.equals(action, launcher.getPackageName() + ".action_apply_live_sticker_wallpaper")) {
                    Launcher.prepareLiveStickerWallpaper(launcher);
                    String stringExtra4 = intent.getStringExtra(launcher.getPackageName() + ".action_diy_wallpaper_jsonpath");
                    if (stringExtra4 != null) {
                        try {
                            // The config is loaded at the root view's current size; before layout
                            // that size is 0 × 0. A failed load is only logged, so any config set
                            // earlier stays in place.
                            Launcher.setLiveStickerConfig(RenmeRiaLoader.load(launcher, launcher.mLauncherRootView.getWidth(), launcher.mLauncherRootView.getHeight(), stringExtra4), launcher);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // An existing live wallpaper view is paused before it is removed from the root
                    // view.
                    if (Launcher.getLiveWallpaperView(launcher) != null) {
                        Launcher.getLiveWallpaperView(launcher).onPause();
                        launcher.mLauncherRootView.removeView(Launcher.getLiveWallpaperView(launcher));
                    }
                    // Only when a config is present is the path saved to diy_wallpaper_pref and
                    // committed, then applied from the same path.
                    if (Launcher.getLiveStickerConfig(launcher) != null) {
                        PrefsHelper stickerPrefs = PrefsHelper.getInstance(context);
                        stickerPrefs.putString("diy_wallpaper_pref", "diy_live_sticker_path", stringExtra4);
                        stickerPrefs.commit("diy_wallpaper_pref");
                        Launcher.applyLiveSticker(launcher, RenmeRiaPaths.fromPath(stringExtra4));
                        return;
                    }
                    return;
                } else if (action.equals("android.intent.action.LOCALE_CHANGED")) {
                    // A locale change ends the process outright, and nothing after this call runs.
                    Process.killProcess(Process.myPid());
                    return;
                } else if (action.equals("_editinfo_action")) {
                    // The long id is narrowed to int, and -1 means no shortcut id was sent. An
                    // edit without an id goes to the app-list branch further down, which needs the
                    // bitmap.
                    int longExtra = (int) intent.getLongExtra("icon_id", -1);
                    String stringExtra5 = intent.getStringExtra("icon_title");
                    Bitmap bitmap = (Bitmap) intent.getParcelableExtra("icon_bitmap");
                    boolean booleanExtra = intent.getBooleanExtra("isReset", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("is_shortcut", false);
                    ComponentName componentName = (ComponentName) intent.getParcelableExtra("component_name");
                    // Created once for both branches: it is passed to the database update, or run
                    // at once after a reset in the app-list branch.
                    final LauncherRunnable refreshTask = new LauncherRunnable(1, launcher);
                    if (longExtra != -1) {
                        // find the workspace or folder icon of the edited shortcut
                        BubbleTextView iconView = null;
                        // Each page's container is scanned, plus one level of folders, whose items
                        // are checked in reading order. The labelled break leaves both loops at
                        // the first match, so if ids repeat, the first icon found wins.
                        Iterator<ShortcutAndWidgetContainer> it = launcher.mWorkspace.getAllShortcutAndWidgetContainers(true).iterator();
                        loop1:
                        while (it.hasNext()) {
                            ViewGroup viewGroup = it.next();
                            int childCount = viewGroup.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = viewGroup.getChildAt(i);
                                Object tag = childAt.getTag();
                                if (childAt instanceof BubbleTextView && tag instanceof ShortcutInfo) {
                                    if (((ShortcutInfo) tag).id == longExtra) {
                                        iconView = (BubbleTextView) childAt;
                                        break loop1;
                                    }
                                } else if (childAt instanceof FolderIcon) {
                                    ArrayList<View> itemsInReadingOrder = ((FolderIcon) childAt).getFolder().getItemsInReadingOrder();
                                    for (int i2 = 0; i2 < itemsInReadingOrder.size(); i2++) {
                                        View view = itemsInReadingOrder.get(i2);
                                        if ((view instanceof BubbleTextView) && (view.getTag() instanceof ShortcutInfo) && ((ShortcutInfo) view.getTag()).id == longExtra) {
                                            iconView = (BubbleTextView) view;
                                            break loop1;
                                        }
                                    }
                                }
                            }
                        }
                        // If the id is on no page and in no folder, handling ends silently with no
                        // database write.
                        if (iconView == null) {
                            return;
                        }
                        ItemInfo itemInfo = (ShortcutInfo) iconView.getTag();
                        if (itemInfo == null) {
                            return;
                        }
                        ContentValues contentValues = new ContentValues();
                        // A reset clears the saved custom icon for the component and writes back
                        // the title, an item type taken from is_shortcut, and -1 in appWidgetId. A
                        // custom icon instead stores PNG bytes, forces the shortcut type, and
                        // keeps the old item type in appWidgetId. For example, an edited
                        // application icon becomes a shortcut row whose appWidgetId holds the
                        // application type.
                        if (booleanExtra) {
                            if (componentName != null) {
                                ChangeIconPreference.getInstance(launcher).removeValue(componentName.getPackageName(), componentName.getClassName());
                            }
                            contentValues.put("title", stringExtra5);
                            if (booleanExtra2) {
                                contentValues.put("itemType", ItemInfo.ITEM_TYPE_SHORTCUT);
                            } else {
                                contentValues.put("itemType", ItemInfo.ITEM_TYPE_APPLICATION);
                            }
                            contentValues.put("appWidgetId", -1);
                        } else {
                            int width = bitmap.getWidth();
                            // The initial capacity is the raw ARGB size, width × height × 4. A 192
                            // × 192 icon gives 147456 bytes.
                            ByteArrayOutputStream stream = new ByteArrayOutputStream(bitmap.getHeight() * width * 4);
                            byte[] iconBytes = null;
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                                stream.close();
                                iconBytes = stream.toByteArray();
                            } catch (Exception e) {
                                // the icon is stored as null if compressing fails
                            }
                            contentValues.put("icon", iconBytes);
                            contentValues.put("title", stringExtra5);
                            contentValues.put("appWidgetId", Integer.valueOf(itemInfo.itemType));
                            contentValues.put("itemType", ItemInfo.ITEM_TYPE_SHORTCUT);
                        }
                        // The row with this id receives the new values, and the refresh runnable
                        // is passed along with them.
                        LauncherModel.updateItemInDatabaseHelper(launcher, contentValues, longExtra, refreshTask);
                        return;
                    } else if (bitmap != null) {
                        if (booleanExtra) {
                            if (componentName != null) {
                                ChangeIconPreference.getInstance(launcher).removeValue(componentName.getPackageName(), componentName.getClassName());
                            }
                            refreshTask.run();
                        } else if (componentName != null) {
                            launcher.resetComponentNameAppInfo(componentName, bitmap, stringExtra5);
                            launcher.mAppsView.mApps.onAppsUpdated();
                            launcher.mAppsView.mAppsCustomizePagedView.updatePageCountsAndInvalidateData();
                            if (!bitmap.isRecycled()) {
                                ChangeIconPreference.getInstance(launcher).setValue(componentName.getPackageName(), componentName.getClassName(), stringExtra5);
                                ChangeIconPreference.saveBmp(bitmap.copy(Bitmap.Config.ARGB_8888, true), componentName.getPackageName(), componentName.getClassName());
                            }
                        }
                    }
                } else if (!action.equals("pie.launcher.note10.CHANGE_WALLPAPER_ACTION")) {
                    if (action.equals("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION")) {
                        // No toast is shown once the activity is destroyed.
                        if (!launcher.isDestroyed()) {
                            ToastMaker.makeText(launcher, R.string.wallpaper_change_loading_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK")) {
                        if (!launcher.isDestroyed()) {
                            ToastMaker.makeText(launcher, R.string.wallpaper_change_network_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (action.equals("launcher.note10.launcher.ACTION_KIDZONE_ACTIVITY")) {
                        // The kid-activity flag is written with commit, so it is on disk before
                        // the call returns.
                        launcher.getSharedPrefs().edit().putBoolean("launcher.note10.launcher.KID_ACTIVITY", true).commit();
                    } else if (action.equals("launcher.note10.launcher.ACTION_KIDZONE_FINISH")) {
                        launcher.getSharedPrefs().edit().putBoolean("launcher.note10.launcher.KID_ACTIVITY", false).commit();
                        // The drag layer is restored only from INVISIBLE; a GONE drag layer is
                        // left as it is.
                        if (launcher.mDragLayer.getVisibility() == View.INVISIBLE) {
                            launcher.mDragLayer.setVisibility(View.VISIBLE);
                        }
                    } else if (action.equals("com.cool.kidszone.ACTION_TIMES_UP")) {
                        launcher.getSharedPrefs().getBoolean("launcher.note10.launcher.KID_ACTIVITY", false);
                    } else if (action.equals("launcher.note10.launcher.ACTION_UNREAD_UPDATE_APP")) {
                        // The unread helper may be null, so it is checked before use.
                        if (Launcher.getUnreadHelper(launcher) != null) {
                            Launcher.getUnreadHelper(launcher).updateGmailUnread();
                        }
                    } else if (TextUtils.equals(action, "intent_add_shoutcut")) {
                        String stringExtra6 = intent.getStringExtra("intent_add_shoutcut");
                        Resources resources = launcher.getResources();
                        IconCache iconCache = LauncherAppState.getInstance(context).getIconCache();
                        // The function name picks one of three paths: a system folder, nothing
                        // added, or a function shortcut built from that name.
                        if (TextUtils.equals(stringExtra6, "System folder")) {
                            // The target cell is read from FunctionSelectActivity's static fields,
                            // so the fallback below can replace all three values together.
                            long screenId = FunctionSelectActivity.mScreenId;
                            int cellX = FunctionSelectActivity.mCellX;
                            int cellY = FunctionSelectActivity.mCellY;
                            if (screenId == -1L) {
                                // No cell was chosen (the screen was opened by its intent): the
                                // first free desktop cell.
                                int[] cell = launcher.findEmptyDesktopCell();
                                // findEmptyDesktopCell returns screen, x and y in that order.
                                screenId = cell[0];
                                cellX = cell[1];
                                cellY = cell[2];
                            }
                            BitmapColorUtil.execute(new LauncherTask(1, launcher), new AddSystemFolderTask(launcher, screenId, cellX, cellY));
                        } else if (TextUtils.equals(stringExtra6, "Nothing add")) {
                            // With nothing added, the workspace is asked to remove its extra empty
                            // screen after a delay.
                            launcher.mWorkspace.removeExtraEmptyScreenDelayed(true, null, 0, false);
                        } else {
                            final ShortcutInfo shortcutInfo = new ShortcutInfo();
                            // The cell FunctionSelectActivity was opened for; opened by its intent
                            // alone (no cell chosen), the first free desktop cell.
                            int[] cell = FunctionSelectActivity.mScreenId == -1L ? launcher.findEmptyDesktopCell()
                                    : new int[]{(int) FunctionSelectActivity.mScreenId, FunctionSelectActivity.mCellX, FunctionSelectActivity.mCellY};
                            // Both sources give screen, x and y at indices 0, 1 and 2. A stored
                            // screen id is narrowed from long to int.
                            shortcutInfo.screenId = cell[0];
                            shortcutInfo.cellX = cell[1];
                            shortcutInfo.cellY = cell[2];
                            // The same ShortcutInfo, already placed in its cell, is passed to both
                            // tasks.
                            BitmapColorUtil.execute(new AddFunctionShortcutTask(this, stringExtra6, resources, iconCache, shortcutInfo, context), new BindFunctionShortcutTask(this, shortcutInfo));
                        }
                    } else if (action.equals("open_wallpaper3d")) {
                        // The second argument is true for a prime user or when
                        // Utilities.IS_NOTE_LAUNCHER is set.
                        wallpaper3dStoreMain.start(launcher, OsUtil.isPrimeUser(launcher) || Utilities.IS_NOTE_LAUNCHER);
                    } else if (action.equals("android.intent.action.DATE_CHANGED") || action.equals("android.intent.action.TIME_SET")) {
                        // The flag stays raised while freshCalendarIcon runs, so a refresh already
                        // in progress is not started again from within it.
                        if (!Launcher.isRefreshingCalendarIcon(launcher)) {
                            Launcher.setRefreshingCalendarIcon(launcher, true);
                            launcher.freshCalendarIcon();
                            Launcher.setRefreshingCalendarIcon(launcher, false);
                        }
                    } else if (TextUtils.equals("launcher.note10.launcher.user_got_prime_ACTION", action)) {
                        // Once the user has prime, the sliding menu is disabled and the prime tips
                        // are hidden.
                        launcher.getSlidingMenu().setSlidingEnabled(false);
                        launcher.hidePrimeTips();
                    } else if (TextUtils.equals("action_change_live_effect_item", action)) {
                        Launcher.onLiveEffectItemChanged(launcher);
                        intent.getIntExtra("extra_tab", 0);
                    } else if (TextUtils.equals("uri_change_wallpaper", action)) {
                        // look for a page that already holds a wallpaper change widget
                        final int[] iArr = {0};
                        ArrayList<ShortcutAndWidgetContainer> allShortcutAndWidgetContainers = launcher.mWorkspace.getAllShortcutAndWidgetContainers(false);
                        boolean found = false;
                        // A match records the index in the container list, which is later used as
                        // the page number. The inner break only leaves the current page, so
                        // scanning continues and a later match overwrites the index: with widgets
                        // on pages 1 and 3, the result is 3.
                        for (int i4 = 0; i4 < allShortcutAndWidgetContainers.size(); i4++) {
                            ShortcutAndWidgetContainer shortcutAndWidgetContainer2 = allShortcutAndWidgetContainers.get(i4);
                            for (int i5 = 0; i5 < shortcutAndWidgetContainer2.getChildCount(); i5++) {
                                View childAt2 = shortcutAndWidgetContainer2.getChildAt(i5);
                                if (childAt2 instanceof LauncherAppWidgetHostView) {
                                    LauncherAppWidgetHostView launcherAppWidgetHostView = (LauncherAppWidgetHostView) childAt2;
                                    if (launcherAppWidgetHostView.getChildCount() > 0 && (launcherAppWidgetHostView.getChildAt(0) instanceof WallpaperChangeWidget)) {
                                        iArr[0] = i4;
                                        found = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Either way the same click broadcast goes only to this app, because
                        // setPackage limits it. Without a widget, a wallpaper change is prepared
                        // first; with one, the workspace first moves to that widget's page.
                        if (!found) {
                            Launcher.prepareWallpaperChange(launcher);
                            Intent clickIntent = new Intent("action_handle_click_change_wallpaper");
                            clickIntent.setPackage(launcher.getPackageName());
                            launcher.sendBroadcast(clickIntent);
                        } else {
                            launcher.mWorkspace.setCurrentPage(iArr[0]);
                            Intent clickIntent = new Intent("action_handle_click_change_wallpaper");
                            clickIntent.setPackage(launcher.getPackageName());
                            launcher.sendBroadcast(clickIntent);
                        }
                    }
                }
                return;
            default:
                if (intent != null) {
                    // disable the home reset component once this launcher is the default one
                    if (SettingsActivity.isDefaultLauncher(context)) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            // The arguments are COMPONENT_ENABLED_STATE_DISABLED (2) and
                            // DONT_KILL_APP (1), so HomeReset is switched off without stopping the
                            // app.
                            packageManager.setComponentEnabledSetting(new ComponentName(context, HomeReset.class), 2, 1);
                        }
                    }
                    // Both steps run for any non-null intent. A finish broadcast therefore also
                    // disables HomeReset when the app is already the default.
                    if (TextUtils.equals(intent.getAction(), "launcher.note10.launcher.broadcast.action_b_launcher")) {
                        this.host.finish();
                    }
                }
                return;
        }
    }
}
