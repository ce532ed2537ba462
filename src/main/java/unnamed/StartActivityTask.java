/*
 * Runnable that starts the given activity intent from the held context. The 0 branch and the
 * default branch run the same guarded start, so the action code does not change the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class StartActivityTask implements Runnable {

    public final int action;
    public final Context context;
    public final Intent intent;
    public StartActivityTask(int action, Context context, Intent intent) {
        this.action = action;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        int action = this.action;
        Intent intent = this.intent;
        Context context = this.context;
        switch (action) {
            case 0:
                // Catching Exception keeps a missing target activity or a refused start from
                // crashing the thread that runs this task; the error is only printed.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
