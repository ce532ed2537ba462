package androidx.window.layout.adapter.sidecar;

import androidx.core.util.Consumer;

/**
 * Stand-in for the sidecar window backend of androidx.window 1.1, which the registry this build
 * reaches does not serve (the app builds with window 1.0.0). A callback wrapper hands each window
 * layout to its consumer c.
 */
public class SidecarWindowBackend {
    /** One registered window layout callback. */
    public static final class WindowLayoutChangeCallbackWrapper {
        public final Consumer c;

        public WindowLayoutChangeCallbackWrapper(Consumer c) {
            this.c = c;
        }
    }
}
