package launcher.note10.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppWidgetHostView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.widget.custom.ClearViewIconCircle;

/** The launcher's own widgets, picked in the edit mode, doing their work on the workspace. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWidgetsTest {
    private Launcher launcher;

    @Before
    public void setUp() {
        TestApps.install(RuntimeEnvironment.getApplication(), "com.example.mail", "Mail");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
    }

    private View placed(String label) {
        WidgetPickerTest.pick(launcher, label);
        View host = launcher.mWorkspace.getFirstMatch((v, info) -> v instanceof LauncherAppWidgetHostView);
        return ((LauncherAppWidgetHostView) host).getChildAt(0);
    }

    private String clickAndGetStartedAction(View bar, int id) {
        bar.findViewById(id).performClick();
        return shadowOf(launcher).getNextStartedActivity().getAction();
    }

    @Test
    public void searchBarOpensSearchVoiceCalendarOrTheDrawerByItsStyle() {
        View bar = placed("Search bar");
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, clickAndGetStartedAction(bar, R.id.search_content));
        assertEquals(RecognizerIntent.ACTION_WEB_SEARCH, clickAndGetStartedAction(bar, R.id.voice_button));

        // The date style shows today and opens the calendar.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("ui_desktop_search_bar_background", 3).commit();
        launcher.sendBroadcast(new Intent("search_style_action").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        String today = launcher.getResources().getStringArray(R.array.months)[Calendar.getInstance().get(Calendar.MONTH)]
                + " " + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(today, ((TextView) bar.findViewById(R.id.month_day)).getText().toString());
        assertEquals(Intent.ACTION_VIEW, clickAndGetStartedAction(bar, R.id.search_date));

        // The style without a background opens the drawer from its box.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("ui_desktop_search_bar_background", 5).commit();
        launcher.sendBroadcast(new Intent("search_style_action").setPackage(launcher.getPackageName()));
        ShadowLooper.idleMainLooper();
        bar.findViewById(R.id.search_no_bg_box).performClick();
        assertTrue(launcher.isAppsViewVisible());
    }

    /** The pixels of the given colour in the view as drawn. */
    private static int pixels(View view, int color) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boostShowsTheMemoryInUseFromProcMeminfo() {
        long total = OsUtil.getTotalMemorytoLong();
        assertTrue(total > 0);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = total / 4;
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        ClearViewIconCircle boost = (ClearViewIconCircle) placed("Boost");
        View circle = boost.findViewById(R.id.clear_view);
        circle.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        circle.layout(0, 0, 200, 200);
        // Three quarters in use: a 270 degree arc, orange.
        assertTrue(pixels(circle, 0xffffa800) > 0);
        assertEquals(0, pixels(circle, 0xffff7366));

        info.availMem = 0;
        boost.updateData();
        assertTrue(pixels(circle, 0xffff7366) > 0);
    }

    @Test
    public void remainingDaysWidgetCountsTheDaysLeftInTheYearAndOpensTheCalendar() {
        View widget = placed("Days left this year");
        Calendar today = Calendar.getInstance();
        int left = today.getActualMaximum(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
        TextView days = widget.findViewById(R.id.year_remain);
        assertEquals(String.valueOf(left), days.getText().toString());
        ((View) days.getParent()).performClick();
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
    }
}
