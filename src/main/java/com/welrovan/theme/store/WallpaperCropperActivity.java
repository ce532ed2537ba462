package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.lib.request.Request;
import com.midelor.ToolbarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import launcher.note10.launcher.R;
import unnamed.FileDeleter;
import unnamed.ScreenMetrics;
import unnamed.TabCheckListener;
import unnamed.TaskExecutor;
import unnamed.UiMessageHandler;
import unnamed.WallpaperClickListener;
import unnamed.StoreWallpaperInfo;
import unnamed.WallpaperSetListener;

/**
 * The crop and set screen of a picture (the intent's data: a file, a content Uri or a web
 * address, which is downloaded into the store's wallpaper folder first, its progress shown by
 * progressBar). The picture is cropped around its centre to the width picked with the radio group
 * (TabCheckListener kind 1: the screen's width, 1.1 times it, or twice it for a scrolling
 * wallpaper), the resolution button shows its size (WallpaperClickListener kind 0) and the set
 * button (kind 1) sets it as the home, lock or both wallpapers (ThemeAsyncTask mode 2); handler
 * (UiMessageHandler kind 6) hears 1002 when it was set and 1001 when it failed. Its starters open
 * it as WallpaperSetActivity.
 */
public class WallpaperCropperActivity extends ToolbarActivity {
    public ImageView previewImage;
    public final CropView cropView = new CropView();
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public ProgressBar progressBar;
    public UiMessageHandler handler;
    /** The picture's Uri when it is a file or content; null for a downloaded one (wallpaperInfo). */
    public Uri wallpaperUri;
    public StoreWallpaperInfo wallpaperInfo;

    /** Crops sourceBitmap around its centre to the output's aspect and shows it in previewImage. */
    public final class CropView {
        public int outputWidth;
        public int outputHeight;

        public void setOutputSize(int width, int height) {
            outputWidth = width;
            outputHeight = height;
            Bitmap source = sourceBitmap;
            if (source == null || width <= 0 || height <= 0) {
                return;
            }
            int cropWidth = source.getWidth();
            int cropHeight = source.getHeight();
            if ((long) cropWidth * height > (long) cropHeight * width) {
                cropWidth = Math.max(1, (int) ((long) cropHeight * width / height));
            } else {
                cropHeight = Math.max(1, (int) ((long) cropWidth * height / width));
            }
            previewBitmap = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                    (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
            previewImage.setImageBitmap(previewBitmap);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_cropper_activity);
        ScreenMetrics.initFrom(this);
        handler = new UiMessageHandler(this, 6);
        previewImage = findViewById(R.id.wallpaper_preview);
        progressBar = findViewById(R.id.download_progress);
        findViewById(R.id.wallpaper_resolution).setOnClickListener(new WallpaperClickListener(this, 0));
        findViewById(R.id.set_wallpaper).setOnClickListener(new WallpaperClickListener(this, 1));
        RadioGroup cropTypes = findViewById(R.id.crop_type);
        cropTypes.setOnCheckedChangeListener(new TabCheckListener(this, 1));
        cropTypes.check(R.id.static_type);
        final Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        final String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            wallpaperInfo = new StoreWallpaperInfo();
            String name = uri.getLastPathSegment();
            wallpaperInfo.name = name == null ? "wallpaper" : new File(name).getName().replaceFirst("\\.[^.]*$", "");
            wallpaperInfo.imageUrl = uri.toString();
            wallpaperInfo.localPath = new File(FileDeleter.themeDir, "wallpaper/" + wallpaperInfo.name + ".jpg").getPath();
            final File file = new File(wallpaperInfo.localPath);
            if (file.isFile()) {
                loadPicture(Uri.fromFile(file));
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            file.getParentFile().mkdirs();
            Request.Companion.downloadFile(this, uri.toString(), file, new WallpaperSetListener(this, file));
        } else {
            wallpaperUri = uri;
            loadPicture(uri);
        }
    }

    /** Decodes the picture at uri off the main thread, then shows it cropped to the picked size. */
    public final void loadPicture(final Uri uri) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                final Bitmap decoded = bitmap;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPictureLoaded(decoded);
                    }
                });
            }
        });
    }

    public final void onPictureLoaded(Bitmap bitmap) {
        if (isFinishing()) {
            return;
        }
        if (bitmap == null) {
            handler.sendEmptyMessage(1001);
            return;
        }
        sourceBitmap = bitmap;
        previewImage.setImageBitmap(bitmap);
        cropView.setOutputSize(cropView.outputWidth, cropView.outputHeight);
    }

    /** Keeps a copy of the set picture in the store's wallpaper folder, where "my wallpapers" lists it. */
    public static void saveAppliedUri(Context context, Uri uri) {
        File folder = new File(FileDeleter.themeDir, "wallpaper");
        String name = uri.getLastPathSegment();
        if ("file".equals(uri.getScheme()) && folder.getPath().equals(new File(uri.getPath()).getParent())) {
            return;
        }
        File target = new File(folder, (TextUtils.isEmpty(name) ? "wallpaper" : new File(name).getName().replaceFirst("\\.[^.]*$", "")) + ".jpg");
        folder.mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            target.delete();
        }
    }

    /** Keeps the set picture as wallpaper/name.jpg in the store's folder unless it is kept already. */
    public static void saveAppliedBitmap(Bitmap bitmap, String name) {
        File target = new File(FileDeleter.themeDir, "wallpaper/" + name + ".jpg");
        if (target.isFile()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            target.delete();
        }
    }
}
