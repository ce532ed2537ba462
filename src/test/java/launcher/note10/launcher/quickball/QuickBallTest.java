/*
 * Robolectric tests for the floating quick-ball menu. Each test opens the menu through the
 * QuickBallManager singleton, releases a touch on one button and checks what follows. With the
 * accessibility service enabled, back, home and recents show up as global actions recorded on the
 * service's shadow. With the service off, a toast and a helper activity lead to the system
 * accessibility settings. The manager is shared, so tearDown removes its menu view, clears its
 * open flag and unregisters any started service from the default EventBus, keeping one test's
 * state out of the next.
 */
package launcher.note10.launcher.quickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.quickball.accessibility.QuickBallAccessibilityService;
import launcher.note10.launcher.quickball.accessibility.QuickBallAccessibilityServiceOpenHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickBallTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by tests that start the service and null otherwise, which is why tearDown checks it
     * before unregistering.
     */
    private QuickBallAccessibilityService service;

    @After
    public void tearDown() {
        if (service != null) {
            EventBus.getDefault().unregister(service);
        }
        QuickBallManager.getInstance().removeMenuView(app);
        QuickBallManager.getInstance().setIsMenuOpenFalse();
    }

    /** Opens the menu, lets its open animation end and releases a finger on the button. */
    private void tap(int buttonId) {
        QuickBallManager.getInstance().addMenuView(app);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View button = QuickBallManager.getInstance().menuView.findViewById(buttonId);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent, at coordinates 0,0 with the down time equal to the event
        // time, so the buttons must act on the release alone.
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs what the button posted to the main looper, such as the menu's removal, before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backHomeAndRecentsArePressedByTheServiceAndCloseTheMenu() {
        ComponentName cn = new ComponentName(app, QuickBallAccessibilityService.class);
        // Two secure settings are written so the service counts as enabled: the global switch and
        // the flattened component name in the enabled-services list.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, cn.flattenToString());
        service = Robolectric.setupService(QuickBallAccessibilityService.class);

        tap(R.id.quick_ball_back);
        assertNull(QuickBallManager.getInstance().menuView);
        // The open flag is cleared by hand between taps so that each tap starts from a closed
        // menu.
        QuickBallManager.getInstance().setIsMenuOpenFalse();
        tap(R.id.quick_ball_home);
        QuickBallManager.getInstance().setIsMenuOpenFalse();
        // The quick_ball_menu button is expected to trigger the recents action, as the last entry
        // of the list below shows.
        tap(R.id.quick_ball_menu);

        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_RECENTS), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void withTheServiceOffAButtonLeadsToTheAccessibilitySettings() {
        // No accessibility settings are written here, so the service counts as off.
        tap(R.id.quick_ball_home);

        assertEquals(app.getString(R.string.quick_ball_forcing_to_enable), ShadowToast.getTextOfLatestToast());
        Intent helper = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickBallAccessibilityServiceOpenHelper.class.getName(), helper.getComponent().getClassName());
        // Setting up the helper activity from the recorded intent is what starts the accessibility
        // settings checked on the next line.
        Robolectric.buildActivity(QuickBallAccessibilityServiceOpenHelper.class, helper).setup();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void lockOnlyShowsItsToast() {
        tap(R.id.quick_ball_lock);

        assertEquals("Planning feature", ShadowToast.getTextOfLatestToast());
        assertNull(QuickBallManager.getInstance().menuView);
        // Null means the lock button started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void windowChangesOfOtherAppsAreReportedOnlyWhileTheKidZoneAsksForThem() {
        // The event names the installed app's package and main class, which the broadcast later
        // carries back as a ComponentName.
        ComponentName game = TestApps.install(app, "com.example.game", "Game");
        service = Robolectric.setupService(QuickBallAccessibilityService.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(game.getPackageName());
        event.setClassName(game.getClassName());

        service.onAccessibilityEvent(event);
        // With the kid-activity preference unset, the event produces no broadcast.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // commit writes synchronously, so the service sees the flag on the very next event.
        launcher.note10.launcher.Utilities.getPrefs(app).edit().putBoolean("launcher.note10.launcher.KID_ACTIVITY", true).commit();
        service.onAccessibilityEvent(event);
        // Index 0 holds the first broadcast, because nothing was sent before the flag was set.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("launcher.note10.launcher.ACTION_RECEIVE_ACTIVITY_CHANGE", sent.getAction());
        assertEquals(game, sent.getParcelableExtra("extra_component_name"));
    }
}
