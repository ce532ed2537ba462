/*
 * Checks, under Robolectric, the page transition effects of the launcher's workspace. Before
 * launch, default preferences get a grid layout of 1x2 and, where needed, an effect index, and six
 * installed apps then fill two pages. Each test scrolls the workspace half a page and reads the
 * pages' rotation, translation and alpha. One test uses the effect saved before start, one picks
 * effects in edit mode's effect panel, and one checks that EffectManager caches an effect object
 * per index.
 */
package launcher.note10.launcher.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.Workspace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageTransitionTest {

    /** The launcher started with six apps installed (two pages at one row of two cells). */
    private static Launcher startWithSixApps(Application app) {
        // Each app is installed under com.example. plus its lowercased letter, with the letter as
        // its label.
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        return launcher;
    }

    @Test
    public void theChosenTransitionTurnsThePagesWhileTheWorkspaceScrolls() {
        Application app = RuntimeEnvironment.getApplication();
        // Cube (index 9), and one row of two cells a page, so six apps need two pages.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_transition_effect", "9")
                .putString("ui_desktop_grid_layout", "1x2").commit();
        Launcher launcher = startWithSixApps(app);
        Workspace workspace = launcher.mWorkspace;
        // The grid preference must take effect at start, or the page count would differ from 2.
        assertEquals(2, workspace.getPageCount());

        // Half the viewport width leaves the scroll midway between pages 0 and 1, so both pages
        // are partly in view and both are transformed.
        workspace.scrollTo(workspace.getViewportWidth() / 2, 0);

        View first = workspace.getPageAt(0);
        View second = workspace.getPageAt(1);
        // Half way: the pages turn away from each other about their outer edges.
        assertTrue(first.getRotationY() > 0);
        assertTrue(second.getRotationY() < 0);

        // Snapping to page 1 must bring its rotation back to zero, within 0.01 degrees.
        workspace.setCurrentPage(1);
        assertEquals(0f, second.getRotationY(), 0.01f);
    }

    @Test
    public void aNewTransitionStartsFromUntransformedPages() {
        Application app = RuntimeEnvironment.getApplication();
        // A test stands in for a purchase: transitions other than none are for prime users.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_purchased", true)
                .putString("ui_desktop_grid_layout", "1x2").commit();
        Launcher launcher = startWithSixApps(app);
        Workspace workspace = launcher.mWorkspace;
        // Edit mode's effect panel.
        workspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.effect_button).performClick();
        ViewGroup list = launcher.findViewById(R.id.effect_transition_list);
        // Rows are matched by their text; after each pick the workspace is scrolled half a page,
        // so Flip sideways and Cube inside leave transforms behind for None to clear.
        for (String effect : new String[]{"Flip sideways", "Cube inside", "None"}) {
            for (int index = 0; index < list.getChildCount(); index++) {
                if (effect.contentEquals(((TextView) list.getChildAt(index)).getText())) {
                    list.getChildAt(index).performClick();
                }
            }
            workspace.scrollTo(workspace.getViewportWidth() / 2, 0);
        }
        for (int page = 0; page < 2; page++) {
            View view = workspace.getPageAt(page);
            // Rotation, rotationY and translationX are summed and held to zero with no tolerance,
            // and alpha must be exactly 1, so the pages must look as if never transformed.
            assertEquals(0f, view.getRotation() + view.getRotationY() + view.getTranslationX(), 0f);
            assertEquals(1f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void eachEffectIsMadeOnceAndUnknownIndexesGiveNone() {
        EffectManager manager = EffectManager.getInstance();
        // Two calls with index 9 must return the same object, that object must be a CubeEffect,
        // and index 18 must give null rather than throw.
        assertSame(manager.getEffect(9), manager.getEffect(9));
        assertTrue(manager.getEffect(9) instanceof CubeEffect);
        assertNull(manager.getEffect(18));
    }
}
