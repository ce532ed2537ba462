package unnamed;

import java.util.ArrayList;

/** Applies the colour options through the manager (kind 2), off the main thread. */
public final class ApplyTask implements Runnable {
    public final ColorOverlayManager manager;
    public final ArrayList options;
    public final ResultCallback callback;
    public final int kind;

    public ApplyTask(ColorOverlayManager manager, ArrayList options, ResultCallback callback, int kind) {
        this.manager = manager;
        this.options = options;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.apply(options, callback);
    }
}
