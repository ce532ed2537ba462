/*
 * Scheduled job that, when executed, flushes cache.writer for its stored index and offset. It
 * reports an IOException through cache.reportError instead of throwing, and always returns -1.
 */
package unnamed;

import java.io.IOException;

public final class FlushTask extends ScheduledTask {
    public final ThemeCache cache;
    public final int index;
    public final long offset;

    public FlushTask(String name, ThemeCache cache, int index, long offset) {
        // Passes true as the repeating flag of ScheduledTask.
        super(name, true);
        this.cache = cache;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final long execute() {
        ThemeCache cache = this.cache;
        try {
            cache.writer.flush(this.index, this.offset);
        } catch (IOException e) {
            cache.reportError(2, 2, e);
        }
        return -1;
    }
}
