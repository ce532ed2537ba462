/*
 * Finds an installed icon pack app by its label across several theme intents, and can ask the
 * system to uninstall it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

/** The installed icon pack apps (the launchers' theme intents) by their names. */
public final class IconPackUtils {
    /**
     * Queried in array order, with the action intents before the MAIN-plus-category ones, so
     * earlier entries win a tie.
     */
    private static final String[] ACTIONS = {"com.gau.go.launcherex.theme", "org.adw.launcher.THEMES", "com.oplus.launcher.themes"};
    private static final String[] CATEGORIES = {"com.fede.launcher.THEME_ICONPACK", "com.anddoes.launcher.THEME"};

    private IconPackUtils() {
    }

    /** The package of the installed icon pack named name, null when none. */
    public static String findPackage(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        java.util.ArrayList<Intent> intents = new java.util.ArrayList<>();
        for (String action : ACTIONS) {
            intents.add(new Intent(action));
        }
        for (String category : CATEGORIES) {
            intents.add(new Intent(Intent.ACTION_MAIN).addCategory(category));
        }
        for (Intent intent : intents) {
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                // The activity label must match exactly; the first match wins, so two packs with
                // the same label resolve to whichever is found first.
                if (TextUtils.equals(String.valueOf(info.loadLabel(pm)), name)) {
                    return info.activityInfo.packageName;
                }
            }
        }
        return null;
    }

    /** Asks the system to uninstall the icon pack named name. */
    public static void deletePack(Context context, String name) {
        String packageName = findPackage(context, name);
        // Nothing happens when no pack carries the name.
        if (packageName != null) {
            Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            // Needed because context may not be an Activity, and starting an activity from any
            // other context requires a new task.
            delete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(delete);
        }
    }
}
