/*
 * Drives the launcher's workspace gestures under Robolectric. Each test writes gesture
 * preferences, starts the home activity, feeds synthetic touch streams to the workspace, then
 * checks the launcher's state or the intent it started. The swipe, twoFingers and tap helpers
 * build those streams from timed MotionEvents. The chooser and click helpers walk the settings
 * screens that write the same preferences. Preferences are committed before a launcher is started,
 * and the sideways test starts a new one after changing a value. getNextStartedActivity removes
 * the intent it returns, so successive checks see successive starts in order.
 */
package launcher.note10.launcher.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.locker.UnlockPatternActivity;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    /**
     * Robolectric's application, used for package installs and for the default shared preferences
     * the launcher reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the launcher from a home intent, runs it through setup and calls TestApps.settle
     * before returning it; callers commit their gesture preferences before calling this.
     */
    private Launcher start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        return launcher;
    }

    /** A finger moving from (x, fromY) to (toX, toY) over the workspace in a quarter second. */
    static void swipe(Workspace workspace, float x, float fromY, float toX, float toY) {
        // All events share this down time, and event times step 50 ms apart, so the five moves and
        // the lift span 250 ms; for swipe(ws, 300, 900, 300, 200) the moves pass y = 760, 620,
        // 480, 340 and 200.
        long down = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 5, fromY + (toY - fromY) * step / 5, 0));
        }
        // The lift repeats the final point, so it adds no distance after the last move.
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Fingers at {x0, y0, x1, y1}: the first goes down, then the second; they move together, the
     * second lifts, and the first ends the move alone.
     */
    static void twoFingers(Workspace workspace, float[] from, float[] to) {
        // Events run from 0 to 250 ms after this down time: both fingers go down at 0, a move
        // follows every 50 ms, and the second finger lifts at 150.
        long down = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(fingers(down, 0, MotionEvent.ACTION_DOWN, from, 1));
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        workspace.dispatchTouchEvent(fingers(down, 0, MotionEvent.ACTION_POINTER_DOWN | second, from, 2));
        float[] at = new float[4];
        for (int step = 1; step <= 5; step++) {
            for (int i = 0; i < 4; i++) {
                // Linear interpolation of all four coordinates; with from {100, 300, 600, 900} and
                // to {300, 500, 400, 700}, step 1 gives {140, 340, 560, 860}.
                at[i] = from[i] + (to[i] - from[i]) * step / 5;
            }
            // Steps 1 to 3 carry both pointers; steps 4 and 5 carry only the first, read from
            // at[0] and at[1].
            workspace.dispatchTouchEvent(fingers(down, step * 50, MotionEvent.ACTION_MOVE, at, step < 4 ? 2 : 1));
            if (step == 3) {
                // Sent right after the third move and stamped 150 ms like it, still listing both
                // pointers, since a POINTER_UP event includes the finger that is lifting.
                workspace.dispatchTouchEvent(fingers(down, 150, MotionEvent.ACTION_POINTER_UP | second, at, 2));
            }
        }
        // The lift uses the target points, so the first finger ends exactly at to[0], to[1].
        workspace.dispatchTouchEvent(fingers(down, 250, MotionEvent.ACTION_UP, to, 1));
    }

    /**
     * Reads pointer i from at[2i] and at[2i + 1], so count must not exceed half the array's
     * length. Ids equal indexes, which keeps the first finger at id 0 in every event. The trailing
     * arguments give zero meta and button state, precision 1, and zero device, edge flags, source
     * and flags.
     */
    private static MotionEvent fingers(long down, long time, int action, float[] at, int count) {
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = at[2 * i];
            coords[i].y = at[2 * i + 1];
        }
        return MotionEvent.obtain(down, down + time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The offset moves both down and event times that many milliseconds past now, so taps at 0 and
     * 150 form one close pair while the pair at 600 and 750 stands apart from it; idling runs
     * callbacks the workspace posted for the tap.
     */
    private static void tap(Workspace workspace, long at, float x, float y) {
        long down = SystemClock.uptimeMillis() + at;
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pinchTwoFingersRotateAndDoubleTapRunTheirActions() {
        // Four apps fill the dock, so Notes stands on the desktop.
        for (String name : new String[]{"Browser", "Camera", "Clock", "Mail"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        ComponentName notes = TestApps.install(app, "com.example.notes", "Notes");
        // Action codes as the assertions below show them: pinch in "5" opens the drawer, two
        // fingers down "7" starts the app named in its _string key, clockwise rotation "3" starts
        // system settings, and desktop double tap "9" enters overview mode.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_gesture_pinch_in", "5")
                .putString("pref_gesture_two_fingers_down", "7")
                .putString("pref_gesture_two_fingers_down_string", "com.example.notes;com.example.notes.Main;Notes;")
                .putString("pref_gesture_two_fingers_rotate_cw", "3")
                .putString("pref_gesture_desktop_double_tap", "9")
                .commit();
        Launcher launcher = start();
        Workspace workspace = launcher.getWorkspace();

        // The gap between the fingers shrinks from (500, 600) to (100, 200) over the move, a pinch
        // in.
        twoFingers(workspace, new float[]{100, 300, 600, 900}, new float[]{300, 500, 400, 700});
        assertTrue(launcher.isAppsViewVisible());

        // Returns to the workspace without animation so the next gesture starts on the desktop.
        launcher.showWorkspace(null, false);
        // Both fingers, 300 pixels apart, move straight down 600 pixels.
        twoFingers(workspace, new float[]{200, 200, 500, 200}, new float[]{200, 800, 500, 800});
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());

        // A quarter turn clockwise about the middle, the gap kept.
        twoFingers(workspace, new float[]{100, 500, 500, 500}, new float[]{300, 300, 300, 700});
        // By the lift at step 3, the line between the fingers has turned from (400, 0) to (160,
        // 240).
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        // A double tap on an app (its page starts at the workspace's corner) only starts it;
        // on the desktop's empty space it runs the action.
        View icon = ((CellLayout) workspace.getPageAt(0)).getShortcutsAndWidgets().getChildAt(0);
        // Centre of the first icon in page coordinates, usable as a workspace point because of
        // where the page sits.
        float x = icon.getLeft() + icon.getWidth() / 2f;
        float y = icon.getTop() + icon.getHeight() / 2f;
        tap(workspace, 0, x, y);
        tap(workspace, 150, x, y);
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());
        // The double tap on the icon must not also fire the desktop action.
        assertFalse(launcher.isInOverviewMode());
        // (300, 300) serves as empty desktop space.
        tap(workspace, 600, 300, 300);
        tap(workspace, 750, 300, 300);
        assertTrue(launcher.isInOverviewMode());
    }

    @Test
    public void theSecuritySwitchOpensTheHiddenAppsOnTwoFingersUpBehindTheirLock() {
        Launcher launcher = start();
        // A separate settings activity writes to the same default preferences the launcher reads.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference("pref_common_security_and_privacy").performClick();
        // Answers the activity that the security entry started with RESULT_OK so the security
        // screen opens; idling then applies the change.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivity(), Activity.RESULT_OK, null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TwoStatePreference swipeUp = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).findPreference("pref_swipe_up_hide_apps");
        // Turning the switch on stores action "1" for two fingers up.
        swipeUp.performClick();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_gesture_two_fingers_up", null));

        // Fingers 300 pixels apart rise 600 pixels together.
        float[] low = {200, 900, 500, 900};
        float[] high = {200, 300, 500, 300};
        twoFingers(launcher.getWorkspace(), low, high);
        assertEquals(HideAppsShowActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Two fingers are no one-finger swipe up to the drawer.
        assertFalse(launcher.isAppsViewVisible());

        // Locked hidden apps ask for the pattern first.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_common_change_unlock_pattern", "0124")
                .putBoolean("pref_common_lock_hidden_app", true).commit();
        twoFingers(launcher.getWorkspace(), low, high);
        Intent unlock = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UnlockPatternActivity.class.getName(), unlock.getComponent().getClassName());
        // Answering the unlock request with RESULT_OK is what makes the launcher go on to the
        // hidden apps screen.
        shadowOf(launcher).receiveResult(unlock, Activity.RESULT_OK, null);
        assertEquals(HideAppsShowActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeUpOpensTheDrawerAndSwipeDownTheChosenApp() {
        ComponentName notes = TestApps.install(app, "com.example.notes", "Notes");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_gesture_swipe_down", "7")
                .putString("pref_gesture_swipe_down_string", "com.example.notes;com.example.notes.Main;Notes;")
                .commit();
        Launcher launcher = start();

        // No swipe-up preference is written in this test, so opening the drawer comes from the
        // default setting.
        swipe(launcher.getWorkspace(), 300, 900, 300, 200);
        assertTrue(launcher.isAppsViewVisible());

        launcher.showWorkspace(null, false);
        // A swipe down from y 200 to 900 starts Notes, the app stored in the _string key.
        swipe(launcher.getWorkspace(), 300, 200, 300, 900);
        assertEquals(notes, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void sidewaysSwipeAndNoActionDoNothing() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_gesture_swipe_up", "0").putString("pref_gesture_swipe_down", "0").commit();
        Launcher launcher = start();
        // With no action on either swipe the detector is off.
        swipe(launcher.getWorkspace(), 300, 900, 300, 200);
        assertFalse(launcher.isAppsViewVisible());

        // The launcher is started again after the change, and the check below runs on the new
        // instance.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_gesture_swipe_up", "5").commit();
        launcher = start();
        // Mostly sideways with a little rise: a page swipe, not a swipe up.
        swipe(launcher.getWorkspace(), 900, 700, 100, 400);
        // Over the move, dx is -800 and dy is -300, so the vertical part is under half the
        // horizontal.
        assertFalse(launcher.isAppsViewVisible());
    }

    /** The chooser as the gesture screen of the settings opens it for the gesture's row. */
    private static AppChooserActivity chooser(String key) {
        // The fragment_title extra "gueture" opens the gesture screen; clicking the row starts the
        // chooser, and that started intent is used as it is to build AppChooserActivity.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("fragment_title", "gueture")).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference(key).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AppChooserActivity.class, intent).setup().get();
    }

    private static void click(ListView list, int position) {
        // Builds the row view from the adapter instead of taking one of the list's children, so
        // this works before the list is laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }

    @Test
    public void anActionOrAnAppPickedForASwipeIsWhatTheSwipeDoes() {
        ComponentName maps = TestApps.install(app, "com.example.maps", "Maps");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_gesture_swipe_up", "0").putString("pref_gesture_swipe_down", "0").commit();
        Launcher launcher = start();

        // Row 1 of the actions, after "do nothing", is the app drawer.
        AppChooserActivity actions = chooser("pref_gesture_swipe_up");
        click(actions.findViewById(R.id.lo_shortcuts_list), 1);
        // Picking an action closes the chooser at once.
        assertTrue(actions.isFinishing());
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_gesture_swipe_up", null));
        // The static switch on Workspace turns on from the chooser without the launcher being
        // restarted.
        assertTrue(Workspace.mSwipeGestureOn);
        swipe(launcher.getWorkspace(), 300, 900, 300, 200);
        assertTrue(launcher.isAppsViewVisible());

        AppChooserActivity apps = chooser("pref_gesture_swipe_down");
        ListView list = apps.findViewById(R.id.apps_list);
        // Scans the app list by title until it reaches Maps.
        int row = 0;
        while (!"Maps".equals(((AppInfo) list.getAdapter().getItem(row)).title.toString())) {
            row++;
        }
        click(list, row);
        // An app pick saves action "7".
        assertEquals("7", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_gesture_swipe_down", null));
        launcher.showWorkspace(null, false);
        swipe(launcher.getWorkspace(), 300, 200, 300, 900);
        assertEquals(maps, shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void aShortcutResultWithoutItsIntentLeavesTheChooserOpen() {
        AppChooserActivity chooser = chooser("pref_gesture_swipe_down");
        // Request code 1 with RESULT_OK but an intent carrying no extras.
        chooser.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertFalse(chooser.isFinishing());
    }
}
