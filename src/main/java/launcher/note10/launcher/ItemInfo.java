package launcher.note10.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * Anything the launcher places: an app shortcut, a folder or a widget. The position fields say
 * where it is kept: a container (the desktop, the dock or a folder's id), a screen and a cell.
 */
public class ItemInfo {
    public static final long NO_ID = -1;

    public static final int ITEM_TYPE_APPLICATION = 0;
    public static final int ITEM_TYPE_SHORTCUT = 1;
    public static final int ITEM_TYPE_FOLDER = 2;
    public static final int ITEM_TYPE_APPWIDGET = 4;

    public static final int CONTAINER_DESKTOP = -100;
    public static final int CONTAINER_HOTSEAT = -101;

    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int rank = 0;
    public CharSequence title;
    public UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") title=" + title + ")";
    }

    /** One of the launcher's own widgets (see LauncherAppWidgetInfo). */
    public static final int ITEM_TYPE_CUSTOM_APPWIDGET = 5;

    /** An app shortcut that LauncherApps keeps pinned for the launcher (see DeepShortcutManager). */
    public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;
}
