/*
 * Opens the system overlay-permission screen when the dialog button is pressed; the package URI
 * points the screen at this app's entry.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Kind 0: opens the system screen where the user lets this app draw over other apps. */
public final class DrawOverAppsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public DrawOverAppsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A failure to start the screen, such as no activity handling the intent, is only logged.
        try {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
