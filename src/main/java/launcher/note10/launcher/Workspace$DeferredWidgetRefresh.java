/*
 * Refreshes the pending widgets once, on whichever comes first: the host's provider-change
 * callback or the delayed post. Both paths end in run, which unhooks itself from the host and the
 * handler before making one mapOverItems pass. getPendingInfos hands the list to that pass.
 */
package launcher.note10.launcher;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Waits for the providers of widgets shown as pending (PendingAppWidgetHostView): once the
 * installed providers change, or after 10 s at the latest, those widgets are bound again
 * (Launcher$19).
 */
public final class Workspace$DeferredWidgetRefresh implements Runnable, LauncherAppWidgetHost$ProviderChangedListener {
    public final Workspace this$0;
    private final ArrayList<LauncherAppWidgetInfo> mInfos;
    private final LauncherAppWidgetHost mHost;
    private final Handler mHandler;
    private boolean mRefreshPending = true;

    public Workspace$DeferredWidgetRefresh(Workspace workspace, ArrayList<LauncherAppWidgetInfo> infos,
            LauncherAppWidgetHost host) {
        this$0 = workspace;
        mInfos = infos;
        mHost = host;
        // The timeout is posted to the launcher's handler, so run's removeCallbacks clears it from
        // the same queue.
        mHandler = workspace.mLauncher.mHandler;
        mHost.addProviderChangeListener(this);
        mHandler.postDelayed(this, 10000);
    }

    public static ArrayList<LauncherAppWidgetInfo> getPendingInfos(Workspace$DeferredWidgetRefresh refresh) {
        return refresh.mInfos;
    }

    @Override
    public void run() {
        // Unhooking first means neither a later provider change nor the timeout calls run again.
        mHost.removeProviderChangeListener(this);
        mHandler.removeCallbacks(this);
        // The flag keeps the refresh to a single pass even if run is reached a second time.
        if (!mRefreshPending) {
            return;
        }
        mRefreshPending = false;
        this$0.mapOverItems(false, new Launcher$19(this));
    }

    @Override
    public void notifyWidgetProvidersChanged() {
        // A provider change takes the same path as the timeout.
        run();
    }
}
