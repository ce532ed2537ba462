/*
 * Caches ActivityInfo lookups for the whole process in one lazily created instance, keyed by the
 * flattened component name. getActivityInfo first reads the cache without a lock. On a miss it
 * takes the class lock, which getInstance also uses, checks the cache again, and only then asks
 * the package manager. Only successful results are stored, so a component that failed to resolve
 * is looked up again on every call.
 */
package launcher.note10.launcher.quickball.accessibility.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class PackageManagerWrapper {
    /**
     * Volatile, so that a thread taking the unlocked fast path in getInstance sees a fully
     * constructed instance.
     */
    private static volatile PackageManagerWrapper singleton;
    /**
     * Keyed by the flattened component name, so each activity of a package is cached
     * separately.
     */
    private HashMap<String, ActivityInfo> mActivityInfoCache;

    public static PackageManagerWrapper getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two racing threads from both creating one.
        if (singleton == null) {
            synchronized (PackageManagerWrapper.class) {
                if (singleton == null) {
                    singleton = new PackageManagerWrapper();
                }
            }
        }
        return singleton;
    }

    private PackageManagerWrapper() {
        mActivityInfoCache = new HashMap<>();
    }

    public ActivityInfo getActivityInfo(Context context, ComponentName componentName) {
        ActivityInfo activityInfo = null;
        if (componentName != null) {
            // Fast path. It returns the cached value when present; otherwise the value stays null.
            activityInfo = mActivityInfoCache.containsKey(componentName.flattenToString()) ?
                    mActivityInfoCache.get(componentName.flattenToString()) : activityInfo;

            if (activityInfo == null) {
                // Re-checking under the lock stops a thread that waited here from repeating a
                // lookup that another thread has just cached.
                synchronized (PackageManagerWrapper.class) {
                    activityInfo = mActivityInfoCache.containsKey(componentName.flattenToString()) ?
                            mActivityInfoCache.get(componentName.flattenToString()) : activityInfo;

                    if (activityInfo == null) {
                        PackageManager pm = context.getPackageManager();
                        try {
                            // With flags 0 only the basic ActivityInfo fields are requested.
                            activityInfo = pm.getActivityInfo(componentName, 0);
                            if (activityInfo != null) {
                                mActivityInfoCache.put(componentName.flattenToString(), activityInfo);
                            }
                        } catch (PackageManager.NameNotFoundException | java.lang.RuntimeException ignored) {
                        }
                        activityInfo = mActivityInfoCache.containsKey(componentName.flattenToString()) ?
                                mActivityInfoCache.get(componentName.flattenToString()) : activityInfo;
                    }
                }
            }
        }
        return activityInfo;
    }
}
