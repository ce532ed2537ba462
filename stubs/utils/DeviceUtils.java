package utils;

import android.content.Context;

/** Stand-in for the ad exchange SDK's device details: there is no advertising id service here. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getAdvertisingId(Context context) {
        return "";
    }
}
