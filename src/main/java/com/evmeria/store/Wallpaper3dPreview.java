/*
 * Shows a preview of one parallax wallpaper, passed in the intent as a WallpaperBean, with X and Y
 * sensitivity bars and an Apply button. Type 1001 beans have their URL list saved under
 * "picPreURL" and a task posted 500 ms later. Other types are first downloaded into the external
 * files folder while a loading dialog is shown. Whether the wallpaper counts as applied depends on
 * isLiveWallpaperSet plus the stored WALLPAPER_SET_TYPE, checked in onCreate and again in
 * onResume. onDestroy releases the GL view, cancels the download and, for internal previews,
 * restores the earlier "picPreURL" list.
 */
package com.evmeria.store;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evmeria.LiveWallpaperService;
import com.evmeria.store.view.PreviewGLSurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import launcher.note10.launcher.R;

import unnamed.Wallpaper3dFolders;
import unnamed.BitmapColorUtil;
import unnamed.CancelListener;
import unnamed.ClickActionHandler;
import unnamed.CommonUtils;
import unnamed.DownloadTask;
import unnamed.LoadingDialog;
import unnamed.ParallaxRenderer;
import unnamed.SeekBarListener;
import unnamed.SensitivityXChangeListener;
import unnamed.TaskRunnable4;
import unnamed.UiMessageHandler;
import unnamed.UiUtils;
import unnamed.WallpaperBean;
import unnamed.WindowInsetsHandler;

public class Wallpaper3dPreview extends AppCompatActivity {

    public TextView applyButton;
    public DownloadTask downloadTask;
    public PreviewGLSurfaceView glSurfaceView;
    public SeekBar sensitivityXBar;
    public SeekBar sensitivityYBar;
    public float sensitivityX;
    public float sensitivityY;
    public ImageView backgroundImage;
    public LoadingDialog loadingDialog;
    /**
     * URL list of a type 1001 bean, written under "picPreURL" during onCreate and so replacing
     * whatever list was stored there.
     */
    public ArrayList previewUrls = new ArrayList();
    public SharedPreferences prefs;
    public Context appContext;
    public boolean internalPreview;
    /**
     * While true, onDestroy leaves "picPreURL" as it is; onResume clears it the first time it sees
     * it set.
     */
    public boolean awaitingWallpaperResult = false;
    public final UiMessageHandler handler = new UiMessageHandler(this, 5);
    /**
     * Copy of the "picPreURL" list read before onCreate overwrites that key, so onDestroy can
     * write it back; it is filled only for internal previews.
     */
    public final ArrayList cachedPicUrls = new ArrayList();
    /**
     * Copied from wallpaperBean.type and compared with the stored WALLPAPER_SET_TYPE to tell
     * whether this wallpaper is the applied one.
     */
    public int wallpaperType;
    public WallpaperBean wallpaperBean = null;
    public WallpaperManager wallpaperManager;

    /**
     * On the UiUtils.isApi33 path the answer is only the static running flag of
     * LiveWallpaperService. Otherwise getWallpaperInfo is null for a static wallpaper, giving
     * false, and a live wallpaper counts only when its package is this app's own.
     */
    public static boolean isLiveWallpaperSet(Context context, WallpaperManager wallpaperManager) {
        if (UiUtils.isApi33) {
            return LiveWallpaperService.isRunning;
        }
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        return wallpaperInfo != null && wallpaperInfo.getPackageName().equals(context.getPackageName());
    }

    /**
     * Besides clearing the lock screen wallpaper on Android N and later (an IOException is only
     * logged), it switches the button to the applied look. The null check is needed because
     * applyButton is assigned only when a bean was found in onCreate.
     */
    public final void markApplied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // 2: lock screen wallpaper
                wallpaperManager.clear(2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        View view = this.applyButton;
        if (view != null) {
            view.setBackground(this.getResources().getDrawable(R.drawable.applied_corner_view));
            this.applyButton.setText("Applied");
            // Dropping the listener means an applied wallpaper can't be applied again from this
            // screen.
            this.applyButton.setOnClickListener(null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_preview_view);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.appContext = getApplicationContext();
        this.wallpaperManager = WallpaperManager.getInstance(appContext);
        this.glSurfaceView = findViewById(R.id.glsurface_view);

        Bundle extras = getIntent().getExtras();
        Object object = extras.get("WallpaperBean");
        if(object instanceof WallpaperBean){
            wallpaperBean = (WallpaperBean) object;
        }
        wallpaperType=wallpaperBean.type;
        // commit writes synchronously, so the stored WALLPAPER_TYPE is updated before anything
        // below runs.
        prefs.edit().putInt("WALLPAPER_TYPE", wallpaperType).commit();

        this.sensitivityX = PreferenceManager.getDefaultSharedPreferences(this).getFloat("parallax_wallpaper_sensitivity_x", 0.5f);
        this.sensitivityY = PreferenceManager.getDefaultSharedPreferences(this).getFloat("parallax_wallpaper_sensitivity_y", 0.5f);
        this.sensitivityXBar = findViewById(R.id.sensitivityX);
        this.sensitivityYBar = findViewById(R.id.sensitivityY);
        // Both bars run 0..20, so progress is sensitivity times 20. The stored default 0.5 gives
        // 10; 0.57 gives 11.4, truncated by the cast to 11.
        this.sensitivityXBar.setMax(20);
        this.sensitivityXBar.setProgress((int) (sensitivityX * 20.0f));
        // The renderer may not exist yet, so the value is pushed only when it does.
        ParallaxRenderer rendererX = this.glSurfaceView.renderer;
        if (rendererX != null) {
            rendererX.sensitivityX = this.sensitivityX;
        }
        this.sensitivityXBar.setOnSeekBarChangeListener(new SensitivityXChangeListener(this, 2));
        this.sensitivityYBar.setMax(20);
        this.sensitivityYBar.setProgress((int) (sensitivityY * 20.0f));
        ParallaxRenderer rendererY = this.glSurfaceView.renderer;
        if (rendererY != null) {
            rendererY.sensitivityY = this.sensitivityY;
        }
        this.sensitivityYBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        TextView textView = findViewById(R.id.save);
        // The flag set by the store activity is overridden to true for two specific package names.
        internalPreview = wallpaper3dStoreMain.isInternalWallpaper;
        if (TextUtils.equals(getPackageName(), "launcher.d3d.launcher") || TextUtils.equals(getPackageName(), "launcher.d3d.effect.launcher")) {
            internalPreview = true;
        }
        if (internalPreview) {
            // Must run before the type 1001 branch below saves this bean's URLs under the same
            // key, or the earlier list would be lost.
            BitmapColorUtil.loadUrlList(this.cachedPicUrls, this.prefs, "picPreURL");
        }
        if (wallpaperBean != null) {

            if(wallpaperBean.type==1001){
                previewUrls.clear();
                previewUrls.addAll(wallpaperBean.urls);
                BitmapColorUtil.saveUrlList(previewUrls, prefs,"picPreURL");
                glSurfaceView.setVisibility(View.VISIBLE);
                handler.postDelayed(new TaskRunnable4(this, 25), 500);
            }
            else{
                File externalFilesDir=getExternalFilesDir(null);
                if(externalFilesDir!=null){
                    loadingDialog=new LoadingDialog(this);
                    TextView messageView = loadingDialog.messageView;
                    if (messageView != null) {
                        messageView.setText("Loading");
                    }
                    try {
                        loadingDialog.dialog.show();
                    } catch (Exception e) {
                        // the window may already be gone
                    }
                    Dialog dialog = loadingDialog.dialog;
                    if (dialog != null) {
                        dialog.setOnCancelListener(new CancelListener(this, 0));
                    }
                    // The task gets the bean URL, the target folder, the UI handler and the
                    // dialog. The dialog's cancel listener is set just above, before the task
                    // starts.
                    DownloadTask task = new DownloadTask(0);
                    task.files = new ArrayList<>();
                    task.url = wallpaperBean.url;
                    // For example, an external files dir of /x/files gives savePath /x/files/
                    // followed by Wallpaper3dFolders.configDirName, and wallpaperFile is then that
                    // folder plus the wallpaper name.
                    task.savePath = externalFilesDir.getPath()+ File.separator+ Wallpaper3dFolders.configDirName;
                    task.wallpaperName = wallpaperBean.name;
                    task.handler = handler;
                    task.loadingDialog = loadingDialog;
                    downloadTask = task;
                    wallpaperFile = new File(task.savePath, task.wallpaperName);
                    task.execute();
                }else {
                    // With no external storage nothing is downloaded and wallpaperFile stays null.
                    CommonUtils.showToast(appContext, 0, "SD Card not ready").show();
                }
            }

            this.backgroundImage = (ImageView) findViewById(R.id.background_image);
            // Glide is used unless the bean is type 1001 with an empty preview URL. Only that one
            // case falls back to a drawable resource.
            if(!TextUtils.isEmpty(wallpaperBean.previewUrl)||wallpaperBean.type!=1001){
                Glide.with(appContext).load(wallpaperBean.previewUrl).into(this.backgroundImage);
            }else {
                int idx=appContext.getResources().getIdentifier("", "drawable", appContext.getPackageName());
                // getIdentifier returns 0 when no resource matches; then the image is left unset
                // and only made visible.
                if(idx!=0){
                    this.backgroundImage.setImageResource(idx);
                }
                this.backgroundImage.setVisibility(View.VISIBLE);
            }
            this.applyButton = (TextView) findViewById(R.id.set_button);
            this.applyButton.setText("Apply");
            applyButton.setOnClickListener(new ClickActionHandler(this,14));
            // The default of -1 means no wallpaper type has been recorded yet, so the button stays
            // in its Apply state.
            if (isLiveWallpaperSet(appContext, wallpaperManager)&&wallpaperType == this.prefs.getInt("WALLPAPER_SET_TYPE", -1)) {
                markApplied();
            }

        }
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new WindowInsetsHandler(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Also cancels a running download with interruption, so it stops writing after the
        // activity is gone.
        this.glSurfaceView.release();
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        // If the cached copy is empty, the preview cache is cleared instead of saving an empty
        // list.
        if (internalPreview && !this.awaitingWallpaperResult) {
            if (this.cachedPicUrls.size() > 0) {
                BitmapColorUtil.saveUrlList(this.cachedPicUrls, this.prefs, "picPreURL");
            } else {
                BitmapColorUtil.clearPreviewCache(this);
            }
        }
    }

    @Override
    public final void onPause() {
        // GLSurfaceView needs onPause and onResume forwarded from the activity to stop and restart
        // its render thread.
        this.glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        this.glSurfaceView.onResume();
        super.onResume();
        // Runs once per pending apply request because the flag is reset first. On success it
        // records the applied type, which onCreate later compares against.
        if (!internalPreview && this.awaitingWallpaperResult) {
            this.awaitingWallpaperResult = false;
            if (isLiveWallpaperSet(this, this.wallpaperManager)) {
                CommonUtils.showToast(this, 0, "set wallpaper successfully").show();
                this.prefs.edit().putInt("WALLPAPER_SET_TYPE", this.wallpaperBean.type).commit();
                markApplied();
            }
        }
    }

    /** The folder of the downloaded wallpaper's layer pictures; null for a built-in one. */
    public File wallpaperFile;

    /**
     * Sets the wallpaper whose pictures (in wallpaperFile, when downloaded) the "picURL" list now
     * names: when this app's parallax wallpaper is already the live one it takes them from that
     * list at once (true); otherwise the system has to be asked to make it the live wallpaper (false).
     */
    public static boolean applyWallpaper(Context context, File wallpaperFile) {
        // With a null file only the live wallpaper check decides. A file that exists but is not a
        // directory, or does not exist yet, makes the result false without checking.
        return (wallpaperFile == null || wallpaperFile.isDirectory())
                && isLiveWallpaperSet(context, WallpaperManager.getInstance(context));
    }
}
