/*
 * Scheduled task that, when run, resets the stream for one key through the owner's writer and then
 * drops that key from the owner's pending requests.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ClearEntryTask extends ScheduledTask {
    public final int key;
    public final List items;
    public final ThemeCache owner;

    public ClearEntryTask(String str, ThemeCache themeCache, int i, List list) {
        super(str, true);
        this.owner = themeCache;
        this.key = i;
        this.items = list;
    }

    @Override // unnamed.ScheduledTask
    public final long execute() {
        try {
            this.owner.writer.resetStream(this.key, 9);
            // The removal holds the owner's monitor; if resetStream throws an IOException, the
            // removal is skipped and the failure is swallowed.
            synchronized (this.owner) {
                this.owner.pendingRequests.remove(this.key);
            }
        } catch (IOException unused) {
        }
        return -1L;
    }
}
