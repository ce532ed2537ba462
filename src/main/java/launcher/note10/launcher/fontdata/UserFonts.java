package launcher.note10.launcher.fontdata;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The label font the user picked. "pref_theme_select_font" holds five fields separated by
 * semicolons: font name, style, the app that ships it ("system" for a system font), its package,
 * font path.
 */
public class UserFonts {
    private static final String DEFAULT_FONT = "DEFAULT;NORMAL;system;null;null;";

    private static String[] getFontPref(Context context) {
        String value = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_select_font", DEFAULT_FONT);
        String[] split = value.split(";");
        return split.length >= 5 ? split : DEFAULT_FONT.split(";");
    }

    /** The chosen font, or null for the default one. */
    public static Typeface getTypefaceFromPref(Context context) {
        String[] font = getFontPref(context);
        return getTypefaceFromSelect(context, font[0], font[1], font[3], font[2], font[4], null);
    }

    public static int getTypefaceStyleFromPref(Context context) {
        return getFontStyleInte(getFontPref(context)[1]);
    }

    /**
     * Loads a font: a system family by name (packagePath "system"; the sans-serif styles Light,
     * Condensed and Thin are families of their own), or a font file of another package.
     */
    public static Typeface getTypefaceFromSelect(Context context, String name, String style, String packageName,
            String packagePath, String fontPath, Object unused) {
        try {
            if ("system".equals(packagePath)) {
                if ("MONOSPACE".equals(name)) {
                    return Typeface.MONOSPACE;
                } else if ("SERIF".equals(name)) {
                    return Typeface.SERIF;
                } else if ("SANS_SERIF".equals(name)) {
                    return getFontStyleInte(style) == Typeface.NORMAL && !"NORMAL".equals(style)
                            ? Typeface.create("sans-serif-" + style.toLowerCase(), Typeface.NORMAL)
                            : Typeface.SANS_SERIF;
                }
                return "DEFAULT".equals(name) ? null : Typeface.create(name, getFontStyleInte(style));
            }
            Context fontContext = context.createPackageContext(packageName, 0);
            return Typeface.createFromAsset(fontContext.getAssets(), fontPath);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getFontStyleInte(String style) {
        if ("BOLD".equals(style)) {
            return Typeface.BOLD;
        } else if ("ITALIC".equals(style)) {
            return Typeface.ITALIC;
        } else if ("BOLD_ITALIC".equals(style)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    private static UserFonts sInstance;

    public static UserFonts GetInstance() {
        if (sInstance == null) {
            sInstance = new UserFonts();
        }
        return sInstance;
    }

    /** What a scan reports: the package being read (1), the fonts found so far (2), the end (3). */
    public static final class WorkerArgs {
        public String PkgName;
        public int PkgCount;
        public boolean isSave;
    }

    private volatile boolean mStopScanning;

    /**
     * Looks through the assets of every installed app for font files (.ttf, .otf) on a worker
     * thread and keeps what it finds in UserFontsTable, telling the handler as it goes (message
     * arg1 1, 2 and 3 with a WorkerArgs). A stopped scan ends without isSave.
     */
    public void ScanAvailablePkg(Context context, Handler handler) {
        mStopScanning = false;
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            PackageManager pm = app.getPackageManager();
            FontDBHelper helper = new FontDBHelper(app);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("UserFontsTable", null, null);
            int count = 0;
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                if (mStopScanning) {
                    break;
                }
                report(handler, 1, info.packageName, count, false);
                ArrayList<String> paths = new ArrayList<>();
                try {
                    findFonts(app.createPackageContext(info.packageName, 0).getAssets(), "", 0, paths);
                } catch (Exception e) {
                    continue;
                }
                for (String path : paths) {
                    String file = path.substring(path.lastIndexOf('/') + 1);
                    ContentValues values = new ContentValues();
                    values.put("appName", pm.getApplicationLabel(info).toString());
                    values.put("pkgName", info.packageName);
                    values.put("FontName", file.substring(0, file.lastIndexOf('.')));
                    values.put("path", path);
                    db.insert("UserFontsTable", null, values);
                    report(handler, 2, info.packageName, ++count, false);
                }
            }
            helper.close();
            report(handler, 3, null, count, !mStopScanning);
        }).start();
    }

    public void StopScaning() {
        mStopScanning = true;
    }

    private static void report(Handler handler, int state, String pkgName, int count, boolean save) {
        WorkerArgs args = new WorkerArgs();
        args.PkgName = pkgName;
        args.PkgCount = count;
        args.isSave = save;
        handler.sendMessage(handler.obtainMessage(0, state, 0, args));
    }

    /** Font files under dir, two folders deep at most. */
    private static void findFonts(AssetManager assets, String dir, int depth, ArrayList<String> out) throws IOException {
        String[] names = assets.list(dir);
        if (names == null) {
            return;
        }
        for (String name : names) {
            String path = dir.isEmpty() ? name : dir + "/" + name;
            String lower = name.toLowerCase();
            if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                out.add(path);
            } else if (depth < 2 && !name.contains(".")) {
                findFonts(assets, path, depth + 1, out);
            }
        }
    }
}
