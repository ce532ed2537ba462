/*
 * Lists the categories found in the store's theme list and opens a screen for the one tapped.
 * onCreate binds an adapter to categories and calls update. update reads themes with loadThemes on
 * TaskExecutor and posts the merged names back to the UI thread. loadThemes parses the store's
 * JSON into ThemeData, and the per-category screen also calls it to fill its grid.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import launcher.note10.launcher.R;
import unnamed.FileDeleter;
import unnamed.TaskExecutor;
import unnamed.ThemeData;

/**
 * "Categories" page of the theme store: the categories named in the store's list; a tap opens
 * ThemeEachCategoryActivity on that category.
 */
public class ThemeCategoryView extends FrameLayout implements AdapterView.OnItemClickListener {
    /**
     * The adapter's backing list; it changes only inside the runnable posted to the UI thread.
     */
    public final ArrayList<String> categories = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public ThemeCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.theme_category_view, this, true);
    }

    /**
     * Must run before update, whose posted runnable uses the adapter made here.
     */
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
                // Keeps first-seen order and drops duplicates: themes in [A, B] and [B, C] give A,
                // B, C.
                final LinkedHashSet<String> names = new LinkedHashSet<>();
                // Only themes not yet on the device count, so a category whose themes are all
                // downloaded is not listed.
                for (ThemeData theme : loadThemes(null)) {
                    names.addAll(theme.categories);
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
        Intent intent = new Intent(getContext(), ThemeEachCategoryActivity.class);
        // position indexes categories, the same list the adapter shows.
        intent.putExtra("category", categories.get(position));
        intent.putExtra("category_index", position);
        getContext().startActivity(intent);
    }

    /**
     * The store's online themes (theme_version at most 2, with a zip) of category, or of every
     * category when it is null, that are not on the device yet. Empty when the list cannot be read.
     */
    public static ArrayList<ThemeData> loadThemes(String category) {
        ArrayList<ThemeData> list = new ArrayList<>();
        try {
            // Any failure, even in an entry halfway through, ends the loop, and the catch returns
            // the themes gathered so far.
            JSONArray array = new JSONObject(ThemeConfigService.getConfig()).optJSONArray("themes");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                ThemeData theme = new ThemeData();
                theme.themeName = json.optString("theme_name");
                theme.id = json.optInt("theme_id");
                theme.likeCount = json.optInt("theme_like");
                // Characters in the second argument are kept, so slashes, colons and existing %
                // escapes survive while a space becomes %20.
                theme.zipUrl = Uri.encode(json.optString("zip_url"), "-![.:/,%?&=]");
                theme.zipSize = json.optDouble("zip_size");
                theme.isPrime = json.optInt("prime_tag") == 1;
                addAll(theme.previewUrls, json.optJSONArray("theme_preview"), true);
                addAll(theme.widePreviewUrls, json.optJSONArray("theme_preview_9-19"), true);
                addAll(theme.categories, json.optJSONArray("category_name"), false);
                addAll(theme.tags, json.optJSONArray("tag_category"), false);
                // A wide preview is preferred; with neither kind, previewUrl stays null.
                theme.previewUrl = !theme.widePreviewUrls.isEmpty() ? theme.widePreviewUrls.get(0)
                        : theme.previewUrls.isEmpty() ? null : theme.previewUrls.get(0);
                theme.category = theme.categories.isEmpty() ? null : theme.categories.get(0);
                theme.savePath = FileDeleter.themeDir;
                theme.packageName = "com.welrovan.theme." + theme.themeName;
                theme.downloadable = true;
                // theme_version defaults to 1 when absent; has() is needed because optString gives
                // an empty string for a missing zip_url.
                if (json.optInt("theme_version", 1) <= 2 && json.has("zip_url")
                        && (category == null || theme.categories.contains(category))
                        && !new File(theme.savePath + theme.themeName).exists()) {
                    // Numbered by place in the returned list, not in the JSON array, so positions
                    // run 0, 1, 2 with no gaps after skipped entries.
                    theme.position = list.size();
                    list.add(theme.syncNames());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static void addAll(ArrayList<String> to, JSONArray from, boolean url) {
        for (int i = 0; from != null && i < from.length(); i++) {
            // A null array adds nothing; only URL lists are encoded.
            to.add(url ? Uri.encode(from.optString(i), "-![.:/,%?&=]") : from.optString(i));
        }
    }
}
