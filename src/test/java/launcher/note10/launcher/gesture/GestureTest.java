package launcher.note10.launcher.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Launcher start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        return launcher;
    }

    /** A finger moving from (x, fromY) to (toX, toY) over the workspace in a quarter second. */
    static void swipe(Workspace workspace, float x, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 5, fromY + (toY - fromY) * step / 5, 0));
        }
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void swipeUpOpensTheDrawerAndSwipeDownTheChosenApp() {
        ComponentName notes = TestApps.install(app, "com.example.notes", "Notes");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pref_gesture_swipe_down", "7")
                .putString("pref_gesture_swipe_down_string", "com.example.notes;com.example.notes.Main;Notes;")
                .commit();
        Launcher launcher = start();

        swipe(launcher.getWorkspace(), 300, 900, 300, 200);
        assertTrue(launcher.isAppsViewVisible());

        launcher.showWorkspace(null, false);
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

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_gesture_swipe_up", "5").commit();
        launcher = start();
        // Mostly sideways with a little rise: a page swipe, not a swipe up.
        swipe(launcher.getWorkspace(), 900, 700, 100, 400);
        assertFalse(launcher.isAppsViewVisible());
    }

    /** The chooser as the gesture screen of the settings opens it for the gesture's row. */
    private static AppChooserActivity chooser(String key) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("fragment_title", "gueture")).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .findPreference(key).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AppChooserActivity.class, intent).setup().get();
    }

    private static void click(ListView list, int position) {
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
        assertTrue(actions.isFinishing());
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_gesture_swipe_up", null));
        assertTrue(Workspace.mSwipeGestureOn);
        swipe(launcher.getWorkspace(), 300, 900, 300, 200);
        assertTrue(launcher.isAppsViewVisible());

        AppChooserActivity apps = chooser("pref_gesture_swipe_down");
        ListView list = apps.findViewById(R.id.apps_list);
        int row = 0;
        while (!"Maps".equals(((AppInfo) list.getAdapter().getItem(row)).title.toString())) {
            row++;
        }
        click(list, row);
        assertEquals("7", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_gesture_swipe_down", null));
        launcher.showWorkspace(null, false);
        swipe(launcher.getWorkspace(), 300, 200, 300, 900);
        assertEquals(maps, shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
