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
        GridProviderHelper grid = new GridProviderHelper(this.context);
        this.provider = grid.provider == null ? null : grid;
        this.gridProvider = provider;
        this.uriHelper = provider;
        this.prefsHolder = new LoadingDialog(PreferenceManager.getDefaultSharedPreferences(this.context));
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

    /** The launcher's customization provider when it can be read, else null. */
    public final Object provider;
    public final Object gridProvider;
    public final Object uriHelper;

    /**
     * Has the launcher draw its icons again with themed icons on (enabled) or off: the provider's
     * "icon_themed" row takes the state; true when it was written.
     */
    public boolean refreshIcons(boolean enabled) {
        if (provider == null) {
            return false;
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("boolean_value", enabled);
        return ((android.content.ContentResolver) resolver).update(((GridProviderHelper) provider).buildUri("icon_themed"), values, null, null) == 1;
    }

    /** The picker's preferences (value), where the themed-icon state is kept. */
    public final Object prefsHolder;
}
