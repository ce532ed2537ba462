package com.welrovan.theme.store.livewallpaper.videowallpaper;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.wallpaper.WallpaperService;

import androidx.core.content.ContextCompat;

import unnamed.VideoWallpaperEngine;

/**
 * The video live wallpaper: each engine plays the saved video path in a loop. A "change_video"
 * broadcast from this package makes the running engine reload the newly saved path.
 */
public class VideoWallpaperService extends WallpaperService {
    public Context context;
    public VideoWallpaperEngine engine;

    private final BroadcastReceiver changeVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VideoWallpaperEngine engine = VideoWallpaperService.this.engine;
            if (engine != null) {
                engine.releasePlayer();
                engine.onSurfaceCreated(engine.getSurfaceHolder());
                engine.onVisibilityChanged(engine.isVisible());
            }
        }
    };

    /**
     * Asks the system to make this service the live wallpaper; without that screen the live
     * wallpaper chooser opens instead.
     */
    public static void setLiveWallpaper(Context context) {
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(context, VideoWallpaperService.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ContextCompat.registerReceiver(this, changeVideoReceiver, new IntentFilter("change_video"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public Engine onCreateEngine() {
        engine = new VideoWallpaperEngine(this);
        return engine;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(changeVideoReceiver);
        super.onDestroy();
    }
}
