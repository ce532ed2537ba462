package unnamed;

import android.widget.Toast;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.launcher.R;

/**
 * What the PIN pad does in a locked kid zone (the time was up). The right pattern unlocks it and
 * repeats the tap that asked for it: kind 0 the stop button, kind 1 the start overlay, which starts
 * a new session. A wrong pattern only says so.
 */
public final class PasswordDialogListener implements DialogAction {
    public final KidZoneActivity activity;
    public final int kind;

    public PasswordDialogListener(KidZoneActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void dismissAndFinish() {
        activity.locked = false;
        if (kind == 0) {
            new ActionClickListener2(activity, 9).onClick(activity.controlButton);
        } else {
            activity.onClick(activity.backgroundImage);
        }
    }

    @Override
    public void dismissAndStart() {
        ToastMaker.makeText(activity, R.string.input_pwd_wrong, Toast.LENGTH_SHORT).show();
    }
}
