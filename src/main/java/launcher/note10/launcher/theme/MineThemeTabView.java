/*
 * Shows the user's themes in a staggered grid and handles opening, applying and removing them. The
 * theme list, shared with the adapter and helper classes, is rebuilt in two stages. First,
 * initDefaultThemeData fills the built-in entries chosen by the launcher flavor flags and records
 * their indexes in mApplyMap. Then loadThemesFromConfig runs through LoadThemesRunnable and
 * LoadThemesCallback to collect downloaded themes whose folders exist. onCreate must run before
 * onStart, which builds the grid once. Clicks open the picker, download or apply screen. An
 * uninstall broadcast reaches applyTheme, which may switch to the first entry before queuing the
 * removal.
 */
package launcher.note10.launcher.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.theme.store.TabView;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.FileUtil;
import launcher.note10.launcher.util.OsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BaseThemeListAdapter;
import unnamed.BitmapColorUtil;
import unnamed.FileDeleter;
import unnamed.HashUtils;
import unnamed.MultiTask;
import unnamed.ScreenMetrics;
import unnamed.TaskExecutor;
import unnamed.ThemeData;
import unnamed.ThemeRemoveTask;

public class MineThemeTabView extends TabView implements AdapterView.OnItemClickListener {
    private RecyclerView mThemeGridView;
    /**
     * The one theme list shared by the adapter and helpers; an index into it is the "position"
     * passed around and stored in mApplyMap. It is also the lock held while the built-in entries
     * are rebuilt.
     */
    private final ArrayList mThemeDataList = new ArrayList<>();
    private BaseThemeListAdapter mThemeListAdapter;

    /**
     * True until onStart first builds the adapter; onDestroy also sets it false, so a later
     * onStart does not build again.
     */
    private boolean isFirstShow = true;

    /**
     * Package of the applied theme; every isApplied flag is computed against it when the list is
     * built, so setApply should run before a rebuild.
     */
    private String mApplyThemePkg;
    /**
     * Maps each built-in package to its index in mThemeDataList; themes loaded from the config are
     * not added.
     */
    private HashMap<String, Integer> mApplyMap;
    /**
     * Raised by ApplyThemeRunnable between its two passes so needApplyWallpaper does not set the
     * same wallpaper again.
     */
    private boolean wallpaperLock = false;

    private final Context mContext;

    /**
     * Shown by applyTheme while switching themes and closed in dismissProgressAndRefresh.
     */
    private ProgressDialog mApplyThemeProgressDialog;

    private BroadcastReceiver mBroadcastReceiver;

    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineThemeTabView(Context context, AttributeSet attrs, int paramInt) {
        super(context, attrs, paramInt);

        this.mContext = context;

        // The layout is attached to this view, so onCreate can find the grid and progress views
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.theme_latest_view,this, true);
    }

    @Override
    public final void setApply(String pkg) {
        // A null package is replaced by this app's package name, so this method never leaves
        // mApplyThemePkg null.
        mApplyThemePkg = pkg;
        if (pkg == null) {
            mApplyThemePkg = mContext.getPackageName();
        }
    }


    @Override
    public final void update() {
        // Rebuilds the built-in entries at once and refreshes, then starts the config load. Each
        // call uses a fresh empty temp list, so results of separate calls are not mixed.
        initDefaultThemeData();
        if (mThemeListAdapter != null) {
            mThemeListAdapter.notifyDataSetChanged();
        }
        final ArrayList themeDataListTemp = new ArrayList<>();
        BitmapColorUtil.runAsync(new LoadThemesRunnable(this, themeDataListTemp),
                new LoadThemesCallback(this, themeDataListTemp));
    }

    private void initDefaultThemeData() {
        // Clears and refills under the list's lock; mApplyMap is created here if onCreate has not
        // made it yet.
        synchronized (mThemeDataList) {
            mThemeDataList.clear();
            if (mApplyMap == null) {
                mApplyMap = new HashMap<>();
            } else {
                mApplyMap.clear();
            }
            ThemeData theme;
            // Only the first branch whose flavor flag is true runs, and none runs when all are
            // false. Each entry's position is the list size before it is added, so position equals
            // index. For example, the pie branch gives AndroidP 0 and Android_ROUND 1, and the
            // native entry appended after the branches gets 2.
            if (Utilities.IS_PIE_LAUNCHER) {

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.android_p_theme);
                theme.packageName = "launcher.note10.launcher.AndroidP";
                theme.isLocal = true;
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.android_round_theme);
                theme.packageName = "launcher.note10.launcher.Android_ROUND";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

            } else if (Utilities.IS_3D_DROID_LAUNCHER) {

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_cube_3d_theme);
                theme.packageName = "launcher.note10.launcher.cube_3d_theme";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_cube_3d_3_theme);
                theme.packageName = "launcher.note10.launcher.furry";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_halo_3d_theme);
                theme.packageName = "com.welrovan.theme.wallpaper_adapter_custom";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.position = mThemeDataList.size();
                theme.isLocal = true;
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_3d_theme);
                theme.packageName = "launcher.note10.launcher.3dLive";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_wallpaper_color_theme);
                theme.packageName = "com.welrovan.theme.wallpaper_adapter";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

            } else if(Utilities.IS_MI_LAUNCHER) {
                // This first entry also carries preview URLs, a bundled wallpaper resource and
                // like counts.
                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.mi_12_theme);
                theme.packageName = "launcher.note10.launcher.Mi10";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.previewUrls.add("https://files.example/constellation_theme/miui_preview_default_2.jpg");
                theme.previewUrl = "https://files.example/constellation_theme/miui_preview_defalut_2.jpg";
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                theme.wallpaperResId = R.drawable.wallpaper_recommend;
                theme.likeCount = 7398;
                theme.totalLikeCount = 7398;
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                String preViewUrl = "https://files.example/constellation_theme/miui_preview_man_2.jpg";
                String fileUrl = "https://files.example/constellation_theme/MIUI Man.zip";

                // The next two entries are downloadable: they have a zip URL and a save path under
                // FileDeleter.themeDir, and onItemClick sends them to the download screen until
                // their folder exists there.
                theme = new ThemeData();
                theme.themeName = "MIUI Man";
                theme.shortName = "Man";
                theme.packageName = "com.welrovan.theme.MIUI Man";
                theme.isLocal = true;
                theme.zipUrl = fileUrl;
                theme.previewUrls.add(preViewUrl);
                theme.previewUrl = preViewUrl;
                theme.savePath = FileDeleter.themeDir;
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.position = mThemeDataList.size();
                theme.zipSize = 0.12;
                theme.likeCount = 5342;
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                preViewUrl = "https://files.example/constellation_theme/miui_preview_lady_2.jpg";
                fileUrl = "https://files.example/constellation_theme/MIUI Lady.zip";

                theme = new ThemeData();
                theme.themeName = "MIUI Lady";
                theme.shortName = "Lady";
                // The package name is the prefix plus the theme name. For example,
                // "com.welrovan.theme.MIUI Lady".substring(19) gives back "MIUI Lady", the folder
                // name.
                theme.packageName = "com.welrovan.theme." + theme.themeName;
                theme.isLocal = true;
                theme.zipUrl = fileUrl;
                theme.previewUrls.add(preViewUrl);
                theme.previewUrl = preViewUrl;
                theme.savePath = FileDeleter.themeDir;
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.position = mThemeDataList.size();
                theme.zipSize = 0.12;
                theme.likeCount = 4811;
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.mi_12_unbounded);
                theme.packageName = "launcher.note10.launcher.Mi10_UNBOUNDED";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.android_p_theme);
                theme.packageName = "launcher.note10.launcher.AndroidP";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.android_round_theme);
                theme.packageName = "launcher.note10.launcher.Android_ROUND";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);
            } else if(Utilities.IS_NOTE_LAUNCHER) {
                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.galaxy_theme);
                theme.packageName = "launcher.note10.launcher.galaxy";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);

                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.android_round_theme);
                theme.packageName = "launcher.note10.launcher.Android_ROUND";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);
            } else if(Utilities.IS_3D_LAUNCHER || Utilities.IS_3D_EFFECT_LAUNCHER) {
                theme = new ThemeData();
                theme.themeName = mContext.getString(R.string.theme_3d_theme);
                theme.packageName = "launcher.note10.launcher.3dLive";
                theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
                theme.isLocal = true;
                theme.position = mThemeDataList.size();
                mThemeDataList.add(theme);
                mApplyMap.put(theme.packageName, theme.position);
            }

            // The native entry is added for every flavor, always last.
            theme = new ThemeData();
            theme.themeName = mContext.getString(R.string.native_theme);
            theme.packageName = "launcher.note10.launcher.Native";
            theme.isApplied = TextUtils.equals(theme.packageName, mApplyThemePkg);
            theme.isLocal = true;
            theme.position = mThemeDataList.size();
            mThemeDataList.add(theme);
            mApplyMap.put(theme.packageName, theme.position);
        }
    }

    /**
     * Builds entries for downloaded themes from the config JSON. If fetching fails, jsonResponse
     * stays null and an empty list is returned. A parse error ends the loop but keeps the entries
     * already built. Only themes whose folder exists are kept, newest folder first.
     */
    public static ArrayList loadThemesFromConfig(MineThemeTabView view) {
        String jsonResponse = null;
        try {
            jsonResponse = ThemeConfigService.getConfigJson();
        } catch (Exception e) {
        }
        ArrayList themeDataList = new ArrayList();
        if (jsonResponse != null) {
            try {
                JSONObject object = new JSONObject(jsonResponse);
                JSONArray jsonArray = object.getJSONArray("themes");

                // Each config object becomes a fresh ThemeData whose own lists are filled in
                // place.
                for (int i = 0; i < jsonArray.length(); i++) {
                    object = jsonArray.getJSONObject(i);
                    ThemeData theme = new ThemeData();
                    ArrayList categoryName = theme.categoryNames;
                    ArrayList preViewUrlList = theme.previewUrls;
                    ArrayList wallpaperViewUrlList = theme.widePreviewUrls;
                    // An entry without theme_version counts as version 1; entries above version 2
                    // are skipped.
                    int themeVersion = object.optInt("theme_version", 1);
                    String configName = ThemeConfigService.configName;
                    if (themeVersion <= 2) {
                        theme.themeName = object.optString("theme_name");
                        theme.savePath = FileDeleter.themeDir;
                        theme.themeId = object.optInt("theme_id");
                        theme.likeCount = object.optInt("theme_like");
                        preViewUrlList.clear();
                        // theme_preview and category_name are required: getJSONArray throws when
                        // either is missing, which stops the parsing of every later theme too.
                        JSONArray array = object.getJSONArray("theme_preview");
                        for (int k = 0; k < array.length(); k++) {
                            String url = array.getString(k);
                            int minChangePreviewVersion = com.welrovan.theme.ThemeConstants.previewVersion;
                            // Uri.encode escapes every character outside its unreserved set and
                            // the given list, so a space becomes %20 while slashes, colons and
                            // query marks stay.
                            preViewUrlList.add(Uri.encode(url, "-![.:/,%?&=]"));
                        }
                        array = object.optJSONArray("theme_preview_9-19");

                        if(array != null) {
                            wallpaperViewUrlList.clear();
                            for (int k = 0; k < array.length(); k++) {
                                String url = array.getString(k);
                                int minChangePreviewVersion = com.welrovan.theme.ThemeConstants.previewVersion;
                                wallpaperViewUrlList.add(Uri.encode(url, "-![.:/,%?&=]"));
                            }
                        }

                        // The first wide preview URL is preferred, then the first normal preview
                        // URL.
                        if (ScreenMetrics.isNotEmpty(wallpaperViewUrlList)) {
                            theme.previewUrl = (String) wallpaperViewUrlList.get(0);
                        } else if (ScreenMetrics.isNotEmpty(preViewUrlList)) {
                            theme.previewUrl = (String) preViewUrlList.get(0);
                        }
                        categoryName.clear();
                        JSONArray array1 = object.getJSONArray("category_name");
                        for (int k = 0; k < array1.length(); k++) {
                            String url = array1.getString(k);
                            categoryName.add(url);
                        }
                        if (!categoryName.isEmpty()) {
                            // An empty category_name array leaves the category unset.
                            theme.category = (String) categoryName.get(0);
                        }

                        theme.zipUrl = object.optString("zip_url");
                        theme.isLocal = true;
                        // Package names of config themes are the fixed prefix plus the theme name,
                        // so removeThemeFiles and applyTheme can get the folder name back by
                        // cutting 19 characters.
                        theme.packageName = "com.welrovan.theme." + theme.themeName;
                        theme.isApplied = TextUtils.equals(theme.packageName, view.mApplyThemePkg);
                        // strip the "com.welrovan.theme." prefix
                        String themeFileName = theme.packageName.substring(19);
                        // The folder is looked for under FileDeleter.themeDir first, then under
                        // the SD-card theme path, and savePath is switched to wherever it was
                        // found. A theme found in neither place is dropped; for example, a theme
                        // named Foo is kept when themeDir + "Foo" exists.
                        File dir = new File(theme.savePath + themeFileName);
                        if (dir.exists()) {
                            theme.lastModified = dir.lastModified();
                            themeDataList.add(theme);
                        } else {
                            String savePath_ = FileUtil.getSDCardThemePath();
                            theme.savePath = savePath_;
                            dir = new File(theme.savePath + themeFileName);
                            if (dir.exists()) {
                                theme.lastModified = dir.lastModified();
                                themeDataList.add(theme);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            try {
                // Sorting runs only when a config was fetched; ThemeDataComparator puts the most
                // recently modified folder first.
                Collections.sort(themeDataList, new ThemeDataComparator());
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return themeDataList;
    }

    @Override
    public final void onCreate() {
        mThemeGridView = findViewById(R.id.grid_view);
        View progressLoading = findViewById(R.id.progress_loading);
        if(progressLoading != null) {
            progressLoading.setVisibility(GONE);
        }
        // Created here so the receiver and onStart have a map before the first rebuild.
        mApplyMap = new HashMap<>();
        mBroadcastReceiver = new ThemeUninstallReceiver(this);
        try {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver. A
            // failed registration is logged, and uninstall requests then go unhandled.
            ContextCompat.registerReceiver(mContext,
                    mBroadcastReceiver,
                    new IntentFilter("uninstall_theme"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        // Builds the adapter only once. The list is filled before the adapter is created, so the
        // first layout already shows the built-in themes. The item decoration is added once
        // because this block runs once.
        if (isFirstShow) {
            initDefaultThemeData();
            if (mThemeListAdapter != null) {
                mThemeListAdapter.recycle();
            }
            mThemeListAdapter = new MineThemeListAdapter(this, mContext, mThemeDataList);
            // The column count comes from the theme_grid_columns_online integer resource;
            // GAP_HANDLING_NONE keeps items from being moved between spans to close gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.theme_grid_columns_online), StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mThemeGridView.setLayoutManager(staggeredGridLayoutManager);
            mThemeGridView.addItemDecoration(mThemeListAdapter.mItemDecoration);
            mThemeGridView.setAdapter(mThemeListAdapter);
            final ArrayList themeDataListTemp = new ArrayList<>();
            BitmapColorUtil.runAsync(new LoadThemesRunnable(this, themeDataListTemp),
                    new LoadThemesCallback(this, themeDataListTemp));
            isFirstShow = false;
        }
    }



    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // Expects onStart to have created the adapter. Unregistering is wrapped because
        // unregisterReceiver throws when the receiver is not registered.
        isFirstShow = false;
        mThemeListAdapter.recycle();
        mThemeDataList.clear();
        mApplyMap.clear();
        try {
            mContext.unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the list are ignored.
        if (position < mThemeDataList.size()) {
            ThemeData theme = (ThemeData) mThemeDataList.get(position);
            // The wallpaper-color entry opens the wallpaper picker instead of an apply screen; a
            // failed launch is ignored.
            if (TextUtils.equals(theme.packageName, "com.welrovan.theme.wallpaper_adapter")) {
                Intent intent = new Intent(mContext, CustomizationPickerActivity.class);
                try {
                    mContext.startActivity(intent);
                } catch (Exception exception) {
                }
                return;
            }
            // A theme with a zip URL whose folder under its savePath is missing goes to the download
            // screen instead of the apply screen.
            if(!TextUtils.isEmpty(theme.zipUrl)) {
                File dir = new File(theme.savePath + theme.themeName);
                if(!dir.exists()) {
                    Intent intent = new Intent(mContext, ThemeDownloadActivity.class);
                    intent.putExtra("theme_data", theme);
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception exception) {
                    }
                    return;
                }
            }
            // Every other theme, including a downloaded theme whose folder exists, opens the apply
            // screen with the theme and its list position.
            Intent intent = new Intent(mContext, ThemeApplyActivity.class);
            intent.putExtra("theme_data", theme);
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }

    /**
     * Runs when an uninstall_theme broadcast arrives. The built-in check uses the package at
     * position, not pkg, so position must index the removed theme. If the removed theme is the
     * applied one, the first list entry is applied in its place. After that, ThemeRemoveTask is
     * queued with the same package and position whenever the built-in check passes.
     */
    public static void applyTheme(MineThemeTabView view, String pkg, int position) {
        String themePkg = ((ThemeData) view.mThemeDataList.get(position)).packageName;
        if (TextUtils.equals("launcher.note10.launcher.Native", themePkg) || TextUtils.equals("launcher.note10.launcher.AndroidP", themePkg) || TextUtils.equals("launcher.note10.launcher.Android_ROUND", themePkg)
        || TextUtils.equals("launcher.note10.launcher.Mi10", themePkg) || TextUtils.equals("launcher.note10.launcher.3dLive", themePkg)
        || TextUtils.equals("launcher.note10.launcher.cube_3d_theme_2", themePkg)
        || TextUtils.equals("launcher.note10.launcher.cube_3d_theme", themePkg)
        || TextUtils.equals("launcher.note10.launcher.galaxy", themePkg)
        || TextUtils.equals("launcher.note10.launcher.furry", themePkg)
        || TextUtils.equals("com.welrovan.theme.wallpaper_adapter", themePkg)
        || TextUtils.equals("launcher.note10.launcher.Mi10_UNBOUNDED", themePkg)
        || TextUtils.equals("com.welrovan.theme.wallpaper_adapter_custom", themePkg)) { //built-in themes are never removed
            return;
        }
        if (TextUtils.equals(view.mApplyThemePkg, pkg)) {
            // the removed theme was applied: switch to the first theme
            Context context = view.mContext;
            ThemeData theme = (ThemeData) view.mThemeDataList.get(0);
            // Nothing is switched when the first entry is already applied. The progress dialog is
            // shown only when the context is not a destroyed activity, and each branch below ends
            // up closing it through dismissProgressAndRefresh.
            if (!theme.isApplied) {
                try {
                    if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        view.mApplyThemeProgressDialog = new ProgressDialog(context);
                        view.mApplyThemeProgressDialog.setMessage(context.getString(R.string.applying_theme));
                        view.mApplyThemeProgressDialog.show();
                    }
                } catch (Exception e) {
                }
                if (theme.isLocal) {
                    // Clears the applied flag at the removed theme's mapped index, falling back to
                    // 1; config themes are not in mApplyMap, so for them the index is always 1.
                    int defaultPosition = view.mApplyMap.get(view.mApplyThemePkg) == null ? 1 : view.mApplyMap.get(view.mApplyThemePkg);
                    ((ThemeData) view.mThemeDataList.get(defaultPosition)).isApplied = false;
                    view.mApplyThemePkg = theme.packageName;
                    theme.isApplied = true;
                    // Removes the 19-character "com.welrovan.theme." prefix to get the folder name
                    // sent with the broadcast.
                    String themeFileName = view.mApplyThemePkg.substring(19);
                    Intent intent = new Intent("launcher.note10.launcher.ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_FILE_NAME", themeFileName);
                    intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                    intent.putExtra("EXTRA_THEME_NAME", theme.themeName);
                    intent.setPackage("launcher.note10.launcher");
                    context.sendBroadcast(intent);
                    // Surrounding spaces are trimmed from the name before it is used as a folder
                    // in the wallpaper path.
                    String themeName = theme.themeName.trim();
                    // The theme's wallpaper.jpg is looked up first in FileDeleter.themeDir and
                    // then on the SD-card path, and with neither present the dialog is closed at
                    // once. For a theme named Foo, the first path is themeDir +
                    // "Foo/wallpaper.jpg".
                    String themePath = FileDeleter.themeDir + themeName + "/wallpaper.jpg";
                    if (FileDeleter.fileExists(themePath)) {
                        // Apply custom wallpaper
                        new WallpaperApplyTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themePath);
                    } else {
                        String themePathSD = FileUtil.getSDCardThemePath() + themeName + "/wallpaper.jpg";
                        if (FileDeleter.fileExists(themePathSD)) {
                            new WallpaperApplyTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, themePathSD);
                        } else {
                            dismissProgressAndRefresh(view);
                        }
                    }
                } else {
                    // Apply APK theme
                    view.postDelayed(new ApplyThemeRunnable(view), 100);
                }
            }
        }
        // Removal is queued on TaskExecutor after any switch has started and is not waited for.
        TaskExecutor.execute(new ThemeRemoveTask(view, themePkg, position));
    }

    /**
     * Rebuilds the list and announces the uninstall with a broadcast limited to the launcher's own
     * package.
     */
    public static void notifyThemeUninstalled(MineThemeTabView view, File dir) {
        dir.getPath();
        Objects.toString(Thread.currentThread());
        view.update();
        Intent intent = new Intent();
        intent.setAction("com.welrovan.themeaction_uninstalled_theme");
        intent.setPackage("launcher.note10.launcher");
        view.mContext.sendBroadcast(intent);
    }

    /**
     * Static accessors let the helper classes in this package read and change the view's private
     * state.
     */
    public static HashMap getApplyMap(MineThemeTabView view) {
        return view.mApplyMap;
    }

    public static String getApplyThemePkg(MineThemeTabView view) {
        return view.mApplyThemePkg;
    }

    public static Context getContext(MineThemeTabView view) {
        return view.mContext;
    }

    public static ArrayList getThemeDataList(MineThemeTabView view) {
        return view.mThemeDataList;
    }

    public static void setApplyThemePkg(MineThemeTabView view, String pkg) {
        view.mApplyThemePkg = pkg;
    }

    public static void setWallpaperLock(MineThemeTabView view, boolean lock) {
        view.wallpaperLock = lock;
    }

    /**
     * Refreshes the grid only once onStart has created the adapter.
     */
    public static void notifyThemeListChanged(MineThemeTabView view) {
        if (view.mThemeListAdapter != null) {
            view.mThemeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes a theme's folder and zip under the savePath of the entry at position. The folder
     * name is pkg without its 19-character prefix, and the zip name escapes spaces, so "My Theme"
     * gives savePath + "My%20Theme.zip". Nothing is deleted or posted unless the folder or the zip
     * exists.
     */
    public static void removeThemeFiles(MineThemeTabView view, String pkg, int position) {
        String themeFileName = pkg.substring(19);
        StringBuilder sb = new StringBuilder();
        ArrayList themeDataList = view.mThemeDataList;
        String dirPath = HashUtils.joinPath(((ThemeData) view.mThemeDataList.get(position)).savePath, themeFileName, sb);
        File dir = new File(dirPath);
        String zipPath = ((ThemeData) themeDataList.get(position)).savePath + themeFileName.replace(" ", "%20") + ".zip";
        File zip = new File(zipPath);
        if (dir.exists() || zip.exists()) {
            FileDeleter.deleteDirectory(dir.getPath());
            FileDeleter.deleteFile(zip.getPath());
            dir.getPath();
            Objects.toString(Thread.currentThread());
            view.post(new MultiTask(19, view, dir));
        }
    }

    /**
     * Reads the theme package's theme_wallpaper string, uses its value as a drawable name in the
     * same package and sets that drawable as the wallpaper. For example, a string "wp_blue" leads
     * to drawable wp_blue. Returns true only when the wallpaper was set; a missing package, a
     * missing resource or a raised wallpaperLock gives false.
     */
    public final boolean needApplyWallpaper(String pkg) {
        try {
            Context pkgContext = mContext.createPackageContext(pkg, 2);
            Resources pkgResources = pkgContext.getResources();
            int wallpaperResNameID = pkgResources.getIdentifier("theme_wallpaper", "string", pkg);
            if (wallpaperResNameID > 0) {
                String wallpaperResName = pkgResources.getString(wallpaperResNameID);
                int wallpaperResID = pkgResources.getIdentifier(wallpaperResName, "drawable", pkg);
                if (wallpaperResID > 0 && !wallpaperLock) {
                    Context context = LauncherApplication.getContext();
                    OsUtil.setWallpaperByResId(context, pkgResources, wallpaperResID);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * ApplyThemeRunnable, WallpaperApplyTask and the no-wallpaper branch of applyTheme all end
     * here. Dismiss failures are ignored so the grid still refreshes.
     */
    public static void dismissProgressAndRefresh(MineThemeTabView view) {
        if (view.mApplyThemeProgressDialog != null) {
            try {
                view.mApplyThemeProgressDialog.dismiss();
            } catch (Exception e) {
            }
        }
        if (view.mThemeListAdapter != null) {
            view.mThemeListAdapter.notifyDataSetChanged();
        }
    }
}
