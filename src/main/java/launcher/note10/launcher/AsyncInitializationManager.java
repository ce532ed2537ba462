package launcher.note10.launcher;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DispatchTask;
import unnamed.RefreshRunnable;

/**
 * Runs the launcher's start-up tasks without holding up its first frame: the tasks are handed out
 * from the loader's worker thread in the order they were added; one that needs the main thread is
 * posted there, the others run on the worker thread. A task that throws is reported to the
 * callback on the main thread.
 */
public final class AsyncInitializationManager {
    private static final String TAG = "AsyncInitialization";

    private final LinkedHashMap<String, AsyncInitializationManager$InitializationTask> mTasks = new LinkedHashMap<>();
    private final AsyncInitializationManager$InitializationCallback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AsyncInitializationManager(AsyncInitializationManager$InitializationCallback callback) {
        mCallback = callback;
    }

    public AsyncInitializationManager addTask(String name, AsyncInitializationManager$InitializationTask task) {
        mTasks.put(name, task);
        return this;
    }

    public void start() {
        LauncherModel.sWorker.post(new RefreshRunnable(this, 0));
    }

    public static void runInitialization(AsyncInitializationManager manager) {
        for (Map.Entry<String, AsyncInitializationManager$InitializationTask> entry : manager.mTasks.entrySet()) {
            String name = entry.getKey();
            AsyncInitializationManager$InitializationTask task = entry.getValue();
            if (task.requiresMainThread()) {
                manager.mMainHandler.post(new DispatchTask(manager, name, task, 0));
            } else {
                runTask(manager, name, task);
            }
        }
    }

    public static void runTask(AsyncInitializationManager manager, String name,
            AsyncInitializationManager$InitializationTask task) {
        try {
            task.execute();
        } catch (Exception e) {
            manager.mMainHandler.post(new DispatchTask(manager, name, e, 1));
        }
    }

    public static void onTaskFailed(AsyncInitializationManager manager, String name, Exception e) {
        Log.e(TAG, "Start-up task " + name + " failed", e);
        manager.mCallback.onTaskFailed(name, e);
    }
}
