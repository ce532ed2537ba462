package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * The views that wait for the wallpaper to change (the one-tap wallpaper widget). Once the app has
 * set a new wallpaper (the "CHANGE_WALLPAPER_ACTION" broadcast) or the system reports one, each is
 * told on the main thread (TaskDispatcher2 kind 5).
 */
public final class WallpaperChangeRegistry {
    private static final ArrayList<WallpaperChangeListener> sListeners = new ArrayList<>();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static BroadcastReceiver sReceiver;

    private WallpaperChangeRegistry() {
    }

    public static synchronized void register(Context context, WallpaperChangeListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
        if (sReceiver == null) {
            sReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    notifyChanged();
                }
            };
            IntentFilter filter = new IntentFilter("pie.launcher.note10.CHANGE_WALLPAPER_ACTION");
            filter.addAction(Intent.ACTION_WALLPAPER_CHANGED);
            ContextCompat.registerReceiver(context.getApplicationContext(), sReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public static synchronized void unregister(WallpaperChangeListener listener) {
        sListeners.remove(listener);
    }

    public static synchronized void notifyChanged() {
        for (WallpaperChangeListener listener : sListeners) {
            sHandler.post(new TaskDispatcher2(listener, 5));
        }
    }
}
