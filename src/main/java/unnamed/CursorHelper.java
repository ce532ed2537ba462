package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import launcher.note10.launcher.util.OsUtil;

/**
 * The themed-icon state of the theme picker, one per process: whether themed icons are on, whether
 * the prime-only options are unlocked, and the resolver and worker that its updates go through.
 */
public final class CursorHelper {
    private static CursorHelper sInstance;

    public final Context context;
    public final Object resolver;
    public final Object executor;

    private CursorHelper(Context context) {
        this.context = context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        this.executor = worker;
    }

    public static synchronized CursorHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CursorHelper(context);
        }
        return sInstance;
    }

    public static CursorHelper get(Context context) {
        return getInstance(context);
    }

    /** Whether themed icons are on (the picker's "themepicker_themed_icon_enabled"). */
    public boolean isEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("themepicker_themed_icon_enabled", false);
    }

    /** The prime-only options open only to a prime user. */
    public boolean isUnlocked() {
        return OsUtil.isPrimeUser(context);
    }

    /** The launcher's grid provider (a GridProviderHelper), null when there is none to reach. */
    private GridProviderHelper uriHelper;

    public synchronized GridProviderHelper getUriHelper() {
        if (uriHelper == null) {
            GridProviderHelper helper = new GridProviderHelper(context);
            uriHelper = helper.provider != null ? helper : null;
        }
        return uriHelper;
    }

    /** Turns themed icons on or off through the provider; true when the change took. */
    public boolean refreshIcons(boolean enabled) {
        new DispatchTask2(this, enabled, 6).run();
        return isEnabled() == enabled;
    }
}
