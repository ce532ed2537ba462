/*
 * Works out the app's storage folders, copies files once from the old shared-storage folders into
 * them, and reads bundled assets. checkMigrate11 decides from a stored primary version and the
 * version code whether the copy is due. It then posts migrateToAppStorage to LauncherModel's
 * worker thread and records at once that the copy ran. copyFile walks directories recursively and
 * never overwrites a file that already exists in the target. The asset readers return an empty
 * list or string instead of throwing when the asset is missing or unreadable.
 */
package launcher.note10.launcher.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.Utilities;

import org.json.JSONObject;

/**
 * The app's file places (its base and theme folders, and where they were before Android 11), the
 * one-time move of files from the old places, and asset reading. Moved out of Themes.
 */
public final class FileUtil {
    /**
     * Cached version code. getVersionCode returns it unchanged while it is above 0, so with the
     * start value 87 no package lookup is made.
     */
    private static int sVersionCode = 87;

    private FileUtil() {
    }

    public static void checkMigrate11(Activity activity) {
        // Once migrate_android_11 is true, the whole check is skipped on every later call.
        if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("migrate_android_11", false)) {
            // Below API 23, storage permission is granted at install. From API 23 on, nothing
            // happens until WRITE_EXTERNAL_STORAGE is granted, and because the flag stays unset, a
            // later call can still migrate.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                int primaryVersion = PreferenceManager.getDefaultSharedPreferences(activity).getInt("key_primary_version", -1);
                int versionCode = getVersionCode(activity);
                // Only an upgrade qualifies: an absent primary version (default -1) or 0 is
                // skipped, and so is one that is not below the current code.
                if (primaryVersion > 0 && primaryVersion < versionCode) {
                    // Each build flavour has its own last version that still used shared storage.
                    // With the code at 87, a note launcher upgraded from 45 migrates, but one
                    // upgraded from 46 does not.
                    if ((Utilities.IS_PIE_LAUNCHER && primaryVersion <= 111) || (Utilities.IS_MI_LAUNCHER && primaryVersion <= 25) || (Utilities.IS_3D_LAUNCHER && primaryVersion <= 44) || (Utilities.IS_3D_EFFECT_LAUNCHER && primaryVersion <= 16) || (Utilities.IS_NOTE_LAUNCHER && primaryVersion <= 45)) {
                        // The flag is committed synchronously right after posting, before the copy
                        // runs on the worker thread, so a copy that fails or is cut short is not
                        // tried again.
                        LauncherModel.sWorker.post(FileUtil::migrateToAppStorage);
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("migrate_android_11", true).commit();
                    }
                }
            }
        }
    }

    /** The migration itself: the old shared-storage folders are copied into the app's own. */
    static void migrateToAppStorage() {
        String sdcard = LauncherApplication.getSDCardPath();
        // Both copies skip target files that already exist, so files already in the app's own
        // folders are kept over the old ones.
        copy(new File(sdcard, "launcher_note10"), new File(getBasePath()));
        copy(new File(getSDCardThemePath()), new File(getThemePath()));
    }

    public static String getBasePath() {
        return LauncherApplication.getRootPath() + File.separator + "launcher_note10";
    }

    public static String getSDCardThemePath() {
        return LauncherApplication.getSDCardPath() + "/.ThemePlay/";
    }

    public static String getThemePath() {
        return LauncherApplication.getRootPath() + "/.ThemePlay/";
    }

    public static int getVersionCode(Context context) {
        int cached = sVersionCode;
        if (cached > 0) {
            return cached;
        }
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES; only versionCode is read from the result.
            // Any failure leaves the cache as it was.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            if (packageInfo != null) {
                sVersionCode = packageInfo.versionCode;
            }
        } catch (Throwable unused) {
        }
        return sVersionCode;
    }

    public static void copy(File fileSource, File fileTarget) {
        copyFile(fileSource, fileTarget);
    }

    private static void copyFile(File fileSource, File fileTarget) {
        // Each directory is recreated with mkdirs, and each child is copied into the entry of the
        // same name in the target.
        if (fileSource.isDirectory()) {
            if (!fileTarget.exists()) {
                fileTarget.mkdirs();
                fileSource.toString();
                fileTarget.toString();
            }
            File[] files = fileSource.listFiles();
            // listFiles returns null when the path can't be listed; that directory is then left
            // empty in the target.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    copyFile(file, new File(fileTarget, file.getName()));
                }
            }
            return;
        }
        // A missing source or an existing target is skipped without any error. There is no
        // overwrite and no merge of contents.
        if (fileSource.exists() && !fileTarget.exists()) {
            try {
                // If createNewFile returns false because the file appeared meanwhile, the copy is
                // skipped too.
                if (fileTarget.createNewFile()) {
                    try (FileInputStream fileInputStream = new FileInputStream(fileSource);
                         FileOutputStream fileOutputStream = new FileOutputStream(fileTarget)) {
                        // The buffer holds 256 KiB. read returns -1 at end of stream, which ends
                        // the loop.
                        byte[] buffer = new byte[262144];
                        while (true) {
                            int read = fileInputStream.read(buffer);
                            if (read > 0) {
                                fileOutputStream.write(buffer, 0, read);
                            } else {
                                fileSource.toString();
                                fileTarget.toString();
                                fileInputStream.close();
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                return;
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                // The exception is printed and the method returns. The target, already created,
                // keeps whatever was written so far.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the rank_100 asset as a zip whose non-directory entries are decoded as GBK and joined
     * into one JSON object keyed by upper-case country code. The device country's packages come
     * first, then CN's packages not already listed. For country US with {US:{a,b},CN:{b,c}}, the
     * result is a, b, c.
     */
    public static ArrayList readAssetsRankPkgFile(Context context) {
        ArrayList arrayList = new ArrayList();
        AssetManager assets = context.getAssets();
        if (assets == null) {
            return arrayList;
        }
        StringBuffer stringBuffer = new StringBuffer();
        InputStream inputStream = null;
        try {
            // A missing asset is printed and gives an empty list.
            inputStream = assets.open("rank_100");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (inputStream == null) {
            return arrayList;
        }
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry != null) {
                    if (!nextEntry.isDirectory()) {
                        // Lines are appended with no separator, so the JSON text is all entries'
                        // lines joined in entry order.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(zipInputStream, "GBK"));
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            stringBuffer.append(line);
                        }
                    }
                } else {
                    String string = new String(stringBuffer);
                    String lowerCase = Locale.getDefault().getCountry().toLowerCase();
                    if (lowerCase == null) {
                        lowerCase = "error";
                    }
                    // Lowering and then raising leaves the code upper case to match the object's
                    // keys. A country with no entry adds nothing.
                    String upperCase = lowerCase.toUpperCase();
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jSONObject = new JSONObject(string);
                        JSONObject countryObject = jSONObject.optJSONObject(upperCase);
                        if (countryObject != null) {
                            Iterator<String> countryKeys = countryObject.keys();
                            while (countryKeys.hasNext()) {
                                arrayList.add(countryKeys.next());
                            }
                        }
                        // If there is no CN object, this line throws. The catch below then returns
                        // whatever the country part already added.
                        Iterator<String> cnKeys = jSONObject.optJSONObject("CN").keys();
                        while (cnKeys.hasNext()) {
                            String next = cnKeys.next();
                            if (!arrayList.contains(next)) {
                                arrayList.add(next);
                            }
                        }
                    }
                    return arrayList;
                }
            }
        } catch (Exception unused) {
            // Any read or parse error returns the list as built so far.
            return arrayList;
        }
    }

    /** The text of an asset file, or "" when it can't be read. */
    public static String readAssetFile(Context context, String name) {
        // Every line gets '\n' appended, so the result ends with a newline even when the file does
        // not, and CRLF line ends become '\n'.
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }
}
