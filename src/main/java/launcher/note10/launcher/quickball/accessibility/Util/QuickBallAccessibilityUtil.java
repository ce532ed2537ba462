/*
 * Reads two secure settings on every call to tell whether the quick ball accessibility service is
 * enabled right now; nothing is cached.
 */
package launcher.note10.launcher.quickball.accessibility.Util;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import launcher.note10.launcher.quickball.accessibility.QuickBallAccessibilityService;

public final class QuickBallAccessibilityUtil {
    private QuickBallAccessibilityUtil() {
    }

    /** True when accessibility is on and the quick ball service is among the enabled services. */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // An unset flag reads as 0, so accessibility counts as off.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, QuickBallAccessibilityService.class);
        // The setting lists flattened component names separated by colons; comparing unflattened
        // ComponentNames matches both the short ".Class" form and the full form, and a malformed
        // entry unflattens to null, which never matches.
        for (String name : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
