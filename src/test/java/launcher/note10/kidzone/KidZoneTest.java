/*
 * Tests the kid zone end to end. The guide sets an unlock pattern and opens the zone. The zone
 * shows the picked apps and starts them only once the session time runs, locks when the time is
 * up, and leaves only after the right PIN. A service brings the zone back when an app that was not
 * picked comes to the front. A config screen stores the session length. setUp installs one app to
 * be picked and one that is not. tearDown resets the zone's static session flags, because these
 * outlive a test's screen. drawOnPinPad finds the pattern view inside the latest dialog and draws
 * cells on it through LockPatternTest.draw.
 */
package launcher.note10.kidzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.midelor.compat.ComponentKey;
import com.welrovan.select.activities.ChoseAppsActivity;

import java.time.Duration;
import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.locker.LockPatternTest;
import launcher.note10.launcher.locker.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KidZoneTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The kid game's component is used both as the picked app and as the app brought to the front
     * in the broadcasts.
     */
    private ComponentName game;

    @Before
    public void setUp() {
        game = TestApps.install(app, "com.kid.game", "Kid Game");
        TestApps.install(app, "com.grown.up", "Bank");
    }

    /** The session flags are static and outlive a test's screen, as KidZoneActivity.onDestroy resets them. */
    @After
    public void tearDown() {
        KidZoneActivity.timeStarted = false;
        KidZoneActivity.suppressTimer = false;
        KidZoneActivity.showRemaining = false;
    }

    /** Draws cells on the PIN pad of the dialog shown last. */
    private static void drawOnPinPad(int... cells) {
        // Idling after drawing lets the pad's result reach the zone before the test checks it.
        LockPatternTest.draw(find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()), cells);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Searches depth first in child order and returns the first pattern view found. It returns
     * null when the tree has none.
     */
    private static LockPatternView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            LockPatternView found = child instanceof LockPatternView ? (LockPatternView) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theGuideOpensTheKidZoneWhichShowsThePickedAppsAndStartsThemOnceTheTimeRuns() {
        // The controller is kept so the guide can be paused and resumed after the pattern screen.
        ActivityController<KidZoneGuide> guideController = Robolectric.buildActivity(KidZoneGuide.class).setup();
        KidZoneGuide guide = guideController.get();
        assertFalse(guide.isFinishing());
        // Step two: the unlock pattern (cells 0, 1, 2, 5), drawn twice on the pattern screen.
        guide.step2Layout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pattern screen is started through the application, so its intent is read there and
        // the screen is built by hand.
        Intent choose = shadowOf(app).getNextStartedActivity();
        ChooseLockPattern pattern = Robolectric.buildActivity(ChooseLockPattern.class, choose).setup().get();
        // The pattern is drawn twice, once to enter it and once to confirm it.
        LockPatternTest.draw((LockPatternView) pattern.findViewById(R.id.lock_pattern_view), 0, 1, 2, 5);
        LockPatternTest.draw((LockPatternView) pattern.findViewById(R.id.lock_pattern_view), 0, 1, 2, 5);
        // Resuming the guide after the pattern is set makes it finish and start the zone.
        guideController.pause().resume();
        assertTrue(guide.isFinishing());
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<KidZoneActivity> controller = Robolectric.buildActivity(KidZoneActivity.class, open).setup();
        KidZoneActivity kid = controller.get();
        GridView grid = kid.appList.gridView;
        // With no app picked yet, the grid holds only the edit-apps tile.
        assertEquals(1, grid.getAdapter().getCount());

        // The "edit apps" tile asks for the PIN, then opens the app picker.
        grid.performItemClick(null, 0, 0);
        // The PIN pad accepts the same cells that were set as the unlock pattern.
        drawOnPinPad(0, 1, 2, 5);
        Intent pick = shadowOf(kid).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAppsActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ComponentKey> chosen = new ArrayList<>();
        chosen.add(new ComponentKey(game, Process.myUserHandle()));
        // Pausing before the result and resuming after it follows the order a real return from the
        // picker takes.
        controller.pause();
        shadowOf(kid).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_key_apps", chosen));
        controller.resume();
        assertEquals(1, kid.appList.items.size());
        // One picked app plus the edit tile gives two grid entries, with the picked app at
        // position 0.
        assertEquals(2, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        // Before the session starts, tapping the app only shows this toast.
        assertEquals("Please start", ShadowToast.getTextOfLatestToast());
        // Tapping the background image starts the session time, after which the same tap starts
        // the game.
        kid.findViewById(R.id.backgroud_image).performClick();
        grid.performItemClick(null, 0, 0);
        assertEquals("com.kid.game", shadowOf(kid).getNextStartedActivity().getComponent().getPackageName());
        // Back is consumed during a session, so the zone stays open.
        assertTrue(kid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void whenTheTimeIsUpTheKidZoneLocksAndOnlyTheRightPinLeavesIt() {
        // The stored unlock pattern 1236 is accepted when cells 0, 1, 2, 5 are drawn and refused
        // for 0, 1, 2, 4.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("pref_common_change_unlock_pattern", "1236").commit();
        // A 2000 ms session with the kid game as the only picked app. The list is stored as
        // flattened component names, each ending in a semicolon.
        app.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).edit().putInt("config_time", 2000)
                .putString("key_applist_selected", game.flattenToString() + ";").commit();
        KidZoneActivity kid = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        // The zone starts its service on creation. The test runs that service from the recorded
        // intent.
        Intent start = shadowOf(app).getNextStartedService();
        KidZoneService service = Robolectric.buildService(KidZoneService.class, start).create().startCommand(0, 1).get();
        assertTrue(service.allowedPackages.contains("com.kid.game"));

        kid.findViewById(R.id.backgroud_image).performClick();
        // Running three seconds of main-looper time passes the 2000 ms session, so the zone locks.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(kid.locked);
        assertEquals(View.VISIBLE, kid.findViewById(R.id.backgroud_image).getVisibility());

        // No touch on the toolbar leaves; Unlock, from its overflow menu, does.
        Toolbar toolbar = kid.findViewById(R.id.toolbar);
        assertEquals(kid.getString(R.string.kidzone_title), toolbar.getTitle());
        // Every toolbar child is clicked, and none of them may close the zone.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            toolbar.getChildAt(i).performClick();
        }
        assertFalse(kid.isFinishing());
        assertTrue(toolbar.isShown() && toolbar.showOverflowMenu());
        // A wrong PIN shows the input_pwd_wrong toast and keeps the zone open. The right PIN
        // finishes it and stops the service.
        toolbar.getMenu().performIdentifierAction(R.id.unlock, 0);
        drawOnPinPad(0, 1, 2, 4);
        assertEquals(kid.getString(R.string.input_pwd_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(kid.isFinishing());
        toolbar.getMenu().performIdentifierAction(R.id.unlock, 0);
        drawOnPinPad(0, 1, 2, 5);
        assertTrue(kid.isFinishing());
        assertEquals(KidZoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void duringASessionOnlyAnAppThatWasNotPickedBringsTheKidZoneBack() {
        app.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).edit()
                .putString("key_applist_selected", game.flattenToString() + ";").commit();
        // The service is only created, not started, yet it already receives the activity-change
        // broadcast.
        Robolectric.buildService(KidZoneService.class).create();
        KidZoneActivity kid = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        Intent bank = new Intent("launcher.note10.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE").setPackage(app.getPackageName())
                .putExtra("extra_component_name", new ComponentName("com.grown.up", "com.grown.up.Main"));
        app.sendBroadcast(bank);
        ShadowLooper.idleMainLooper();
        // Before the session starts, an app coming to the front does not bring the zone back.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        kid.findViewById(R.id.backgroud_image).performClick();
        // During the session, the picked game may come to the front without the zone returning.
        app.sendBroadcast(new Intent(bank).putExtra("extra_component_name", game));
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(bank);
        ShadowLooper.idleMainLooper();
        // The app that was not picked brings the zone back and sets showRemaining, which tearDown
        // then clears.
        assertEquals(KidZoneActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(KidZoneActivity.showRemaining);
    }

    @Test
    public void theConfigScreenStoresTheSessionLengthInMilliseconds() {
        KidzoneConfigActivity config = Robolectric.buildActivity(KidzoneConfigActivity.class).setup().get();
        ListView times = config.findViewById(R.id.kidzone_config_time_list);

        // Row 3 of the time list stands for 60 minutes.
        times.performItemClick(times.getChildAt(3), 3, 3);

        // The stored length is in milliseconds: 60 * 60000 = 3,600,000.
        assertEquals(60 * 60000, config.getSharedPreferences("Kids_Zone", Context.MODE_PRIVATE).getInt("config_time", 0));
        // Opened again, the screen shows the stored choice.
        times = Robolectric.buildActivity(KidzoneConfigActivity.class).setup().get().findViewById(R.id.kidzone_config_time_list);
        // A fresh screen checks the row that matches the stored length.
        assertEquals(3, times.getCheckedItemPosition());
    }
}
