package launcher.note10.launcher;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

/** Uninstalls the app that an item of the launcher starts, through the system's uninstaller. */
public class UninstallDropTarget {
    /** False when the item starts no app or the uninstaller cannot be started. */
    public static boolean startUninstallActivity(Launcher launcher, ItemInfo info, Object callback) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", cn.getPackageName(), cn.getClassName()))
                .putExtra(Intent.EXTRA_USER, info.user);
        try {
            launcher.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
