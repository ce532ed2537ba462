package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
}
