/*
 * Tests the app picker, which returns the package names of the ticked apps in `extra_selected`.
 * `open` clears the picker's static app lists before starting it, then polls its `loaded` flag.
 * `tile` finds an app's tile by the `AppEntry` in its tag, and `result` presses OK and reads the
 * returned list. The second test checks that ticks on a later page count toward `extra_max_count`.
 */
package com.welrovan.select.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class SelectAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search for the view tagged with the package's `AppEntry`. It returns null when
     * no tile in the tree matches.
     */
    private static View tile(View view, String pkg) {
        if (view.getTag() instanceof AppEntry && pkg.equals(((AppEntry) view.getTag()).packageName)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i), pkg);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private SelectAppsActivity open(Intent intent) throws InterruptedException {
        // No launcher ran in this test: the picker loads the apps itself.
        SelectAppsActivity.allApps = null;
        AppEntry.allEntries.clear();
        SelectAppsActivity picker = Robolectric.buildActivity(SelectAppsActivity.class, intent).setup().get();
        // Polls up to 100 times with 100 ms sleeps, about 10 s, idling the main looper so the
        // loaded apps are shown. The assertion then fails if loading never finished.
        for (int i = 0; i < 100 && !picker.loaded; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(picker.loaded);
        return picker;
    }

    /**
     * Presses OK, checks that the picker finished with `RESULT_OK`, and returns the selected
     * packages.
     */
    private static ArrayList<String> result(SelectAppsActivity picker) {
        picker.findViewById(R.id.app_select_ok).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getStringArrayListExtra("extra_selected");
    }

    @Test
    public void theTickedAppsGoBackToTheCaller() throws InterruptedException {
        TestApps.install(app, "com.kid.game", "Kid Game");
        TestApps.install(app, "com.grown.up", "Bank");
        SelectAppsActivity picker = open(new Intent(app, SelectAppsActivity.class).putExtra("extra_title", "Pick"));

        tile(picker.pagedView, "com.kid.game").performClick();
        assertEquals("[com.kid.game]", result(picker).toString());
    }

    @Test
    public void theNextPageTicksItsAppsAndTheLimitStopsOneTickTooMany() throws InterruptedException {
        // Installs 21 apps, 'a' through 'u', which fill more than one page.
        for (char c = 'a'; c <= 'u'; c++) {
            TestApps.install(app, "com.app." + c, "App " + c);
        }
        SelectAppsActivity picker = open(new Intent(app, SelectAppsActivity.class).putExtra("extra_max_count", 1));
        // The first page is filled at once, the next one as the first is shown (PagedView.onPageChanged).
        View later = ((ViewGroup) picker.pagedView.getChildAt(1)).getChildAt(0);
        // The app on the second page is ticked first. The first page's tick would then be a second
        // pick, above the limit of 1, so it shows the toast and only the earlier tick is returned.
        later.performClick();
        ((ViewGroup) picker.pagedView.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("Over max limit", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + ((AppEntry) later.getTag()).packageName + "]", result(picker).toString());
    }
}
