package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * A row of the launcher's customization provider that a section writes: the value goes to
 * "<row>_preview" in preview mode, else to "<row>" (one row changed means it worked).
 */
public class ProviderStore {
    public final Context context;
    public final ContentResolver contentResolver;
    public final ThemeStore themeStore;
    public final String row;
    public boolean preview = true;

    public ProviderStore(Context context, String row) {
        this.context = context.getApplicationContext();
        this.contentResolver = this.context.getContentResolver();
        this.themeStore = new ThemeStore(this.context);
        this.row = row;
    }

    public boolean write(String value) {
        if (themeStore.authority == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("name", value);
        return contentResolver.update(themeStore.buildUri(preview ? row + "_preview" : row), values, null, null) == 1;
    }

    /** The value in effect (the preview one in preview mode), null when none. */
    public String read() {
        if (themeStore.authority == null) {
            return null;
        }
        Cursor cursor = contentResolver.query(themeStore.buildUri(preview ? row + "_preview" : row), null, null, null, null);
        String value = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return value;
    }

    /** Writes value on a worker and reports to callback on the main thread. */
    public void writeAsync(String value, ResultCallback callback) {
        SerialTaskRunner.executor.execute(() -> {
            boolean written = write(value);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new PostRunnable(written, callback));
        });
    }
}
