package com.welrovan.theme.store;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;

import com.midelor.ToolbarActivity;

import java.io.File;
import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;
import state.AppState;
import support.TabPagerAdapter;
import unnamed.ChainCleaner;
import unnamed.MultiCallback;
import unnamed.TabCheckListener;

/**
 * The theme store: three tabs (THEME, WALLPAPER, MINE) over a pager whose pages are the screens
 * ThemeTabActivity, WallpaperTabActivity and MineTabActivity, run inside this one
 * (LocalActivityManager). Opened from the theme settings and the wallpaper panel by startWithTab.
 */
public class KKStoreTabHostActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener {
    public static final String TAG = "KKStoreTabHostActivity";
    public static final String[] TABS = {"THEME", "WALLPAPER", "MINE"};
    /** The app's storage root; the store keeps its files under .ThemePlay there. */
    public static String basePath;
    /** The distribution channel whose tagged themes the latest list puts first; "" for none. */
    public static String channel = "";
    public static boolean primeUser;
    public static boolean hasPrime;
    /**
     * Whether the purchase is known to the store: prime themes download only then (with
     * ChainCleaner.enabled, set alike).
     */
    public static boolean isLaunched;
    public ViewPager pager;
    public RadioGroup tabGroup;
    public LocalActivityManager activityManager;
    public ActivityResultLauncher pickMediaLauncher;

    /** Opens the store on tab (one of TABS); subTab (-1: the default) picks that screen's page. */
    public static void startWithTab(Context context, int subTab, String tab) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra("extra_tab", tab);
        intent.putExtra("EXTRA_CURRENT_THEME", subTab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the app's storage root and makes the store's folders there. */
    public static void initRootPath(Context context, File rootPath) {
        basePath = rootPath.getPath();
        new File(rootPath, ".ThemePlay/wallpaper/thumb").mkdirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_store_tab_host);
        primeUser = OsUtil.isPrimeUser(this);
        isLaunched = primeUser || hasPrime;
        ChainCleaner.enabled = isLaunched;
        AppState.finishOnBack = true;
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new MultiCallback(this, 7));
        String tab = getIntent().getStringExtra("extra_tab");
        int subTab = getIntent().getIntExtra("EXTRA_CURRENT_THEME", -1);
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        Class[] screens = {ThemeTabActivity.class, WallpaperTabActivity.class, MineTabActivity.class};
        ArrayList pages = new ArrayList();
        int current = 0;
        for (int i = 0; i < TABS.length; i++) {
            Intent intent = new Intent(this, screens[i]);
            if (TextUtils.equals(tab, TABS[i])) {
                current = i;
                intent.putExtra("EXTRA_CURRENT_THEME", subTab);
            }
            View page = activityManager.startActivity(TABS[i], intent).getDecorView();
            pages.add(page);
        }
        pager = findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(pages));
        pager.addOnPageChangeListener(this);
        tabGroup = findViewById(R.id.store_tabs);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this, 0));
        pager.setCurrentItem(current, false);
        onPageSelected(current);
    }

    @Override
    public final void onPageSelected(int position) {
        int[] ids = {R.id.theme_tab, R.id.wallpaper_tab, R.id.mine_tab};
        if (tabGroup.getCheckedRadioButtonId() != ids[position]) {
            tabGroup.check(ids[position]);
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        activityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onStop() {
        activityManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityManager.dispatchDestroy(isFinishing());
        AppState.finishOnBack = false;
        super.onDestroy();
    }
}
