package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A callback of the icon customization's final Apply (kind 19 the icon back, 20 the shape), the
 * section factory (kind 22) and the "not yet computed" value of SafeLazy (UNINITIALIZED).
 */
public final class DispatcherKey implements ResultCallback {
    public static final DispatcherKey UNINITIALIZED = new DispatcherKey(0);

    public final int kind;

    public DispatcherKey(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("IconCustomization", "Apply failed (" + kind + ")", throwable);
    }

    /** Copies in to out; the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
