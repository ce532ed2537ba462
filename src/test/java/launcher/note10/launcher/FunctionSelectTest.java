/*
 * Checks the function picker and how the launcher handles its result. The picker answers with a
 * broadcast whose action and extra are both intent_add_shoutcut, sent to the app's own package.
 * The extra carries the confirmed function's name, or Nothing add when the picker is left without
 * a choice. The third test skips the picker: it hands such a broadcast straight to the receiver
 * the launcher registered, waits for the shortcut on page 0, then taps it.
 */
package launcher.note10.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FunctionSelectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the latest broadcast Robolectric recorded and fails unless it is the shortcut
     * broadcast limited to this package. With no broadcasts recorded, get(-1) throws instead.
     */
    private Intent lastShortcutBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("intent_add_shoutcut", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
        return last;
    }

    @Test
    public void aConfirmedFunctionIsSentToTheLauncherAndTheScreenCloses() {
        FunctionSelectActivity activity = Robolectric.buildActivity(FunctionSelectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.function_list);
        // The picker lists six functions; the one at position 4 is the one whose confirmation
        // sends Game box.
        assertEquals(6, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(4), 4, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button sends the chosen name; the looper is idled before the broadcast
        // and isFinishing are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Game box", lastShortcutBroadcast().getStringExtra("intent_add_shoutcut"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutAChoiceTellsTheLauncherThatNothingIsAdded() {
        ActivityController<FunctionSelectActivity> controller = Robolectric.buildActivity(FunctionSelectActivity.class).setup();
        // Tearing the screen down with nothing confirmed still sends a broadcast, so the launcher
        // gets an answer either way.
        controller.pause().stop().destroy();

        assertEquals("Nothing add", lastShortcutBroadcast().getStringExtra("intent_add_shoutcut"));
    }

    @Test
    public void theLauncherPutsTheChosenFunctionOnTheDesktopAndItsTapOpensIt() throws InterruptedException {
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        Intent add = new Intent("intent_add_shoutcut").putExtra("intent_add_shoutcut", "Tool box").setPackage(app.getPackageName());
        // As in StartTasksTest: the receiver that the launcher registered is called as a device would.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(add);
        // Only the first matching receiver is called, and the launcher is passed as its context.
        receivers.get(0).onReceive(launcher, add);

        // Polls up to 100 times, 100 ms apart (about 10 s in all), settling each time until cell
        // (0, 0) of page 0 holds a view. If it never does, toolbox stays null and getTag below
        // fails.
        View toolbox = null;
        for (int i = 0; i < 100 && toolbox == null; i++) {
            Thread.sleep(100);
            TestApps.settle();
            toolbox = launcher.mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        }
        // The title is compared with the tool_box string resource, not with the Tool box extra
        // that was sent.
        assertEquals(app.getString(R.string.tool_box), ((ShortcutInfo) toolbox.getTag()).title.toString());
        toolbox.performClick();
        assertEquals(ToolboxActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
