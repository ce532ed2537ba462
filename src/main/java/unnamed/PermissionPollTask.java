package unnamed;

import android.content.Intent;

import com.example.application.usetime.PermissionHelperActivity;

import java.util.TimerTask;

/**
 * A timer task chosen by kind. Kind 1 polls for usage access while the user is in the settings:
 * once it is granted the helper is brought back with "action_finis_self" and closes; after
 * maxPolls polls it gives up.
 */
public final class PermissionPollTask extends TimerTask {
    private final PermissionHelperActivity activity;
    private final int kind;

    public PermissionPollTask(PermissionHelperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                activity.pollCount++;
                if (PermissionHelperActivity.hasUsageAccess(activity)) {
                    Intent intent = new Intent(activity, PermissionHelperActivity.class);
                    intent.putExtra("action", "action_finis_self");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    activity.cancelTimers();
                } else if (activity.pollCount >= activity.maxPolls) {
                    activity.cancelTimers();
                }
                return;
            default:
                throw new IllegalStateException("Unknown poll kind " + kind);
        }
    }
}
