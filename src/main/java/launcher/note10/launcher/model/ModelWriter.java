/*
 * Writes launcher items to the favorites table through the provider's writable database and tells
 * LauncherModel when items are added or removed. values maps an ItemInfo's fields to columns, with
 * extra columns for folders and widgets. Adding inserts a row and stores its new id on the item,
 * moving sets the position and then updates the row by _id, and deleting removes the row. Plain
 * updates and moves don't notify the model.
 */
package launcher.note10.launcher.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import launcher.note10.launcher.FolderInfo;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.LauncherAppWidgetInfo;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.LauncherProvider;
import launcher.note10.launcher.ShortcutInfo;

/** Saves changes to the items in the database and keeps the model's copy of them in step. */
public class ModelWriter {
    private final SQLiteDatabase mDb;
    private final LauncherModel mModel;

    public ModelWriter(Context context, LauncherModel model) {
        // The database is taken once, when the writer is built, and used for every later call.
        mDb = LauncherProvider.getInstance(context).getWritableDatabase();
        mModel = model;
    }

    private static ContentValues values(ItemInfo item) {
        ContentValues values = new ContentValues();
        // A missing title or intent is stored as NULL; an intent is stored as the URI string from
        // toUri(0).
        values.put("title", item.title == null ? null : item.title.toString());
        values.put("intent", item.getIntent() == null ? null : item.getIntent().toUri(0));
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        values.put("itemType", item.itemType);
        values.put("rank", item.rank);
        // Only folders write options, and only widgets write appWidgetId and the flattened
        // provider name. Other items leave those columns out, so an update keeps what the row
        // already holds.
        if (item instanceof FolderInfo) {
            values.put("options", ((FolderInfo) item).options);
        }
        if (item instanceof LauncherAppWidgetInfo) {
            LauncherAppWidgetInfo widget = (LauncherAppWidgetInfo) item;
            values.put("appWidgetId", widget.appWidgetId);
            values.put("appWidgetProvider", widget.providerName.flattenToString());
        }
        return values;
    }

    public void addItemToDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // The position fields are set before values() reads them, so the inserted row holds the
        // new place.
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // value becomes the item's id.
        item.id = mDb.insert(LauncherProvider.TABLE_FAVORITES, null, values(item));
        // The model hears of the item only after it has its id.
        mModel.onItemAdded(item);
    }

    /** Adds an item that has no id yet, or moves one that is saved already. */
    public void addOrMoveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        // NO_ID marks an item that was never inserted; any other id is treated as an existing row.
        if (item.id == ItemInfo.NO_ID) {
            addItemToDatabase(item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(item, container, screenId, cellX, cellY);
        }
    }

    public void moveItemInDatabase(ItemInfo item, long container, long screenId, int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        updateItemInDatabase(item);
    }

    public void updateItemInDatabase(ItemInfo item) {
        // Rows are matched on _id, so an id that isn't in the table updates nothing.
        mDb.update(LauncherProvider.TABLE_FAVORITES, values(item), "_id=?",
                new String[]{String.valueOf(item.id)});
    }

    public void deleteItemFromDatabase(ItemInfo item) {
        mDb.delete(LauncherProvider.TABLE_FAVORITES, "_id=?", new String[]{String.valueOf(item.id)});
        mModel.onItemRemoved(item);
    }

    public void deleteFolderAndContentsFromDatabase(FolderInfo info) {
        // A copy is iterated, so the loop isn't disturbed if removing an item changes
        // info.contents.
        for (ShortcutInfo item : new ArrayList<>(info.contents)) {
            deleteItemFromDatabase(item);
        }
        // The folder's own row goes last, after every shortcut it held.
        deleteItemFromDatabase(info);
    }
}
