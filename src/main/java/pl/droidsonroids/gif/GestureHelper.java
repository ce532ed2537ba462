package pl.droidsonroids.gif;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads what each workspace gesture does. AppChooserActivity saves the choice under the gesture's
 * key as the number of an action (0 none, 5 app drawer, 7 an app, 8 a shortcut...); an app is
 * kept beside it as "package;class;title;" under the key with "_string", a shortcut as an intent
 * URI under the key with "_shortcut_intent".
 */
public final class GestureHelper {

    private GestureHelper() {
    }

    private static int getAction(Context context, String key, String defaultValue) {
        try {
            return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(key, defaultValue));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Expands the notification bar unless the user chose otherwise. */
    public static int getGestureSwipeDown(Context context) {
        return getAction(context, "pref_gesture_swipe_down", "2");
    }

    /** Opens the app drawer unless the user chose otherwise. */
    public static int getGestureSwipeUp(Context context) {
        return getAction(context, "pref_gesture_swipe_up", "5");
    }

    public static int getGesturePinchIn(Context context) {
        return getAction(context, "pref_gesture_pinch_in", "0");
    }

    public static int getGesturePinchOut(Context context) {
        return getAction(context, "pref_gesture_pinch_out", "0");
    }

    /** Unset, it is 15, which does nothing. */
    public static int getGestureDesktopDoubleTap(Context context) {
        return getAction(context, "pref_gesture_desktop_double_tap", "15");
    }

    public static int getGestureTwoFingersUp(Context context) {
        return getAction(context, "pref_gesture_two_fingers_up", "0");
    }

    public static int getGestureTwoFingersDown(Context context) {
        return getAction(context, "pref_gesture_two_fingers_down", "0");
    }

    public static int getGestureTwoFingersRotateCCW(Context context) {
        return getAction(context, "pref_gesture_two_fingers_rotate_ccw", "0");
    }

    public static int getGestureTwoFingersRotateCW(Context context) {
        return getAction(context, "pref_gesture_two_fingers_rotate_cw", "0");
    }

    /** The app chosen for a gesture, "package;class;title;", or null; stringKey ends in "_string". */
    public static String getGestureAppsPkg(Context context, String stringKey) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(stringKey, null);
    }

    /** The intent URI of the shortcut chosen for the gesture of this key, or null. */
    public static String getShortcutIntent(Context context, String gestureKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(gestureKey + "_shortcut_intent", null);
    }
}
