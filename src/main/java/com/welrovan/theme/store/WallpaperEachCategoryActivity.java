/*
 * Shows a grid of one category's wallpapers, read with WallpaperLatestView.loadWallpapers on a
 * TaskExecutor thread and applied on the UI thread. The loading dialog exists only when
 * CacheConfig reports a network. refreshList closes it once results arrive, and a delayed
 * StoreRunnable is queued for 10 s. The install and uninstall receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.CacheConfig;
import unnamed.MultiActionReceiver;
import unnamed.StoreRunnable;
import unnamed.TaskExecutor;
import unnamed.StoreWallpaperInfo;
import unnamed.WallpaperLatestAdapter;

/**
 * The online wallpapers of one category of the wallpaper store (extra "category"), reached from
 * the store's category page; a tap opens one in the crop and set screen. While the list loads a
 * dialog shows, for at most 10 s (StoreRunnable 0); a theme installed or removed elsewhere
 * reloads it (MultiActionReceiver 11).
 */
public class WallpaperEachCategoryActivity extends AppCompatActivity {
    public static int pageSize = 30;
    public ProgressDialog loadingDialog;
    public final ArrayList wallpapers = new ArrayList();
    public View emptyView;
    public View contentView;
    public RecyclerView.Adapter adapter;
    public String category;
    private MultiActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_each_category_activity);
        // With no "category" extra this is null, and loadWallpapers then returns every wallpaper
        // in the list rather than none.
        category = getIntent().getStringExtra("category");
        setTitle(category);
        RecyclerView grid = findViewById(R.id.wallpaper_grid);
        grid.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.theme_gire_wallpaper_column)));
        adapter = new WallpaperLatestAdapter(this, wallpapers);
        grid.setAdapter(adapter);
        // The grid doubles as the view whose postDelayed queues the 10 s StoreRunnable on the main
        // thread.
        contentView = grid;
        // Without a network no dialog is made, so loadingDialog stays null and the null checks in
        // refreshList and onDestroy skip it.
        if (CacheConfig.isNetworkAvailable()) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            contentView.postDelayed(new StoreRunnable(this, 0), 10000);
        }
        refreshList();
        receiver = new MultiActionReceiver(this, 11);
        IntentFilter filter = new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        // Not exported, so other apps cannot send these two actions to this screen.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Reads the category's wallpapers off the main thread, then shows them (or that there are none). */
    public final void refreshList() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<StoreWallpaperInfo> loaded = WallpaperLatestView.loadWallpapers(category);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Results that arrive after the screen started finishing are dropped
                        // instead of touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        wallpapers.clear();
                        wallpapers.addAll(loaded);
                        adapter.notifyDataSetChanged();
                        if (wallpapers.isEmpty()) {
                            // emptyView is assigned only on this branch, so it stays null until a
                            // load has come back empty.
                            emptyView = findViewById(R.id.empty_view);
                            ((TextView) emptyView).setText(R.string.wallpaper_page_empty);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        // Either branch above makes the last part true (emptyView is set or the
                        // list is non-empty), so the first load to finish closes the dialog.
                        if (loadingDialog != null && loadingDialog.isShowing() && (emptyView != null || !wallpapers.isEmpty())) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
        // A dialog still showing when the activity goes away would leak its window, so it is
        // closed here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
