/*
 * Keeps a grid of themes that can be applied, with a mark on the applied one. update puts the
 * three built-in themes into items under lock and shows them at once through refresh, then hands
 * the rest of the loading to a background task. refresh renumbers items, rebuilds positionMap and
 * tells MineThemeAdapter which row is applied. The receiver listens for the uninstall and apply
 * broadcasts only while the view is attached, and attaching also starts update.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.R;
import unnamed.MineThemeAdapter;
import unnamed.MultiActionReceiver;
import unnamed.RefreshRunnable;
import unnamed.TaskExecutor;
import unnamed.ThemeData;

/**
 * A "my themes" grid: this launcher's own themes first (fixedItems), then the store themes on
 * the device (read by RefreshRunnable kind 17, merged by MultiTask kind 20). It applies a theme
 * (MainTaskRunnable 22) and, when the applied theme is uninstalled, falls back to the default
 * one (MultiActionReceiver 7).
 */
public class MineThemeView extends FrameLayout {
    public final Context context;
    /**
     * The same Context as context, under a second name.
     */
    public final Context mContext;
    /**
     * Guards items while it is cleared and refilled.
     */
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();
    /**
     * The same list object as items, so changes through either name show in both.
     */
    public final ArrayList themes = items;
    public final ArrayList fixedItems = new ArrayList();
    public final HashMap<String, Integer> positionMap = new HashMap<>();
    /**
     * The same map as positionMap: package name to index in items.
     */
    public final HashMap<String, Integer> themeIndexes = positionMap;
    public String appliedTheme;
    public String appliedPackage;
    public boolean wallpaperApplied;
    public ProgressDialog applyDialog;
    public MineThemeAdapter adapter;
    private final MultiActionReceiver receiver = new MultiActionReceiver(this, 7);

    public MineThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = this.mContext = context;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, getResources().getInteger(R.integer.theme_grid_columns_online)));
        adapter = new MineThemeAdapter(this);
        list.addItemDecoration(adapter.mItemDecoration);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("uninstall_theme");
        filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
        // Not exported, so only broadcasts from this app, such as MineIconPackView's apply
        // broadcast, reach it; onDetachedFromWindow unregisters it, so attach and detach must come
        // in pairs.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        context.unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    public final void setApply(String packageName) {
        // Both fields take the same package; refresh compares against appliedTheme.
        appliedTheme = appliedPackage = packageName;
    }

    /** The launcher's own themes, then those on the device (read off the main thread). */
    public final void update() {
        fixedItems.clear();
        String[] names = {context.getString(R.string.galaxy_theme), context.getString(R.string.android_round_theme), context.getString(R.string.native_theme)};
        String[] packages = {"launcher.note10.launcher.galaxy", "launcher.note10.launcher.Android_ROUND", "launcher.note10.launcher.Native"};
        for (int i = 0; i < names.length; i++) {
            ThemeData theme = new ThemeData();
            theme.name = names[i];
            theme.packageName = packages[i];
            theme.isLocal = true;
            fixedItems.add(theme.syncNames());
        }
        synchronized (lock) {
            // Resetting items to the built-ins drops the device themes of the previous load before
            // the background read starts.
            items.clear();
            items.addAll(fixedItems);
        }
        refresh();
        TaskExecutor.execute(new RefreshRunnable(this, 17));
    }

    /** Positions, the applied mark and the grid follow the list again. */
    public final void refresh() {
        positionMap.clear();
        // Stays -1 when no item's package equals appliedTheme. Example: with appliedTheme
        // launcher.note10.launcher.Native and the built-ins at 0 to 2, it becomes 2.
        adapter.selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            ThemeData theme = (ThemeData) items.get(i);
            theme.position = i;
            // With duplicate packages, the later index wins in the map and in the selection.
            positionMap.put(theme.packageName, i);
            if (TextUtils.equals(theme.packageName, appliedTheme)) {
                adapter.selectedPosition = i;
                adapter.selectedTheme = theme;
            }
        }
        adapter.notifyDataSetChanged();
        // A running apply dialog ends once the list is shown again.
        if (applyDialog != null && applyDialog.isShowing()) {
            applyDialog.dismiss();
        }
    }

    /** The fallback theme has no wallpaper of its own: the system's default wallpaper comes back. */
    public final void showDefaultWallpaper() {
        try {
            WallpaperManager.getInstance(context).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // refresh runs even when clearing the wallpaper throws, so the grid and the dialog are
        // still updated.
        refresh();
    }
}
