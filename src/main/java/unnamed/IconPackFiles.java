package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Themes that came as apps: removing one from "my themes" asks the system to uninstall its
 * package (MultiActionReceiver kind 7); the themes kept as files are deleted there instead.
 */
public final class IconPackFiles {
    /** The class marker that the receiver reads. */
    public static boolean flag;

    public static void removePackage(Context context, String packageName) {
        Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        delete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(delete);
    }
}
