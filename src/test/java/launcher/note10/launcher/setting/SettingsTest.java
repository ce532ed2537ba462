/*
 * Robolectric tests that walk the launcher's settings as a user would. openFromEditMode installs
 * one app, starts the launcher, long-presses the first screen to enter edit mode and follows its
 * settings button into a SettingsActivity. The launcher stays paused in home so a test can resume
 * it later. Tests move between screens by clicking preference keys on whatever fragment sits in
 * fragment_container. They then check the shown fragment class, the toolbar title, stored
 * preferences, started activities and dialogs. Every step is followed by idle so that fragment
 * transactions and posted work finish before the next assertion.
 */
package launcher.note10.launcher.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.locker.ChooseLockPattern;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import launcher.note10.launcher.setting.fragment.DesktopPreFragment;
import launcher.note10.launcher.setting.fragment.DockPreFragment;
import launcher.note10.launcher.setting.fragment.DrawerPreFragment;
import launcher.note10.launcher.setting.fragment.FullScreenDisplayFragment;
import launcher.note10.launcher.setting.fragment.GesturePreFragment;
import launcher.note10.launcher.setting.fragment.LauncherSettingFragment;
import launcher.note10.launcher.setting.fragment.QuickBallFragment;
import launcher.note10.launcher.setting.fragment.SearchFragment;
import launcher.note10.launcher.setting.fragment.SidebarPreFragment;
import launcher.note10.launcher.setting.fragment.ThemePreFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromEditMode. The test that later resumes it relies on it having been paused
     * there.
     */
    private ActivityController<Launcher> home;

    /** The settings as edit mode's settings button opens them; the launcher is paused behind them. */
    private SettingsActivity openFromEditMode() {
        TestApps.install(app, "com.example.mail", "Mail");
        home = Robolectric.buildActivity(Launcher.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        Launcher launcher = home.get();
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.settings_button).performClick();
        // The settings button's start is recorded, not carried out, so its intent is replayed into
        // a real SettingsActivity below.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        home.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    private static void idle() {
        // Half a second of simulated time, enough here for fragment transactions and short delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Fragment shown(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(SettingsActivity settings, String key) {
        ((PreferenceFragmentCompat) shown(settings)).findPreference(key).performClick();
        idle();
    }

    @Test
    public void eachEntryOpensItsScreenAndAChangedGridRestartsTheLauncher() {
        SettingsActivity settings = openFromEditMode();
        assertTrue(shown(settings) instanceof LauncherSettingFragment);
        // Each row holds the key clicked on the main screen, the fragment expected and the toolbar
        // title expected.
        Object[][] screens = {{"desktop", DesktopPreFragment.class, "Desktop"},
                {"drawer", DrawerPreFragment.class, "Drawer & dock"}, {"dock", DockPreFragment.class, "Dock"},
                {"sidebar", SidebarPreFragment.class, "Sidebar"}, {"theme", ThemePreFragment.class, "Theme & appearance"}};
        for (Object[] screen : screens) {
            click(settings, (String) screen[0]);
            PreferenceFragmentCompat page = (PreferenceFragmentCompat) shown(settings);
            assertEquals(screen[1], page.getClass());
            assertEquals(screen[2], settings.getMToolbar().getTitle().toString());
            // A non-empty list shows that the screen actually inflated its preferences.
            assertTrue(page.getListView().getChildCount() > 0);
            // Back pops the screen, so the next key is clicked on the main screen again.
            settings.onBackPressed();
            idle();
        }
        // Gestures are for prime users: the others are offered the upgrade.
        click(settings, "gesture");
        assertEquals(PrimeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Security and privacy opens behind the pattern lock.
        click(settings, "pref_common_security_and_privacy");
        Intent lock = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChooseLockPattern.class.getName(), lock.getComponent().getClassName());
        // Returning RESULT_OK plays a drawn pattern, after which the security screen is expected.
        shadowOf(settings).receiveResult(lock, Activity.RESULT_OK, null);
        idle();
        assertTrue(shown(settings) instanceof CommonSecurityAndPrivacyPreferences);
        settings.onBackPressed();
        idle();

        click(settings, "desktop");
        click(settings, "ui_desktop_grid_layout");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Row 0 of the grid dialog is expected to store 4x4.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        assertEquals("4x4", PreferenceManager.getDefaultSharedPreferences(app).getString("ui_desktop_grid_layout", null));
        // Back on the home screen the launcher restarts to take the new grid.
        home.resume();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The screens that other parts of the launcher open by their fragment_title.
        Object[][] titles = {{"Draw", DrawerPreFragment.class}, {"gueture", GesturePreFragment.class},
                {"quick_ball", QuickBallFragment.class}, {"full_screen_display", FullScreenDisplayFragment.class}};
        for (Object[] title : titles) {
            SettingsActivity direct = Robolectric.buildActivity(SettingsActivity.class,
                    new Intent(app, SettingsActivity.class).putExtra("fragment_title", (String) title[0])).setup().get();
            idle();
            assertEquals(title[1], shown(direct).getClass());
        }
    }

    @Test
    public void searchFindsASettingByAWordOfItsTitleAndOpensItsScreenThere() {
        SettingsActivity settings = openFromEditMode();
        click(settings, "setting_search");
        SearchFragment search = (SearchFragment) shown(settings);
        ((EditText) search.getView().findViewById(R.id.search)).setText("grid");
        idle();
        RecyclerView results = search.getView().findViewById(R.id.search_rv);
        // The result list is laid out by hand at 1080 by 1800 so that its rows exist as children
        // to count.
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 1800);
        // The word grid matches two titles, expected with the desktop one first.
        assertEquals(2, results.getChildCount());
        assertEquals("Desktop grid", ((TextView) results.getChildAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("Drawer grid", ((TextView) results.getChildAt(1).findViewById(android.R.id.title)).getText().toString());
        results.getChildAt(0).performClick();
        idle();
        // The desktop screen opens with the grid's row flashed as if pressed.
        DesktopPreFragment desktop = (DesktopPreFragment) shown(settings);
        View row = desktop.getListView().getChildAt(0);
        assertEquals("Desktop grid", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        // The first entry of the row background's state set is the pressed state, which marks the
        // flash.
        assertTrue(row.getBackground().getState()[0] == android.R.attr.state_pressed);
    }

    @Test
    public void aListPickGoesThroughItsRowsListenerAndThePrimeGateRefusesAPrimeRow() {
        // Opened straight on the drawer screen through the Draw title, with no launcher behind it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class).putExtra("fragment_title", "Draw")).setup().get();
        idle();
        // "Light" (row 0) writes its drawer colour as it is saved.
        click(settings, "pref_drawer_bg_color_style");
        pick(0);
        assertEquals("Light", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_drawer_bg_color_style", null));
        // The colour is compared as the integer the Light row writes. The 0 is only the fallback
        // if nothing was written.
        assertEquals(0xDF000000, PreferenceManager.getDefaultSharedPreferences(app).getInt("ui_drawer_color", 0));
        // The page transition is a prime row: a user without prime is offered the upgrade and nothing is saved.
        settings.onBackPressed();
        idle();
        // With no extra, a new SettingsActivity shows the main screen.
        SettingsActivity root = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        // The main screen's own upgrade tip comes first.
        shadowOf(root).getNextStartedActivity();
        click(root, "desktop");
        // Read before the pick, and null if never set, so the value can be compared after the
        // refusal.
        String before = PreferenceManager.getDefaultSharedPreferences(app).getString("pref_transition_effect", null);
        click(root, "pref_transition_effect");
        // Row 1 is expected to be a prime row.
        pick(1);
        assertEquals(PrimeActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, PreferenceManager.getDefaultSharedPreferences(app).getString("pref_transition_effect", null));
    }

    /**
     * Clicks a row of the latest dialog's list, passing the row index as both position and id. It
     * then idles so the listener and any activity it starts have finished.
     */
    private static void pick(int row) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }
}
