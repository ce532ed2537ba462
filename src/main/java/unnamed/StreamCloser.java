/*
 * Scheduled task that resets one stream on a connection with code 9. It then drops that stream's
 * id from the connection's pending set.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamCloser extends ScheduledTask {
    public final ThemeCache connection;
    public final int streamId;
    public final List headers;

    public StreamCloser(String name, ThemeCache connection, int streamId, List headers, boolean sendFin) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.headers = headers;
    }

    // Resets the stream and forgets it; I/O errors are ignored.
    @Override
    public final long execute() {
        try {
            connection.writer.resetStream(streamId, 9);
            // Only the removal holds the connection's lock. If resetStream throws, the removal is
            // skipped and the id stays pending.
            synchronized (connection) {
                connection.pendingStreamIds.remove(streamId);
            }
        } catch (IOException e) {
        }
        return -1L;
    }
}
