/*
 * Tests desktop folders under Robolectric. saveFolder writes a FolderInfo at desktop cell (0, 0)
 * and one ShortcutInfo per label through the model's ModelWriter, and start then launches the
 * launcher as HOME, so the folder is bound from stored data. The tests open the folder and close
 * it with back, a touch on the drag layer and a repeated HOME intent. They also see the folder
 * give way to its last app after an uninstall, add an app through AppsSelectActivity's result, and
 * shift items during a drag over it. The rest check Folder$20's ordering and
 * SquareFolderIconLayoutRule's preview positions.
 */
package launcher.note10.launcher.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.DropTarget;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutInfo;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.model.ModelWriter;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    private ActivityController<Launcher> controller;

    /** Installs the apps and saves them in a folder at desktop cell (0, 0), as the database keeps folders. */
    private void saveFolder(String... labels) {
        // The folder is written before its shortcuts because each of them takes folder.id as its
        // container.
        ModelWriter writer = LauncherAppState.getInstance(app).getModel().getWriter();
        FolderInfo folder = new FolderInfo();
        folder.title = "Tools";
        writer.addItemToDatabase(folder, ItemInfo.CONTAINER_DESKTOP, 0, 0, 0);
        for (int i = 0; i < labels.length; i++) {
            ComponentName cn = TestApps.install(app, "com.example." + labels[i].toLowerCase(), labels[i]);
            ShortcutInfo item = new ShortcutInfo();
            item.intent = AppInfo.makeLaunchIntent(cn);
            item.rank = i;
            // The loop index sets both the rank and the cell argument, so the apps are stored in
            // label order.
            writer.addItemToDatabase(item, folder.id, 0, i, 0);
        }
    }

    private Launcher start() {
        // The controller is kept in a field so a test can send it a new intent or recreate the
        // same activity.
        controller = Robolectric.buildActivity(Launcher.class, home).setup();
        TestApps.settle();
        return controller.get();
    }

    private static void runAnimations() {
        // Advancing the main looper a full second lets open and close animations finish before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static FolderIcon folderIcon(Launcher launcher) {
        View v = launcher.mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        // Gives null when the cell holds anything other than a FolderIcon, such as the one app
        // left after the folder gives way.
        return v instanceof FolderIcon ? (FolderIcon) v : null;
    }

    private static List<String> labels(Folder folder) {
        ArrayList<String> labels = new ArrayList<>();
        // Labels follow getItemsInReadingOrder, so the list reflects the order the folder shows,
        // not the order items were added in.
        for (View v : folder.getItemsInReadingOrder()) {
            labels.add(((TextView) v).getText().toString());
        }
        return labels;
    }

    @Test
    public void folderIconOpensTheFolderWithItsAppsAndItClosesAgain() {
        saveFolder("Camera", "Mail");
        Launcher launcher = start();
        FolderIcon icon = folderIcon(launcher);

        icon.performClick();
        runAnimations();
        assertSame(icon.getFolder(), launcher.getOpenFolder());
        assertEquals(Arrays.asList("Camera", "Mail"), labels(launcher.getOpenFolder()));

        // Back must close the folder and leave its icon visible on the desktop.
        launcher.onBackPressed();
        runAnimations();
        assertNull(launcher.getOpenFolder());
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        runAnimations();
        // A down event at (1, 1) on the drag layer must close the open folder too.
        launcher.mDragLayer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        runAnimations();
        assertNull(launcher.getOpenFolder());

        icon.performClick();
        runAnimations();
        // Delivering the HOME intent again, as a home press does, must close the folder.
        controller.newIntent(home);
        runAnimations();
        assertNull(launcher.getOpenFolder());
    }

    @Test
    public void folderLeftWithOneAppIsReplacedByItAndThatIsSaved() {
        saveFolder("Camera", "Mail");
        Launcher launcher = start();

        // The package is removed and the removal broadcast sent; after settling, cell (0, 0) must
        // hold Mail's BubbleTextView, and the cast fails if a folder is still there.
        TestApps.uninstall(app, "com.example.camera");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.camera")));
        TestApps.settle();
        View cell = launcher.mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        assertEquals("Mail", ((BubbleTextView) cell).getText().toString());

        // Recreating rebuilds the activity from stored data, so the same result afterwards shows
        // the change was saved, not only drawn.
        controller.recreate();
        TestApps.settle();
        cell = controller.get().mWorkspace.getScreenWithId(0).getChildAt(0, 0);
        assertEquals("Mail", ((BubbleTextView) cell).getText().toString());
    }

    @Test
    public void addAppsScreenReturnsTheChosenAppsAndTheFolderTakesThem() {
        saveFolder("Camera", "Mail");
        TestApps.install(app, "com.example.music", "Music");
        Launcher launcher = start();
        Folder folder = folderIcon(launcher).getFolder();
        folderIcon(launcher).performClick();
        runAnimations();

        folder.findViewById(R.id.folder_add_button).performClick();
        // The add button starts an activity for a result; its intent is reused to build
        // AppsSelectActivity, so that screen gets the same extras.
        Intent request = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ActivityController<AppsSelectActivity> select = Robolectric.buildActivity(AppsSelectActivity.class, request).setup();
        runAnimations();
        // Rows are found among the touchables by type and label, and only Music is tapped.
        for (View v : select.get().findViewById(R.id.allapps).getTouchables()) {
            if (v instanceof AppItemLayout && "Music".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        select.get().findViewById(R.id.btn_ok).performClick();
        runAnimations();
        assertEquals(Activity.RESULT_OK, shadowOf(select.get()).getResultCode());

        // Robolectric does not pass a result between separately built activities, so it is handed
        // to the launcher with receiveResult, and the folder must then list Music after the first
        // two.
        shadowOf(launcher).receiveResult(request, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        assertEquals(Arrays.asList("Camera", "Mail", "Music"), labels(folder));
    }

    @Test
    public void dragOverTheFirstCellMovesTheAppsOnePlaceOn() {
        saveFolder("Camera", "Mail");
        Launcher launcher = start();
        folderIcon(launcher).performClick();
        runAnimations();
        Folder folder = launcher.getOpenFolder();

        folder.beginExternalDrag();
        DropTarget.DragObject d = new DropTarget.DragObject();
        // The drag point is a quarter of the content width in and one pixel below its top, in the
        // coordinates of the folder's parent, which places it over the first cell.
        d.x = folder.getLeft() + folder.mContent.getLeft() + folder.mContent.getWidth() / 4;
        d.y = folder.getTop() + folder.mContent.getTop() + 1;
        folder.onDragOver(d);
        runAnimations();

        // Rank 0 is left empty for the drop, and the two apps move to ranks 1 and 2.
        assertNull(folder.mContent.getViewAtRank(0));
        assertEquals("Camera", ((TextView) folder.mContent.getViewAtRank(1)).getText().toString());
        assertEquals("Mail", ((TextView) folder.mContent.getViewAtRank(2)).getText().toString());
    }

    @Test
    public void itemsSortByRankThenRowThenColumn() {
        // a has the higher rank; b and c share rank 0, with b at column 1, row 0 and c at column
        // 0, row 1, so comparing the row before the column puts b first, then c, then a.
        ShortcutInfo a = item(1, 0, 0);
        ShortcutInfo b = item(0, 1, 0);
        ShortcutInfo c = item(0, 0, 1);
        ArrayList<ShortcutInfo> items = new ArrayList<>(Arrays.asList(a, b, c));
        // Folder$20 is used directly as the comparator.
        items.sort(new Folder$20());
        assertEquals(Arrays.asList(b, c, a), items);
    }

    private static ShortcutInfo item(int rank, int cellX, int cellY) {
        ShortcutInfo info = new ShortcutInfo();
        info.rank = rank;
        info.cellX = cellX;
        info.cellY = cellY;
        return info;
    }

    @Test
    public void squareRuleLaysNineAppsOutOnAThreeByThreeGrid() {
        SquareFolderIconLayoutRule rule = new SquareFolderIconLayoutRule(start());
        rule.init(100, 40f, false);
        // Index 2 of 9 sits in the first row's third column: transX = 8 + 2 × (80/3 + 2) ≈ 65.33,
        // transY = 8 and scale = 80/120 ≈ 0.667.
        PreviewItemDrawingParams params = rule.computePreviewItemDrawingParams(2, 9, null);
        assertEquals(80f / 120f, params.scale, 1e-4f);
        assertEquals(8f + 2 * (80f / 3f + 2f), params.transX, 1e-3f);
        assertEquals(8f, params.transY, 1e-3f);
        // An item past the grid sits in the middle, in the object given.
        assertSame(params, rule.computePreviewItemDrawingParams(9, 10, params));
        // The centred item's transX is 50 − 40/3 ≈ 36.67.
        assertEquals(50f - 40f / 3f, params.transX, 1e-3f);
    }
}
