/*
 * Shows one category's themes in a grid. onCreate binds the grid's adapter to themes and shows a
 * loading dialog when online. It also registers for install and uninstall broadcasts and calls
 * refreshList. refreshList loads with ThemeCategoryView.loadThemes on TaskExecutor and swaps the
 * list on the UI thread. categoryIndex is static, so it holds the index of the last category
 * opened in the process.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.CacheConfig;
import unnamed.MainTaskRunnable;
import unnamed.MultiActionReceiver;
import unnamed.TaskExecutor;
import unnamed.ThemeData;
import unnamed.ThemeLatestAdapter;

/**
 * The online themes of one category of the theme store (extra "category"), reached from the
 * store's category page. While the list loads a dialog shows, for at most 10 s (MainTaskRunnable
 * 29); a theme installed or removed elsewhere reloads it (MultiActionReceiver 10).
 */
public class ThemeEachCategoryActivity extends AppCompatActivity {
    public static int categoryIndex;
    public static int pageSize = 30;
    public ProgressDialog loadingDialog;
    /**
     * The grid's backing list; it changes only on the UI thread in refreshList.
     */
    public final ArrayList themes = new ArrayList();
    public View emptyView;
    public View contentView;
    public ThemeLatestAdapter adapter;
    public String category;
    private MultiActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_each_category_activity);
        category = getIntent().getStringExtra("category");
        categoryIndex = getIntent().getIntExtra("category_index", 0);
        setTitle(category);
        contentView = findViewById(R.id.theme_grid);
        adapter = new ThemeLatestAdapter(this, themes);
        ((GridView) contentView).setAdapter(adapter);
        // Offline, no dialog shows, but the list still loads.
        if (CacheConfig.isNetworkAvailable()) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("Loading...");
            loadingDialog.show();
            // Posted on the grid, so the timeout runs on the UI thread after 10 000 ms.
            contentView.postDelayed(new MainTaskRunnable(this, 29), 10000);
        }
        // Called after the adapter is set, since the result is written into its list.
        refreshList();
        receiver = new MultiActionReceiver(this, 10);
        IntentFilter filter = new IntentFilter("com.welrovan.themeaction_uninstalled_theme");
        filter.addAction("com.welrovan.themeaction_installed_theme");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Reads the category's themes off the main thread, then shows them (or that there are none). */
    public final void refreshList() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ThemeData> loaded = ThemeCategoryView.loadThemes(category);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the result when the screen is closing or the adapter has no item
                        // list.
                        if (isFinishing() || adapter.items == null) {
                            return;
                        }
                        themes.clear();
                        themes.addAll(loaded);
                        adapter.notifyDataSetChanged();
                        if (themes.isEmpty()) {
                            // Looked up only for an empty result; emptyView stays null until the
                            // first one.
                            emptyView = findViewById(R.id.empty_view);
                            ((TextView) emptyView).setText(R.string.theme_page_empty);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                        }
                        // After any pass that reaches here one of the two conditions holds, so
                        // each finished load closes the dialog.
                        if (loadingDialog != null && loadingDialog.isShowing() && (emptyView != null || !themes.isEmpty())) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Runs after the receiver is gone, so no broadcast starts a reload on the recycled
        // adapter.
        adapter.recycle();
        super.onDestroy();
    }
}
