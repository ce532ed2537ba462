/*
 * Runnable that starts the stored Intent from the stored Context. Any Exception, such as a missing
 * target activity, is caught and printed, so a failed launch does not reach the caller. Each kind
 * value runs the same start-and-catch steps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Intent intent;

    public StartActivityRunnable(int i, Context context, Intent intent) {
        this.kind = i;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Intent intent = this.intent;
        Context context = this.context;
        switch (i) {
            case 0:
                try {
                    // Starting an activity from a non-Activity context generally requires
                    // FLAG_ACTIVITY_NEW_TASK on the intent; without it, the resulting exception is
                    // caught and only printed.
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
