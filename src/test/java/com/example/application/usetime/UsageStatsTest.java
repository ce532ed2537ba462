/*
 * Drives the usage-time screens in Robolectric with usage figures set through the shadow
 * AppOpsManager and UsageStatsManager. `useToday` grants usage access and records one app's
 * foreground minutes for today, and the tests then read the ring view's fields, the unlock count
 * and the week list. The first test covers the path with no access: a dialog opens a helper, the
 * helper opens the system settings, and after access is granted a poll brings the helper back and
 * it finishes. Each test sets its own figures before starting `AppStatsApplicationActivity`, since
 * the screen reads them when it starts.
 */
package com.example.application.usetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.Calendar;

import launcher.note10.launcher.R;
import launcher.note10.launcher.TestApps;

import com.example.application.usetime.View.AnnularView;

@RunWith(RobolectricTestRunner.class)
public class UsageStatsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns local midnight of the current day in epoch milliseconds. The usage records and
     * unlock events are offset a few seconds from it, so they always fall inside today.
     */
    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Grants usage access and records the minutes of each app today, as the device would. */
    private void useToday(String pkg, long minutes) {
        // The grant is repeated on each call. Because of this, a test that records usage needs no
        // separate permission step.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The first and last timestamps sit 1 and 2 seconds after midnight, inside the daily
        // interval. Minutes become milliseconds: 90 minutes is 5,400,000 ms.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(pkg).setFirstTimeStamp(startOfToday() + 1000)
                        .setLastTimeStamp(startOfToday() + 2000).setTotalTimeInForeground(minutes * 60000L).build());
    }

    @Test
    public void withoutUsageAccessTheHelperSendsTheUserToTheSettings() {
        // With `MODE_DEFAULT` the app has no usage access. The screen therefore shows its dialog
        // at once, instead of the ring.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        AppStatsApplicationActivity activity = Robolectric.setupActivity(AppStatsApplicationActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper, so the helper's start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent helper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionHelperActivity.class.getName(), helper.getComponent().getClassName());
        PermissionHelperActivity helperActivity = Robolectric.buildActivity(PermissionHelperActivity.class, helper).setup().get();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(helperActivity).getNextStartedActivity().getAction());
        // Once access is granted, the poll brings the helper back and it closes.
        useToday("com.example.mail", 1);
        // The poll task is run directly rather than waited for. Access is now allowed, so it
        // starts an intent back to the helper, and that intent is handed to `onNewIntent`.
        helperActivity.pollTask.run();
        helperActivity.onNewIntent(shadowOf(helperActivity).getNextStartedActivity());
        assertTrue(helperActivity.isFinishing());
    }

    @Test
    public void todaysAppsFillTheRingWithTheUnlockCountAndOpenTheWeek() {
        TestApps.install(app, "com.example.mail", "Mail");
        TestApps.install(app, "com.example.maps", "Maps");
        useToday("com.example.mail", 90);
        useToday("com.example.maps", 30);
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // Three `KEYGUARD_HIDDEN` events from the "android" package, at distinct timestamps 1 ms
        // apart, are counted as three unlocks.
        for (int i = 0; i < 3; i++) {
            usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setTimeStamp(startOfToday() + 5000 + i)
                    .setPackage("android").setEventType(UsageEvents.Event.KEYGUARD_HIDDEN).build());
        }
        AppStatsApplicationActivity activity = Robolectric.setupActivity(AppStatsApplicationActivity.class);
        // Advances the main looper two seconds so delayed work runs. This includes the ring's
        // animation, which must reach `maxAnimationValue` for the `sweepScale` check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AnnularView ring = activity.findViewById(R.id.annular);
        // Worked example: 90 + 30 = 120 minutes in total. Mail gets 90/120 of 360 = 270 degrees
        // and Maps gets 30/120 of 360 = 90 degrees.
        assertEquals(120, ring.totalRequestTime);
        assertEquals(270f, ring.sweepAngles[0], 0.01f);
        assertEquals(90f, ring.sweepAngles[1], 0.01f);
        // The label comes from the installed app, so only apps installed through `TestApps` get an
        // override.
        assertEquals("Mail", ring.labelOverrides.get("com.example.mail"));
        assertEquals(ring.maxAnimationValue, ring.sweepScale);
        assertEquals("3", ((TextView) activity.findViewById(R.id.unlock_time)).getText().toString());

        ring.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        AppsDetailActivity week = Robolectric.buildActivity(AppsDetailActivity.class, detail).setup().get();
        RecyclerView list = week.findViewById(R.id.rv_show_statistics);
        // The week screen opens on today, which holds the two apps, so the arrow toward later days
        // is off.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(week.findViewById(R.id.arrow_right).isEnabled());
        week.findViewById(R.id.arrow_left).performClick();
        // Yesterday has no usage.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(week.findViewById(R.id.arrow_right).isEnabled());
    }

    @Test
    public void smallAppsFormTheOtherSliceRightAfterTheLargeOnes() {
        // Worked example: 90 + 30 + 5 = 125 minutes in total. News' 5 minutes are 14.4 degrees and
        // fall into "other".
        useToday("com.example.mail", 90);
        useToday("com.example.maps", 30);
        useToday("com.example.news", 5);
        AnnularView ring = Robolectric.setupActivity(AppStatsApplicationActivity.class).findViewById(R.id.annular);
        // The slice fields are checked only after one draw pass on a bare Canvas.
        ring.draw(new Canvas());
        // Mail's 259.2 and Maps' 86.4 degrees run from 12 o'clock (-90); "other" starts where Maps ends.
        assertEquals(2, ring.otherSliceIndex);
        // Derivation: -90 + 259.2 + 86.4 = 255.6.
        assertEquals(255.6f, ring.sliceStart, 0.01f);
    }
}
