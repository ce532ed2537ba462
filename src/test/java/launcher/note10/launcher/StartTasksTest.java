package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import com.welrovan.theme.ThemeUtil;

import launcher.note10.kidzone.KidZoneActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import unnamed.DateChangeReceiver;
import unnamed.TimeChangeListener;
import unnamed.TimeReceiverHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTasksTest {

    private Launcher start() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        Launcher launcher = Robolectric.buildActivity(Launcher.class, home).setup().get();
        TestApps.settle();
        return launcher;
    }

    @Test
    public void startTasksReadTheGestureAndRegisterThePurchaseFailReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Launcher launcher = start();
        assertTrue(launcher.mSwipeUpToAllApp);

        // A device hands the receiver the activity that registered it; Robolectric hands its
        // ContextImpl, so the registered receiver is called here as the device would call it.
        Intent fail = new Intent(Launcher.class.getName() + "launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT");
        fail.setPackage(app.getPackageName());
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(fail);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(launcher, fail);
        assertEquals(app.getString(R.string.prime_fail_msg), ShadowToast.getTextOfLatestToast());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_gesture_swipe_up", "7").commit();
        assertFalse(start().mSwipeUpToAllApp);
    }

    @Test
    public void aFailingTaskIsReportedAndTheOthersStillRun() {
        final String[] failed = new String[1];
        final boolean[] ran = new boolean[2];
        new AsyncInitializationManager(new AsyncInitializationManager$InitializationCallback() {
            @Override
            public void onTaskFailed(String name, Exception e) {
                failed[0] = name;
            }
        }).addTask("broken", task(true, () -> {
            throw new IllegalStateException("broken");
        })).addTask("worker", task(false, () -> ran[0] = true))
                .addTask("main", task(true, () -> ran[1] = true))
                .start();
        TestApps.settle();
        assertEquals("broken", failed[0]);
        assertTrue(ran[0] && ran[1]);
    }

    private static AsyncInitializationManager$InitializationTask task(boolean mainThread, Runnable body) {
        return new AsyncInitializationManager$InitializationTask() {
            @Override
            public void execute() {
                body.run();
            }

            @Override
            public boolean requiresMainThread() {
                return mainThread;
            }
        };
    }

    private static Bitmap calendarIcon(Launcher launcher, ComponentName calendar) {
        final Bitmap[] icon = new Bitmap[1];
        launcher.mWorkspace.mapOverItems(true, (view, info) -> {
            if (info instanceof ShortcutInfo && calendar.equals(info.getTargetComponent())) {
                icon[0] = ((ShortcutInfo) info).iconBitmap;
            }
            return icon[0] != null;
        });
        return icon[0];
    }

    /** The icon cache reads the theme again on a worker, then the items load again: up to 10 s. */
    private static boolean itemsReloaded() throws InterruptedException {
        for (int i = 0; i < 500 && Launcher.mNeedChangeThemeBeforeRecreate; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        TestApps.settle();
        return !Launcher.mNeedChangeThemeBeforeRecreate;
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        TestApps.settle();
    }

    @Test
    public void theLauncherActionsDoTheirJobWhenSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName calendar = TestApps.install(app, "com.example.calendar", "Calendar");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_CALENDAR);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(calendar, filter);
        Launcher launcher = start();
        Bitmap icon = calendarIcon(launcher, calendar);
        assertNotNull(icon);
        send(new Intent(Intent.ACTION_DATE_CHANGED));
        assertNotSame(icon, calendarIcon(launcher, calendar));

        send(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_ACTION"));
        assertEquals(app.getString(R.string.wallpaper_change_loading_error), ShadowToast.getTextOfLatestToast());
        send(new Intent("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK"));
        assertEquals(app.getString(R.string.wallpaper_change_network_error), ShadowToast.getTextOfLatestToast());

        send(new Intent("launcher.note10.launcher.ACTION_KIDZONE_ACTIVITY"));
        assertTrue(launcher.getSharedPrefs().getBoolean("launcher.note10.launcher.KID_ACTIVITY", false));
        launcher.mDragLayer.setVisibility(View.INVISIBLE);
        send(new Intent("launcher.note10.launcher.ACTION_KIDZONE_FINISH"));
        assertFalse(launcher.getSharedPrefs().getBoolean("launcher.note10.launcher.KID_ACTIVITY", true));
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());

        send(new Intent("apply_icon_pack").putExtra("extra_icon_pack", "Cube 3d"));
        assertEquals("launcher.note10.launcher.cube_3d_theme", ThemeUtil.getThemePackageName(launcher));
        assertTrue(itemsReloaded());
        send(new Intent("launcher.note10.launcher.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "launcher.note10.launcher.Native").putExtra("EXTRA_THEME_NAME", "Native"));
        assertEquals("launcher.note10.launcher.Native", ThemeUtil.getThemePackageName(launcher));
        assertEquals("Native", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_theme_app_name", null));
        assertTrue(itemsReloaded());

        // The function picked for a cell (as its opener records it) becomes a shortcut there.
        FunctionSelectActivity.mScreenId = launcher.mWorkspace.getScreenOrder().get(0);
        FunctionSelectActivity.mCellX = 0;
        FunctionSelectActivity.mCellY = 3;
        send(new Intent("intent_add_shoutcut").putExtra("intent_add_shoutcut", "Game box"));
        final ShortcutInfo[] added = new ShortcutInfo[1];
        for (int i = 0; i < 500 && added[0] == null; i++) {
            Thread.sleep(20);
            TestApps.settle();
            launcher.mWorkspace.mapOverItems(false, (view, info) -> {
                added[0] = "Game box".equals(String.valueOf(info.title)) ? (ShortcutInfo) info : added[0];
                return added[0] != null;
            });
        }
        assertEquals(3, added[0].cellY);
        assertEquals("launcher.note10.H5game.gamebox.GameBoxMainActivity", added[0].intent.getComponent().getClassName());

        // A new locale: the launcher's process ends, so that it starts again in that language.
        send(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // A purchase made prime: the launcher takes the sliding of its sidebar away.
        assertTrue(launcher.getSlidingMenu().isSlidingEnabled());
        send(new Intent("launcher.note10.launcher.user_got_prime_ACTION"));
        assertFalse(launcher.getSlidingMenu().isSlidingEnabled());
    }

    @Test
    public void unnamedReceiversDoTheirJobOnTheirBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        start();
        int receivers = 0;
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK))) {
            receivers += receiver instanceof DateChangeReceiver ? 1 : 0;
        }
        assertEquals(1, receivers);

        final int[] calls = new int[2];
        TimeChangeListener listener = new TimeChangeListener() {
            public void onDateChange() {
                calls[0]++;
            }

            public void onTimeChange() {
                calls[1]++;
            }

            public void onTimeTick() {
            }

            public void removeSecondUpdate() {
            }
        };
        TimeReceiverHelper.register(app, listener);
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        TimeReceiverHelper.unregister(listener);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(1, calls[1]);

        // MultiActionReceiver 1: the kid zone's time is up, the screen locks.
        KidZoneActivity kidZone = Robolectric.buildActivity(KidZoneActivity.class).setup().get();
        app.sendBroadcast(new Intent("com.cool.kidszone.ACTION_TIMES_UP").setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(kidZone.locked);
        assertEquals(View.VISIBLE, kidZone.backgroundView.getVisibility());
        assertEquals(View.GONE, kidZone.controlButton.getVisibility());
    }
}
