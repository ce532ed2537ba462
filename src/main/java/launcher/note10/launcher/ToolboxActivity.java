/*
 * Builds a three-column grid of tool tiles and turns a tap on a tile into a launch of the matching
 * screen, broadcast or settings page. onCreate picks one set of tiles from the launcher flags in
 * Utilities and fills the shared list mToolboxList with ShortcutInfo entries whose icons pass
 * through themeStyleBitmap. It then hands that list to the inner ToolboxAdapter, which inflates
 * one BubbleTextView per entry. Every tile view sends its clicks to onClick, which reads the host
 * of the tile's intent URI and switches on it. Opening the hidden-apps screen, either directly or
 * after an unlock result in onActivityResult, first hides the grid. onResume makes the grid
 * visible again when the static flag HideAppsShowActivity.isHideAppsShow is set.
 */
package launcher.note10.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bidding.ext.BiddingHelper;
import com.renmeria.RenmeRiaActivity;
import com.example.application.usetime.AppStatsApplicationActivity;
import com.midelor.ToolbarActivity;
import com.evmeria.store.wallpaper3dStoreMain;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.kidzone.KidZoneGuide;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.eyeprotect.EyeProtectionActivity;
import launcher.note10.launcher.graphics.LauncherIcons;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import rounded.corners.roundcorner.MainActivity;

import unnamed.PathUtils;
import unnamed.ScreenMetrics;
import unnamed.ToastMaker;
import unnamed.PrefsHelper;
import unnamed.WallpaperDrawables;

/**
 * Extends ToolbarActivity and is itself the click listener for every tile, so the adapter passes
 * this activity to each inflated view instead of creating a listener per item.
 */
public class ToolboxActivity extends ToolbarActivity
        implements View.OnClickListener  {
    /**
     * Created in onCreate from this activity and used by the adapter to inflate each tile. It
     * stays null until onCreate runs, so no view holder can be created before then.
     */
    LayoutInflater mLayoutInflater;
    /**
     * Root of the inflated toolbox layout. onCreate sets the wallpaper bitmap as its background
     * when WallpaperDrawables has one.
     */
    View mRootView;
    /**
     * Tiles in display order, filled once in onCreate before the adapter is attached. The adapter
     * reads its size and entries straight from this list, so any later change would only show
     * after the adapter is notified.
     */
    final ArrayList<ShortcutInfo> mToolboxList = new ArrayList<>();
    /**
     * Grid of tiles. It is hidden while the hidden-apps screen is open and shown again in
     * onResume, and every path that hides or shows it checks for null first.
     */
    RecyclerView mToolboxRecyclerView;

    public static final int UNSET_INDEX = 0;
    /**
     * Fraction of the screen height used as the minimum tile height in onCreateViewHolder. For a
     * display 2000 pixels tall, 2000 * 0.15480427 ≈ 309.6, which the int cast truncates to 309
     * pixels.
     */
    final float scala = 0.15480427f;
    /**
     * Display height in pixels, read in onCreate from the default display's metrics. It must be
     * set before the first view holder is created, because tiles are sized from it there.
     */
    int ScreenHeight;

    /**
     * Takes the bitmap behind a drawable and reshapes it for the current launcher flavour. The
     * drawable must be a BitmapDrawable, or the cast throws ClassCastException. The flags are
     * tested in order and the first true one wins. When none of the four checked flags is set, the
     * raw bitmap comes back unchanged.
     */
    private Bitmap themeStyleBitmap(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (Utilities.IS_PIE_LAUNCHER) {
            bitmap = Utilities.addRoundStyle(this, bitmap);
        } else if (Utilities.IS_NOTE_LAUNCHER || Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
            bitmap  = LauncherIcons.createBadgedIconBitmap(drawable, Process.myUserHandle(), this, 23);
        } else if (Utilities.IS_MI_LAUNCHER) {
            // This flavour chains two steps. The bitmap returned by addIOSStyle is wrapped back
            // into a BitmapDrawable so it can be passed to createBadgedIconBitmap, which takes a
            // drawable. The result of that second call is what gets returned.
            bitmap  = Utilities.addIOSStyle(this, bitmap, null);
            bitmap  = LauncherIcons.createBadgedIconBitmap(new BitmapDrawable(getResources(), bitmap), Process.myUserHandle(), this, 23);
        }
        return bitmap;
    }

    /**
     * Acts only on a successful return for request code 1104, the code onClick passes when it
     * opens the unlock screen for the hidden-apps tile. Any other request code or result does
     * nothing beyond the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the unlock screen opened for hidden apps
        if (resultCode == Activity.RESULT_OK && requestCode == 1104) {
            // Hides the grid before opening the hidden-apps screen, the same two steps as the
            // direct path in onClick. onResume restores visibility once the hidden-apps flag is
            // set.
            if (mToolboxRecyclerView != null) {
                mToolboxRecyclerView.setVisibility(View.INVISIBLE);
            }
            HideAppsShowActivity.startActivity(ToolboxActivity.this);
        }
    }

    /**
     * Handles a tap on any tile. The view's tag must be a ShortcutInfo with a non-null intent,
     * since both are dereferenced without checks. Only a URI whose scheme equals this app's
     * package name and whose host is non-empty is acted on. The host then selects one case below,
     * and a host that matches no case does nothing. For example, a tile whose URI has this package
     * as scheme and "feedback" as host reaches ScreenMetrics.sendFeedback.
     */
    @Override
    public void onClick(View view) {
        final ShortcutInfo info = (ShortcutInfo) view.getTag();
        // getData returns null when the intent carries no URI. That case is rejected by the check
        // that follows.
        final Uri uri = info.intent.getData();
        // TextUtils.equals returns false for a null scheme instead of throwing, so URIs without a
        // scheme are also rejected here. The empty-host check keeps a null host out of the switch
        // below, where switching on a null String would throw NullPointerException.
        if (uri == null || !TextUtils.equals(getPackageName(), uri.getScheme()) ||
                TextUtils.isEmpty(uri.getHost())) {
            return;
        }
        // Hosts are matched as exact, case-sensitive strings, so each case must use the same
        // spelling as the host given to OsUtil.getIntentURI in onCreate.
        switch (uri.getHost()) {
            case "parallax_wallpaper": {
                // showSomePrimeDialog is always called first, even on the note launcher, because
                // || evaluates left to right. The store opens with true when it returns true or
                // when the note flag is set, and with false otherwise.
                if (Security.showSomePrimeDialog(this) || Utilities.IS_NOTE_LAUNCHER) {
                    wallpaper3dStoreMain.start(this, true);
                } else {
                    wallpaper3dStoreMain.start(this, false);
                }
                break;
            }
            case "uri_change_wallpaper": {
                // setPackage limits the broadcast to this app's own package, so only receivers
                // inside this app get it.
                final Intent cube3dWallpaperChange = new Intent("uri_change_wallpaper");
                cube3dWallpaperChange.setPackage(getPackageName());
                sendBroadcast(cube3dWallpaperChange);
                // This case closes the toolbox right after sending the broadcast, while most other
                // cases leave it open behind the screen they start.
                finish();
                break;
            }
            case "apps_manager": {
                // Starts from the standard all-applications settings action and, on one brand
                // only, swaps it for an explicit settings component. The brand is compared
                // case-sensitively here, whereas the app_twin case and onCreate compare brands
                // ignoring case.
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                if (TextUtils.equals("Xiaomi", Build.BRAND)) {
                    intent = new Intent();
                    final ComponentName componentName = new ComponentName("com.android.settings",
                            "com.android.settings.applications.ManageApplicationsActivity");
                    intent.setComponent(componentName);
                    final PackageManager packageManager = getPackageManager();
                    // If no activity resolves for the explicit component, the intent falls back to
                    // the standard settings action. A device without that component still gets the
                    // platform screen.
                    final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                    if (activities == null || activities.size() <= 0) {
                        intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task. Any exception
                // from the launch, such as ActivityNotFoundException when nothing handles the
                // intent, is swallowed, so the tap then has no visible effect.
                try {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception ignore) {
                }
                break;
            }
            case "app_stats": {
                startActivity(new Intent(this, AppStatsApplicationActivity.class));
                break;
            }
            case "desktop_page_effect": {
                // Nothing else happens here when showSomePrimeDialog returns false. When it
                // returns true in landscape, a tip toast is shown and the toolbox stays open. In
                // any other orientation, the activity returns RESULT_OK to whoever started it and
                // finishes.
                if (Security.showSomePrimeDialog(this)) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ToastMaker.makeText(this, R.string.tool_box_effect_click_tip, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The caller learns of this choice only through the result code. No data
                    // intent is attached.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            }
            case "feedback": {
                ScreenMetrics.sendFeedback(this);
                break;
            }
            case "hide_apps": {
                if (Security.showSomePrimeDialog(this)) {
                    // The unlock screen is used only when the string from
                    // i.getCommonChangeUnlockPattern is non-empty and i.getBooleanCustomDefault
                    // returns true for pref_common_lock_hidden_app. Because of &&, the second call
                    // is not made at all when the first value is empty.
                    boolean isUsePwKey = !(i.getCommonChangeUnlockPattern(this).isEmpty());
                    boolean isHideHiddenApps = isUsePwKey && i.getBooleanCustomDefault(getApplicationContext(), "pref_common_lock_hidden_app",  false);

                    if (isUsePwKey && isHideHiddenApps) {
                        // The result comes back to onActivityResult with request code 1104. On
                        // RESULT_OK, that method hides the grid and opens the hidden-apps screen.
                        UnlockPatternActivity.startUnlockActivity(this, 1104);
                    } else {
                        // Without the lock, the grid is hidden and the hidden-apps screen opens at
                        // once. These are the same steps onActivityResult takes after a successful
                        // unlock.
                        if (mToolboxRecyclerView != null) {
                            mToolboxRecyclerView.setVisibility(View.INVISIBLE);
                        }
                        HideAppsShowActivity.startActivity(ToolboxActivity.this);
                    }
                }
                break;
            }
            case "kid_zone": {
                // The kid-zone guide opens only when showSomePrimeDialog returns true. The
                // new-task flag starts it in a separate task.
                if (Security.showSomePrimeDialog(this)) {
                    Intent intent = new Intent(this, KidZoneGuide.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            }
            case "app_twin": {
                // Picks a settings screen by device brand, compared ignoring case, across the four
                // brands listed. For any other brand, pkgName stays empty and the tap does
                // nothing. onCreate adds this tile only for the same four brands.
                String pkgName = "";
                String className = "";
                if (android.os.Build.BRAND.equalsIgnoreCase("xiaomi")) {
                    pkgName = "com.miui.securitycore";
                    className = "com.miui.xspace.ui.activity.XSpaceSettingActivity";
                } else if (android.os.Build.BRAND.equalsIgnoreCase("huawei") ||
                        android.os.Build.BRAND.equalsIgnoreCase("honor")) {
                    pkgName = "com.android.settings";
                    className = "com.android.settings.Settings$AppAndNotificationDashboardActivity";
                } else if (android.os.Build.BRAND.equalsIgnoreCase("vivo")) {
                    pkgName = "com.vivo.doubleinstance";
                    className = "com.vivo.doubleinstance.DoubleInstanceSettingsPreferenceActivity";
                }
                // An empty pkgName marks a brand with no known screen. className is only
                // meaningful together with a non-empty package.
                if (!pkgName.equals("")) {
                    Intent intent1 = new Intent();
                    intent1.setClassName(pkgName, className);
                    // When the named activity is absent, startActivity throws. The stack trace is
                    // printed and a long "Error occurred" toast is shown, so the toolbox stays
                    // open.
                    try {
                        startActivity(intent1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastMaker.makeText(ToolboxActivity.this, Toast.LENGTH_LONG, "Error occurred").show();
                    }
                }
                break;
            }
            case "diy_wallpaper": {
                startActivity(new Intent(this, RenmeRiaActivity.class));
                break;
            }
            case "round_corner": {
                // On the first visit, pref_is_first and pref_need_guard are both written as false
                // before the screen starts. Before either is stored, the default true makes this
                // branch run, and afterwards it never runs again. commit() writes synchronously,
                // so both values are stored before MainActivity is started.
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                        "pref_is_first", true))
                {
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean("pref_is_first", false).commit();
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean("pref_need_guard", false).commit();
                }
                startActivity(new Intent(this, MainActivity.class));
                break;
            }
            case "uri_eye_protection": {
                startActivity(new Intent(this, EyeProtectionActivity.class));
                break;
            }
        }
    }

    /**
     * Plain holder with no extra fields. All per-item state lives on the BubbleTextView it wraps.
     */
    class ToolboxHolder extends RecyclerView.ViewHolder {
        public ToolboxHolder(View view) {
            super(view);
        }
    }

    /**
     * Reads the outer activity's mToolboxList directly, so its item count and entries are whatever
     * onCreate put there. The stored activity is used as the click listener for each view and as
     * the context for resources and preferences.
     */
    class ToolboxAdapter extends RecyclerView.Adapter<ToolboxHolder> {
        final ToolboxActivity activity;

        public ToolboxAdapter(ToolboxActivity activity) {
            this.activity = activity;
        }

        @Override
        public final int getItemCount() {
            return mToolboxList.size();
        }

        @Override
        public final void onBindViewHolder(ToolboxHolder holder, int position) {
            // Each item view is a BubbleTextView, because onCreateViewHolder inflates
            // R.layout.all_apps_icon and casts it. Binding copies the ShortcutInfo onto the view
            // and then recolors its text.
            final BubbleTextView allApp = (BubbleTextView) holder.itemView;

            allApp.applyFromShortcutInfo(mToolboxList.get(position), false);
            // The value from i.getIntCustomDefault, given the color_white resource and the
            // pref_desktop_main_color key, sets the text color. It is applied on every bind, so
            // recycled views get the color again too.
            allApp.setTextColor(i.getIntCustomDefault(activity, activity.getResources().getColor(R.color.color_white),
                    "pref_desktop_main_color"));
        }

        @Override
        public final ToolboxHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Passing the parent with attachToRoot false gives the view layout params from the
            // RecyclerView without adding it. The height adjustment below relies on those params
            // being non-null.
            BubbleTextView allApp = (BubbleTextView) mLayoutInflater.inflate(R.layout.all_apps_icon,
                    viewGroup, false);
            // The activity itself is the listener, so every tile's tap goes to onClick, which
            // works out the action from the view's tag.
            allApp.setOnClickListener(activity);

            // The height only grows: the layout's own height is kept when it is already larger.
            // For example, with ScreenHeight 2000 the minimum is 309 px, so a layout height of 250
            // becomes 309 while 350 stays. MATCH_PARENT and WRAP_CONTENT are negative, so a layout
            // using either is always replaced by the computed value.
            int tempHeight = (int)(ScreenHeight * scala);
            if (tempHeight > allApp.getLayoutParams().height) {
                allApp.getLayoutParams().height = tempHeight;
            }

            return new ToolboxHolder(allApp);
        }
    }

    /**
     * Sets up the background and grid view and builds the tile list for the current launcher
     * flavour. It then measures the screen, attaches the adapter and layout manager, and may show
     * a premium dialog. The flavour branches are tested in order, so only the first matching
     * flag's tile set is built. With none of the six flags set, the list stays empty and the grid
     * shows nothing.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbox_activity);
        mRootView = findViewById(R.id.toolbox_root);
        WallpaperDrawables wallpaperDrawables = WallpaperDrawables.get(this);

        // Without a background bitmap from WallpaperDrawables, the root keeps whatever background
        // its layout defines.
        if (wallpaperDrawables.backgroundBitmap != null) {
            mRootView.setBackground(new BitmapDrawable(wallpaperDrawables.backgroundBitmap));
        }
        mToolboxRecyclerView = (RecyclerView) findViewById(R.id.toolbox_content);
        mLayoutInflater = LayoutInflater.from(this);

        Resources resources = getResources();

        // Each branch adds tiles in grid order. A tile gets a title, an icon themed by
        // themeStyleBitmap and a URI whose host matches a case in onClick, and is then added to
        // the list. Where PathUtils.nextShortcut is called, the object it returns is the one whose
        // fields are filled in next.
        if (Utilities.IS_PIE_LAUNCHER) {
            UserHandle user = Process.myUserHandle();

            ShortcutInfo shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.feedback);
            // Every icon here goes through themeStyleBitmap, so each drawable resource used for a
            // tile must load as a BitmapDrawable.
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
            mToolboxList.add(shortcutInfo);

            // The hidden-apps tile is left out when i.getBooleanCustomDefault returns true for
            // pref_hide_hide_apps_icon. The other flavours use the same check.
            if (!i.getBooleanCustomDefault(this, "pref_hide_hide_apps_icon", false)) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.hide_apps);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_hide_app));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "hide_apps");
                mToolboxList.add(shortcutInfo);
            }

            // The app-stats tile appears only above API level 21 (Lollipop), that is, on 22 and
            // later. The same test is used in every flavour that offers it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.app_stats);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_statistic));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_stats");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.round_corner);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_round_corner));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "round_corner");
            // Instead of a direct add, the next tile's fields are written into the object
            // nextShortcut returns. The diy-wallpaper tile that ends this run is then added
            // explicitly.
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.kidzone_title);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_kidsmode));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "kid_zone");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
            mToolboxList.add(shortcutInfo);

            String brand = Build.BRAND;

            // The app-twin tile is offered only for the four brands that onClick maps to a
            // settings screen.
            if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                    brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.eye_protection);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.tool_box_page_effect);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_desktop_page_effect));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "desktop_page_effect");
            mToolboxList.add(shortcutInfo);

            // The change-wallpaper tile is added only for the two 3D flavours. Its tap sends the
            // uri_change_wallpaper broadcast and closes the toolbox.
            if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                    shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                mToolboxList.add(shortcutInfo);
            }
        } else if (Utilities.IS_MI_LAUNCHER) {
            UserHandle user = Process.myUserHandle();
            ShortcutInfo shortcutInfo;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.app_stats);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_statistic));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_stats");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.kidzone_title);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_kidsmode));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "kid_zone");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
            mToolboxList.add(shortcutInfo);

            String brand = Build.BRAND;
            if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                    brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.tool_box_page_effect);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_desktop_page_effect));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "desktop_page_effect");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.eye_protection);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");
            mToolboxList.add(shortcutInfo);

            if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                mToolboxList.add(shortcutInfo);
            }

            // Feedback is placed last in this flavour, after the optional change-wallpaper tile.
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.feedback);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
            mToolboxList.add(shortcutInfo);
        } else if (Utilities.IS_3D_EFFECT_LAUNCHER) {
            UserHandle user = Process.myUserHandle();
            ShortcutInfo shortcutInfo;

            if (!i.getBooleanCustomDefault(this, "pref_hide_hide_apps_icon", false)) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.hide_apps);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_hide_app));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "hide_apps");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
            mToolboxList.add(shortcutInfo);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.app_stats);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_statistic));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_stats");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.feedback);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
            mToolboxList.add(shortcutInfo);

            UserHandle userHandle = Process.myUserHandle();
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
            mToolboxList.add(shortcutInfo);

            String brand = Build.BRAND;
            if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                    brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                mToolboxList.add(shortcutInfo);
            }

            // IS_3D_EFFECT_LAUNCHER is true throughout this branch, so the change-wallpaper tile
            // is always added here.
            if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                mToolboxList.add(shortcutInfo);
            }
            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.eye_protection);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.tool_box_page_effect);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_desktop_page_effect));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "desktop_page_effect");
            mToolboxList.add(shortcutInfo);
        } else if (Utilities.IS_NOTE_LAUNCHER) {
            UserHandle user = Process.myUserHandle();
            ShortcutInfo shortcutInfo;

            if (!i.getBooleanCustomDefault(this, "pref_hide_hide_apps_icon", false)) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.hide_apps);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_hide_app));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "hide_apps");
                mToolboxList.add(shortcutInfo);
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.app_stats);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_statistic));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_stats");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.kidzone_title);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_kidsmode));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "kid_zone");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.round_corner);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_round_corner));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "round_corner");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.tool_box_page_effect);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_desktop_page_effect));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "desktop_page_effect");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.eye_protection);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");
            shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

            shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
            mToolboxList.add(shortcutInfo);

            String brand = Build.BRAND;
            if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                    brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                mToolboxList.add(shortcutInfo);
            }

            // The change-wallpaper tile is added here only when one of the 3D flags is true
            // together with the note flag.
            if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                mToolboxList.add(shortcutInfo);
            }

            shortcutInfo = new ShortcutInfo();
            shortcutInfo.title = resources.getString(R.string.feedback);
            shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
            shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
            mToolboxList.add(shortcutInfo);
        } else {
            // Fallback flavours: the 3D launcher is tested first, then the 3D droid launcher.
            // Inside the first block IS_3D_LAUNCHER is true, so its closing change-wallpaper check
            // always adds that tile.
            if (Utilities.IS_3D_LAUNCHER) {
                UserHandle user = Process.myUserHandle();
                ShortcutInfo shortcutInfo;

                if (!i.getBooleanCustomDefault(this, "pref_hide_hide_apps_icon", false)) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.hide_apps);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_hide_app));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "hide_apps");
                    mToolboxList.add(shortcutInfo);
                }

                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.feedback);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.round_corner);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_round_corner));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "round_corner");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.kidzone_title);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_kidsmode));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "kid_zone");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
                mToolboxList.add(shortcutInfo);

                String brand = Build.BRAND;
                if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                        brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                    mToolboxList.add(shortcutInfo);
                }

                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.eye_protection);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");

                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);
                shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
                mToolboxList.add(shortcutInfo);

                UserHandle userHandle = Process.myUserHandle();
                if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                    mToolboxList.add(shortcutInfo);
                }
            } else if (Utilities.IS_3D_DROID_LAUNCHER) {
                ShortcutInfo shortcutInfo;

                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.shortcut_apps_manager);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_manager));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "apps_manager");
                mToolboxList.add(shortcutInfo);


                if (!i.getBooleanCustomDefault(this, "pref_hide_hide_apps_icon", false)) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.hide_apps);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_hide_app));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "hide_apps");
                    mToolboxList.add(shortcutInfo);
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.app_stats);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_statistic));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_stats");
                    mToolboxList.add(shortcutInfo);
                }

                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.round_corner);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_round_corner));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "round_corner");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.parallax_wallpaper);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_parallax));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "parallax_wallpaper");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.kidzone_title);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_kidsmode));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "kid_zone");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.feedback);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_feedback));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "feedback");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.diy_wallpaper);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_diy_wallpaper));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "diy_wallpaper");
                mToolboxList.add(shortcutInfo);

                String brand = Build.BRAND;
                if(brand.equalsIgnoreCase("xiaomi") || brand.equalsIgnoreCase("honor") ||
                        brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("vivo")) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.tool_box_app_twin);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_app_twin));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "app_twin");
                    mToolboxList.add(shortcutInfo);
                }

                if (Utilities.IS_3D_EFFECT_LAUNCHER || Utilities.IS_3D_LAUNCHER) {
                    shortcutInfo = new ShortcutInfo();
                    shortcutInfo.title = resources.getString(R.string.wallpaper_change_widget);
                    shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_wallpapers_change));
                    shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_change_wallpaper");
                    mToolboxList.add(shortcutInfo);
                }

                shortcutInfo = new ShortcutInfo();
                shortcutInfo.title = resources.getString(R.string.eye_protection);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_eye_protection));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "uri_eye_protection");
                shortcutInfo = PathUtils.nextShortcut(mToolboxList, shortcutInfo);

                shortcutInfo.title = resources.getString(R.string.tool_box_page_effect);
                shortcutInfo.iconBitmap = themeStyleBitmap(resources.getDrawable(R.drawable.ic_toolbox_desktop_page_effect));
                shortcutInfo.intent = OsUtil.getIntentURI(getPackageName(), "desktop_page_effect");
                mToolboxList.add(shortcutInfo);
            }
        }

        // The display height is stored before the adapter is attached, so onCreateViewHolder sizes
        // tiles from a real value rather than the field's default of 0.
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        ScreenHeight = dm.heightPixels;

        // The list is already complete at this point, so attaching the adapter needs no change
        // notification.
        ToolboxAdapter toolboxAdapter = new ToolboxAdapter(this);
        mToolboxRecyclerView.setAdapter(toolboxAdapter);

        // Three columns: list indexes 0 to 2 fill the first row, index 3 starts the second row,
        // and so on. With seven tiles, the third row holds only index 6.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mToolboxRecyclerView.setLayoutManager(gridLayoutManager);

        // The premium dialog appears only for users that OsUtil.isPrimeUser rejects. It also
        // requires any orientation other than landscape, which is treated as portrait here.
        if (!OsUtil.isPrimeUser(this)) {
            boolean isPortrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            if (isPortrait && !OsUtil.isPrimeUser(this)) {
                OsUtil.showPremiumDialog(this, "setting");
            }
        }
    }

    /**
     * Forwards the pause to BiddingHelper after the superclass call. onResume makes the matching
     * call.
     */
    @Override
    public final void onPause() {
        super.onPause();
        BiddingHelper.onPause(this);
    }

    /**
     * Besides forwarding to BiddingHelper, it restores the grid after the hidden-apps screen. When
     * HideAppsShowActivity.isHideAppsShow is set, the grid becomes visible, the static flag is
     * cleared, and a showing-state preference is reset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BiddingHelper.onResume(this);

        if (HideAppsShowActivity.isHideAppsShow) {
            // The flag and preference are reset only inside this null check, so with no grid the
            // flag would stay set.
            if (mToolboxRecyclerView != null) {
                mToolboxRecyclerView.setVisibility(View.VISIBLE);
                // Clearing the static flag makes later resumes leave the grid alone until the flag
                // is set again.
                HideAppsShowActivity.isHideAppsShow = false;

                PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
                final String save = PrefsHelper.getPrefName(this);
                // pref_hide_apps_isshowing is stored as false in the preferences file whose name
                // PrefsHelper.getPrefName returns for this context.
                prefsHelper.putBoolean(save, "pref_hide_apps_isshowing", false);
            }
        }
    }

    /**
     * Ignores the requested color and always passes white to the superclass.
     */
    @Override
    public final void setTitleIconColor(int color) {
        super.setTitleIconColor(Color.WHITE);
    }

    /**
     * Always passes false for ignoreGlobalSelection to the superclass, whatever the caller asked
     * for.
     */
    @Override
    public final void setupWindowInsets(View view, boolean ignoreGlobalSelection) {
        super.setupWindowInsets(view, false);
    }
}
