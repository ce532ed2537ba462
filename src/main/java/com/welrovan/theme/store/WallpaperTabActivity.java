/*
 * Shows three wallpaper pages in a ViewPager with a ThemeTab strip: latest, a tab view and
 * category. The pager, the tab strip and currentPage are kept equal through selectTab. onCreate
 * builds the pages, adds them to pageList in tab order and picks the start page from the launching
 * intent. It also shows a clickable logo only for a set of package names, registers a
 * WallpaperReceiver, and finally asks WpaperConfigService for configuration with the stored
 * version. Start, resume and destroy are passed on to the pages that take them, and activity
 * results go to the tab view.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import support.TabPagerAdapter;
import support.WallpaperLogoClickListener;
import support.WallpaperReceiver;

import com.welrovan.theme.store.config.WpaperConfigService;
import com.umeng.analytics.MobclickAgent;

import tabs.TabClickListener;

import java.util.ArrayList;

import analytics.AnalyticsInit;

import state.AppState;

import wallpaper.WallpaperTabListener;

import listeners.TabListener;

/**
 * 壁纸界面
 */
public class WallpaperTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    /**
     * Static, so it is shared by all instances; each onCreate sets it again from this app's
     * package name.
     */
    public static boolean isWinnerLauncher;
    public WallpaperLatestView latestView;
    public WallpaperCategoryView categoryView;
    public boolean isMiLauncher;
    public boolean isNote10Launcher;
    public boolean isPieLauncher;

    /**
     * True when the package name is any of the pie, mi, note10 or d3d launcher names checked in
     * onCreate. It decides whether the logo is shown and clickable.
     */
    public boolean isSpecialLauncher;

    /**
     * When true, the next onStart updates the latest and category pages and then resets this to
     * false.
     */
    public boolean needsRefresh;
    public int currentPage;
    public TabView tabView;
    public ViewPager viewPager;
    public ThemeTab themeTab;
    public WallpaperReceiver wallpaperReceiver;
    public ImageView logoView;
    /**
     * Pages in tab order; list index must equal the index given to themeTab.addTab, since the
     * adapter shows pages by position.
     */
    public final ArrayList pageList = new ArrayList();

    /**
     * Moves the pager and tab strip together. currentPage is set before setCurrentItem, so the
     * onPageSelected callback that follows finds page already current and returns at once.
     */
    public final void selectTab(int page) {
        if (this.currentPage != page) {
            ViewPager viewPager2 = this.viewPager;
            if (viewPager2 != null) {
                this.currentPage = page;
                viewPager2.setCurrentItem(page);
                this.themeTab.setCurrentTab(this.currentPage);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AnalyticsInit.init();
        super.onCreate(bundle);
        setContentView(2131558805);
        setRequestedOrientation(1);
        this.latestView = new WallpaperLatestView(this, (AttributeSet) null);
        this.latestView.onCreate();
        // Inflated with a null root, so the page has no parent yet and the XML root's layout
        // params are not applied.
        this.tabView = (TabView) LayoutInflater.from(this).inflate(2131558696, (ViewGroup) null);
        this.tabView.onCreate();
        WallpaperCategoryView categoryView2 = new WallpaperCategoryView(this, (AttributeSet) null, 0);
        this.categoryView = categoryView2;
        categoryView2.onCreate();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable((Drawable) null);
        }
        this.themeTab = (ThemeTab) findViewById(2131362472);
        this.viewPager = (ViewPager) findViewById(2131363426);
        ArrayList arrayList = this.pageList;
        // Each page is added just before its tab, so list index and tab index stay equal: 0, 1, 2.
        arrayList.add(this.latestView);
        this.themeTab.addTab(0, getString(2131952581), new TabClickListener(this, 3));
        arrayList.add(this.tabView);
        this.themeTab.addTab(1, getString(2131952582), new WallpaperTabListener(this, 1));
        arrayList.add(this.categoryView);
        this.themeTab.addTab(2, getString(2131952579), new TabListener(this, 3));
        // A missing extra reads as 0, so the screen opens on page 1 only when EXTRA_CURRENT_THEME
        // is exactly 1.
        if (getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0) == 1) {
            this.currentPage = 1;
        } else {
            this.currentPage = 0;
        }
        this.viewPager.setAdapter(new TabPagerAdapter(arrayList));
        this.viewPager.setCurrentItem(this.currentPage);
        this.themeTab.setCurrentTab(this.currentPage);
        // Added as one listener among several; themeTab is added below, and both receive every
        // page change.
        this.viewPager.addOnPageChangeListener(this);
        this.isPieLauncher = "launcher.pie.launcher".equals(getPackageName());
        this.isMiLauncher = "launcher.mi.launcher.v2".equals(getPackageName());
        this.isNote10Launcher = "launcher.note10.launcher".equals(getPackageName());
        boolean equals = "launcher.d3d.launcher".equals(getPackageName());
        // The d3d check is held only in the local equals; the other three results are kept in
        // fields.
        this.isSpecialLauncher = this.isPieLauncher || this.isMiLauncher || this.isNote10Launcher || equals;
        isWinnerLauncher = "com.winner.launcher".equals(getPackageName());
        ImageView imageView = (ImageView) findViewById(2131363437);
        this.logoView = imageView;
        // For other packages the logo keeps the visibility set by the layout and gets no click
        // listener.
        if (this.isSpecialLauncher) {
            imageView.setVisibility(View.VISIBLE);
            this.logoView.setOnClickListener(new WallpaperLogoClickListener(this, 2));
        }
        ThemeTab themeTab2 = this.themeTab;
        ViewPager viewPager2 = this.viewPager;
        themeTab2.getClass();
        viewPager2.addOnPageChangeListener(themeTab2);
        themeTab2.attached = true;
        // attached is set and the indicator moved to the child at currentIndex, so the indicator
        // starts on the current tab.
        themeTab2.moveIndicator(themeTab2.getChildAt(themeTab2.currentIndex));
        this.wallpaperReceiver = new WallpaperReceiver(this, 2);
        // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED.
        ContextCompat.registerReceiver(this, this.wallpaperReceiver, new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), 4);
        try {
            int serviceState = WpaperConfigService.serviceState;
            // The stored wallpaper version is sent with the request, or 0 if none was saved. This
            // runs after the screen is built, and any exception from starting the service is
            // swallowed.
            int version = PreferenceManager.getDefaultSharedPreferences(this).getInt("new_wallpaper_version", 0);
            Intent intent = new Intent(this, WpaperConfigService.class);
            intent.setPackage(getPackageName());
            intent.setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG");
            intent.putExtra("new_wallpaper_version", version);
            startService(intent);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // getClass() on latestView and categoryView throws NullPointerException if either is
        // unset, before the result reaches tabView. Every result is then forwarded to tabView
        // whatever its request code.
        this.latestView.getClass();
        this.categoryView.getClass();
        this.tabView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        if (AppState.finishOnBack) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WallpaperLatestView wallpaperLatestView = this.latestView;
        if (wallpaperLatestView != null) {
            wallpaperLatestView.onDestroy();
        }
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            tabView2.onDestroy();
        }
        // Called without a check, so onDestroy relies on onCreate having reached the registration.
        unregisterReceiver(this.wallpaperReceiver);
        cleanup.ActivityCleaner.release(this);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume to bracket this screen's analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            // Only the tab view is told about resume; the other pages are not.
            tabView2.onResume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        WallpaperLatestView wallpaperLatestView = this.latestView;
        if (wallpaperLatestView != null) {
            wallpaperLatestView.onStart();
        }
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            tabView2.onStart();
        }
        // The flag is used up once. latestView and categoryView are dereferenced without checks,
        // which relies on onCreate having built them.
        if (this.needsRefresh) {
            this.latestView.update();
            this.categoryView.update();
            this.needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
