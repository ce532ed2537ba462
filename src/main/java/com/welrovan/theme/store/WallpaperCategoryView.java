/*
 * Lists the category names from the "categories" array of the wallpaper config JSON. The names are
 * read on a TaskExecutor thread and then swapped into the list on the UI thread through post. A
 * tap starts the per-category screen with the tapped name. onCreate must run before update,
 * because the posted step uses adapter.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welrovan.theme.store.config.WpaperConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import unnamed.TaskExecutor;

/**
 * "Categories" page of the wallpaper store: the categories of the store's wallpaper list; a tap
 * opens WallpaperEachCategoryActivity on it.
 */
public class WallpaperCategoryView extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * Backing list of the ArrayAdapter; it is changed only in the posted UI-thread step, so the
     * adapter never sees it change under it.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public WallpaperCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.theme_category_view, this, true);
    }

    public final void onCreate() {
        ListView list = findViewById(R.id.category_list);
        adapter = new ArrayAdapter<>(getContext(), R.layout.theme_category_item, R.id.category_name, categories);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        update();
    }

    public final void update() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> names = new ArrayList<>();
                try {
                    JSONArray array = new JSONObject(WpaperConfigService.getWallpaperConfig()).optJSONArray("categories");
                    // A config without a "categories" array ends the loop at once, leaving an
                    // empty list.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        names.add(array.getString(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        categories.clear();
                        categories.addAll(names);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), WallpaperEachCategoryActivity.class);
        // position indexes categories, the same list the adapter shows, so the tapped row and the
        // sent name match.
        intent.putExtra("category", categories.get(position));
        getContext().startActivity(intent);
    }
}
