/*
 * Plays a looping video as a live wallpaper, reading the file path that was saved in shared
 * preferences when the surface is created. Playback starts when the wallpaper becomes visible and
 * pauses when it is hidden. The player is released when the surface is destroyed. If playback
 * cannot be set up, a toast is shown, the player is released and the wallpaper is cleared. A touch
 * while no player exists also clears the wallpaper.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;

import java.io.IOException;

import launcher.note10.launcher.R;

public final class VideoWallpaperEngine extends WallpaperService.Engine implements MediaPlayer.OnErrorListener {
    public final VideoWallpaperService service;
    public MediaPlayer player;

    public VideoWallpaperEngine(VideoWallpaperService videoWallpaperService) {
        videoWallpaperService.super();
        service = videoWallpaperService;
    }

    /**
     * Any exception from stop or release is swallowed, and the finally block always nulls the
     * field, so later visibility changes and touches see no player.
     */
    public final void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (Exception e) {

        } finally {
            player = null;
        }
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        ToastMaker.makeText(service.context, R.string.video_error, Toast.LENGTH_LONG).show();
        try {
            releasePlayer();
            WallpaperManager.getInstance(service.context).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning true tells MediaPlayer the error has been handled.
        return true;
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        Context context = service.context;
        String videoPath = null;
        try {
            // Waits briefly before reading the path, and MODE_MULTI_PROCESS makes the read go to
            // the stored file rather than a cached copy in this process.
            Thread.sleep(200L);
            SharedPreferences sp = context.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS);
            videoPath = sp.getString("video_path", null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // With no saved path no player is created, so the next touch clears the wallpaper.
        if (videoPath != null) {
            player = new MediaPlayer();
            try {
                player.setSurface(getSurfaceHolder().getSurface());
                player.setDataSource(videoPath);
                boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wallpaper_has_voice", false);
                // Sound plays at half volume only when the wallpaper_has_voice preference is on;
                // otherwise the video is muted.
                if (hasVoice) {
                    player.setVolume(0.5f, 0.5f);
                } else {
                    player.setVolume(0.0f, 0.0f);
                }
                player.setLooping(true);
                // Prepares synchronously; any failure here, or in setting the surface or source,
                // goes to onError.
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            service.getApplicationContext();
        }
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        releasePlayer();
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        if (player == null)
            try {
                WallpaperManager.getInstance(service.context).clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        super.onTouchEvent(event);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        MediaPlayer mediaPlayer = player;
        if (visible) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        } else if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
