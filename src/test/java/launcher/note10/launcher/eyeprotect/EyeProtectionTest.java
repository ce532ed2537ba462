/*
 * Tests the eye protection filter under Robolectric: a window of TYPE_APPLICATION_OVERLAY whose
 * ColorDrawable background alpha carries the strength. EyeProtectionActivity's switch and seek bar
 * write to default preferences, and i.getEyeProtection is read back to see the stored on state.
 * The launcher shows the filter at start and, on each ACTION_TIME_TICK, compares the time with a
 * start and end hour kept as "H:00" strings. setUp grants the overlay permission and tearDown
 * removes the view through ColorViewManager's singleton, so no test begins with an overlay left
 * behind by another.
 */
package launcher.note10.launcher.eyeprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import pl.droidsonroids.gif.i;

@RunWith(RobolectricTestRunner.class)
public class EyeProtectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        ColorViewManager.getInstance(app).removeView();
    }

    /** The windows drawn over other apps. */
    private List<View> overlays() {
        // The shadow window manager lists every view added through the app's window manager;
        // filtering by type keeps only overlays, so dialogs and activity windows are not counted.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> overlays = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** A schedule from an hour before now to an hour after, or one that ended an hour ago. */
    private void schedule(boolean includingNow) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Adding 23 or 21 before taking modulo 24 subtracts 1 or 3 hours without going negative:
        // at 10:xx, includingNow gives 9:00 to 11:00, which holds now, and otherwise 7:00 to 9:00,
        // already over; at 0:xx the start is 23 or 21.
        int from = includingNow ? (hour + 23) % 24 : (hour + 21) % 24;
        prefs.edit().putBoolean("pref_protection_timing", true)
                .putString("pref_protection_start_time", from + ":00")
                .putString("pref_protection_end_time", (from + 2) % 24 + ":00").commit();
    }

    @Test
    public void theSwitchAndStrengthAreSavedAndTheFilterFollowsThem() {
        EyeProtectionActivity activity = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
        SwitchCompat master = activity.findViewById(R.id.eye_protection_switch);

        master.setChecked(true);
        assertTrue(i.getEyeProtection(app));
        assertEquals(1, overlays().size());

        ((SeekBar) activity.findViewById(R.id.temperature_seekBar)).setProgress(50);
        // A progress of 50 must be stored as 127 and show up as the overlay background's alpha, so
        // the preference and the window agree.
        assertEquals(127, prefs.getInt("pref_eye_protection_color", 0));
        assertEquals(127, ((ColorDrawable) overlays().get(0).getBackground()).getAlpha());

        master.setChecked(false);
        assertFalse(i.getEyeProtection(app));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void openingTheScreenLeavesTheStoredStrengthAsItIs() {
        Robolectric.buildActivity(EyeProtectionActivity.class).setup();
        // The default of 64 passed to getInt comes back only when nothing was stored or 64 was, so
        // setup must not write any other strength.
        assertEquals(64, prefs.getInt("pref_eye_protection_color", 64));
    }

    @Test
    public void withoutTheOverlayPermissionTheSwitchStaysOffAndAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        EyeProtectionActivity activity = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
        SwitchCompat master = activity.findViewById(R.id.eye_protection_switch);

        // With the permission refused in this test, the switch is flipped to on.
        master.setChecked(true);

        // The switch must flip back, nothing is stored as on, a dialog must be showing, and no
        // overlay is added.
        assertFalse(master.isChecked());
        assertFalse(i.getEyeProtection(app));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void theLauncherShowsTheFilterAtStartAndFollowsTheScheduleOnTimeTicks() {
        // The on state is stored before the launcher starts, so only its start-up path can add the
        // overlay.
        i.setEyeProtection(app, true);
        Robolectric.buildActivity(Launcher.class).setup();
        assertEquals(1, overlays().size());

        schedule(false);
        // With a schedule that has already ended, a time tick must remove the overlay and store
        // the off state; idling the looper delivers the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertTrue(overlays().isEmpty());
        assertFalse(i.getEyeProtection(app));

        // A schedule that holds now turns the filter back on at the next tick.
        schedule(true);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(1, overlays().size());
        assertTrue(i.getEyeProtection(app));
    }

    @Test
    public void turnedOffInsideTheScheduleItStaysOffForTheRestOfTheDay() {
        // No on state is stored first, so the overlay below comes from the schedule alone.
        schedule(true);
        Robolectric.buildActivity(Launcher.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(1, overlays().size());

        EyeProtectionActivity activity = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
        ((SwitchCompat) activity.findViewById(R.id.eye_protection_switch)).setChecked(false);
        // Turning the filter off inside the schedule stores today's day of the month under the
        // regular tag, and the next tick, still inside the schedule, must leave it off.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), prefs.getInt("pref_eye_protection_mode_regular_tag", 0));

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertTrue(overlays().isEmpty());
        assertFalse(i.getEyeProtection(app));
    }
}
