/*
 * Checks key navigation on the home screen. Six apps are installed and the welcome guide is turned
 * off through a preference; the test then focuses the E icon and sends arrow and enter presses
 * through the window's decor view. After each press it reads which icon holds focus. The helpers
 * send a full down-and-up pair for each key and report the focused icon's label, or the view's
 * string form when focus is elsewhere.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyFocusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Launcher launcher;

    /**
     * Sends a down event and then an up event, so listeners acting on either edge of the press see
     * it.
     */
    private void press(int keyCode) {
        View window = launcher.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private String focused() {
        View v = launcher.getWindow().getDecorView().findFocus();
        // Focus that is not on an icon is reported through String.valueOf, which turns null into
        // the text null, so a failed assertion shows what took the focus.
        return v instanceof BubbleTextView ? ((BubbleTextView) v).getText().toString() : String.valueOf(v);
    }

    @Test
    public void arrowsMoveTheFocusOverPageAndDockIconsAndEnterStartsTheFocusedApp() {
        // The dock takes A to D, the page E and F side by side; the first run's welcome guide, which
        // hides the dock, was closed before.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_recommend_wallpaper", false).commit();
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // getFirstMatch finds the page icon titled E; requestFocus must succeed for the key walk
        // to start from it.
        View e = launcher.getWorkspace().getFirstMatch((v, info) -> "E".contentEquals(info.title));
        assertTrue(e.requestFocus());

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("F", focused());
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("E", focused());
        // Down from the page's last row reaches the dock (HotseatIconKeyEventListener from there).
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("A", focused());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("B", focused());
        // Up from B goes back to the page on F, not to E, where the walk entered the dock.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("F", focused());

        press(KeyEvent.KEYCODE_ENTER);
        // Enter on the focused F starts com.example.f, read from the application's recorded
        // starts.
        assertEquals("com.example.f", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }
}
