package launcher.note10.launcher.hideapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * The OK of the hidden-apps notification dialog: hidden apps still post notifications, so it
 * opens the system's notification settings, where they can be turned off.
 */
final class NotifyOkListener implements DialogInterface.OnClickListener {
    final View.OnClickListener owner;

    NotifyOkListener(View.OnClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ((Dialog) dialog).getContext().startActivity(new Intent("android.settings.NOTIFICATION_SETTINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
