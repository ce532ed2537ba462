/*
 * Tests the edit-mode widget picker against a fake clock provider that setUp registers with
 * AppWidgetManager's shadow. The launcher is built through a controller, so tests can recreate it
 * and check that placements, spans and removals were saved. Each test sets whether binding is
 * allowed and which id the host hands out, picks the clock, then drives the bind or configuration
 * flow by feeding activity results back. pick is public and static so other widget tests reuse it;
 * widget finds a placed view by its app widget id. Some tests swap in a host subclass that records
 * deleteAppWidgetId calls instead of deleting.
 */
package launcher.note10.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadow.api.Shadow;

import launcher.note10.launcher.CellLayout;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppWidgetHost;
import launcher.note10.launcher.LauncherAppWidgetInfo;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

/** The widget picker of the edit mode: binding, placing, saving and removing widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPickerTest {
    /**
     * The provider's component; tests compare it with the placed item's providerName and the bind
     * request's extra.
     */
    private static final ComponentName CLOCK = new ComponentName("com.example.clock", "com.example.clock.ClockWidget");
    private Application app;
    private ActivityController<Launcher> controller;
    /**
     * Kept so a test can set a configure component on the provider info that setUp registered.
     */
    private AppWidgetProviderInfo clockInfo;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The provider's package is also installed as an app.
        TestApps.install(app, "com.example.clock", "Clock");
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = CLOCK;
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = CLOCK.getPackageName();
        info.providerInfo.name = CLOCK.getClassName();
        // nonLocalizedLabel gives the row label that the tests look up in the picker.
        info.providerInfo.nonLocalizedLabel = "Clock widget";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = CLOCK.getPackageName();
        info.minWidth = 1;
        info.minHeight = 1;
        // The provider is registered before the launcher is built.
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
        clockInfo = info;
        // The controller is kept rather than only the activity, so tests can call recreate.
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
    }

    private Launcher launcher() {
        return controller.get();
    }

    /** Opens the picker from the edit mode and picks the row labelled label. */
    public static void pick(Launcher launcher, String label) {
        // A long click on the first screen enters the edit mode, whose widget button opens the
        // picker.
        launcher.mWorkspace.getScreenWithId(0).performLongClick();
        launcher.findViewById(R.id.widget_button).performClick();
        ListView picker = launcher.findViewById(R.id.widgets_view);
        assertTrue(picker.isShown());
        // Rows are built through the adapter's getView, so even rows the ListView hasn't laid out
        // can be matched by their widget_name text.
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            View row = picker.getAdapter().getView(i, null, picker);
            if (label.equals(((TextView) row.findViewById(R.id.widget_name)).getText().toString())) {
                // Clicks the row with its position as both position and id.
                picker.performItemClick(row, i, i);
                TestApps.settle();
                return;
            }
        }
        // A label that matches no row fails the calling test.
        throw new AssertionError("not in the picker: " + label);
    }

    private void pick(String label) {
        pick(launcher(), label);
    }

    private View widget(int appWidgetId) {
        // Matches on appWidgetId, not on the item id; gives null when no such widget is on the
        // workspace.
        return launcher().mWorkspace.getFirstMatch((v, info) -> info instanceof LauncherAppWidgetInfo
                && ((LauncherAppWidgetInfo) info).appWidgetId == appWidgetId);
    }

    @Test
    public void pickedAppWidgetIsBoundPlacedAndKeptAfterARestart() {
        // Binding allowed, so the launcher binds directly without a permission screen.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(launcher().mAppWidgetHost)).setAppWidgetIdToAllocate(7);
        // The host hands out 7, so the placed widget is looked up as widget(7).
        pick("Clock widget");
        View view = widget(7);
        assertNotNull(view);
        // The picker closes once the widget is placed.
        assertFalse(launcher().isWidgetsViewVisible());
        LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) view.getTag();
        assertEquals(CLOCK, info.providerName);
        // The app went to the dock: the first page is free.
        assertEquals(0, info.screenId);
        assertEquals(0, info.cellX);
        assertEquals(0, info.cellY);

        // After recreate the launcher loads from its stored data, so the same item id and cell
        // show the placement was saved.
        controller.recreate();
        TestApps.settle();
        LauncherAppWidgetInfo after = (LauncherAppWidgetInfo) widget(7).getTag();
        assertEquals(info.id, after.id);
        assertEquals(0, after.cellX);
    }

    @Test
    public void bindPermissionIsAskedWhenNotGranted() {
        ((ShadowAppWidgetHost) Shadow.extract(launcher().mAppWidgetHost)).setAppWidgetIdToAllocate(9);
        pick("Clock widget");
        // Without the permission the launcher starts the bind request for a result instead of
        // placing the widget.
        Intent ask = shadowOf(launcher()).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        assertEquals(CLOCK, ask.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        // Nothing is placed while the request is unanswered.
        assertNull(widget(9));

        // The user allows it: the system has bound the id.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(9, CLOCK);
        // An OK result carrying id 9 lets the launcher go on and place the widget.
        shadowOf(launcher()).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9));
        TestApps.settle();
        assertNotNull(widget(9));
    }

    @Test
    public void uninstallingTheProviderRemovesItsWidgetAndDeletesItsHostId() {
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(launcher().mAppWidgetHost)).setAppWidgetIdToAllocate(7);
        pick("Clock widget");
        final ArrayList<Integer> deleted = new ArrayList<>();
        // Swapped in after the pick, so only the deletions caused by the uninstall are recorded.
        launcher().mAppWidgetHost = new LauncherAppWidgetHost(launcher()) {
            @Override
            public void deleteAppWidgetId(int appWidgetId) {
                deleted.add(appWidgetId);
            }
        };
        // AsyncTasks now run inline on the caller, so the removal work finishes within settle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        // The package is removed and ACTION_PACKAGE_REMOVED is sent with a package: URI.
        TestApps.uninstall(app, "com.example.clock");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.clock")));
        TestApps.settle();
        assertNull(widget(7));
        // The removed widget's id 7 is handed back to the host.
        assertEquals(7, (int) deleted.get(0));
        // After recreate it is still gone, so the removal was saved too.
        controller.recreate();
        TestApps.settle();
        assertNull(widget(7));
    }

    @Test
    public void widgetSpanChangesOnlyIntoFreeCellsAndStaysSaved() {
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        ShadowAppWidgetHost host = Shadow.extract(launcher().mAppWidgetHost);
        host.setAppWidgetIdToAllocate(7);
        pick("Clock widget");
        // The second pick gets id 8.
        host.setAppWidgetIdToAllocate(8);
        pick("Clock widget");
        // The second widget took the cell right of the first.
        View view = widget(7);
        // Widening to 2 x 1 fails because widget 8 fills the cell to the right.
        assertFalse(launcher().mWorkspace.adjustWidgetSpan(view, 2, 1));
        // Growing to 1 x 2 succeeds because the cell below is free.
        assertTrue(launcher().mWorkspace.adjustWidgetSpan(view, 1, 2));
        assertEquals(2, ((CellLayout.LayoutParams) view.getLayoutParams()).cellVSpan);

        controller.recreate();
        TestApps.settle();
        LauncherAppWidgetInfo after = (LauncherAppWidgetInfo) widget(7).getTag();
        // The reloaded spans are 1 x 2, so the change was written to storage.
        assertEquals(1, after.spanX);
        assertEquals(2, after.spanY);
    }

    @Test
    public void aRefusedBindGivesTheIdBackAndAConfigurableWidgetIsPlacedOnceConfigured() {
        final ArrayList<Integer> deleted = new ArrayList<>();
        // Set before the pick here, so the deletion after the refused bind is recorded; the shadow
        // below is taken from this new host.
        launcher().mAppWidgetHost = new LauncherAppWidgetHost(launcher()) {
            @Override
            public void deleteAppWidgetId(int appWidgetId) {
                deleted.add(appWidgetId);
            }
        };
        ShadowAppWidgetHost host = Shadow.extract(launcher().mAppWidgetHost);
        host.setAppWidgetIdToAllocate(9);
        pick("Clock widget");
        Intent ask = shadowOf(launcher()).getNextStartedActivityForResult().intent;
        // The user refuses the bind request.
        shadowOf(launcher()).receiveResult(ask, Activity.RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9));
        TestApps.settle();
        // The refused id 9 goes back to the host and no widget is placed.
        assertEquals(9, (int) deleted.get(0));
        assertNull(widget(9));

        // A widget with a configuration screen is placed only once that screen says OK.
        clockInfo.configure = new ComponentName("com.example.clock", "com.example.clock.Configure");
        // Binding is now allowed, so the flow goes straight to the provider's configuration
        // screen.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        host.setAppWidgetIdToAllocate(10);
        pick("Clock widget");
        Intent configure = shadowOf(launcher()).getNextStartedActivityForResult().intent;
        // The configuration request targets the provider's configure component.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(clockInfo.configure, configure.getComponent());
        assertNull(widget(10));
        // Only an OK result with id 10 places the configured widget.
        shadowOf(launcher()).receiveResult(configure, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 10));
        TestApps.settle();
        assertNotNull(widget(10));
    }

    @Test
    public void aConfigurationScreenLeftWithBackGivesTheIdBack() {
        final ArrayList<Integer> deleted = new ArrayList<>();
        launcher().mAppWidgetHost = new LauncherAppWidgetHost(launcher()) {
            @Override
            public void deleteAppWidgetId(int appWidgetId) {
                deleted.add(appWidgetId);
            }
        };
        // Set before the pick, so the configuration screen is started for this widget.
        clockInfo.configure = new ComponentName("com.example.clock", "com.example.clock.Configure");
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(launcher().mAppWidgetHost)).setAppWidgetIdToAllocate(10);
        pick("Clock widget");
        // Back on the configuration screen: canceled, with no result data.
        shadowOf(launcher()).receiveResult(shadowOf(launcher()).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // contains is used, so a deletion recorded earlier or twice doesn't fail the check.
        assertTrue(deleted.contains(10));
    }
}
