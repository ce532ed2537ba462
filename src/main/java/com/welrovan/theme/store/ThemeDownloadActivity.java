/*
 * Shows one store theme and drives its download button through three states. The button is 2 when
 * the theme's folder exists, 1 with a percentage while downloading, and 0 before a download or
 * after a failure. The view model's progress feeds the button, and its downloaded zip is handed to
 * ThemeAsyncTask for installing. The installed broadcast moves the button to 2 once the folder is
 * on disk. onDestroy unregisters the receiver and dismisses the dialog.
 */
package com.welrovan.theme.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.ThemeLikeHelper;

import java.io.File;

import launcher.note10.launcher.R;
import launcher.note10.launcher.util.OsUtil;
import unnamed.ClickActionHandler;
import unnamed.PreviewImageAdapter;
import unnamed.ThemeAsyncTask;
import unnamed.ThemeData;
import unnamed.ThemeProgressDialog;
import unnamed.ThemeViewModel;

/**
 * A store theme (extra "theme_data"): its previews, size and likes, and one button that
 * downloads it (a prime theme unlocks first), installs it (ThemeAsyncTask mode 3: unzipped under
 * the theme folder, announced installed) and then applies it (ActionClickListener kind 6).
 */
public class ThemeDownloadActivity extends AppCompatActivity {
    /**
     * themeData, themeInfo and theme all hold the same object, set together in onCreate.
     */
    public ThemeData themeData;
    public ThemeData themeInfo;
    public ThemeData theme;
    public DownLoadButton downloadButton;
    public ThemeViewModel viewModel;
    public ThemeDownloadActivity thisActivity;
    public ThemeProgressDialog progressDialog;
    /**
     * The application context, which outlives this screen.
     */
    public Context context;
    public int likeNum;
    public boolean isLiked;
    public TextView likeNumText;
    public ImageView likeIcon;
    private final BroadcastReceiver installedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the folder rather than trusting the broadcast, so an install of another theme
            // leaves the button as it is.
            if (isInstalled()) {
                downloadButton.setState(2, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_download_activity);
        thisActivity = this;
        context = getApplicationContext();
        themeData = themeInfo = theme = ((ThemeData) getIntent().getSerializableExtra("theme_data")).syncNames();
        setTitle(themeData.name);
        ((TextView) findViewById(R.id.theme_name)).setText(themeData.name);
        ((TextView) findViewById(R.id.theme_size)).setText(getString(R.string.theme_size, themeData.zipSize));
        RecyclerView previews = findViewById(R.id.preview_list);
        previews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        previews.setAdapter(new PreviewImageAdapter(this, themeData));

        likeNumText = findViewById(R.id.theme_like_num);
        likeIcon = findViewById(R.id.theme_like_icon);
        // Likes of a store theme are keyed by its name.
        likeNum = ThemeLikeHelper.getThemeLikeNum(this, themeInfo.likeNum, themeInfo.name);
        isLiked = ThemeLikeHelper.getThemeIsLike(this, themeInfo.name);
        likeNumText.setText(String.valueOf(likeNum));
        likeIcon.setImageResource(isLiked ? R.drawable.ic_love_selected : R.drawable.ic_love);
        findViewById(R.id.theme_like).setOnClickListener(new ClickActionHandler(this, 11));

        // Scoped to this screen, so the model and its download state survive a configuration
        // change such as rotation.
        viewModel = new ViewModelProvider(this).get(ThemeViewModel.class);
        downloadButton = findViewById(R.id.download_button);
        downloadButton.downloadActivity = this;
        downloadButton.setState(isInstalled() ? 2 : 0, 0);
        viewModel.progress.observe(this, progress -> {
            // Negative progress reports a failure: the button resets to 0 and a toast shows.
            if (progress < 0) {
                downloadButton.setState(0, 0);
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
            } else if (downloadButton.state != 2) {
                downloadButton.setState(1, progress);
            }
        });
        viewModel.downloaded.observe(this, zip -> {
            ThemeAsyncTask install = new ThemeAsyncTask(3);
            install.owner = this;
            // Drops the last four characters, the ".zip": "/x/Ocean.zip" gives the folder
            // "/x/Ocean".
            install.payload = new File(zip.getParent(), zip.getName().substring(0, zip.getName().length() - 4));
            install.extra = zip;
            install.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        ContextCompat.registerReceiver(this, installedReceiver, new IntentFilter("com.welrovan.themeaction_installed_theme"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Whether the theme's folder is on the device. */
    public final boolean isInstalled() {
        // Uses the same trimmed name under savePath that the apply screen uses to find
        // wallpaper.jpg.
        return new File(themeData.savePath, themeData.name.trim()).isDirectory();
    }

    /** A prime theme without the purchase: offers the upgrade instead of the download. */
    public static void promptUnlock(ThemeDownloadActivity activity) {
        OsUtil.showPremiumDialog(activity, "theme");
    }

    /** The theme is applied (its wallpaper too, when it has one): the screen closes. */
    public final void onNoWallpaper() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(installedReceiver);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
