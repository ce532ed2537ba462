/*
 * Lists 3D wallpapers read from a single-line JSON config in the external cache dir, shown as one
 * RecyclerView page inside a ViewPager. writeConfigFile replaces that file and loadWallpaperConfig
 * parses it into WallpaperBean items. A non-empty list is shuffled and shown; an empty list leaves
 * a loading dialog up. In both cases a delayed task is posted 5 seconds later. Static flags carry
 * state between screens: isInternalWallpaper is read by the preview activity, adsDisabled is set
 * by start, and hasPrime is set by s. For one specific package name, onCreate also runs an ad
 * selection pass on each launch.
 */
package com.evmeria.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evmeria.store.view.WallpaperMainView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import launcher.note10.launcher.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.ActionClickListener;
import unnamed.Wallpaper3dFolders;
import unnamed.BaseAd;
import unnamed.CacheConfig;
import unnamed.CancelListener;
import unnamed.ControllerAdapter;
import unnamed.ItemSelectListener;
import unnamed.LoadingDialog;
import unnamed.StoreLoadTask;
import unnamed.StoreTaskRunnable;
import unnamed.TaskRunnable4;
import unnamed.UiMessageHandler;
import unnamed.UiUtils;
import unnamed.ViewListPagerAdapter;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperBean;

public class wallpaper3dStoreMain extends AppCompatActivity {
    public final ArrayList pageViews = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Set by start before the activity launches; while true, onCreate skips ad selection.
     */
    public static boolean adsDisabled;
    public int selectedIndex;
    public final UiMessageHandler uiHandler= new UiMessageHandler(this, 8);
    public StoreLoadTask loadTask;
    /**
     * Shown by loadWallpaperConfig when the config yields no items; dismissLoadingDialog drops it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Every path ends with the field set to null, so calling it twice is harmless. When the
     * dialog's base context is a finishing Activity, the dialog is only forgotten, not dismissed.
     * Any exception from dismiss is swallowed.
     */
    public static void dismissLoadingDialog(wallpaper3dStoreMain wallpaper3dStoreMain) {
        LoadingDialog loadingDialog = wallpaper3dStoreMain.loadingDialog;
        if (loadingDialog == null) {
            return;
        }

        Context baseContext = ((AppCompatActivity) loadingDialog.context).getBaseContext();
        if (baseContext instanceof Activity) {
            if (((Activity) baseContext).isFinishing()) {
                wallpaper3dStoreMain.loadingDialog = null;
                return;
            }
            try {
                loadingDialog.dialog.dismiss();
                wallpaper3dStoreMain.loadingDialog = null;
                return;
            } catch (IllegalArgumentException ignored) {
                wallpaper3dStoreMain.loadingDialog = null;
                return;
            } catch (Exception ignored) {
                wallpaper3dStoreMain.loadingDialog = null;
                return;
            }
        }
        try {
            loadingDialog.dialog.dismiss();
            wallpaper3dStoreMain.loadingDialog = null;
        } catch (IllegalArgumentException ignored) {
            wallpaper3dStoreMain.loadingDialog = null;
        } catch (Exception ignored) {
            wallpaper3dStoreMain.loadingDialog = null;
        }
    }

    /**
     * Any parse or IO error is caught at the end, so items built before the error are kept. For
     * example, a missing wallpaper_name in the third item leaves a two-item list.
     */
    public final void loadWallpaperConfig() {
        ArrayList<WallpaperBean> arrayList = new ArrayList<WallpaperBean>();
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir != null && externalCacheDir.exists()) {
            try {
                File file = new File(externalCacheDir.getAbsolutePath() + File.separator + "Wallpaper_3d_Cfg.txt");
                if (file.exists()) {
                    BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    String readLine;
                    try {
                        // Only the first line is read, so the whole config must be a single line
                        // of JSON.
                        readLine = bufferedReader.readLine();
                    } catch (Throwable th) {
                        String configDirName = Wallpaper3dFolders.configDirName;
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                        throw th;
                    }
                    String configDirName = Wallpaper3dFolders.configDirName;
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                    if (!TextUtils.isEmpty(readLine)) {
                        JSONArray wallpapers = new JSONObject(readLine).getJSONArray("wallpaper_3d");
                        for (int i = 0; i < wallpapers.length(); i++) {
                            WallpaperBean wallpaperBean = new WallpaperBean();
                            JSONObject item = wallpapers.getJSONObject(i);
                            // getString and getInt throw on a missing key, ending the loop. The
                            // opt calls fall back to "", 0 or null instead.
                            wallpaperBean.name = item.getString("wallpaper_name");
                            // prime_tag above zero marks a prime item; absent, 0 or negative does
                            // not.
                            wallpaperBean.isPrime = item.optInt("prime_tag", 0) > 0;

                            JSONArray tabArray = item.optJSONArray("tab");
                            if (tabArray != null) {
                                for (int j = 0; j < tabArray.length(); j++) {
                                    String tab = tabArray.optString(j);
                                    wallpaperBean.tabs.add(tab);
                                }
                            }
                            // Characters in the allowed set stay as they are and everything else
                            // is percent-escaped. For example, a space becomes %20 while "/" and
                            // ":" pass through.
                            wallpaperBean.url = Uri.encode(item.optString("wallpaper_url"), "-![.:/,%?&=]");
                            wallpaperBean.previewUrl = Uri.encode(item.optString("wallpaper_preview"), "-![.:/,%?&=]");
                            wallpaperBean.type = item.getInt("wallpaper_3d_id");
                            arrayList.add(wallpaperBean);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        wallpaperList=arrayList;
        // setupPager shows the items at once; with none, a cancellable loading dialog is shown
        // instead.
        if (wallpaperList.size() > 0) {
            setupPager();
        } else {
            this.loadingDialog = new LoadingDialog(this);
            TextView messageView = this.loadingDialog.messageView;
            if (messageView != null) {
                messageView.setText("Loading...");
            }
            try {
                this.loadingDialog.dialog.show();
            } catch (Exception e) {
                // the window may already be gone
            }
            Dialog dialog = this.loadingDialog.dialog;
            if (dialog != null) {
                dialog.setOnCancelListener(new CancelListener(this, 1));
            }
        }
        // Posted whether or not items were found.
        uiHandler.postDelayed(new TaskRunnable4(this, 28), 5000);
    }

    /**
     * Written from the intent extra in onCreate and read by the preview activity when it starts.
     */
    public static boolean isInternalWallpaper;
    public Toolbar toolbar;
    public ArrayList wallpaperList;
    public ViewPager viewPager;

    /**
     * Replaces the file's contents rather than appending. Nothing is written when the external
     * cache dir is null or missing, and every error is silently dropped.
     */
    public static void writeConfigFile(Context context, String string) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            try {
                if (externalCacheDir.exists()) {
                    File file = new File(externalCacheDir.getAbsolutePath() + File.separator + "Wallpaper_3d_Cfg.txt");
                    if (file.exists()) {
                        file.delete();
                    }
                    // The old file is deleted and recreated empty first, so a failed write leaves
                    // an empty or partial file.
                    file.createNewFile();
                    BufferedWriter writer = null;
                    try {
                        writer = new BufferedWriter(new FileWriter(file));
                        writer.write(string);
                    } catch (Exception e) {
                        if (writer != null) {
                            writer.close();
                        }
                        return;
                    } catch (Throwable e) {
                        if (writer != null) {
                            writer.close();
                        }
                        throw e;
                    }
                    writer.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public static void start(Context context, boolean disableAds) {
        wallpaper3dStoreMain.adsDisabled = disableAds;
        Intent intent = new Intent(context, wallpaper3dStoreMain.class);
        // NEW_TASK lets a non-Activity context, such as a service or the application, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing with an empty list. Otherwise it shuffles the list in place, so each call shows
     * a new order, and installs a single page.
     */
    public final void setupPager() {
        if (this.wallpaperList.size() > 0) {
            Collections.shuffle(this.wallpaperList);
            WallpaperMainView wallpaperMainView = new WallpaperMainView(this, null);
            RecyclerView recyclerView = wallpaperMainView.mRecyclerView;
            ArrayList arrayList = this.wallpaperList;

            WallpaperAdapter adapter = new WallpaperAdapter();
            adapter.controllerListener = null;
            adapter.itemSelectListener = new ItemSelectListener(this);
            adapter.context = this;

            // If the window manager is unavailable, the metrics stay zeroed and the adapter gets a
            // screen width of 0.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager=(WindowManager)getSystemService(WINDOW_SERVICE);
            if(windowManager!=null){
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }

            adapter.screenWidth=  displayMetrics.widthPixels;
            adapter.items = arrayList;
            recyclerView.setAdapter(adapter);
            adapter.controllerListener = new ControllerAdapter(this, 19);
            wallpaperMainView.mRecyclerView = recyclerView;
            // Cleared first so a repeat call leaves exactly one page.
            this.pageViews.clear();
            this.pageViews.add(wallpaperMainView);
            ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter();
            pagerAdapter.pages = this.pageViews;
            this.viewPager.setAdapter(pagerAdapter);
        }
        this.pageViews.size();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        // Must be set before the preview activity starts, since that activity reads it once in its
        // own onCreate.
        wallpaper3dStoreMain.isInternalWallpaper = getIntent().getBooleanExtra("internal_wallpaper", false);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.store_main);
        UiUtils.setInsetsListener(getWindow().getDecorView(), true);
        this.viewPager = findViewById(R.id.viewPager);
        // Called after viewPager is found, because setupPager sets its adapter.
        loadWallpaperConfig();
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.toolbar.setTitle(R.string.parallax_wallpaper);
        this.toolbar.setTitleTextColor(Color.BLACK);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        Drawable navigationIcon = this.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            DrawableCompat.setTint(navigationIcon, Color.BLACK);
        }
        ((ImageView) findViewById(R.id.imageView)).setOnClickListener(new ActionClickListener(this, 15));
        // The static counter survives between launches within the process. Counts 3, 6, 9 and so
        // on pass true, which allows all ad placements.
        if (!adsDisabled && "aries.horoscope.launcher".equals(getPackageName())) {
            AdManager.showCount++;
            showAdIfReady(AdManager.showCount % 3 == 0);
        }
    }

    /**
     * Picks at most one ad, walking the list in order. The first ready interstitial from the
     * "admob" or "fb" sources wins and stops the loop. Ads that are not ready get a retry posted
     * on AdManager's main handler.
     */
    private void showAdIfReady(boolean everyThirdLaunch) {
        AdManager instance = AdManager.getInstance(this);
        ArrayList ads = instance.ads;
        BaseAd ad = null;
        if (ads.size() != 0 && CacheConfig.isNetworkAvailable(this)) {
            BaseAd zmobAd = null;
            int delayFactor = 1;
            // delayFactor rises only for ads that are not skipped, so retries are staggered. For
            // example, the first two retried ads run after 2000 ms and 4000 ms.
            for (int i = 0; i < ads.size(); i++) {
                BaseAd ad2 = (BaseAd) ads.get(i);
                if (TextUtils.equals(ad2.adSource, "zmob")) {
                    if (ad2.isReady()) {
                        // A later ready "zmob" ad replaces an earlier one, so the last ready one
                        // is kept.
                        zmobAd = ad2;
                    } else {
                        Handler handler = AdManager.mainHandler;
                        if (handler != null) {
                            handler.postDelayed(new StoreTaskRunnable(ad2, this, 1), delayFactor * 2000);
                        }
                    }
                } else {
                    // outside every third launch only the cy1 / cy3 interstitial placements are used
                    if (!everyThirdLaunch) {
                        if (TextUtils.equals(ad2.adSource, "admob") && TextUtils.equals(ad2.adType, "interstitial")
                                && !TextUtils.equals(ad2.placement, "cy1")) {
                            ad2.toString();
                            continue;
                        }
                        if (TextUtils.equals(ad2.adSource, "fb") && TextUtils.equals(ad2.adType, "interstitial")
                                && !TextUtils.equals(ad2.placement, "cy3")) {
                            ad2.toString();
                            continue;
                        }
                    }
                    // Other sources, and non-interstitial types from these two, are never chosen
                    // here; they only reach the retry below.
                    if ((TextUtils.equals(ad2.adSource, "admob") || TextUtils.equals(ad2.adSource, "fb"))
                            && TextUtils.equals(ad2.adType, "interstitial") && ad2.isReady()) {
                        ad = ad2;
                        break;
                    }
                    Handler handler2 = AdManager.mainHandler;
                    if (handler2 != null) {
                        handler2.postDelayed(new StoreTaskRunnable(ad2, this, 0), delayFactor * 2000L);
                    }
                }
                delayFactor++;
            }
            if (ad == null && zmobAd != null) {
                // Used only as a fallback when no other ad was chosen. It is shown with chance 1
                // in rndFactor, 1 in 20 by default. The greater-than-zero check avoids the
                // exception nextInt throws for 0.
                int rndFactor = getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
                if (rndFactor > 0 && new Random().nextInt(rndFactor) == 0) {
                    ad = zmobAd;
                }
            }
        }
        if (ad != null) {
            // The ad is prepared first, then shown over the window's decor view.
            ad.prepare(this);
            AdManager.getInstance(this).showAd(ad, this, (ViewGroup) getWindow().getDecorView());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null && !asyncTask.isCancelled()) {
            // Cancelled with interruption so the load does not outlive the screen.
            this.loadTask.cancel(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = true;
        // Only request code 1 with a non-empty result array can deny. Any other code, or an empty
        // array, counts as granted and reloads the config.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        if (granted) {
            loadWallpaperConfig();
        } else {
            finish();
        }
    }

    /** Set once the purchase is known (billing/Security, or s() from billing/PrimeController). */
    public static boolean hasPrime;

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    public static void s() {
        hasPrime = true;
    }
}
