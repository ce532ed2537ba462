/*
 * Robolectric tests of the battery widgets. Each test starts from the sticky battery broadcast
 * that setUp sends. Home-screen providers are created through ShadowAppWidgetManager, and their
 * inflated RemoteViews are read back either as text or as the resource id each ImageView's
 * drawable was made from. The last test adds the launcher's own capsule view through the edit mode
 * and follows it across a restart and a new broadcast.
 */
package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppWidgetHostView;
import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.widget.WidgetPickerTest;

/** The battery widgets: the home-screen providers' RemoteViews and the in-launcher views. */
@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts at 42 of 100 and charging, which is where the expected "42",
        // battery_week_40_50 and "Charging" come from.
        battery(42, BatteryManager.BATTERY_STATUS_CHARGING);
    }

    /** The system's sticky battery broadcast. */
    private void battery(int level, int status) {
        // Because the broadcast is sticky, receivers registered later still get the latest state.
        // Idling the looper delivers it to receivers that are already registered before the test
        // goes on.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives the drawable resource id shown in the ImageView, so it works only for drawables that
     * were created from a resource.
     */
    private static int resId(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weekWidgetShowsTheLevelAndWeekdayAndFollowsBatteryBroadcasts() {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget gets a new id and runs the provider's update, and getViewFor inflates that
        // id's current RemoteViews.
        int id = manager.createWidget(WeekBatteryWidget.class, R.layout.lib_week_battery_layout);
        View view = manager.getViewFor(id);
        assertEquals(R.drawable.battery_week_40_50, resId(view, R.id.week_battery_percent));
        assertEquals(View.VISIBLE, view.findViewById(R.id.week_battery_charging).getVisibility());
        int[] days = {R.drawable.battery_week_sun, R.drawable.battery_week_mon, R.drawable.battery_week_tue,
                R.drawable.battery_week_wed, R.drawable.battery_week_thu, R.drawable.battery_week_fri,
                R.drawable.battery_week_sat};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; on a Wednesday it is 4, so days[3]
        // gives battery_week_wed.
        assertEquals(days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], resId(view, R.id.week));

        battery(95, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // The view is fetched again so that it reflects the update the new broadcast caused.
        view = manager.getViewFor(id);
        // At 95 the level falls in the 90_100 picture, and when discharging the charging mark is
        // gone.
        assertEquals(R.drawable.battery_week_90_100, resId(view, R.id.week_battery_percent));
        assertEquals(View.GONE, view.findViewById(R.id.week_battery_charging).getVisibility());
    }

    /** Each provider that the manifest declares, made from its appwidget-provider xml's layout. */
    @Test
    public void everyDeclaredBatteryProviderFillsItsLayout() throws Exception {
        // Each row holds the provider class, a view id and the expected value. A String is
        // compared with the view's text; an Integer is compared as a drawable id. At 42% the
        // capsule styles show "42" without the sign.
        Object[][] providers = {
                {CapsuleBatteryWidget.class, R.id.lib_capsule_battery_level2, "42"},
                {Capsule2BatteryWidget.class, R.id.lib_capsule_battery_level2, "42"},
                {Capsule3BatteryWidget.class, R.id.lib_capsule_battery_level2, "42"},
                {HorseBatteryWidget.class, R.id.horse_battery_percent_tv, "42%"},
                {RingBatteryWidget.class, R.id.ring_battery_percent_tv, "42%"},
                {SimpleCircleBatteryWidget.class, R.id.lib_simple_circle_battery_level, "42%"},
                {SimpleCircle1BatteryWidget.class, R.id.lib_simple_circle_battery_level, "42%"},
                {CatBatteryWidget.class, R.id.cat_battery_percent, R.drawable.battery_cat_40_50},
                {HeartBatteryWidget.class, R.id.heart_battery_percent, R.drawable.heart_battery_bg_50},
                {RainbowBatteryWidget.class, R.id.rainbow_battery_percent, R.drawable.battery_rainbow_40_60},
                {WeekBatteryWidget.class, R.id.week_battery_percent, R.drawable.battery_week_40_50},
        };
        List<ResolveInfo> declared = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()),
                PackageManager.GET_META_DATA);
        // The table must match the manifest, so a provider that is declared but missing from the
        // table fails here.
        assertEquals(providers.length, declared.size());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        for (Object[] p : providers) {
            // layout stays 0 when no declared receiver has this class name.
            int layout = 0;
            for (ResolveInfo r : declared) {
                if (r.activityInfo.name.equals(((Class<?>) p[0]).getName())) {
                    XmlResourceParser xml = app.getResources().getXml(r.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
                    // Skips events up to the first start tag, the provider xml's root, which holds
                    // initialLayout in the android namespace.
                    while (xml.next() != XmlResourceParser.START_TAG) {
                    }
                    layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
                }
            }
            @SuppressWarnings("unchecked")
            int id = manager.createWidget((Class<? extends AppWidgetProvider>) p[0], layout);
            View view = manager.getViewFor(id);
            if (p[2] instanceof String) {
                // The class name is the assertion message, so a failure names its provider.
                assertEquals(p[0].toString(), p[2], ((TextView) view.findViewById((Integer) p[1])).getText().toString());
            } else {
                assertEquals(p[0].toString(), p[2], resId(view, (Integer) p[1]));
            }
        }
    }

    @Test
    public void launchersOwnBatteryViewPickedInTheEditModeFollowsTheBattery() {
        TestApps.install(app, "com.example.mail", "Mail");
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        TestApps.settle();
        WidgetPickerTest.pick(controller.get(), "Capsule battery");
        // It is saved: a restart shows it again.
        controller.recreate();
        TestApps.settle();
        Launcher launcher = controller.get();

        // The widget is found as the workspace's first LauncherAppWidgetHostView, and the capsule
        // view is that host's first child.
        View host = launcher.mWorkspace.getFirstMatch((v, info) -> v instanceof LauncherAppWidgetHostView);
        assertNotNull(host);
        CapsuleBatteryWidgetView capsule = (CapsuleBatteryWidgetView) ((LauncherAppWidgetHostView) host).getChildAt(0);
        assertEquals("42", capsule.percentText.getText().toString());
        assertEquals("Charging", capsule.statusText.getText().toString());
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        // The same view instance changes with no recreate, because battery() has already run the
        // looper that delivers the broadcast.
        assertEquals("80", capsule.percentText.getText().toString());
    }
}
