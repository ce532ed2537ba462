/*
 * Shows the wallpapers of the store's wallpaper config as a grid. loadWallpapers parses the
 * "wallpapers" array, filters it by category and builds one StoreWallpaperInfo per entry. It is
 * static and also used by WallpaperEachCategoryActivity. update runs it on a TaskExecutor thread,
 * then posts the result to the UI thread, where it replaces the list and hides the spinner.
 * onCreate must run first, because the posted step uses adapter and loadingView.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.FileDeleter;
import unnamed.GridSpacingDecoration;
import unnamed.TaskExecutor;
import unnamed.StoreWallpaperInfo;
import unnamed.WallpaperLatestAdapter;

/**
 * "Latest" page of the wallpaper store: the wallpapers of the store's wallpaper list (of one
 * category when category is set), each shown from its kept file under the wallpaper folder once
 * downloaded, else from its address.
 */
public class WallpaperLatestView extends FrameLayout {
    public final ArrayList wallpapers = new ArrayList();
    public RecyclerView.Adapter adapter;
    public View loadingView;
    public String category;
    /** The gap between wallpapers (px), which GridSpacingDecoration spreads over the columns. */
    public float f;

    public WallpaperLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.theme_latest_view, this, true);
    }

    public final void onCreate() {
        loadingView = findViewById(R.id.progress_loading);
        RecyclerView list = findViewById(R.id.grid_view);
        int columns = getResources().getInteger(R.integer.theme_gire_wallpaper_column);
        // Read as whole pixels and kept as a float.
        f = getResources().getDimensionPixelSize(R.dimen.lib_theme_item_space_padding);
        list.setLayoutManager(new GridLayoutManager(getContext(), columns));
        list.addItemDecoration(new GridSpacingDecoration(this, columns));
        adapter = new WallpaperLatestAdapter(getContext(), wallpapers);
        list.setAdapter(adapter);
        update();
    }

    public final void onStart() {
        // Rebinds every item without reading the config again; before onCreate there is no
        // adapter, so it does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void update() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<StoreWallpaperInfo> loaded = loadWallpapers(category);
                post(new Runnable() {
                    @Override
                    public void run() {
                        wallpapers.clear();
                        wallpapers.addAll(loaded);
                        // The spinner goes away even when the load came back empty or failed.
                        loadingView.setVisibility(GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    public final void onDestroy() {
        wallpapers.clear();
    }

    /** The wallpapers of the store's list in category (all when null); empty when it cannot be read. */
    public static ArrayList<StoreWallpaperInfo> loadWallpapers(String category) {
        ArrayList<StoreWallpaperInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(WpaperConfigService.getWallpaperConfig()).optJSONArray("wallpapers");
            // A config without a "wallpapers" array ends the loop at once and returns an empty
            // list.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // A null category takes every entry; otherwise the entry's "category" string must
                // match exactly, including case.
                if (category == null || category.equals(json.optString("category"))) {
                    StoreWallpaperInfo wallpaper = new StoreWallpaperInfo();
                    wallpaper.name = json.optString("name");
                    wallpaper.imageUrl = json.optString("url");
                    // A name "sea" maps to themeDir/wallpaper/sea.jpg, the same file
                    // WallpaperCropperActivity downloads to for an address ending in sea.jpg, so a
                    // picture already fetched there is found here.
                    wallpaper.localPath = new File(FileDeleter.themeDir, "wallpaper/" + wallpaper.name + ".jpg").getPath();
                    list.add(wallpaper);
                }
            }
        } catch (Exception e) {
            // A bad entry or config ends the read, and the entries built before it are still
            // returned.
            e.printStackTrace();
        }
        return list;
    }
}
