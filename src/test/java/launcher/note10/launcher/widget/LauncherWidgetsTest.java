/*
 * Drives the launcher's built-in widgets end to end: each test starts a home activity, adds one
 * widget through the edit-mode picker, then clicks its views and checks the intent started, the
 * text shown, the pixels drawn or the wallpaper set. setUp installs one app and builds and settles
 * the launcher before every test. placed returns the widget host view with the highest item id, so
 * a test can add several widgets in turn and still get the one just added. Work that runs on
 * background pools is awaited with poll, which pumps the main looper between short sleeps until a
 * condition holds or ten seconds pass.
 */
package launcher.note10.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWallpaperManager;

import launcher.note10.launcher.ContentRouting;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppWidgetHostView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.wallpaperchange.fragment.WallpaperChangeFragment;
import launcher.note10.launcher.widget.custom.ClearViewIconCircle;
import launcher.note10.launcher.widget.custom.OSBasicWidget;
import launcher.note10.launcher.widget.video.VideoResourceManager;

import unnamed.BitmapColorUtil;

/** The launcher's own widgets, picked in the edit mode, doing their work on the workspace. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWidgetsTest {
    private Launcher launcher;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the app is already present when the launcher
        // first loads.
        TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        // setup() takes the activity through create, start and resume, so the workspace exists
        // when the test body runs.
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
    }

    /** Picks the widget labelled label in the edit mode and gives its view, the last one placed. */
    private View placed(String label) {
        WidgetPickerTest.pick(launcher, label);
        // A one-element array, because the lambda can only change state through an effectively
        // final reference.
        final View[] last = new View[1];
        // The callback always returns false, so no view ends the search and every workspace item
        // is visited.
        launcher.mWorkspace.getFirstMatch((v, info) -> {
            // Keeps the widget host with the largest item id; with widgets of ids 4 and 9 on the
            // workspace it keeps 9.
            if (v instanceof LauncherAppWidgetHostView && (last[0] == null || info.id > ((ItemInfo) last[0].getTag()).id)) {
                last[0] = v;
            }
            return false;
        });
        // If no widget host was found, last[0] is null and getChildAt throws a
        // NullPointerException here.
        return ((LauncherAppWidgetHostView) last[0]).getChildAt(0);
    }

    /** Installs an app whose activity answers action in category, as a clock or music app does. */
    private void installHandler(String pkg, String action, String category) {
        ComponentName app = TestApps.install(launcher, pkg, pkg);
        // The handler's category goes next to the action; CATEGORY_DEFAULT is added too, because
        // an implicit startActivity only resolves to activities whose filter has it.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers the filter on the installed app's activity, so the shadow package manager
        // resolves matching intents to this package.
        shadowOf(launcher.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Runs the main thread until done holds, for up to 10 s of the background pools' work. */
    private static void poll(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done holds or when ten seconds have passed, whichever comes first.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // Runs the tasks queued on the main looper, since work finished on other threads may
            // be delivered there.
            ShadowLooper.idleMainLooper();
            // Gives the background threads real time to progress between looper runs.
            Thread.sleep(50);
        }
        // Checked once more, so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private String clickAndGetStartedAction(View bar, int id) {
        bar.findViewById(id).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so each call
        // consumes one intent; when nothing was started it gives null and getAction throws.
        return shadowOf(launcher).getNextStartedActivity().getAction();
    }

    @Test
    public void searchBarOpensSearchVoiceCalendarOrTheDrawerByItsStyle() {
        View bar = placed("Search bar");
        // With the default style the search field opens global search and the microphone opens
        // voice search.
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, clickAndGetStartedAction(bar, R.id.search_content));
        assertEquals(RecognizerIntent.ACTION_WEB_SEARCH, clickAndGetStartedAction(bar, R.id.voice_button));

        // The date style shows today and opens the calendar.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("ui_desktop_search_bar_background", 3).commit();
        // commit() has already written the style synchronously; the broadcast, limited to this
        // package, tells the bar to read it again.
        launcher.sendBroadcast(new Intent("search_style_action").setPackage(launcher.getPackageName()));
        // Delivers the broadcast and any view updates it posts before the bar's text is read.
        ShadowLooper.idleMainLooper();
        // The expected text is the entry of R.array.months at Calendar.MONTH, which counts from 0,
        // then a space and the day; on 5 March it is the third entry followed by " 5".
        String today = launcher.getResources().getStringArray(R.array.months)[Calendar.getInstance().get(Calendar.MONTH)]
                + " " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(today, ((TextView) bar.findViewById(R.id.month_day)).getText().toString());
        assertEquals(Intent.ACTION_VIEW, clickAndGetStartedAction(bar, R.id.search_date));

        // The style without a background opens the drawer from its box.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("ui_desktop_search_bar_background", 5).commit();
        launcher.sendBroadcast(new Intent("search_style_action").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        // In this style the click target is the box itself, not the search field.
        bar.findViewById(R.id.search_no_bg_box).performClick();
        assertTrue(launcher.isAppsViewVisible());
    }

    /** The pixels of the given colour in the view as drawn. */
    private static int pixels(View view, int color) {
        // The bitmap takes the view's laid-out size, so the view must be measured and laid out
        // first; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact ARGB matches count, so blended edge pixels of an arc are left out.
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Native graphics mode makes view.draw produce real pixels that pixels() can read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boostShowsTheMemoryInUseFromProcMeminfo() {
        long total = OsUtil.getTotalMemorytoLong();
        // A positive total is needed for the quarter below to give a meaningful share.
        assertTrue(total > 0);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // With a quarter free, 1 - 1/4 = 3/4 is in use, which is 0.75 × 360 = 270 degrees of arc.
        info.availMem = total / 4;
        // Set before the widget is placed, so its first reading already sees this memory state.
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        ClearViewIconCircle boost = (ClearViewIconCircle) placed("Boost");
        View circle = boost.findViewById(R.id.clear_view);
        // Exact 200 x 200 specs give the circle a fixed size to draw into.
        circle.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, 200, 200);
        // Three quarters in use: a 270 degree arc, orange.
        assertTrue(pixels(circle, 0xffffa800) > 0);
        // At three quarters in use the other colour must not appear at all.
        assertEquals(0, pixels(circle, 0xffff7366));

        // No free memory means all of it is in use; updateData makes the widget read the changed
        // info again before the redraw.
        info.availMem = 0;
        boost.updateData();
        assertTrue(pixels(circle, 0xffff7366) > 0);
    }

    @Test
    public void remainingDaysWidgetCountsTheDaysLeftInTheYearAndOpensTheCalendar() {
        View widget = placed("Days left this year");
        Calendar today = Calendar.getInstance();
        // Today itself isn't counted: on day 100 of a 365-day year this gives 265, and
        // getActualMaximum gives 366 in a leap year.
        int left = today.getActualMaximum(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        TextView days = widget.findViewById(R.id.year_remain);
        assertEquals(String.valueOf(left), days.getText().toString());
        ((View) days.getParent()).performClick();
        // Only the category is checked, so no calendar app needs to be installed for this test.
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }

    @Test
    public void clockCalendarTodayAndMusicWidgetsOpenTheirApps() {
        // Each handler is installed before its widget is placed, so every tap below resolves to
        // exactly one fake app.
        installHandler("com.example.clock", AlarmClock.ACTION_SHOW_ALARMS, Intent.CATEGORY_DEFAULT);
        installHandler("com.example.calendar", Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
        installHandler("com.example.music", Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
        // Labels come from the string resources, matching the rows the picker shows.
        View clock = placed(launcher.getString(R.string.clock_3d_widget));
        clock.findViewById(R.id.clock_container).performClick();
        // The package check proves the implicit intent resolved to the installed clock app.
        assertEquals("com.example.clock", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        View clockAndSearch = placed(launcher.getString(R.string.calendar_clock_3d_widget));
        clockAndSearch.findViewById(R.id.calendar_bg).performClick();
        // In this widget the calendar area asks for the alarms screen, checked by action rather
        // than package.
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).getNextStartedActivity().getAction());
        // The same widget also carries a search field that opens global search.
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, clickAndGetStartedAction(clockAndSearch, R.id.search_view));

        View today = placed(launcher.getString(R.string.today_3d_widget));
        today.findViewById(R.id.today_container).performClick();
        assertEquals("com.example.calendar", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        View music = placed(launcher.getString(R.string.music_widget));
        music.findViewById(R.id.music_container).performClick();
        assertEquals("com.example.music", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void oneTapWallpaperWidgetSetsTheNextWallpaperOfTheServersList() throws Exception {
        // Installed before the widget is placed, so the list the widget fetches from the server is
        // answered inside the test.
        ContentRouting.install();
        View widget = placed(launcher.getString(R.string.wallpaper_change_widget));
        widget.findViewById(R.id.wallpaper_icon_layout).performClick();
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(launcher));
        // The wallpaper is set off the main thread, hence the polling.
        poll(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The list's pictures are 72 x 128.
        assertEquals(72, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Waits for the launcher's static flag that marks the change as done.
        poll(() -> Launcher.hasChangedWallpaper);

        // Then the wallpaper panel shows: its Next sets the list's next picture.
        int first = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
        // The panel appears some time after the change, so its Next button is polled for until it
        // is shown.
        poll(() -> launcher.findViewById(R.id.wallpaper_next_btn) != null && launcher.findViewById(R.id.wallpaper_next_btn).isShown());
        launcher.findViewById(R.id.wallpaper_next_btn).performClick();
        // A different top-left pixel shows that another picture of the list was set.
        poll(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0) != first);
    }

    @Test
    public void anEmptyWallpaperListFromTheServerReportsTheFailure() throws Exception {
        // "[]" is an empty JSON list; loadWallpaper runs on its own thread here, as it would off
        // the main thread.
        Thread load = new Thread(() -> WallpaperChangeFragment.loadWallpaper(null, launcher, "[]"));
        load.start();
        // The join is bounded to 5 s; a timeout isn't an error by itself, the assertion below
        // decides.
        load.join(5000);
        // Robolectric records every sent broadcast, so the check looks for the failure action
        // among them.
        assertTrue(shadowOf(launcher.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION".equals(i.getAction())));
    }

    @Test
    public void videoWidgetsPickerListsTheServersVideosAndDownloadsTheChosenOne() throws Exception {
        ContentRouting.install();
        // The cast gives access to widgetId, used below to read which video the widget plays.
        OSBasicWidget widget = (OSBasicWidget) placed(launcher.getString(R.string.video_widget));
        widget.findViewById(R.id.widget_container).performClick();
        // Lets the dialog fragment's commit run, so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("VideoWidgetBottomDialogFragment");
        RecyclerView list = picker.getDialog().findViewById(R.id.video_list_recycler);
        // The list loads in the background; two entries are expected from the served list.
        poll(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its rows only during layout, so it is measured and laid out
        // before getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("waves", ((TextView) row.findViewById(R.id.video_name)).getText().toString());
        // Starts the download of the first video, "waves".
        row.findViewById(R.id.download_button).performClick();
        // The zip is unpacked into the video's folder, and the widget plays it from now on.
        poll(() -> "waves".equals(BitmapColorUtil.getVideoWidgetName(launcher, widget.widgetId)));
        // getLocalVideos returns an untyped list, hence the cast to File.
        assertEquals("waves.mp4", ((File) VideoResourceManager.getLocalVideos(launcher, "waves").get(0)).getName());
        // A tap on the downloaded video makes it the widget's and closes the picker.
        row.performClick();
        ShadowLooper.idleMainLooper();
        // No fragment under the tag means the picker was dismissed and removed.
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("VideoWidgetBottomDialogFragment"));
    }
}
