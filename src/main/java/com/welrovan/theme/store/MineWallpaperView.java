/*
 * Shows a grid of wallpaper files, with an add tile in front, and keeps it current. initViews
 * builds the three-column grid and its adapter. onCreate needs initViews and the listener fields
 * set first; it registers two receivers and starts reload, which runs the copy task off the main
 * thread and then posts refreshListener back to the view. addThemes collects the theme apps whose
 * wallpapers are copied, and loadWallpapers turns a folder into the sorted file list that the
 * adapter shows from index 1 on. onDestroy unregisters both receivers.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import launcher.note10.launcher.R;
import support.ThemeReceiver;
import support.WallpaperListener;
import support.WallpaperRefreshListener;
import unnamed.FileDeleter;
import unnamed.MainTaskRunnable;
import unnamed.MultiActionReceiver;
import unnamed.TaskExecutor;
import unnamed.ThemeData;

/**
 * "My wallpapers" page of MineTabActivity: a tile that picks a photo, then the wallpapers kept
 * under the store's wallpaper folder: the downloaded ones and those of the installed theme apps
 * (copied there by MainTaskRunnable kind 23). A tap opens a wallpaper for setting.
 */
public class MineWallpaperView extends FrameLayout {
    public MineTabActivity activity;
    public final Context context;
    public ThemeReceiver themeReceiver;
    public WallpaperListener wallpaperListener;
    public WallpaperRefreshListener refreshListener;
    /** Theme apps whose wallpaper is copied into the wallpaper folder. */
    public ArrayList themes = new ArrayList();
    /**
     * Root folder of the store's files; addThemes points each copied wallpaper into its wallpaper
     * subfolder.
     */
    public String wallpaperDir = FileDeleter.getThemesRoot();
    public ArrayList wallpapers = new ArrayList();
    public BaseAdapter adapter;
    /** Reloads the folder once shared storage is mounted, then unregisters (MultiActionReceiver kind 8). */
    public BroadcastReceiver receiver;
    public GridView gridView;

    public MineWallpaperView(Context context) {
        super(context);
        this.context = context;
    }

    public final void initViews() {
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        // 8 dp in pixels, used for spacing and padding; at density 2.75 it is 22 px.
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setPadding(gap, gap, gap, gap);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One more than the wallpapers because position 0 is the add tile, so an empty
                // folder still shows that tile.
                return wallpapers.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                // Position n shows wallpapers[n-1]; the tile has no item.
                return position == 0 ? null : wallpapers.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                // Two view types keep recycled rows apart, so the casts of convertView below to
                // TextView or ImageView always match the row kind.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Integer division comes first: a 1080 px wide grid gives 360, times 1.78 gives
                // 640 px.
                int height = (int) (parent.getWidth() / 3 * 1.78f);
                if (position == 0) {
                    TextView add = convertView != null ? (TextView) convertView : new TextView(context);
                    add.setText(R.string.mine_wallpaper_add);
                    add.setGravity(Gravity.CENTER);
                    add.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_item_placeholder));
                    add.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                    return add;
                }
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                // Glide loads the file into the reused ImageView and replaces any earlier request
                // on it.
                Glide.with(context).load((File) getItem(position)).into(image);
                return image;
            }
        };
        gridView.setAdapter(adapter);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void onCreate() {
        // gridView is built in initViews, so initViews must run before onCreate.
        gridView.setOnItemClickListener(wallpaperListener);
        IntentFilter themes = new IntentFilter("com.welrovan.themeaction_installed_theme");
        themes.addAction("com.welrovan.themeaction_uninstalled_theme");
        // Not exported, so only this app's theme install and uninstall broadcasts reach it.
        ContextCompat.registerReceiver(context, themeReceiver, themes, ContextCompat.RECEIVER_NOT_EXPORTED);
        receiver = new MultiActionReceiver(this, 8);
        IntentFilter mounted = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        // Media-mounted broadcasts carry a file: URI, so without this scheme the filter would not
        // match them.
        mounted.addDataScheme("file");
        // Exported, since the system sends the mount broadcast.
        ContextCompat.registerReceiver(context, receiver, mounted, ContextCompat.RECEIVER_EXPORTED);
        reload();
    }

    /** Copies the theme apps' wallpapers off the main thread, then lists the folder again. */
    public final void reload() {
        final MainTaskRunnable copyThemeWallpapers = new MainTaskRunnable(this, 23);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The copy runs first so the listing that refreshListener triggers finds the
                // copied files; post hands that refresh to the view's main thread.
                copyThemeWallpapers.run();
                post(refreshListener);
            }
        });
    }

    public final void onDestroy() {
        try {
            context.unregisterReceiver(themeReceiver);
            // Nulling receiver keeps a second onDestroy from unregistering it again; the catch
            // takes the IllegalArgumentException that unregisterReceiver throws for a receiver
            // that isn't registered.
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** Adds a theme app of each resolved activity once; its wallpaper goes to wallpaper/<package>.jpg. */
    public final void addThemes(PackageManager packageManager, List<ResolveInfo> resolveInfos) {
        // Seeded with the packages already kept, so repeated calls add nothing twice.
        HashSet<String> known = new HashSet<>();
        for (Object theme : themes) {
            known.add(((ThemeData) theme).packageName);
        }
        File folder = new File(wallpaperDir, "wallpaper");
        folder.mkdirs();
        for (ResolveInfo info : resolveInfos) {
            String packageName = info.activityInfo.packageName;
            // HashSet.add returns false for a package seen before, so a theme app that answers
            // several activities is added once.
            if (known.add(packageName)) {
                ThemeData theme = new ThemeData();
                theme.packageName = packageName;
                theme.name = String.valueOf(info.loadLabel(packageManager));
                theme.wallpaperPath = new File(folder, packageName + ".jpg").getPath();
                themes.add(theme);
            }
        }
    }

    /** The pictures under dir/wallpaper, newest first. */
    public static ArrayList loadWallpapers(String dir) {
        ArrayList<File> list = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, and the result is then an
        // empty list.
        File[] files = new File(dir, "wallpaper").listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                // Only nonempty files ending in .jpg, .png or .jpeg in any case pass: PHOTO.JPG
                // passes, while a zero-byte a.jpg or a .webp file does not.
                if (file.isFile() && file.length() > 0 && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))) {
                    list.add(file);
                }
            }
        }
        // Newest first by modification time; comparing b before a gives the descending order.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }
}
