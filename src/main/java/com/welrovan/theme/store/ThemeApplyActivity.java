/*
 * Shows a theme already on the device and applies or removes it. onCreate reads the extra once. It
 * takes the preview from a URL or from a drawable named after the package. It reads the like count
 * and state under a key that depends on whether the theme came from the store. Apply shows a
 * dialog that cannot be cancelled and hands the work to TaskExecutor. applyTheme then broadcasts,
 * stores the choice and sets the wallpaper, and finishApply closes the dialog and the screen.
 * onDestroy dismisses the dialog if the screen closes first.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.welrovan.theme.ThemeLikeHelper;
import com.welrovan.theme.ThemeUtil;

import java.io.File;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;
import unnamed.ClickActionHandler;
import unnamed.Dispatcher;
import unnamed.MainTaskRunnable;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable4;
import unnamed.ThemeData;
import unnamed.ThemeProgressDialog;
import unnamed.TypedHolder;
import unnamed.WallpaperUtils;

/**
 * A theme of "my themes" (extras "theme_data" and "position"): its preview and likes, Apply and,
 * for a downloaded theme, Delete. Apply runs off the main thread (TaskRunnable4 kind 21):
 * ACTION_APPLY_THEME to the launcher, the choice kept for its next start, the theme's wallpaper
 * set; then the screen closes (TypedHolder, MainTaskRunnable 27 and 28). Delete sends
 * uninstall_theme to the "my themes" list, which falls back to the default theme and removes the
 * files.
 */
public class ThemeApplyActivity extends AppCompatActivity {
    public ThemeData themeInfo;
    public int position;
    public int likeNum;
    public boolean isLiked;
    public TextView likeNumText;
    public ImageView likeIcon;
    public boolean applyFinished;
    public ThemeProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_apply_activity);
        // The intent must carry theme_data; without it the cast gives null and this line throws.
        themeInfo = ((ThemeData) getIntent().getSerializableExtra("theme_data")).syncNames();
        // A theme with a zip URL was downloaded from the store: its numeric id becomes onlineId,
        // which below selects the online like count and the name as the like key.
        if (!TextUtils.isEmpty(themeInfo.zipUrl)) {
            themeInfo.onlineId = String.valueOf(themeInfo.id);
        }
        // Defaults to 0; it is only sent on with the delete broadcast.
        position = getIntent().getIntExtra("position", 0);
        setTitle(themeInfo.name);
        ((TextView) findViewById(R.id.theme_name)).setText(themeInfo.name);
        ImageView preview = findViewById(R.id.image_view);
        if (!TextUtils.isEmpty(themeInfo.previewUrl)) {
            Glide.with(this).load(themeInfo.previewUrl).into(preview);
        } else {
            // For example, package "a.b.Ocean" looks for the drawable "theme_preview_ocean"; a
            // package with no dot uses its whole name.
            int id = getResources().getIdentifier("theme_preview_" + themeInfo.packageName.substring(themeInfo.packageName.lastIndexOf('.') + 1).toLowerCase(),
                    "drawable", getPackageName());
            // getIdentifier gives 0 when no such drawable exists, and the preview then stays
            // empty.
            if (id != 0) {
                preview.setImageResource(id);
            }
        }
        String key = themeInfo.onlineId != null ? themeInfo.name : themeInfo.packageName;
        likeNumText = findViewById(R.id.theme_like_num);
        likeIcon = findViewById(R.id.theme_like_icon);
        likeNum = ThemeLikeHelper.getThemeLikeNum(this, themeInfo.onlineId != null ? themeInfo.likeNum : themeInfo.localLikeNum, key);
        isLiked = ThemeLikeHelper.getThemeIsLike(this, key);
        likeNumText.setText(String.valueOf(likeNum));
        likeIcon.setImageResource(isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        findViewById(R.id.theme_like).setOnClickListener(new ClickActionHandler(this, 10));

        TextView apply = findViewById(R.id.theme_apply);
        apply.setText(themeInfo.isApplied ? R.string.theme_applied : R.string.theme_apply);
        // An applied theme's button is disabled, so apply cannot run again for it.
        apply.setEnabled(!themeInfo.isApplied);
        apply.setOnClickListener(v -> {
            progressDialog = new ThemeProgressDialog(this, R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
            // Not cancellable, so it stays up until finishApply or onDestroy dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            TaskExecutor.execute(new TaskRunnable4(new Dispatcher(this, 0), 21));
        });
        View delete = findViewById(R.id.theme_delete);
        // Only downloaded themes, those with a zip URL, can be deleted here.
        delete.setVisibility(TextUtils.isEmpty(themeInfo.zipUrl) ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            Intent intent = new Intent("uninstall_theme");
            intent.putExtra("uninstall_position", position);
            intent.putExtra("uninstall_pkg", themeInfo.packageName);
            intent.putExtra("uninstall_name", themeInfo.name);
            // Limits delivery to this app's own receivers.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            // Closes at once; the screen does not wait for the removal.
            finish();
        });
        initWallpaperColorFragment();
        initWallpaperColorUI();
    }

    /**
     * Applies the theme (on a worker thread): tells the launcher, keeps the choice, sets the
     * theme's wallpaper (wallpaper.jpg of a downloaded theme, the "theme_wallpaper" drawable of a
     * theme app) and then reports back on the UI thread.
     */
    public final void applyTheme() {
        String packageName = themeInfo.packageName;
        // Empty for a theme app and the theme name for a downloaded theme; the broadcast and the
        // stored choice both use it.
        String fileName = TextUtils.isEmpty(themeInfo.zipUrl) ? "" : themeInfo.name;
        Intent intent = new Intent(getPackageName() + ".ACTION_APPLY_THEME");
        intent.putExtra("EXTRA_THEME_PKG", packageName);
        intent.putExtra("EXTRA_THEME_NAME", themeInfo.name);
        intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Stored before the wallpaper step, so a wallpaper failure below still leaves the choice
        // kept.
        ThemeUtil.setThemePackageName(this, packageName);
        ThemeUtil.setThemeFileName(this, fileName);
        sendBroadcast(new Intent("action_download_and_apply_theme").putExtra("extra_theme_package_name", packageName).setPackage(getPackageName()));
        // The name is trimmed here, so "Ocean " and "Ocean" lead to the same folder.
        File wallpaper = new File(themeInfo.savePath + themeInfo.name.trim(), "wallpaper.jpg");
        Bitmap bitmap = null;
        // A downloaded theme whose file cannot be decoded gets a null bitmap and keeps the current
        // wallpaper; it does not fall back to the package branch.
        if (!TextUtils.isEmpty(fileName) && wallpaper.isFile()) {
            bitmap = BitmapFactory.decodeFile(wallpaper.getPath());
        } else {
            try {
                // Throws when the package is not installed; the catch below skips the wallpaper
                // and apply still finishes.
                Resources resources = createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY).getResources();
                int nameId = resources.getIdentifier("theme_wallpaper", "string", packageName);
                // The theme_wallpaper string holds a drawable's name, resolved by a second lookup;
                // this app's own package is skipped.
                if (nameId > 0 && !TextUtils.equals(packageName, getPackageName())) {
                    OsUtil.setWallpaperByResId(this, resources, resources.getIdentifier(resources.getString(nameId), "drawable", packageName));
                }
            } catch (Exception ignored) {
            }
        }
        if (bitmap != null) {
            // The bitmap is cropped to the screen size before it is set.
            PointF size = WallpaperUtils.getScreenSize((WindowManager) getSystemService(Context.WINDOW_SERVICE));
            WallpaperUtils.setWallpaper(this, WallpaperUtils.cropBitmap(bitmap, size), size);
        }
        runOnUiThread(new MainTaskRunnable(this, 27));
        new TypedHolder(this, 0).back(packageName);
    }

    /** The theme is applied: the dialog goes and the screen closes. */
    public final void finishApply() {
        // Guarded because the dialog exists only after Apply was tapped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        themeInfo.isApplied = true;
        finish();
    }

    /** Colours taken from the wallpaper for the theme: none in this screen. */
    public void applyWallpaperColorTheme() {
    }

    public void initWallpaperColorFragment() {
    }

    public void initWallpaperColorUI() {
    }

    @Override
    public void onDestroy() {
        // Dismissed before the window goes, so closing the screen mid-apply does not leak the
        // dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
