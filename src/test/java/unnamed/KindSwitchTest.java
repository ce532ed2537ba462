/*
 * Checks click handlers and a parcelable across the launcher and its bundled libraries: the Edit
 * and Create folder items of an icon's popup, a single-mode tap in the image selector grid,
 * Image's parcel round trip, and the restore dialog's OK on a backup that cannot be read.
 * ShortcutHost is registered as a shadow for every test. Each test builds what it needs; only the
 * first starts the launcher.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.editlib.EditInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AbstractFloatingView;
import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.ShortcutHost;
import launcher.note10.launcher.TestApps;
import launcher.note10.launcher.folder.FolderIcon;

/** The kind of a kind-switch class picks its case, and each caller hands the case the types it casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShortcutHost.class)
public class KindSwitchTest {
    /**
     * The test application, which records started activities and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Long-presses the icon and taps the item of its popup with that label. */
    private static void popupItem(Launcher launcher, View icon, String label) {
        // The long press opens the popup, which getOpenView then finds by its type.
        icon.performLongClick();
        ViewGroup items = AbstractFloatingView.getOpenView(launcher, AbstractFloatingView.TYPE_POPUP_CONTAINER_WITH_ARROW)
                .findViewById(R.id.popup_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // contentEquals because getText returns a CharSequence, not a String.
            if (label.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // The missing label becomes the failure message.
        throw new AssertionError(label);
    }

    @Test
    public void thePopupsEditAndCreateFolderItemsRunTheirKindsOfItemClickHandler() {
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            // Six apps are installed before the launcher starts; the icon labelled E is the one
            // used below.
            TestApps.install(app, "com.example." + name.toLowerCase(), name);
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle();
        // Finds the icon by its title.
        View e = launcher.getWorkspace().getFirstMatch((v, info) -> "E".contentEquals(info.title));
        ItemInfo item = (ItemInfo) e.getTag();

        // Kind 1 (the default case): the icon editor, with the icon's id, label and app.
        popupItem(launcher, e, "Edit");
        // The editor's start is recorded on the application's shadow.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The -1 default makes a missing id extra fail the check.
        assertEquals(item.id, edit.getLongExtra("icon_id", -1));
        assertEquals("E", edit.getStringExtra("icon_title"));
        assertEquals(item.getTargetComponent(), edit.getParcelableExtra("component_name"));

        // Kind 0: a folder takes the icon's cell and holds the icon.
        popupItem(launcher, e, "Create folder");
        // Lets the folder's creation finish before the cell is read.
        TestApps.settle();
        // Reads the screen and cell the icon held before the folder was made.
        View cell = launcher.mWorkspace.getScreenWithId(item.screenId).getChildAt(item.cellX, item.cellY);
        assertTrue(cell instanceof FolderIcon);
        // The folder's contents hold the icon's item.
        assertTrue(((FolderInfo) cell.getTag()).contents.contains(item));
    }

    @Test
    public void aSingleModeTapReplacesAPickThatAnotherFolderShows() {
        // A real activity serves as the adapter's context.
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class).setup().get();
        // The picked image sits in folder A and the shown one in folder B; only the shown image is
        // in the adapter's list.
        Image picked = new Image("/sdcard/A/1.jpg", 1L, "1.jpg", 10L, Uri.parse("content://media/external/images/media/1"));
        Image shown = new Image("/sdcard/B/2.jpg", 2L, "2.jpg", 20L, Uri.parse("content://media/external/images/media/2"));
        ImageGridAdapter adapter = new ImageGridAdapter(activity, new ArrayList<>(Collections.singletonList(shown)), 1);
        adapter.singleMode = true;
        // The picked image is selected before the tap.
        adapter.addImage(picked);
        ImageItemHolder holder = (ImageItemHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        // A tap on the shown image at position 0.
        new SelectionClickListener(adapter, shown, holder, 0).onClick(holder.itemView);

        // The selection is now only the shown image: the earlier pick was replaced, not added to.
        assertEquals(Collections.singletonList(shown), adapter.selected);
    }

    @Test
    public void anImageKeepsItsUriThroughAParcel() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Taken from the parcel pool and recycled after reading.
        Parcel parcel = Parcel.obtain();
        new Image("/sdcard/DCIM/7.jpg", 7L, "7.jpg", 70L, uri).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the first written value.
        parcel.setDataPosition(0);

        Image image = Image.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(uri, image.uri);
        // Both uri and e must carry the same Uri after the round trip.
        assertEquals(uri, image.e);
    }

    @Test
    public void theRestoreDialogsOkTellsOfABackupThatCannotBeRead() {
        Uri backup = Uri.parse("content://backups/launcher.backup");
        // The stream throws on its first read, so any attempt to copy the backup fails.
        shadowOf(app.getContentResolver()).registerInputStream(backup, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException();
            }
        });
        // Opening a backup URI with ACTION_VIEW shows the restore dialog.
        Robolectric.buildActivity(RestoreBackupFileHandler.class, new Intent(Intent.ACTION_VIEW, backup)).setup();

        // Kind 1: the backup is copied in and restored, or its failure is shown.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that shows the outcome.
        ShadowLooper.idleMainLooper();
        // The failure toast uses the restore_fail string.
        assertEquals(app.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
    }
}
