/*
 * Exercises the horizontal app drawer. It checks name ordering across pages, launching an app and
 * closing with back, and jumping to a letter from the side ruler. It also checks that the list
 * follows package add and remove broadcasts and that suggestions take whole rows ahead of the
 * apps. startWithApps installs the apps, starts the home activity and opens the drawer from the
 * handle. settle runs the model work and then the main looper's delayed posts. icons and labels
 * read the drawer's pages in page order and each page's children in child order.
 */
package launcher.note10.launcher.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutAndWidgetContainer;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.note10.launcher.views.RulerView;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTest {
    /**
     * Twenty-five unsorted names. Sorted, they begin with Alarm, and Radio falls at index 21.
     */
    private static final String[] NAMES = {"Weather", "Maps", "Alarm", "Radio", "Books", "Camera",
            "Clock", "Notes", "Phone", "Drive", "Email", "Files", "Gallery", "Health", "Keep", "Music",
            "News", "Photos", "Settings", "Translate", "Atlas", "Browser", "Calculator", "Calendar", "Contacts"};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs first, so the first load already includes the apps, then opens the drawer before
     * returning.
     */
    private Launcher startWithApps(String... names) {
        for (String name : names) {
            TestApps.install(app, pkg(name), name);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        settle();
        launcher.findViewById(R.id.all_apps_handle).performClick();
        settle();
        return launcher;
    }

    private static String pkg(String name) {
        return "com.example." + name.toLowerCase();
    }

    /** Lets the model finish, then runs the drawer's deferred work and a layout pass. */
    private static void settle() {
        TestApps.settle();
        // Advances the looper clock by 2 s, so posts delayed up to that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static ArrayList<BubbleTextView> icons(Launcher launcher) {
        AppsCustomizePagedView pages = launcher.getAppsView().mAppsCustomizePagedView;
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        // Page 0 first, then each page's children in order. Comparing against a sorted list
        // therefore checks the order shown on screen.
        for (int p = 0; p < pages.getPageCount(); p++) {
            ShortcutAndWidgetContainer c = ((CellLayout) pages.getPageAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < c.getChildCount(); i++) {
                icons.add((BubbleTextView) c.getChildAt(i));
            }
        }
        return icons;
    }

    private static ArrayList<String> labels(Launcher launcher) {
        ArrayList<String> labels = new ArrayList<>();
        for (BubbleTextView icon : icons(launcher)) {
            labels.add(icon.getText().toString());
        }
        return labels;
    }

    @Test
    public void drawerOpensFromHomeAndListsAppsInNameOrder() {
        Launcher launcher = startWithApps(NAMES);
        assertTrue(launcher.isAppsViewVisible());
        String[] sorted = NAMES.clone();
        // Sorting a clone keeps NAMES in its original order for the other tests.
        Arrays.sort(sorted);
        assertEquals(Arrays.asList(sorted), labels(launcher));
        // The 25 apps need two pages. The last test shows a page holds at least 17 icons but fewer
        // than 21.
        assertEquals(2, launcher.getAppsView().mAppsCustomizePagedView.getPageCount());
        icons(launcher).get(0).performClick();
        // The first icon is Alarm, so clicking it launches that package.
        assertEquals(pkg("Alarm"), shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        launcher.onBackPressed();
        // Back closes the drawer.
        assertFalse(launcher.isAppsViewVisible());
    }

    @Test
    public void touchingALetterShowsThePageOfItsAppsAndMarksTheFirst() {
        Launcher launcher = startWithApps(NAMES);
        RulerView ruler = launcher.getAppsView().getRulerView();
        // The ruler's height minus its padding is split into one equal row per letter. The touch
        // goes to the middle of R's row: padding top plus row times (index of R + 0.5).
        float row = (ruler.getHeight() - ruler.getPaddingTop() - ruler.getPaddingBottom())
                / (float) RulerView.LETTERS.length();
        float y = ruler.getPaddingTop() + row * (RulerView.LETTERS.indexOf('R') + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A single down event with no up is enough to trigger the jump.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ruler.getWidth() / 2f, y, 0));
        AppsCustomizePagedView pages = launcher.getAppsView().mAppsCustomizePagedView;
        // Radio sits at index 21. A page holds at most 20 icons, since 21 cells need a second page
        // below, so Radio lands on page 1.
        assertEquals(1, pages.getCurrentPage());
        ArrayList<String> activated = new ArrayList<>();
        for (BubbleTextView icon : icons(launcher)) {
            if (icon.isActivated()) {
                activated.add(icon.getText().toString());
            }
        }
        // Only the first app under R is activated, and Radio is the only R name here.
        assertEquals(Arrays.asList("Radio"), activated);
    }

    @Test
    public void appsInstalledOrRemovedWhileRunningComeAndGo() {
        Launcher launcher = startWithApps("Alarm", "Maps");
        TestApps.install(app, pkg("Banking"), "Banking");
        // The package URI names the added app, as the system's broadcast does.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg("Banking"))));
        settle();
        // The new app is inserted in its sorted place, between Alarm and Maps.
        assertEquals(Arrays.asList("Alarm", "Banking", "Maps"), labels(launcher));
        // Removed from the package manager before the broadcast, so a reload of the app list no
        // longer finds it.
        shadowOf(app.getPackageManager()).removePackage(pkg("Alarm"));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg("Alarm"))));
        settle();
        assertEquals(Arrays.asList("Banking", "Maps"), labels(launcher));
    }

    @Test
    public void suggestionsFillWholeRowsBeforeTheApps() {
        // The first 17 names fit on a single page.
        Launcher launcher = startWithApps(Arrays.copyOf(NAMES, 17));
        AppsCustomizePagedView pages = launcher.getAppsView().mAppsCustomizePagedView;
        assertEquals(1, pages.getPageCount());
        ArrayList<AppInfo> suggested = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Empty AppInfo objects are enough. Only their count matters for the layout checked
            // here.
            suggested.add(new AppInfo());
        }
        // Three suggestions take the whole first row of four: 4 + 17 cells need a second page.
        pages.updateSuggestAppInfos(suggested, false);
        // Three suggestions still fill a whole row of four, so the 17 apps start at cell 4. 4 + 17
        // = 21 cells, which is more than one page holds.
        settle();
        assertEquals(2, pages.getPageCount());
        // Column 0 of row 1 is the first cell after the suggestion row. It holds Alarm, the first
        // of the 17 names in sorted order.
        View firstApp = ((CellLayout) pages.getPageAt(0)).getChildAt(0, 1);
        assertEquals("Alarm", ((BubbleTextView) firstApp).getText().toString());
    }
}
