package utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the ad exchange SDK's stream helpers: closing a stream, if any, quietly. */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeInput(InputStream stream) {
        close(stream);
    }

    public static void closeOutput(OutputStream stream) {
        close(stream);
    }

    private static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more to do with a stream that is gone
        }
    }
}
