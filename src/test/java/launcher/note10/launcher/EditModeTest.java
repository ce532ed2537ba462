/*
 * Drives the launcher's edit mode through Robolectric. Each test starts a fresh home activity with
 * one installed app, enters edit mode by long-pressing a page, then checks the panel's buttons,
 * where they lead, and how back, the dock and the home page follow. setUp builds the launcher from
 * a home intent and calls TestApps.settle before any test touches views. The text helper reads a
 * button's label only while the button is shown, so one assertion covers both the label and
 * whether the panel is visible.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.setting.fragment.LauncherSettingFragment;

/** The edit mode (overview): entered by a long press on an empty part of a page. */
@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    /**
     * Built anew for each test in setUp; the tests read its package-visible fields mWorkspace and
     * mHotseat directly.
     */
    private Launcher launcher;

    @Before
    public void setUp() {
        TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
    }

    /**
     * Returns null for a view that is not shown, which lets assertEquals(null, text(id)) check
     * that the panel has gone. The cast assumes the id names a TextView.
     */
    private String text(int id) {
        View v = launcher.findViewById(id);
        return v.isShown() ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void longPressOnAnEmptyPartOfAPageOpensEditModeAndBackLeavesIt() {
        // The first run's welcome guide, which hides the dock, is skipped first.
        launcher.findViewById(R.id.guide_common_app_skip).performClick();
        // performLongClick returns true only when a listener consumed the press, so this also
        // checks that page 0 handles long presses.
        assertTrue(launcher.mWorkspace.getScreenWithId(0).performLongClick());
        assertTrue(launcher.isInOverviewMode());
        assertEquals("Wallpapers", text(R.id.wallpaper_button));
        assertEquals("Settings", text(R.id.settings_button));
        assertEquals("Effects", text(R.id.effect_button));
        assertEquals("Widgets", text(R.id.widget_button));
        assertEquals("Home page", text(R.id.home_page_button));
        // The dock gives way to the panel, and comes back with the pages.
        assertFalse(launcher.mHotseat.isShown());

        // Back from the widget picker is back in edit mode, on the widgets button.
        launcher.findViewById(R.id.widget_button).performClick();
        assertTrue(launcher.isWidgetsViewVisible());
        launcher.onBackPressed();
        // Queued main-looper work is run before the focus check below reads the result of the back
        // press.
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.isInOverviewMode());
        assertTrue(launcher.findViewById(R.id.widget_button).isFocused());

        // A second back leaves edit mode, and text() then gives null because the widgets button is
        // no longer shown.
        launcher.onBackPressed();
        assertFalse(launcher.isInOverviewMode());
        assertEquals(null, text(R.id.widget_button));
        assertTrue(launcher.mHotseat.isShown());
    }

    @Test
    public void homePageButtonMakesTheShownPageTheOneHomeGoesTo() {
        // Adds page 1 and shows it, so a working button would move home to 1. The first click
        // below is made outside edit mode and must leave home at 0.
        launcher.mWorkspace.insertNewWorkspaceScreen(1);
        launcher.mWorkspace.setCurrentPage(1);
        // The buttons act only in edit mode.
        launcher.findViewById(R.id.home_page_button).performClick();
        assertEquals(0, launcher.mWorkspace.getHomePageScreenIndex());

        // Long-pressing page 1 enters edit mode with that page shown, so this click makes index 1
        // the home page.
        launcher.mWorkspace.getScreenWithId(1).performLongClick();
        launcher.findViewById(R.id.home_page_button).performClick();
        assertEquals(1, launcher.mWorkspace.getHomePageScreenIndex());

        // From page 0, moveToDefaultScreen goes to the home page; landing on 1 proves the choice
        // took effect.
        launcher.mWorkspace.setCurrentPage(0);
        launcher.mWorkspace.moveToDefaultScreen(false);
        assertEquals(1, launcher.mWorkspace.getCurrentPage());
    }

    @Test
    public void wallpaperSettingsAndEffectButtonsOpenTheirScreens() {
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        // The store on its wallpaper tab (its pages run in a LocalActivityManager, which
        // Robolectric cannot run: the store's tests open them alone).
        launcher.findViewById(R.id.wallpaper_button).performClick();
        // getNextStartedActivity takes the oldest recorded start, so each click's intent is read
        // in the order the clicks were made.
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("WALLPAPER", store.getStringExtra("extra_tab"));

        launcher.findViewById(R.id.settings_button).performClick();
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        // The settings intent is run as its own activity to check that it opens
        // LauncherSettingFragment under the tag SETTINGS_FRAGMENT.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")
                instanceof LauncherSettingFragment);
        // Drops any starts left over from the clicks above, so the next read returns the prime
        // screen.
        shadowOf(launcher).clearNextStartedActivities();

        // The effect panel: a transition other than none is for prime users only.
        launcher.findViewById(R.id.effect_button).performClick();
        assertTrue(launcher.findViewById(R.id.effect_tabs).isShown());
        ((ViewGroup) launcher.findViewById(R.id.effect_transition_list)).getChildAt(1).performClick();
        assertEquals(PrimeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_transition_effect", null));
        // A second tap on the effect button closes the panel it opened.
        launcher.findViewById(R.id.effect_button).performClick();
        assertFalse(launcher.findViewById(R.id.effect_tabs).isShown());
    }

    @Test
    public void overviewPanelsAccessibilityActionsOpenEditModeAndItsScreens() {
        // Collects the panel's accessibility actions by label, then invokes them by id; the ids
        // passed are string resource ids.
        View panel = launcher.findViewById(R.id.overview_panel);
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        panel.onInitializeAccessibilityNodeInfo(node);
        ArrayList<String> labels = new ArrayList<>();
        for (AccessibilityNodeInfo.AccessibilityAction action : node.getActionList()) {
            labels.add(String.valueOf(action.getLabel()));
        }
        assertTrue(labels.containsAll(Arrays.asList("Overview", "Wallpapers", "Widgets", "Settings")));

        // Returns true only when the action is handled. The overview action enters edit mode, so
        // the settings and widgets actions below run from inside it.
        assertTrue(panel.performAccessibilityAction(R.string.accessibility_action_overview, null));
        assertTrue(launcher.isInOverviewMode());
        panel.performAccessibilityAction(R.string.settings_button_text, null);
        assertEquals(SettingsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        panel.performAccessibilityAction(R.string.widget_button_text, null);
        assertTrue(launcher.isWidgetsViewVisible());
    }
}
