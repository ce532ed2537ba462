/*
 * Hosts two store pages, themes and wallpapers, and switches between them by visibility alone.
 * onCreate builds both pages, wires the tab and filter buttons, registers a receiver for download
 * and uninstall broadcasts, and starts ListLoader on its own thread. reloadThemes rebuilds the
 * theme page from allThemes and selectedTags, and must run on the UI thread because it touches
 * views. currentTab is static, so the next instance in the same process reopens the last tab
 * shown.
 */
package com.welrovan.theme.store;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.util.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import launcher.note10.launcher.R;
import unnamed.ActionClickListener;
import unnamed.ListLoader;
import unnamed.MultiActionReceiver;
import unnamed.ThemeData;
import unnamed.UiMessageHandler;

/**
 * The store as one screen with two tabs (currentTab 0: themes, 1: wallpapers) and a filter of
 * the themes by their tags (style, shape, colour, life: ActionClickListener kind 11). Reached by
 * its intent only.
 */
public class NewThemeTabActivity extends AppCompatActivity {
    /**
     * Only 0 and 1 show a page; any other value hides both pages and the filter button.
     */
    public static int currentTab;
    public ViewGroup contentView;
    public String selectedStyle;
    public String selectedShape;
    public String selectedColor;
    public String selectedLife;
    /**
     * reloadThemes keeps a theme only when its tags include every entry here, so an empty list
     * keeps every theme.
     */
    public final ArrayList selectedTags = new ArrayList();
    public final ArrayList styleTags = new ArrayList();
    public final ArrayList shapeTags = new ArrayList();
    public final ArrayList colorTags = new ArrayList();
    public final ArrayList lifeTags = new ArrayList();
    /** Every theme of the store's list not on the device, read by ListLoader. */
    public final ArrayList allThemes = new ArrayList();
    public ThemeLatestView themeView;
    public WallpaperLatestView wallpaperView;
    public RecyclerView.Adapter themeAdapter;
    public UiMessageHandler handler;
    private MultiActionReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab_activity);
        contentView = findViewById(R.id.new_theme_content);
        handler = new UiMessageHandler(this, Looper.getMainLooper());
        themeView = findViewById(R.id.new_theme_list);
        // initList runs before the adapter is read on the next line, so themeAdapter gets the
        // list's adapter.
        themeView.initList();
        themeAdapter = themeView.adapter;
        wallpaperView = findViewById(R.id.new_wallpaper_list);
        wallpaperView.onCreate();
        findViewById(R.id.new_theme_filter).setOnClickListener(new ActionClickListener(this, 11));
        findViewById(R.id.new_theme_tab_themes).setOnClickListener(v -> showTab(0));
        findViewById(R.id.new_theme_tab_wallpapers).setOnClickListener(v -> showTab(1));
        // Runs only after both pages are found, since showTab sets the visibility of each.
        showTab(currentTab);
        receiver = new MultiActionReceiver(this, 9);
        IntentFilter filter = new IntentFilter(".action_theme_download_label");
        filter.addAction("com.welrovan.themeaction_uninstalled_theme");
        // Not exported, so broadcasts from other apps are not delivered; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        new Thread(new ListLoader(this, false)).start();
    }

    private void showTab(int tab) {
        currentTab = tab;
        themeView.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        wallpaperView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.new_theme_filter).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
    }

    /** One check box per tag in layout; the one at selectedIndex (a number, or null) is checked. */
    public final void addFilterTags(ArrayList tags, FlowLayout layout, String selectedIndex) {
        // Clears first, so a second call replaces the boxes instead of adding to them.
        layout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            CheckBox tag = (CheckBox) LayoutInflater.from(this).inflate(R.layout.new_theme_filter_tag, layout, false);
            tag.setText((String) tags.get(i));
            // For example, selectedIndex "2" checks the third box; null matches no index and
            // leaves every box unchecked.
            tag.setChecked(String.valueOf(i).equals(selectedIndex));
            layout.addView(tag);
        }
    }

    /**
     * Shows the themes not on the device that carry every selected tag (all of them with none
     * selected).
     */
    public final void reloadThemes() {
        // Filtered outside the lock, so the lock is held only for the swap.
        ArrayList shown = new ArrayList();
        for (Object item : allThemes) {
            ThemeData theme = (ThemeData) item;
            // With selectedTags [a, b], a theme tagged [a, b, c] passes and one tagged [a] does
            // not; the folder test joins savePath and themeName with no separator added.
            if (theme.tags.containsAll((Collection) selectedTags) && !new File(theme.savePath + theme.themeName).exists()) {
                shown.add(item);
            }
        }
        // Locks the page's list while it is replaced, so code reading it under the same lock never
        // sees it half filled.
        synchronized (themeView.themes) {
            themeView.themes.clear();
            themeView.themes.addAll(shown);
        }
        // Hidden even when no theme passes, so an empty result shows an empty list.
        themeView.loadingView.setVisibility(View.GONE);
        themeAdapter.notifyDataSetChanged();
    }

    public final void reloadWallpapers() {
        wallpaperView.update();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
