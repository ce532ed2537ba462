/*
 * Exercises, under Robolectric, the prompts that ask the user to make this launcher the home app.
 * installOtherHome registers a second HOME activity at priority 1, and with it in place the
 * launcher shows its first-run cling, the drawer banner, a try-again dialog on resume and a HOME
 * intent after the home key. With no such activity, the banner, the dialog and the home-key
 * request all stay away. SettingsActivity.sForceCheckIsDefaultLauncher is a static shared by every
 * test, so it is set before launching and again in the @After method. The last test checks the
 * try-again dialog's bottom padding against a navigation bar inset when a top cutout is also
 * present.
 */
package launcher.note10.launcher.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SetDefaultPromptTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Another home app that HOME goes to: this launcher is not the default one. */
    private void installOtherHome() {
        // Priority 1 lets this activity outrank the launcher when HOME is resolved, and setting
        // the flag makes the launcher check the default again instead of reusing an earlier
        // answer.
        ComponentName other = TestApps.install(app, "com.example.home", "Other home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.setPriority(1);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
    }

    @After
    public void checkTheDefaultHomeAgain() {
        // The answer is kept in a static: the next test asks the package manager again.
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
    }

    private static ActivityController<Launcher> start() {
        // The launch intent carries MAIN and HOME, as the system sends when starting the home app,
        // and TestApps.settle is called before any view is inspected.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        return home;
    }

    private static void assertHomeChooser(Intent started) {
        // Only the action and the HOME category are checked, so any intent carrying both passes,
        // whatever its component or flags.
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void whileAnotherAppIsHomeTheClingShowsOnceAndTheDrawerBannerAndTryAgainAskForTheChooser() {
        installOtherHome();
        ActivityController<Launcher> home = start();
        Launcher launcher = home.get();
        View cling = launcher.findViewById(R.id.cling_hold_background);
        // The cling shows because the other app is default, and its button must hide it rather
        // than leave it on screen.
        assertEquals(View.VISIBLE, cling.getVisibility());
        cling.findViewById(R.id.cling_button).performClick();
        assertEquals(View.GONE, cling.getVisibility());
        // With no settings shortcut on the desktop the clings end there; the drawer's banner asks.
        launcher.findViewById(R.id.all_apps_handle).performClick();
        TestApps.settle();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ll_content).getVisibility());
        launcher.findViewById(R.id.iv_setting).performClick();
        // The banner's setting icon must start a HOME intent, which is what makes the system offer
        // its chooser.
        assertHomeChooser(shadowOf(launcher).getNextStartedActivity());

        // The other home was picked again: back on the launcher, it offers to try again.
        home.pause().resume();
        TryAgainSetDefaultDesktopDialog tryAgain = (TryAgainSetDefaultDesktopDialog) ShadowDialog.getLatestDialog();
        tryAgain.findViewById(R.id.ok_button).performClick();
        assertFalse(tryAgain.isShowing());
        assertHomeChooser(shadowOf(launcher).getNextStartedActivity());

        // Home pressed (the system closes its dialogs for "homekey"): the check asks again.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        TestApps.settle();
        assertHomeChooser(shadowOf(launcher).getNextStartedActivity());

        // The next start shows no cling.
        assertNull(start().get().findViewById(R.id.cling_hold_background));
    }

    @Test
    public void whileThisLauncherIsHomeThePromptsStayAway() {
        // Nothing else handles HOME in this test, so the forced check finds this launcher as the
        // default.
        SettingsActivity.sForceCheckIsDefaultLauncher = true;
        ActivityController<Launcher> home = start();
        Launcher launcher = home.get();
        launcher.findViewById(R.id.all_apps_handle).performClick();
        TestApps.settle();
        assertEquals(View.GONE, launcher.findViewById(R.id.ll_content).getVisibility());
        // The flag is set as if the set-default button had been tapped, to show that resume clears
        // it without opening the try-again dialog.
        Launcher.isClickSetDefaultDesktopButton = true;
        home.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Launcher.isClickSetDefaultDesktopButton);
        // Activities started during launch are cleared, so the null check below sees only what the
        // home-key broadcast starts.
        shadowOf(launcher).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        TestApps.settle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void withATopNotchTheTryAgainButtonStaysAboveTheNavigationBar() {
        TryAgainSetDefaultDesktopDialog dialog = new TryAgainSetDefaultDesktopDialog(
                Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        View container = dialog.findViewById(R.id.bottom_container);
        // The container's padding from its layout is recorded so that only the padding added by
        // insets is measured.
        int ownPadding = container.getPaddingBottom();
        // A 48 px navigation bar at the bottom and an 80 px cutout at the top spanning x 400 to
        // 680; the cutout must add nothing at the bottom.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null,
                        new Rect(400, 0, 680, 80), null, null))
                .build());
        // The inset may end up on the decor view or on the container, so both are summed less the
        // container's own padding: decor 0 and container ownPadding + 48 give 48.
        assertEquals(48, decor.getPaddingBottom() + container.getPaddingBottom() - ownPadding);
    }
}
