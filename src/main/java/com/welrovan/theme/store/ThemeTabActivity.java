/*
 * Shows two theme pages, latest and category, in a ViewPager with a ThemeTab strip, and toggles a
 * logo with the page. onCreate first asks ThemeConfigService for configuration, passing the stored
 * version. It then records whether the display is small, builds the pages and tabs in matching
 * order, and registers a ThemeReceiver for theme install and uninstall broadcasts. selectTab,
 * which swipes reach through onPageSelected, keeps the pager, the tab strip and currentPage equal
 * and sets the logo's visibility.
 */
package com.welrovan.theme.store;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import support.TabPagerAdapter;
import support.ThemeViewClickListener;
import support.ThemeReceiver;
import support.TabSelectListener;

import com.welrovan.theme.ThemeUtil;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import state.AppState;

import tabs.TabClickListener;

/**
 * 主题界面
 */
public class ThemeTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{
    /**
     * Static, so it is shared by all instances. onCreate sets it to true for a diagonal under 4.1
     * inches and never back to false.
     */
    public static boolean isSmallScreen;
    /**
     * True when this app's package name is com.winner.launcher; the logo is then tinted.
     */
    public boolean isWinnerLauncher;
    public int currentPage;
    public ThemeReceiver themeReceiver;

    public ImageView logoView;
    public ThemeTab themeTab;
    public ViewPager viewPager;
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;

    /**
     * Pages in tab order; list index must equal the index given to themeTab.addTab.
     */
    public final ArrayList pageList = new ArrayList();


    /**
     * The logo checks run even when page is already current, so every call reapplies visibility:
     * shown for page 0 and hidden for page 1, each only if that page's view exists.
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
        if (page == 0 && this.latestView != null) {
            this.logoView.setVisibility(View.VISIBLE);
        }
        if (page == 1 && this.categoryView != null) {
            this.logoView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558910);
        setRequestedOrientation(1);
        try {
            int serviceState = ThemeConfigService.serviceState;
            // The stored config version is sent as extra_theme_version, or 0 if none was saved.
            // Any exception from starting the service is swallowed so the screen still builds.
            int version = PreferenceManager.getDefaultSharedPreferences(this).getInt("extra_theme_version", 0);
            Intent intent = new Intent(this, ThemeConfigService.class);
            intent.setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG");
            intent.putExtra("extra_theme_version", version);
            startService(intent);
        } catch (Exception unused) {
        }
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int densityDpi = displayMetrics.densityDpi;
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        // Pixel diagonal divided by dpi gives inches. For example, 720x1280 gives sqrt(1280²+720²)
        // ≈ 1468.6 px. At 320 dpi that is ≈ 4.59 inches, not small; at 480 dpi it is ≈ 3.06
        // inches, small.
        if (((float) Math.sqrt((double) ((height * height) + (width * width)))) / ((float) densityDpi) < 4.1) {
            isSmallScreen = true;
        }
        Window window = getWindow();
        if (window != null) {
            // With a null background, the window draws nothing of its own beneath the layout.
            window.setBackgroundDrawable((Drawable) null);
        }
        ThemeUtil.getThemePackageName(this);
        ThemeLatestView themeLatestView = new ThemeLatestView(this, (AttributeSet) null);
        this.latestView = themeLatestView;
        themeLatestView.onCreate();
        ThemeCategoryView themeCategoryView = new ThemeCategoryView(this, (AttributeSet) null, 0);
        this.categoryView = themeCategoryView;
        themeCategoryView.onCreate();
        this.isWinnerLauncher = "com.winner.launcher".equals(getPackageName());
        this.themeTab = (ThemeTab) findViewById(2131362472);
        this.viewPager = (ViewPager) findViewById(2131363426);
        ImageView imageView = (ImageView) findViewById(2131363297);
        this.logoView = imageView;
        if (this.isWinnerLauncher) {
            // mutate() gives the logo its own drawable state, so the tint does not spread to other
            // users of the same drawable. wrap lets DrawableCompat apply the tint on older API
            // levels.
            Drawable wrap = DrawableCompat.wrap(imageView.getDrawable().mutate());
            DrawableCompat.setTint(wrap, ContextCompat.getColor(this, 2131100701));
            this.logoView.setImageDrawable(wrap);
        }
        ArrayList arrayList = this.pageList;
        // Each page is added just before its tab, so list index and tab index stay equal: 0, 1.
        arrayList.add(this.latestView);
        this.themeTab.addTab(0, getString(2131952869), new TabSelectListener(this, 1));
        arrayList.add(this.categoryView);
        this.themeTab.addTab(1, getString(2131952866), new TabClickListener(this, 2));
        // No intent extra is read; this screen always opens on page 0.
        this.currentPage = 0;
        this.viewPager.setAdapter(new TabPagerAdapter(arrayList));
        this.viewPager.setCurrentItem(this.currentPage);
        this.themeTab.setCurrentTab(this.currentPage);
        this.viewPager.setOnPageChangeListener(this);
        ThemeTab themeTab2 = this.themeTab;
        ViewPager viewPager2 = this.viewPager;
        themeTab2.getClass();
        // The tab strip also listens to the pager so its indicator follows swipes. attached is set
        // and the indicator moved to the child at currentIndex so it starts on the current tab.
        viewPager2.addOnPageChangeListener(themeTab2);
        themeTab2.attached = true;
        themeTab2.moveIndicator(themeTab2.getChildAt(themeTab2.currentIndex));
        this.logoView.setOnClickListener(new ThemeViewClickListener(this, 4));
        this.themeReceiver = new ThemeReceiver(this, 4);
        // One filter carries both actions and is registered once with flag 4
        // (ContextCompat.RECEIVER_NOT_EXPORTED). The single unregisterReceiver in onDestroy
        // therefore removes it.
        IntentFilter intentFilter = new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
        intentFilter.addAction("com.welrovan.themeaction_installed_theme");
        ContextCompat.registerReceiver(this, this.themeReceiver, intentFilter, 4);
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
        ThemeLatestView themeLatestView = this.latestView;
        if (themeLatestView != null) {
            themeLatestView.onDestroy();
        }
        unregisterReceiver(this.themeReceiver);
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
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
