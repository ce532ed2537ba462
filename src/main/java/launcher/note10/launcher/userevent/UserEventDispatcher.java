package launcher.note10.launcher.userevent;

import android.os.SystemClock;

/** Keeps the times that user events are measured from. */
public class UserEventDispatcher {
    private long mElapsedContainerMillis = SystemClock.uptimeMillis();

    /** A new container (such as a folder) has opened: its time starts now. */
    public void resetElapsedContainerMillis() {
        mElapsedContainerMillis = SystemClock.uptimeMillis();
    }
}
