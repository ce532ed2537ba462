/*
 * Builds the launcher's per-process objects once per application context: the grid profile, the
 * icon cache, and a LauncherModel that is handed this state and the cache. The constructor wires
 * the model to three system event sources: package broadcasts, LauncherApps shortcut callbacks and
 * PackageInstaller session callbacks. Both callback sources are delivered on the model's worker
 * handler, so their work runs one at a time with loads and package updates. Other code reaches the
 * model, cache and profile only through the getters, after getInstance has created the state.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Handler;
import android.os.UserHandle;

import java.util.List;

/** The process-wide launcher state: the model, the icon cache and the grid. */
public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    /**
     * Synchronized, so two threads calling at once cannot build two states with two models that
     * both register for the same events.
     */
    public static synchronized LauncherAppState getInstance(Context context) {
        // A new application object means a new process: the state is built again for it.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            // The application context is kept, never an activity, because this object outlives any
            // one activity.
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
        return sInstance;
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context);
        // The model needs the icon cache already built, so the cache is created first.
        mModel = new LauncherModel(this, mIconCache);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry the package as a package URI, so without this data scheme the
        // filter would match none of them.
        filter.addDataScheme("package");
        // From Android 13 the register call takes an export flag; exported lets the system's
        // package broadcasts reach the model.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mModel, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mModel, filter);
        }
        // The app shortcuts pinned on the workspace follow their apps; the apps being installed
        // show their progress.
        Handler worker = LauncherModel.sWorker;
        ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).registerCallback(
                new LauncherApps.Callback() {
                    @Override
                    public void onShortcutsChanged(String packageName, List<android.content.pm.ShortcutInfo> shortcuts, UserHandle user) {
                        // Runs on the worker thread passed below, so the model's shortcut update
                        // is serialized with its other work.
                        mModel.onShortcutsChanged(packageName, user);
                    }

                    // The package broadcasts that the model hears tell these.
                    @Override
                    public void onPackageRemoved(String packageName, UserHandle user) {
                    }

                    @Override
                    public void onPackageAdded(String packageName, UserHandle user) {
                    }

                    @Override
                    public void onPackageChanged(String packageName, UserHandle user) {
                    }

                    @Override
                    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
                    }

                    @Override
                    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
                    }
                }, worker);
        // Session events for apps being installed, also on the worker thread; progress and badging
        // both feed the same update, which refreshes promise icons.
        context.getPackageManager().getPackageInstaller().registerSessionCallback(
                new PackageInstaller.SessionCallback() {
                    @Override
                    public void onCreated(int sessionId) {
                        mModel.onInstallSessionUpdated(sessionId);
                    }

                    @Override
                    public void onBadgingChanged(int sessionId) {
                        mModel.onInstallSessionUpdated(sessionId);
                    }

                    @Override
                    public void onActiveChanged(int sessionId, boolean active) {
                    }

                    @Override
                    public void onProgressChanged(int sessionId, float progress) {
                        mModel.onInstallSessionUpdated(sessionId);
                    }

                    @Override
                    public void onFinished(int sessionId, boolean success) {
                        // The finished handler receives the success flag; the model drops the
                        // promises only for a failed session.
                        mModel.onInstallSessionFinished(sessionId, success);
                    }
                }, worker);
    }

    public Context getContext() {
        return mContext;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    /** The launcher's state, made once per process (its holder: get(context)). */
    public static final launcher.note10.launcher.util.AssetsDatabaseManager INSTANCE = new launcher.note10.launcher.util.AssetsDatabaseManager(1);
}
