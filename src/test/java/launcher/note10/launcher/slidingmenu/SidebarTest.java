/*
 * Robolectric tests of the launcher's sidebar, the sliding menu that opens from the left edge, and
 * of the cards it can hold. Sidebar tests start a full Launcher, then either drag from the edge or
 * call showMenu, and read the card views in the first child of the sidebar layout. Card order and
 * visibility come from default shared preferences written before the launcher starts. Other tests
 * build a single card against a running launcher to check battery and memory text, calendar access
 * and events, the news feed and the game web page. A last test checks that SlidingActivityHelper
 * shows a menu again when the activity is recreated with the menu open.
 */
package launcher.note10.launcher.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.slidingmenu.container.TaboolaNewsView;
import launcher.note10.H5game.ThirdH5GameBrowser;
import launcher.note10.launcher.slidingmenu.custom.H5GameSideContainerView;
import launcher.note10.launcher.slidingmenu.custom.SidebarBatteryAndStorage;
import launcher.note10.launcher.slidingmenu.custom.SidebarCalendarOSWidget;
import launcher.note10.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.note10.launcher.slidingmenu.lib.SlidingMenu;
import launcher.note10.launcher.slidingmenu.lib.app.SlidingActivityHelper;
import launcher.note10.launcher.slidingmenu.views.MemoryStorageCardView;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Launcher startLauncher() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        return launcher;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Every event shares a y of 300 and a down time equal to its event time, so only x and the
        // action vary.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, 300, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static ArrayList<Class<?>> cards(Launcher launcher) {
        // The cards are the children of the sidebar layout's first child, in display order.
        ViewGroup column = (ViewGroup) ((SidebarLayoutCustom) launcher.getSidebar().getView()).getChildAt(0);
        ArrayList<Class<?>> cards = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            cards.add(column.getChildAt(i).getClass());
        }
        return cards;
    }

    @Test
    public void edgeDragOpensSidebarWithCardsInSettingsOrder() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SidebarLayoutCustom.PREF_CARDS_ORDER, "news,memory,calendar")
                .putBoolean(SidebarLayoutCustom.PREF_SHOW_CARD + "memory", false).commit();
        Launcher launcher = startLauncher();
        SlidingMenu menu = launcher.getSlidingMenu();
        // The drag starts at x 2, at the left edge, and the moves carry it to 60 and then 300
        // before the release.
        touch(menu, MotionEvent.ACTION_DOWN, 2);
        touch(menu, MotionEvent.ACTION_MOVE, 60);
        touch(menu, MotionEvent.ACTION_MOVE, 300);
        touch(menu, MotionEvent.ACTION_UP, 300);
        // A simulated second lets the opening finish before its state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(menu.isMenuShowing());
        assertEquals(View.VISIBLE, launcher.getSidebar().getView().getVisibility());
        // With the order news,memory,calendar and memory switched off, only news and calendar
        // remain.
        ArrayList<Class<?>> expected = new ArrayList<>();
        expected.add(TaboolaNewsView.class);
        expected.add(SidebarCalendarOSWidget.class);
        assertEquals(expected, cards(launcher));

        // Turned on again in the settings, the card is there the next time the sidebar opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(SidebarLayoutCustom.PREF_SHOW_CARD + "memory", true).commit();
        // A null event is passed, and back is expected to close the open menu.
        launcher.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(menu.isMenuShowing());
        // Reopened without animation; the cards are expected to be rebuilt from the preferences on
        // this opening.
        menu.showMenu(false);
        // The memory key maps to the battery-and-storage card here, and it returns at index 1,
        // between news and calendar.
        expected.add(1, SidebarBatteryAndStorage.class);
        assertEquals(expected, cards(launcher));
    }

    @Test
    public void sidebarSettingOffKeepsTheMenuShut() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(Launcher.PREF_ENABLE_SIDE_BAR, false).commit();
        SlidingMenu menu = startLauncher().getSlidingMenu();
        touch(menu, MotionEvent.ACTION_DOWN, 2);
        // The same drag as above must leave the menu closed once the sidebar setting is off.
        touch(menu, MotionEvent.ACTION_MOVE, 300);
        touch(menu, MotionEvent.ACTION_UP, 300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(menu.isMenuShowing());
    }

    @Test
    public void memoryCardShowsBatteryAndRamAndOpensBatterySettings() throws Exception {
        // A sticky broadcast with level 42 of scale 100 is there for the card to read as soon as
        // it registers, which gives the 42% below.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));
        Launcher launcher = startLauncher();
        MemoryStorageCardView card = new MemoryStorageCardView(launcher, null);
        // On the window, as in the sidebar: the card posts the memory it read to itself.
        launcher.getDragLayer().addView(card);
        assertEquals("42%", ((TextView) card.findViewById(R.id.battery_level)).getText().toString());
        TextView memory = card.findViewById(R.id.memory_use);
        // Polls for at most 500 rounds of 20 ms, 10 seconds in all. Real time must pass between
        // idles before the card's posted memory text arrives.
        for (int i = 0; i < 500 && memory.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Used of total, in GB: the host's /proc/meminfo gives the total.
        assertTrue(memory.getText().toString(), memory.getText().toString().matches("\\d+\\.\\d/\\d+"));
        card.findViewById(R.id.side_battery_container).performClick();
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /** The calendar provider of the device, holding a few events. */
    public static class Calendar extends ContentProvider {
        /**
         * Each row holds four values matched by position to the query's projection. The list is
         * static and outlives a single test, so a test clears and fills it before creating the
         * provider.
         */
        static final ArrayList<Object[]> EVENTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns, so each event row must hold
            // its values in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] event : EVENTS) {
                // args[0] and args[1] are the window's start and end. An event is kept only if it
                // begins at or after the start and ends at or before the end.
                if ((Long) event[2] >= Long.parseLong(args[0]) && (Long) event[3] <= Long.parseLong(args[1])) {
                    cursor.addRow(event);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void calendarAsksForAccessThenListsUpcomingEvents() {
        long now = System.currentTimeMillis();
        Calendar.EVENTS.clear();
        // Starts one hour from now and ends an hour later, inside the card's window, so it is
        // listed.
        Calendar.EVENTS.add(new Object[]{"Dentist", "-16776961", now + 3600_000L, now + 7200_000L});
        // 40 to 41 days away, expected to fall outside the window, which keeps the count below at
        // 1.
        Calendar.EVENTS.add(new Object[]{"Next month", "-16776961", now + 40 * 86400_000L, now + 41 * 86400_000L});
        // Registers the provider under the calendar authority so that calendar queries reach it.
        Robolectric.buildContentProvider(Calendar.class).create(CalendarContract.AUTHORITY);
        Launcher launcher = startLauncher();
        SidebarCalendarOSWidget card = new SidebarCalendarOSWidget(launcher);
        // Tapping the card without the permission asks for it, and the shadow records the request
        // instead of showing it.
        card.findViewById(R.id.calendar_layout).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(3002, request.requestCode);
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);

        // Grants the permission on the app first, then hands the result to the launcher, so the
        // card can query the provider.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        launcher.onRequestPermissionsResult(3002, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView schedule = card.findViewById(R.id.schedule_rv);
        // Measured and laid out by hand so that the schedule list creates its rows.
        card.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 600, 300);
        assertEquals(1, schedule.getAdapter().getItemCount());
        assertEquals("Dentist", ((TextView) schedule.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // Once access is granted, the permission prompt text is no longer in the card.
        assertTrue(card.findViewById(R.id.permission_req_tv) == null);
    }

    @Test
    public void newsCardShowsAnEmptyFeedThroughTheSdkStandIn() {
        Launcher launcher = startLauncher();
        TaboolaNewsView news = new TaboolaNewsView(launcher, null);
        ShadowLooper.idleMainLooper();
        // Neither the progress bar nor the failure view is shown, so the feed has finished
        // loading.
        assertEquals(View.GONE, news.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.loading_fail).getVisibility());
        assertEquals(View.VISIBLE, news.findViewById(R.id.taboola_scrollview).getVisibility());
        WebView feed = ((com.cyratra.android.TBLClassicUnit) news.findViewById(R.id.taboola_node)).getTBLWebView();
        // The feed web view's last loaded data is an empty page.
        assertEquals("<html><body></body></html>", shadowOf(feed).getLastLoadData().data);
    }

    /** The card of this flavour: the battery level and the storage in use, each opening its settings. */
    @Test
    public void batteryAndStorageCardShowsLevelAndStorageAndOpensTheirSettings() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SidebarLayoutCustom.PREF_CARDS_ORDER, "memory").commit();
        Launcher launcher = startLauncher();
        launcher.getSlidingMenu().showMenu(false);
        ViewGroup column = (ViewGroup) ((SidebarLayoutCustom) launcher.getSidebar().getView()).getChildAt(0);
        View card = column.getChildAt(0);
        // This card shows the level as 42, with no percent sign.
        assertEquals("42", ((TextView) card.findViewById(R.id.battery)).getText().toString());
        String storage = ((TextView) card.findViewById(R.id.storage)).getText().toString();
        // Used of total with a GB suffix, for example 12.3/64GB.
        assertTrue(storage, storage.matches("\\d+\\.\\d/\\d+GB"));
        // No settings app here: the battery's intent goes through the chooser.
        card.findViewById(R.id.battery_view).performClick();
        // The chooser wraps the original intent in EXTRA_INTENT.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        card.findViewById(R.id.storage_view).performClick();
        // The storage intent starts directly, not through a chooser.
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void h5GameCardLoadsItsPageAndOpensAGameDetailInTheBrowser() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SidebarLayoutCustom.PREF_CARDS_ORDER, "h5game").commit();
        Launcher launcher = startLauncher();
        launcher.getSlidingMenu().showMenu(false);
        ViewGroup column = (ViewGroup) ((SidebarLayoutCustom) launcher.getSidebar().getView()).getChildAt(0);
        WebView web = ((H5GameSideContainerView) column.getChildAt(0)).getGameWebView();
        // The game card loads its home page as soon as the sidebar opens.
        assertEquals("https://www.amazingbestgame.com", shadowOf(web).getLastLoadedUrl());

        final String detail = "https://www.amazingbestgame.com/detail.html?id=12";
        // A hand-built request for the detail page, marked as a main-frame GET with a user gesture
        // and no redirect.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(detail);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
        // true means the web view does not load the page itself, because the client starts the
        // game browser instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        Intent game = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThirdH5GameBrowser.class.getName(), game.getComponent().getClassName());
        ThirdH5GameBrowser browser = Robolectric.buildActivity(ThirdH5GameBrowser.class, game).setup().get();
        // The detail address travels in the intent and is loaded by the browser's own web view.
        assertEquals(detail, shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void aMenuShownWhenTheActivityIsRecreatedIsShownAgain() {
        Bundle state = new Bundle();
        // Whether the menu showed at the end of each run: index 0 for the first creation, 1 for
        // the recreation.
        boolean[] showing = new boolean[2];
        for (int run = 0; run < 2; run++) {
            // Both runs create from the same Bundle, which is empty in the first run and holds the
            // saved state in the second.
            ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create(state);
            Activity activity = controller.get();
            SlidingActivityHelper helper = new SlidingActivityHelper(activity);
            // The helper follows the activity's life cycle: onCreate, then the content and behind
            // views, registering the above view, and finally onPostCreate.
            helper.onCreate();
            FrameLayout content = new FrameLayout(activity);
            activity.setContentView(content);
            helper.setBehindContentView(new FrameLayout(activity));
            helper.registerAboveContentView(content);
            // The first run has no saved state, and the second restores from the bundle written at
            // the end of the first.
            helper.onPostCreate(run == 0 ? null : state);
            controller.start().resume().visible();
            ShadowLooper.idleMainLooper();
            if (run == 0) {
                // Only the first run opens the menu and saves state, so the second must find it
                // open from the bundle alone.
                helper.getSlidingMenu().showMenu(false);
                helper.onSaveInstanceState(state);
            }
            showing[run] = helper.getSlidingMenu().isMenuShowing();
        }
        assertTrue(showing[0]);
        assertTrue(showing[1]);
    }
}
