/*
 * Hosts three pages in a ViewPager: a tab view, an icon pack view and a wallpaper view, with
 * matching tabs in a ThemeTab strip. The pager, the tab strip and currentPage are kept equal
 * through selectTab. onCreate builds the pages, gives the first two the applied theme package,
 * adds them to pageList in tab order and registers one ThemeReceiver for three broadcast actions.
 * onResume re-reads the applied package and updates the first two pages when it has changed.
 * onStart updates pages when needsRefresh is set, and onDestroy passes teardown to each page and
 * unregisters the receiver.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import support.TabPagerAdapter;
import support.ThemeReceiver;
import support.TabSelectListener;
import support.WallpaperListener;
import support.WallpaperRefreshListener;

import com.welrovan.theme.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import analytics.AnalyticsInit;

import state.AppState;

import listeners.TabListener;

import tabs.TabClickListener;

public class MineTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{

    public static final int DEFAULT_TAB = 0;
    /**
     * When true, the next onStart updates the tab and icon pack pages and then resets this to
     * false.
     */
    public boolean needsRefresh;
    /**
     * Index of the shown page, 0 to 2; kept equal to the pager item and the selected ThemeTab tab.
     */
    public int currentPage;

    public TabView tabView;
    public MineIconPackView iconPackView;
    public MineWallpaperView wallpaperView;

    public String themePackage;
    public ViewPager viewPager;
    public ThemeTab themeTab;
    public ActivityResultLauncher pickMediaLauncher;
    /**
     * Pages in tab order. The adapter shows pages by list position, so index i here must match the
     * index given to themeTab.addTab.
     */
    public final ArrayList pageList = new ArrayList();

    public ThemeReceiver themeReceiver;

    /**
     * Moves the pager and the tab strip to page together. The early return when page is already
     * current also ends the loop: setCurrentItem fires onPageSelected, which calls back here with
     * the same index. currentPage is set first so that call returns at once. Nothing happens
     * before viewPager is found in onCreate.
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
        setContentView(2131558735);
        setRequestedOrientation(1);
        String themePackageName = ThemeUtil.getThemePackageName(this);
        if (TextUtils.isEmpty(themePackageName)) {
            themePackageName = ThemeUtil.getThemePackageName(this);
        }
        this.themePackage = themePackageName;
        // Inflated with a null root, so the page has no parent yet and the XML root's layout
        // params are not applied here.
        TabView tabView2 = (TabView) LayoutInflater.from(this).inflate(2131558736, (ViewGroup) null);
        this.tabView = tabView2;
        tabView2.setApply(themePackageName);
        this.tabView.onCreate();
        MineIconPackView mineIconPackView = new MineIconPackView(this);
        mineIconPackView.activity=this;
        // attachToRoot is true, so the layout's contents are added straight into mineIconPackView.
        LayoutInflater.from(this).inflate(2131558904, mineIconPackView, true);
        this.iconPackView = mineIconPackView;
        mineIconPackView.setApply(themePackageName);
        this.iconPackView.onCreate();
        MineWallpaperView mineWallpaperView = new MineWallpaperView(this);
        // The receiver, both listeners and the activity are set on the wallpaper page before
        // initViews and onCreate run on it.
        ThemeReceiver themeReceiver1 = new ThemeReceiver(mineWallpaperView, 1);
        mineWallpaperView.themeReceiver = themeReceiver1;
        mineWallpaperView.wallpaperListener = new WallpaperListener(mineWallpaperView);
        mineWallpaperView.refreshListener = new WallpaperRefreshListener(mineWallpaperView);
        mineWallpaperView.activity = this;
        mineWallpaperView.initViews();
        this.wallpaperView = mineWallpaperView;
        mineWallpaperView.onCreate();
        Window window = getWindow();
        if (window != null) {
            // With a null background, the window draws nothing of its own beneath the layout.
            window.setBackgroundDrawable(null);
        }
        this.themeTab = (ThemeTab) findViewById(2131362472);
        this.viewPager = (ViewPager) findViewById(2131363426);
        ArrayList arrayList = this.pageList;
        // Each page is added just before its tab, so list index and tab index stay equal: 0, 1, 2.
        arrayList.add(this.tabView);
        this.themeTab.addTab(0, getString(2131952583), new TabListener(this, 1));
        arrayList.add(this.iconPackView);
        this.themeTab.addTab(1, getString(2131952580), new TabSelectListener(this, 0));
        arrayList.add(this.wallpaperView);
        this.themeTab.addTab(2, getString(2131952585), new TabClickListener(this, 1));
        // A missing extra reads as 0. The screen therefore opens on page 1 only when
        // EXTRA_CURRENT_THEME is exactly 1, and on page 0 otherwise.
        if (getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0) == 1) {
            this.currentPage = 1;
        } else {
            this.currentPage = 0;
        }
        this.viewPager.setAdapter(new TabPagerAdapter(arrayList));
        this.viewPager.setCurrentItem(this.currentPage);
        this.themeTab.setCurrentTab(this.currentPage);
        // This activity is the pager's primary listener, so swipes reach selectTab through
        // onPageSelected.
        this.viewPager.setOnPageChangeListener(this);
        ThemeTab themeTab2 = this.themeTab;
        ViewPager viewPager2 = this.viewPager;
        themeTab2.getClass();
        // The tab strip also listens to the pager, so its indicator follows swipes. Setting
        // attached and moving the indicator to the child at currentIndex makes it start on the
        // current tab.
        viewPager2.addOnPageChangeListener(themeTab2);
        themeTab2.attached = true;
        themeTab2.moveIndicator(themeTab2.getChildAt(themeTab2.currentIndex));
        this.themeReceiver = new ThemeReceiver(this, 0);
        // The same receiver instance is registered once for each action, with flag 4, which is
        // ContextCompat.RECEIVER_NOT_EXPORTED.
        ContextCompat.registerReceiver(this, this.themeReceiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), 4);
        ContextCompat.registerReceiver(this, this.themeReceiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), 4);
        ContextCompat.registerReceiver(this, this.themeReceiver, new IntentFilter("action_download_and_apply_theme"), 4);
        // registerForActivityResult has to be called before the activity is started, so the
        // launcher is created here in onCreate.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new androidx.activity.result.PickedWallpaperCallback(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // When the shared AppState.finishOnBack flag is set, the activity finishes directly and
        // skips the default back handling.
        if (AppState.finishOnBack) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            tabView2.onDestroy();
        }
        MineIconPackView mineIconPackView = this.iconPackView;
        if (mineIconPackView != null) {
            mineIconPackView.onDestroy();
        }
        MineWallpaperView mineWallpaperView = this.wallpaperView;
        if (mineWallpaperView != null) {
            mineWallpaperView.onDestroy();
        }
        // A single unregisterReceiver call removes this receiver from all three filters registered
        // in onCreate.
        unregisterReceiver(this.themeReceiver);
        cleanup.ActivityCleaner.release(this);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swipes end here. When the change came from selectTab itself, its equality check turns this
     * call into a no-op.
     */
    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            tabView2.getClass();
        }
        // Pairs with MobclickAgent.onResume to bracket this screen's analytics session.
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.tabView != null) {
            // TextUtils.equals counts two nulls as equal. Only a changed applied package
            // re-applies it to the tab and icon pack pages and updates them. The wallpaper page is
            // left alone.
            String themePackageName = ThemeUtil.getThemePackageName(this);
            if (!TextUtils.equals(this.themePackage, themePackageName)) {
                this.themePackage = themePackageName;
                this.tabView.setApply(themePackageName);
                this.tabView.update();
                MineIconPackView mineIconPackView = this.iconPackView;
                if (mineIconPackView != null) {
                    mineIconPackView.setApply(themePackageName);
                    this.iconPackView.update();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        TabView tabView2 = this.tabView;
        if (tabView2 != null) {
            tabView2.onStart();
        }
        // The flag is used up once: after the updates it is reset, so later starts skip this until
        // it is set again. tabView and iconPackView are dereferenced without checks, which relies
        // on onCreate having built them.
        if (this.needsRefresh) {
            this.tabView.update();
            this.iconPackView.update();
            this.wallpaperView.getClass();
            this.needsRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
