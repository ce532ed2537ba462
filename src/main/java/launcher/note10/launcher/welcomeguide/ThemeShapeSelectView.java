/*
 * Shows a horizontal picker of preset themes during the welcome guide and applies the chosen one.
 * onFinishInflate builds the theme list for the current launcher flavor and wires the
 * RecyclerView, whose helper classes reach this view's private state through the static accessors
 * at the bottom. A card click only moves mChecked. applySelectedTheme then sets up a built-in
 * theme or uses, downloads or applies a zip theme, and makeViewInvisible closes the picker.
 * setLauncher must run before skip or apply, and setBrother too while the launcher is alive.
 */
package launcher.note10.launcher.welcomeguide;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.ShapeSelectHideListener;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.FileUtil;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.views.RippleView;

import pl.droidsonroids.gif.i;

import unnamed.CollectionUtilsBase;
import unnamed.ToastMaker;
import unnamed.DownloadTask;
import unnamed.FileDeleter;
import unnamed.IconConfig;
import unnamed.IconConfigHolder;
import unnamed.CacheConfig;
import unnamed.PrefsHelper;
import unnamed.ShortcutBubbleRunnable;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable2;
import unnamed.WallpaperUtils;

public class ThemeShapeSelectView extends RelativeLayout implements
        Insettable, View.OnClickListener {

    /**
     * Index into items of the selected card; it starts at the first entry, which
     * applySelectedTheme treats specially.
     */
    private int mChecked = 0;
    private RecyclerView themeRv;
    /**
     * Filled once in onFinishInflate. The adapter, the decoration and the receiver all index into
     * it by position.
     */
    private final ArrayList<ThemeShapeBean> items = new ArrayList<>();
    /**
     * Start values only; ThemeShapePreDrawListener replaces both before it rebinds the cards.
     */
    private int itemWidth = (int) (1.66f * Resources.getSystem().getDisplayMetrics().widthPixels);
    private int itemHeight = (int) (3.56f * Resources.getSystem().getDisplayMetrics().widthPixels);
    /**
     * Hidden by setBrother while the picker is up and shown again by makeViewInvisible.
     */
    private View brother;
    private RippleView check;
    private TextView mSkipTheme;
    private ThemeShapeAdapter adapter;
    public ShapeSelectHideListener mOnHideListener;
    /**
     * Weak, so this view does not keep the launcher alive; each use checks get() for null.
     */
    private WeakReference<Launcher> mLauncher;
    private final Context mContext;
    private View guideCommonBottom;
    /**
     * Set true by applySelectedTheme and applyZipTheme and readable from other classes.
     */
    public static boolean isChange;
    /**
     * Card height-to-width ratios used by ThemeShapePreDrawListener; the 3D flavor uses
     * THREE_D_AR.
     */
    static final float COMMON_AR = 2.166f;
    static final float THREE_D_AR = 2.24f;

    @Override
    public final void setInsets(Rect insets) {

    }

    /**
     * Must be called before onClick or any apply path, because both call get() on mLauncher
     * without checking the reference itself.
     */
    public final void setLauncher(Launcher launcher) {
        mLauncher = new WeakReference<>(launcher);
    }

    public final void setBrother(View brotherView) {
        this.brother = brotherView;
        brother.setVisibility(GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lifts the bottom bar above the navigation bar. guideCommonBottom is null until
        // onFinishInflate has run, which skips this step.
        int bottomHeight = Utilities.getNavBarHeight(getResources());
        if (Utilities.hasNavBar(getResources()) && bottomHeight != 0 && guideCommonBottom != null) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) guideCommonBottom.getLayoutParams();
            lp.bottomMargin += bottomHeight;
        }
        try {
            // Registered as not exported, so other apps cannot deliver the installed-theme action
            // to it; registration failures are swallowed.
            IntentFilter filter = new IntentFilter("com.welrovan.themeaction_installed_theme");
            ContextCompat.registerReceiver(getContext(), receiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // registration failed on attach; that is ignored.
            getContext().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Created with the instance, so the same object is registered and unregistered across attach
     * cycles.
     */
    final BroadcastReceiver receiver = new ThemeReceiver(this);

    public ThemeShapeSelectView(Context context,
                                @Nullable AttributeSet attrs) {
        super(context, attrs);
        float d = Resources.getSystem().getDisplayMetrics().density;
        // Kept for applySelectedTheme, which is static and needs a context for the icon and prefs
        // steps.
        this.mContext = context;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // At most one flavor branch adds entries. If no flag is set, the list stays empty and the
        // picker shows no cards.
        if (Utilities.IS_PIE_LAUNCHER) {
            String AndroidP = getResources().getString(R.string.android_p_theme);
            ThemeShapeBean pThemeBean = new ThemeShapeBean(AndroidP,
                    R.drawable.left_theme_unselected, "",
                    "launcher.note10.launcher.AndroidP", "", "");
            items.add(pThemeBean);

            String AndroidRound = getResources().getString(R.string.android_round_theme);
            ThemeShapeBean roundThemeBean =
                    new ThemeShapeBean(AndroidRound,
                            R.drawable.right_theme_unselected, "",
                            "launcher.note10.launcher.Android_ROUND", "", "");
            items.add(roundThemeBean);
        } else if (Utilities.IS_3D_DROID_LAUNCHER) {
            String Cube3D = getResources().getString(R.string.theme_cube_3d_theme);
            ThemeShapeBean cubeThemeBean = new ThemeShapeBean(Cube3D,
                    R.drawable.theme_preview_android_cube_3d_large, "",
                    "launcher.note10.launcher.cube_3d_theme", "", "");
            items.add(cubeThemeBean);

            String Cube3D_3 = getResources().getString(R.string.theme_cube_3d_3_theme);
            ThemeShapeBean cube3ThemeBean = new ThemeShapeBean(Cube3D_3,
                    R.drawable.theme_preview_android_cube_3d_3_large, "",
                    "launcher.note10.launcher.furry",
                    "recommend_wallpaper_3d_3", "");
            items.add(cube3ThemeBean);

            String Halo = getResources().getString(R.string.theme_halo_3d_theme);
            ThemeShapeBean haloThemeBean = new ThemeShapeBean(Halo,
                    R.drawable.theme_preview_wallpaper_adapter_custom_large, "",
                    "com.welrovan.theme.wallpaper_adapter_custom",
                    "recommend_wallpaper_3d_2", "");
            items.add(haloThemeBean);

            String HaloOne = getResources().getString(R.string.theme_halo_3d_1_theme);
            ThemeShapeBean halo1ThemeBean = new ThemeShapeBean(HaloOne,
                    R.drawable.theme_preview_wallpaper_adapter_custom_2_large, "",
                    "com.welrovan.theme.wallpaper_adapter_custom",
                    "recommend_wallpaper_3d_4", "");
            items.add(halo1ThemeBean);

            String Theme3d = getResources().getString(R.string.theme_3d_theme);
            ThemeShapeBean a3dThemeBean = new ThemeShapeBean(Theme3d,
                    R.drawable.theme_preview_3d_large, "",
                    "launcher.note10.launcher.3dLive", "", "");
            items.add(a3dThemeBean);
        } else if (Utilities.IS_MI_LAUNCHER) {
            String miEleven = getResources().getString(R.string.mi_12_theme);
            ThemeShapeBean mi11ThemeBean = new ThemeShapeBean(miEleven,
                    R.drawable.theme_preview_mi10, "",
                    "launcher.note10.launcher.Mi10", "wallpaper_recommend", "");
            items.add(mi11ThemeBean);

            //MIUI Man
            ThemeShapeBean miUIMan = new ThemeShapeBean("MIUI Man", 0,
                    "https://themes.example/constellation_theme/miui_preview_man.jpg",
                    "launcher.note10.launcher.Mi10", "",
                    "https://themes.example/constellation_theme/MIUI Man.zip");
            miUIMan.secondThemeName = "Man";
            items.add(miUIMan);

            //MIUI Lady
            ThemeShapeBean miUILady = new ThemeShapeBean("MIUI Lady", 0,
                    "https://themes.example/constellation_theme/miui_preview_lady.jpg",
                    "launcher.note10.launcher.Mi10", "",
                    "https://themes.example/constellation_theme/MIUI Lady.zip");
            miUILady.secondThemeName = "Lady";
            items.add(miUILady);

            //Colorful pebbles
            ThemeShapeBean miUIPebble = new ThemeShapeBean("Colorful pebbles", 0,
                    "https://themes.example/constellation_theme/miui_preview_colorful_pebbles"
                            + ".jpg",
                    "launcher.note10.launcher.Mi10", "",
                    "https://themes.example/constellation_theme/Colorful pebbles.zip");
            miUIPebble.secondThemeName = "Colorful pebbles";
            items.add(miUIPebble);

        }
        guideCommonBottom = findViewById(R.id.common_app_rank_bottom_line);
        check = findViewById(R.id.check_theme);
        mSkipTheme = findViewById(R.id.skip_theme);
        // The list must exist in the layout; the pre-draw listener below measures it before the
        // first frame.
        themeRv = findViewById(R.id.theme_rv);
        themeRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        adapter = new ThemeShapeAdapter(this);
        themeRv.setAdapter(adapter);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Card size depends on the list's measured size, which is only known at draw time.
        themeRv.getViewTreeObserver().addOnPreDrawListener(new ThemeShapePreDrawListener(this));
        check.setOnRippleCompleteListener(new CommonAppRankView$1(this, 1));
        mSkipTheme.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Only the skip button is handled here. The favorite shortcut is bound only if the
        // launcher is still alive, and the picker closes with false as hasSelectedTheme.
        if (id == R.id.skip_theme) {
            Launcher launcher1 = mLauncher.get();
            if (launcher1 != null) {
                OsUtil.bindFavoriteShortcut(launcher1, null);
            }
            makeViewInvisible(false);
        }
    }

    /**
     * Static bridge so ThemeReceiver can reach the private applyZipTheme.
     */
    public static void applyThemeBean(ThemeShapeSelectView themeShapeSelectView,
                                      ThemeShapeBean themeBean) {
        themeShapeSelectView.applyZipTheme(themeBean);
    }

    /**
     * Applies the checked entry. Index 0 skips every settings step and only gets the wallpaper
     * step below. A zip entry returns early after applying an unpacked copy, reporting no network
     * or starting a download. A built-in entry writes its package name and, in the 3D flavor, an
     * icon pack, before the shared wallpaper step and closing the picker.
     */
    public static void applySelectedTheme(ThemeShapeSelectView themeShapeSelectView) {
        Context context = themeShapeSelectView.mContext;
        boolean hasPrefsChange = false;
        ThemeShapeBean themeBean =
                themeShapeSelectView.items.get(themeShapeSelectView.mChecked);
        if (themeShapeSelectView.mChecked != 0) {
            String themeZipUrl = themeBean.themeZipUrl;
            String string = themeBean.themePkgName;
            // A non-empty zip URL marks a downloadable theme; built-in entries have an empty one.
            if (!TextUtils.isEmpty(themeZipUrl)) {
                String themeDir = FileUtil.getThemePath() + themeBean.themeName;
                File file = new File(themeDir);
                // Already unpacked under the theme path, keyed by themeName, so it is applied
                // straight away without downloading.
                if (file.exists()) {
                    themeShapeSelectView.applyZipTheme(themeBean);
                    return;
                }
                String themeNet = themeBean.themeZipUrl;
                if (!CacheConfig.isNetworkAvailable(themeShapeSelectView.getContext())) {
                    ToastMaker.makeText(themeShapeSelectView.getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = FileUtil.getThemePath();
                Context cc = themeShapeSelectView.getContext();
                DownloadTask task = new DownloadTask();
                task.state = 0;
                if (cc != null) {
                    task.progressDialog = new ProgressDialog(cc);
                    task.context = cc;
                } else {
                    task.progressDialog = null;
                }
                String path2 = FileDeleter.path;
                File file2 = new File(path2);
                if (!file2.exists()) {
                    new File(path).mkdir();
                }
                // The target file takes the last segment of the URL path, so a URL ending in
                // /themes/Name.zip downloads into Name.zip under the theme path.
                try {
                    task.url = themeNet;
                    String name = new File(new URL(task.url).getFile()).getName();
                        task.targetFile = new File(path, name);
                    String urlFile = new URL(task.url).getFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs off the main thread and returns at once. Nothing is applied here;
                // ThemeReceiver applies whichever entry is checked when the installed-theme
                // broadcast arrives.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            if (Utilities.IS_3D_DROID_LAUNCHER) {
                // In the 3D list index 2 is the first halo entry and index 3 the second. Each gets
                // its own adapter icon config and icon pack zip from assets.
                if (themeShapeSelectView.mChecked == 2) {
                    IconConfig iconConfig = IconConfigHolder.iconConfig;
                    IconConfig.applyAdapterConfig(context, FileUtil.readAssetFile(context,
                            "icon_cfg_adapter1.json"));
                    CollectionUtilsBase.installAssetZip(context, "3d7.zip");
                    PrefsHelper prefs = PrefsHelper.getInstance(context);
                    prefs.putString(PrefsHelper.getPrefsName(context),
                            "theme_icon_pack", "3d7");
                    prefs.putStringIfAbsent(PrefsHelper.getPrefsName(context),
                            "theme_icon_pack_preview", "");
                } else if (themeShapeSelectView.mChecked == 3) {
                    IconConfig iconConfig = IconConfigHolder.iconConfig;
                    IconConfig.applyAdapterConfig(context, FileUtil.readAssetFile(context,
                            "icon_cfg_adapter2.json"));
                    CollectionUtilsBase.installAssetZip(context, "3d6.zip");
                    PrefsHelper prefs = PrefsHelper.getInstance(context);
                    prefs.putString(PrefsHelper.getPrefsName(context),
                            "theme_icon_pack", "3d6");
                    prefs.putStringIfAbsent(PrefsHelper.getPrefsName(context),
                            "theme_icon_pack_preview", "");
                }
            }

            // Reached by every non-zero built-in entry; only the zip path returns before it.
            PrefsHelper.getInstance(themeShapeSelectView.getContext()).putStringIfAbsent(
                    PrefsHelper.getPrefsName(themeShapeSelectView.getContext()),
                    "pref_theme_package_name", string
            );
            // Themes with a wallpaper name, or the custom wallpaper adapter package, mark the
            // theme as changed both in prefs and in the static isChange.
            if (!TextUtils.isEmpty(themeBean.themeWallpaperName)
                    || TextUtils.equals(string, "com.welrovan.theme.wallpaper_adapter_custom")) {
                hasPrefsChange = true;
                i.setPrefHadChangeTheme(themeShapeSelectView.getContext(), hasPrefsChange);
                isChange = true;
            }
        }
        // Runs for every entry that gets here, index 0 included. getIdentifier returns 0 when no
        // drawable has that name, which skips the wallpaper.
        String wallpaper = themeBean.themeWallpaperName;
        Resources res = themeShapeSelectView.getResources();
        String resType = "drawable";
        int identifier = res.getIdentifier(wallpaper, resType, "launcher.note10.launcher");

        if (identifier > 0) {
            Bitmap sourceBitmap = BitmapFactory.decodeResource(themeShapeSelectView.getResources(),
                    identifier);
            // If decoding fails, the method returns before makeViewInvisible, so the picker stays
            // open.
            if (sourceBitmap == null)
                return;
            themeShapeSelectView.getResources();
            WindowManager windowManager = (WindowManager) themeShapeSelectView.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // The drawable is cropped to the current screen size before it is set as the
            // wallpaper.
            PointF windowSize = WallpaperUtils.getScreenSize(windowManager);
            Bitmap cropped = WallpaperUtils.cropBitmap(sourceBitmap, windowSize);
            WallpaperUtils.setWallpaper(themeShapeSelectView.getContext(), cropped, windowSize);
            WallpaperUtils.setWallpaperKey(themeShapeSelectView.getContext(), "", windowSize);
            WallpaperUtils.clearWallpaperData(themeShapeSelectView.getContext());
        }

        themeShapeSelectView.makeViewInvisible(true);
    }

    /**
     * Applies a theme already unpacked under the theme path. The broadcast is limited to this
     * app's package. For example, themeName "MIUI Man" is sent with package
     * "com.welrovan.theme.MIUI Man".
     */
    private void applyZipTheme(ThemeShapeBean bean) {
        String themeName = bean.themeName;
        File file1 = new File(FileUtil.getThemePath() + themeName);
        // Checked again here because ThemeReceiver reaches this method without the existence check
        // in applySelectedTheme. A missing folder shows the network error toast instead.
        if (file1.exists()) {
            String themePkgName = themeName;
            Intent intent = new Intent("launcher.note10.launcher.ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", themeName);
            String pkgName = "com.welrovan.theme." + themePkgName;
            intent.putExtra("EXTRA_THEME_PKG", pkgName);
            intent.putExtra("EXTRA_THEME_NAME", themeName);
            intent.setPackage("launcher.note10.launcher");
            getContext().sendBroadcast(intent);
            // A wallpaper.jpg inside the theme folder is handed to a background task; without one
            // only the broadcast is sent.
            String name = "wallpaper.jpg";
            File file = new File(file1, name);
            if (file.exists()) {
                TaskExecutor.execute(new TaskRunnable2(25, this, file));
            }
            isChange = true;
            makeViewInvisible(true);
        } else {
            ToastMaker.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the picker. The brother view is shown only while the launcher is alive, and
     * pref_first_recommend_wallpaper is written false on skip and on apply alike.
     */
    private void makeViewInvisible(Boolean hasSelectedTheme) {
        if (mLauncher.get() != null) {
            brother.setVisibility(VISIBLE);
        }
        PrefsHelper.getInstance(getContext()).putBoolean(
                PrefsHelper.getPrefsName(getContext()), "pref_first_recommend_wallpaper", false
        );
        // Posted rather than run now, so it executes after the current call returns; nothing is
        // posted when the view has no parent.
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            this.post(new ShortcutBubbleRunnable(this, viewGroup, hasSelectedTheme, 10));
        }
    }

    /**
     * These static accessors give the helper classes in this package access to private state; none
     * of them notify the adapter.
     */
    public static ThemeShapeAdapter getAdapter(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.adapter;
    }

    public static int getItemHeight(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.itemHeight;
    }

    public static int getItemWidth(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.itemWidth;
    }

    /**
     * Returns the live list as a raw ArrayList, so callers cast each element to ThemeShapeBean.
     */
    public static ArrayList getItems(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.items;
    }

    public static int getChecked(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.mChecked;
    }

    public static RecyclerView getThemeRv(ThemeShapeSelectView themeShapeSelectView) {
        return themeShapeSelectView.themeRv;
    }

    public static void setItemHeight(ThemeShapeSelectView themeShapeSelectView, int yHeight) {
        themeShapeSelectView.itemHeight = yHeight;
    }

    public static void setItemWidth(ThemeShapeSelectView themeShapeSelectView, int xWidth) {
        themeShapeSelectView.itemWidth = xWidth;
    }

    /**
     * Only stores the index; ThemeItemClickListener notifies the adapter for the old and new
     * positions itself.
     */
    public static void setChecked(ThemeShapeSelectView themeShapeSelectView, int checked) {
        themeShapeSelectView.mChecked = checked;
    }

}
