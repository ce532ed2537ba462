/*
 * Lists the wallpapers of installed theme apps in a three-column grid. update runs StoreRunnable
 * kind 1 on a TaskExecutor thread, then keeps only the themes whose wallpaperPath file exists.
 * That filtered list is posted back as the new themes. addThemes adds one ThemeData per package,
 * each aimed at a file in the wallpaper folder. A media-mounted receiver is registered in onCreate
 * and removed in onDestroy.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.FileDeleter;
import unnamed.MultiActionReceiver;
import unnamed.StoreRunnable;
import unnamed.TaskExecutor;
import unnamed.ThemeData;
import unnamed.WallpaperLongClickListener;

/**
 * The "local" page of the wallpaper store: the wallpapers of the installed theme apps, copied
 * into the store's wallpaper folder (StoreRunnable kind 1). A tap opens one in the crop and set
 * screen; a long press offers to delete it (WallpaperLongClickListener).
 */
public class WallpaperLocalView extends TabView implements AdapterView.OnItemClickListener {
    public final Context context;
    /**
     * Not final because update swaps in the filtered list whole; the adapter sees the new list
     * only after that post has run.
     */
    public ArrayList themes = new ArrayList();
    /**
     * Root folder; the copies live in its "wallpaper" subfolder, as addThemes builds it.
     */
    public String wallpaperPath = FileDeleter.getThemesRoot();
    public BaseAdapter adapter;
    /** Lists the folder again once shared storage is mounted, then unregisters (MultiActionReceiver kind 12). */
    public BroadcastReceiver receiver;
    public GridView gridView;

    public WallpaperLocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onCreate() {
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return themes.size();
            }

            @Override
            public Object getItem(int position) {
                return themes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused, and its size and image are set again for the new
                // position.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The division is by an int first: a 1080 px parent gives 360, times 1.78 is
                // 640.8, cast to 640 px tall.
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getWidth() / 3 * 1.78f)));
                Glide.with(context).load(new File(((ThemeData) themes.get(position)).wallpaperPath)).into(image);
                return image;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(new WallpaperLongClickListener(this));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        receiver = new MultiActionReceiver(this, 12);
        IntentFilter mounted = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        // Media-mounted broadcasts carry a file: Uri as data, and a filter with no data scheme
        // would not match them.
        mounted.addDataScheme("file");
        // Exported because this broadcast comes from the system, not from this app.
        ContextCompat.registerReceiver(context, receiver, mounted, ContextCompat.RECEIVER_EXPORTED);
        update();
    }

    /** Copies the theme apps' wallpapers off the main thread; those that have one are listed. */
    @Override
    public void update() {
        final StoreRunnable copyThemeWallpapers = new StoreRunnable(this, 1);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on this same background thread, so any copying it does finishes before the
                // file checks below.
                copyThemeWallpapers.run();
                final ArrayList found = new ArrayList();
                for (Iterator it = themes.iterator(); it.hasNext(); ) {
                    ThemeData theme = (ThemeData) it.next();
                    // A theme whose copy is missing is dropped. Since addThemes builds its known
                    // set from themes, a later call adds that package again and it is checked once
                    // more.
                    if (new File(theme.wallpaperPath).isFile()) {
                        found.add(theme);
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        themes = found;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the field makes a second onDestroy do nothing instead of unregistering twice,
        // which would throw.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** Adds a theme app of each resolved activity once; its wallpaper goes to wallpaper/<package>.jpg. */
    public final void addThemes(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        // Seeded from the current list, so repeated calls add no duplicate packages. A package
        // with several matching activities is also added only once, because HashSet.add returns
        // false the second time.
        HashSet<String> known = new HashSet<>();
        for (Object theme : themes) {
            known.add(((ThemeData) theme).packageName);
        }
        File folder = new File(wallpaperPath, "wallpaper");
        // Creates the folder up front so files can be written to the paths set below.
        folder.mkdirs();
        for (ResolveInfo info : resolveInfos) {
            String packageName = info.activityInfo.packageName;
            if (known.add(packageName)) {
                ThemeData theme = new ThemeData();
                theme.packageName = packageName;
                theme.name = String.valueOf(info.loadLabel(packageManager));
                // A package p gets wallpaper/p.jpg under wallpaperPath, so each app has exactly
                // one target file.
                theme.wallpaperPath = new File(folder, packageName + ".jpg").getPath();
                themes.add(theme);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, WallpaperSetActivity.class);
        // A file: Uri, which the crop screen loads directly instead of downloading, since only
        // http and https addresses are fetched there.
        intent.setData(Uri.fromFile(new File(((ThemeData) themes.get(position)).wallpaperPath)));
        context.startActivity(intent);
    }
}
