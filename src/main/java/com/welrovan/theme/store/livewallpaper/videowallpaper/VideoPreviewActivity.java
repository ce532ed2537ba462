package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import launcher.note10.launcher.R;
import unnamed.ActionClickListener;
import unnamed.ClickActionHandler;
import unnamed.DownloadTask;
import unnamed.ToastMaker;
import unnamed.VideoLoopListener;
import unnamed.VideoPreviewErrorListener;

/**
 * A video wallpaper before it is set: the video (extra "video_path", a kept file, or "video_url",
 * downloaded first by the button) plays over and over; once it plays the button sets it as the
 * video live wallpaper (ClickActionHandler kind 13). "video_name" and "thumb_url" name it and its
 * thumbnail; the close button (ActionClickListener kind 14) leaves.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    /** 0 before a video plays, 1 while one plays, -1 after it could not be played. */
    public static int sState;
    public Activity activity;
    public VideoView videoView;
    public SurfaceView surfaceView;
    public DownloadProgressButton downloadButton;
    public DownloadTask downloadTask;
    public final VideoWallpaperService wallpaperService = new VideoWallpaperService();
    public String videoPath;
    public String videoUrl;
    public String videoName;
    public String thumbUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_preview_activity);
        activity = this;
        sState = 0;
        videoPath = getIntent().getStringExtra("video_path");
        videoUrl = getIntent().getStringExtra("video_url");
        videoName = getIntent().getStringExtra("video_name");
        thumbUrl = getIntent().getStringExtra("thumb_url");
        if (TextUtils.isEmpty(videoName)) {
            videoName = !TextUtils.isEmpty(videoPath) ? new File(videoPath).getName()
                    : TextUtils.isEmpty(videoUrl) ? "video" : "video_" + Integer.toHexString(videoUrl.hashCode());
        }
        videoView = findViewById(R.id.video_view);
        surfaceView = videoView;
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            sState = 1;
            downloadButton.setText(R.string.set_wallpaper);
        });
        videoView.setOnCompletionListener(new VideoLoopListener(this));
        videoView.setOnErrorListener(new VideoPreviewErrorListener(this));
        findViewById(R.id.video_close).setOnClickListener(new ActionClickListener(this, 14));
        downloadButton = findViewById(R.id.video_download);
        downloadButton.setOnClickListener(new ClickActionHandler(this, 13));
        if (!TextUtils.isEmpty(videoPath) && new File(videoPath).isFile()) {
            play(videoPath);
        } else if (!TextUtils.isEmpty(videoUrl) && getVideoFile().isFile()) {
            play(getVideoFile().getPath());
        } else {
            downloadButton.setText(R.string.video_download);
        }
    }

    /** Where a downloaded video is kept: videoName.mp4 in the app's movies folder. */
    public final File getVideoFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(dir != null ? dir : getFilesDir(), videoName + ".mp4");
    }

    public final void play(String path) {
        videoPath = path;
        videoView.setVideoURI(Uri.fromFile(new File(path)));
        videoView.start();
    }

    /** The download (DownloadTask kind 1) ended: the kept video plays, or the button is free again. */
    public final void onVideoDownloaded(boolean ok) {
        downloadButton.setClickable(true);
        if (ok && getVideoFile().isFile()) {
            play(getVideoFile().getPath());
        } else {
            downloadButton.setProgress(0);
            downloadButton.setText(R.string.video_download);
            ToastMaker.makeText(this, R.string.network_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /** The video cannot be played: the user is told, and a downloaded copy goes. */
    public final void onPlayError() {
        sState = -1;
        ToastMaker.makeText(this, R.string.video_error, Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(videoUrl)) {
            getVideoFile().delete();
        }
        downloadButton.setText(R.string.video_download);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        videoView.stopPlayback();
    }
}
