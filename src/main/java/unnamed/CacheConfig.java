package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import launcher.note10.launcher.LauncherApplication;

public final class CacheConfig {
    private CacheConfig() {
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) LauncherApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static final CacheConfig INSTANCE = new CacheConfig();

    public static CacheConfig getInstance() {
        return INSTANCE;
    }

    /** The theme picker's themed-icon state of context's process. */
    public CursorHelper get(android.content.Context context) {
        return CursorHelper.getInstance(context);
    }

    public CursorHelper forContext(android.content.Context context) {
        return CursorHelper.getInstance(context);
    }

    /** What the icon customization screen shares across its sections. */
    public static PickerInjector getInjector() {
        return PickerInjector.getInstance();
    }

    public static android.widget.Toast makeToast(android.content.Context context, int duration, CharSequence text) {
        return CommonUtils.makeToast(context, duration, text);
    }
}
