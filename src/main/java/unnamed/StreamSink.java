/*
 * Outbound data side of a flow-controlled stream. Written bytes collect in a send buffer and leave
 * as data frames through the stream's writer, each frame limited by the space left in the stream's
 * window. emitFrame takes window space under the stream's lock and writes outside it. flush and
 * close drain the buffer, and close marks the end of stream once.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class StreamSink implements Sink {

    public final boolean finished;

    public final FlowStream stream;

    public boolean closed;

    public final BufferedSource sendBuffer;

    public StreamSink(FlowStream flowStream, boolean z) {
        this.stream = flowStream;
        this.finished = z;
        this.sendBuffer = new BufferedSource();
    }

    @Override
    public final void write(BufferedSource bufferedSource, long j) {
        byte[] bArr = StringFormat.BYTES;
        BufferedSource source = this.sendBuffer;
        source.write(bufferedSource, j);
        // Frames are emitted only once 16384 bytes are buffered; a smaller remainder waits for the
        // next write, flush or close.
        while (source.size >= 16384) {
            emitFrame(false);
        }
    }

    public final void emitFrame(boolean z) {
        try {
            long min;
            boolean z2;
            FlowStream flowStream = this.stream;
            synchronized (flowStream) {
                flowStream.timeout.enter();
                try {
                    // wait until the flow-control window has room
                    while (flowStream.written >= flowStream.window && !this.finished && !closed && flowStream.getErrorCode() == 0) {
                        try {
                            flowStream.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    flowStream.timeout.exit();
                }
                flowStream.checkOutNotClosed();
                // Takes as much as both the window and the buffer allow; with a window of 65535,
                // 60000 written and 16384 buffered, 5535 bytes go out.
                min = Math.min(flowStream.window - flowStream.written, sendBuffer.size);
                flowStream.written += min;
                // The end-of-stream flag is set only when it was requested and the whole buffer
                // fits in this frame.
                z2 = z && min == sendBuffer.size;
            }
            this.stream.timeout.enter();
            try {
                FlowStream flowStream2 = this.stream;
                flowStream2.writer.writeData(flowStream2.id, z2, this.sendBuffer, min);
            } finally {
                this.stream.timeout.exit();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedIOException pass through unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        boolean z;
        FlowStream flowStream = this.stream;
        byte[] bArr = StringFormat.BYTES;
        synchronized (flowStream) {
            if (closed) {
                return;
            }
            z = flowStream.getErrorCode() == 0;
        }
        FlowStream flowStream2 = this.stream;
        // If the stream's options are already finished, no closing frame is sent. Otherwise
        // buffered data is drained, with the final frame carrying end of stream. When nothing is
        // buffered and the stream has no error, an empty final frame is sent instead.
        if (!flowStream2.options.finished) {
            if (sendBuffer.size > 0) {
                while (sendBuffer.size > 0) {
                    emitFrame(true);
                }
            } else if (z) {
                flowStream2.writer.writeData(flowStream2.id, true, null, 0);
            }
        }
        synchronized (this.stream) {
            // The sink is marked closed only after the final frames, so emitFrame's wait loop
            // still applies to the drained data.
            closed = true;
        }
        this.stream.writer.flush();
        this.stream.cleanup();
    }

    @Override
    public final Timeout timeout() {
        return stream.timeout;
    }

    @Override
    public final void flush() {
        FlowStream flowStream = this.stream;
        byte[] bArr = StringFormat.BYTES;
        synchronized (flowStream) {
            flowStream.checkOutNotClosed();
        }
        while (sendBuffer.size > 0) {
            emitFrame(false);
            this.stream.writer.flush();
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
