/*
 * Counts how often and how recently app components are launched, so the drawer can list recent
 * apps. insertOrUpdate buffers each launched ComponentName in memory and, once more than three are
 * pending, hands the whole batch to an AsyncTask that inserts or increments rows in the favorite
 * table of a private SQLite database. getRecentsFavoriteList puts the pending buffer, newest
 * first, in front of the stored rows ordered by last access, then drops duplicates and applies a
 * limit. The single instance from getInstance owns the database helper and the pending list, and
 * both public methods share that list.
 */
package launcher.note10.launcher.recent;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class DrawerSortByFavoriteManager {
    private static DrawerSortByFavoriteManager sInstance;
    private Context mContext;
    private FavoriteSortDBHelper mHelper;
    /**
     * Launches recorded but not yet written to the database, oldest first; getRecentsFavoriteList
     * still reports them, so a launch is visible before its batch is flushed.
     */
    private List<ComponentName> mShouldInsertItemList;

    /**
     * Schema version is fixed at 1, so onUpgrade only runs if that constant is raised, and it then
     * discards every stored count.
     */
    class FavoriteSortDBHelper extends SQLiteOpenHelper {
        public FavoriteSortDBHelper(Context context) {
            super(context, "sort_favorite" + ".db", null, 1);
        }

        private void createVersionThreeIndices(SQLiteDatabase sQLiteDatabase) {
            Object[] objArr = new Object[]{"favorite", "componentName"};
            // The index is not unique, so nothing stops two rows for one component;
            // getSortFavorite then reads whichever row comes first.
            sQLiteDatabase.execSQL(String.format("CREATE INDEX IF NOT EXISTS index_component_name on %s (%s);", objArr));
        }

        public void onCreate(SQLiteDatabase sQLiteDatabase) {
            // One row per launched component: count is the number of recorded launches and
            // lastAccess is wall-clock milliseconds of the latest flush; rows inserted here always
            // get installed = 1.
            sQLiteDatabase.execSQL("create table if not exists favorite (_id integer not null primary key autoincrement, componentName text not null, package text not null, installed int not null, count int not null, lastAccess int not null);");
            createVersionThreeIndices(sQLiteDatabase);
        }

        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS favorite");
            // onCreate already builds the index, and IF NOT EXISTS turns the second call into a
            // no-op.
            onCreate(sQLiteDatabase);
            createVersionThreeIndices(sQLiteDatabase);
        }
    }

    public static class SortFavorite {
        public int _id;
        public int mCount;
    }

    private DrawerSortByFavoriteManager(Context context) {
        this.mShouldInsertItemList = new ArrayList();
        this.mContext = context;
        this.mHelper = new FavoriteSortDBHelper(this.mContext);
    }

    /**
     * The instance keeps the application context rather than the caller's, so it can be cached for
     * the life of the process.
     */
    public static DrawerSortByFavoriteManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DrawerSortByFavoriteManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns the id and launch count of the first row for the flattened component name, or null
     * when no row matches, which tells the caller to insert instead of update.
     */
    private SortFavorite getSortFavorite(String str) {
        Cursor query = this.mHelper.getWritableDatabase().query("favorite", null, "componentName=?", new String[]{str}, null, null, null);
        if (query == null || !query.moveToFirst()) {
            if (query != null) {
                query.close();
            }
            return null;
        }
        int columnIndex = query.getColumnIndex("_id");
        int columnIndex2 = query.getColumnIndex("componentName");
        int columnIndex3 = query.getColumnIndex("package");
        int columnIndex4 = query.getColumnIndex("installed");
        int columnIndex5 = query.getColumnIndex("count");
        int columnIndex6 = query.getColumnIndex("lastAccess");
        SortFavorite sortFavorite = new SortFavorite();
        sortFavorite._id = query.getInt(columnIndex);
        query.getString(columnIndex2);
        query.getString(columnIndex3);
        sortFavorite.mCount = query.getInt(columnIndex5);
        query.getInt(columnIndex4);
        query.getInt(columnIndex6);
        query.close();
        return sortFavorite;
    }

    /**
     * Example: pending [A, B, C] and stored rows [B, D] give merged [C, B, A, B, D], deduplicated
     * [C, B, A, D], and with limit 2 the result [C, B]. Only rows with installed = 1 are read.
     */
    public List<String> getRecentsFavoriteList(int limit) {
        ArrayList<String> stored = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.mHelper.getWritableDatabase().query("favorite", new String[]{"componentName"}, "installed = ? ", new String[]{"1"}, null, null, "lastAccess DESC");
            int columnIndex = cursor.getColumnIndex("componentName");
            if (cursor.moveToFirst()) {
                do {
                    stored.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If the query threw, cursor is still null and this close fails into the empty
                // catch, so the pending entries are still returned.
                cursor.close();
            } catch (Exception e) {
            }
        }

        // Pending (not yet persisted) launches come first, newest first
        ArrayList<String> merged = new ArrayList<>();
        if (this.mShouldInsertItemList.size() > 0) {
            for (int i = this.mShouldInsertItemList.size() - 1; i >= 0; i--) {
                merged.add(this.mShouldInsertItemList.get(i).flattenToString());
            }
        }
        merged.addAll(stored);

        // A limit of -1 means no limit
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < merged.size(); i++) {
            String name = merged.get(i);
            if (!result.contains(name)) {
                // The limit counts distinct names only, and is checked before each add: a limit of
                // 0 returns an empty list.
                if (result.size() >= limit && limit != -1) {
                    return result;
                }
                result.add(name);
            }
        }
        return result;
    }

    public void insertOrUpdate(ComponentName componentName) {
        this.mShouldInsertItemList.add(componentName);
        // The fourth call after a flush starts a batch write of all four pending components.
        if (this.mShouldInsertItemList.size() > 3) {
            new AsyncTask<Void, Void, Void>() {
                List<ComponentName> list;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // onPreExecute runs inside execute on the calling thread, so the copy and the
                    // clear finish before insertOrUpdate returns, and the background loop touches
                    // only its own copy.
                    this.list = new ArrayList<>(mShouldInsertItemList);
                    mShouldInsertItemList.clear();
                }


                @Override
                protected Void doInBackground(Void... voids) {
                    String componentName;
                    String packageName;
                    for (ComponentName component : list) {
                        componentName = component.flattenToString();
                        packageName = component.getPackageName();

                        try {
                            // Each component is read and then written separately; a failure is
                            // printed and skipped, so the rest of the batch is still saved.
                            SortFavorite sortFavorite = getSortFavorite(componentName);
                            ContentValues contentValues = new ContentValues();
                            if (sortFavorite == null) {
                                contentValues.put("componentName", componentName);
                                contentValues.put("package", packageName);
                                contentValues.put("installed", 1);
                                contentValues.put("count", 1);
                                contentValues.put("lastAccess", System.currentTimeMillis());
                                mHelper.getWritableDatabase().insert("favorite", null, contentValues);
                            } else {
                                // A component flushed twice in one batch is incremented twice,
                                // because the second lookup sees the first write.
                                contentValues.put("count", sortFavorite.mCount + 1);
                                contentValues.put("lastAccess", System.currentTimeMillis());
                                mHelper.getWritableDatabase().update("favorite", contentValues, "_id=?", new String[]{sortFavorite._id + ""});
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    return null;
                }
            }.execute(new Void[0]);
        }
    }


}
