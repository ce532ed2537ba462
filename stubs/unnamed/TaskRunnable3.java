package unnamed;

import android.content.Context;

/**
 * Stand-in for a task of the cross-promotion ("mix ad") SDK, which is not built into this app:
 * it would load the promoted apps of the saved recommend data (0) or refresh the SDK's config (2).
 * The promotion service cannot be had, so there is never anything to load.
 */
public final class TaskRunnable3 implements Runnable {
    public final Context context;
    public final int kind;

    public TaskRunnable3(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
