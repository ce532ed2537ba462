/*
 * Drives the launcher's custom accessibility actions the way a screen reader would, through
 * performAccessibilityAction on real views. Six apps are installed and the home activity is
 * started. Icon E is then moved with the page's "Move here" action, F is removed and added back
 * from the drawer, and the drawer handle's actions open edit mode, widgets and settings. Each step
 * is checked against the views' state, the favorites table's row count or the next started
 * activity.
 */
package launcher.note10.launcher.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherProvider;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> actions(View v) {
        ArrayList<String> labels = new ArrayList<>();
        // Keeps only actions that carry a label, so each list holds the launcher's custom actions
        // and leaves out unlabelled ones.
        for (AccessibilityNodeInfo.AccessibilityAction a : v.createAccessibilityNodeInfo().getActionList()) {
            if (a.getLabel() != null) {
                labels.add(a.getLabel().toString());
            }
        }
        return labels;
    }

    private static View icon(Launcher launcher, String title) {
        // Finds the first workspace view whose item title matches. contentEquals compares text
        // content, so a styled CharSequence title still matches. The result is null when no item
        // matches, which the removal check below relies on.
        return launcher.getWorkspace().getFirstMatch((v, info) -> title.contentEquals(info.title));
    }

    /**
     * Counts the rows of the favorites table. Each item on the home screen or dock adds one row.
     */
    private long savedRows() {
        return DatabaseUtils.queryNumEntries(LauncherProvider.getInstance(app).getReadableDatabase(),
                LauncherProvider.TABLE_FAVORITES);
    }

    @Test
    public void itemsAreMovedRemovedAndAddedAndTheHandleOffersTheEditModesButtons() {
        // The dock takes A to D, the first page E and F in its first row.
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            // Installed before the activity is built, so the first model load places all six apps.
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        View e = icon(launcher, "E");
        // E offers exactly these two labelled actions, in this order.
        assertEquals(Arrays.asList("Move", "Remove"), actions(e));

        // Move: the page stands in for its icons and takes E on its first free cell, saved there.
        assertTrue(e.performAccessibilityAction(R.id.action_move, null));
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        // While a move is pending, the page hides its children from accessibility, so the page
        // itself receives the "Move here" action.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS,
                page.getShortcutsAndWidgets().getImportantForAccessibility());
        assertEquals(Arrays.asList("Move here"), actions(page));
        assertTrue(page.performAccessibilityAction(R.id.action_move_here, null));
        // E sat in cell 0 and F in cell 1 of the first row, and E's own cell still counts as
        // taken. The first free cell is therefore column 2.
        assertEquals(2, ((ItemInfo) icon(launcher, "E").getTag()).cellX);
        // Dropping E puts the page's children back into the accessibility tree.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, page.getShortcutsAndWidgets().getImportantForAccessibility());

        // Remove takes F off the page and out of the database; from the drawer it comes back.
        assertTrue(icon(launcher, "F").performAccessibilityAction(R.id.action_remove, null));
        TestApps.settle();
        assertNull(icon(launcher, "F"));
        // Six placed items gave six rows. Removing F leaves 5.
        assertEquals(5, savedRows());
        launcher.findViewById(R.id.all_apps_handle).performClick();
        TestApps.settle();
        CellLayout drawer = (CellLayout) launcher.getAppsView().mAppsCustomizePagedView.getPageAt(0);
        // The drawer lists apps in name order, A to F, so F is the sixth child at index 5.
        View drawerF = drawer.getShortcutsAndWidgets().getChildAt(5);
        assertEquals(Arrays.asList("Add to Home screen"), actions(drawerF));
        assertTrue(drawerF.performAccessibilityAction(R.id.action_add_to_workspace, null));
        TestApps.settle();
        // Adding F from the drawer saves a new row and brings the count back to 6.
        assertEquals(6, savedRows());

        // The page indicator's handle opens the edit mode, its panel the widgets or the settings.
        View handle = launcher.findViewById(R.id.all_apps_handle);
        // The handle offers these four actions, in this order.
        assertEquals(Arrays.asList("Overview", "Wallpapers", "Widgets", "Settings"), actions(handle));
        // These actions are identified by string resource ids, not view ids, so the string id is
        // passed here.
        assertTrue(handle.performAccessibilityAction(R.string.accessibility_action_overview, null));
        assertTrue(launcher.isInOverviewMode());
        // The overview panel also answers the widget action, and it makes the widgets view
        // visible.
        assertTrue(launcher.findViewById(R.id.overview_panel).performAccessibilityAction(R.string.widget_button_text, null));
        assertEquals(View.VISIBLE, launcher.mWidgetsView.getVisibility());
        assertTrue(handle.performAccessibilityAction(R.string.settings_button_text, null));
        // Settings is started through the application context, so the check reads the
        // application's shadow and not the activity's.
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
