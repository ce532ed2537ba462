package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import launcher.note10.launcher.LauncherApplication;

/** Stand-in for the ad exchange SDK's network check: whether the active network is Wi-Fi. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) LauncherApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
