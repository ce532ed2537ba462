package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The app's list of interstitial ads (admob, fb, zmob sources) and where they show. The ad SDKs
 * are stand-ins that never fill an ad, so the list stays empty and nothing is shown.
 */
public final class AdManager {
    private static AdManager sInstance;
    public static Context context;
    public static Handler mainHandler;
    /** Counts the 3D store's opens, for its every-third-open interstitials. */
    public static int showCount;
    /** Whether the app was installed from the Play Store; set once the installer is checked. */
    public static boolean fromPlayStore;
    public static boolean initialized;

    public final ArrayList ads = new ArrayList();

    private AdManager(Context context) {
        AdManager.context = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized AdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager(context);
        }
        return sInstance;
    }

    public static void logEvent(Context context, String event) {
        Log.d("AdManager", event);
    }

    public void showAd(BaseAd ad, Activity activity, ViewGroup container) {
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        }
    }
}
