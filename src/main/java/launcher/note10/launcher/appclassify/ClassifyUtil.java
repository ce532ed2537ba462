/*
 * Sorts the device's launchable apps into named category groups and returns a map from category
 * name to lists of package names. analyzApps first makes sure the bundled classification database
 * has been extracted (unzipDB). It then looks up each launcher activity's package in table d,
 * turns numeric codes into names, and falls back to "Other" or to the platform's game, news or
 * social category. Next it runs a series of intent queries (home screens, browsers, theme actions,
 * app galleries, mail, SMS, system flag) that move matching packages out of "Other". Order
 * matters, because each later pass only sees what earlier passes left in "Other".
 */
package launcher.note10.launcher.appclassify;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.util.AssetsDatabaseManager;

import unnamed.HashUtils;

public abstract class ClassifyUtil {
	/**
	 * Returns a raw HashMap whose values are ArrayList<String> of package names. A package with
	 * several launcher activities is added once per activity, so a group can hold the same name
	 * more than once. If the database can't be opened, the query passes still run, but "Other" is
	 * empty, so they move nothing and the result holds empty Other, Personalization,
	 * Communication, Tools and System lists.
	 */
	public static HashMap analyzApps(Launcher context) {
		final HashMap appGroups = new HashMap<String, ArrayList<String>>();
		final PackageManager packageManager = context.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		final List<ResolveInfo> resultInfos = packageManager.queryIntentActivities(mainIntent, 0);
		// The manager is set up before extraction so that getDatabase below can open the extracted
		// file; an extraction failure is only logged, and the method goes on with whatever
		// database is already there.
		AssetsDatabaseManager.initManager(context);
		try {
			unzipDB(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final SQLiteDatabase db = AssetsDatabaseManager.getManager().getDatabase();
		// Maps the codes stored in _classify to display names. A code missing from this table is
		// kept as its raw string and becomes a group of its own, e.g. a stored "99" yields a group
		// keyed "99".
		final HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("1", "Art & Design");
		hashMap.put("2", "Auto & Vehicles");
		hashMap.put("3", "Beauty");
		hashMap.put("4", "Books & Reference");
		hashMap.put("5", "Business");
		hashMap.put("6", "Comics");
		hashMap.put("7", "Communication");
		hashMap.put("8", "Dating");
		hashMap.put("9", "Education");
		hashMap.put("10", "Entertainment");
		hashMap.put("11", "Finance");
		hashMap.put("12", "Food & Drink");
		hashMap.put("13", "Health & Fitness");
		hashMap.put("14", "House & Home");
		hashMap.put("15", "Libraries & Demo");
		hashMap.put("16", "Life Style");
		hashMap.put("17", "Maps & Navigation");
		hashMap.put("18", "Medical");
		hashMap.put("19", "Music & Audio");
		hashMap.put("20", "News & Books");
		hashMap.put("21", "Personalization");
		hashMap.put("22", "Photography");
		hashMap.put("23", "Productivity");
		hashMap.put("24", "Shopping");
		hashMap.put("25", "Social");
		hashMap.put("26", "Sports");
		hashMap.put("27", "Tools");
		hashMap.put("28", "Travel & Local");
		hashMap.put("29", "Video");
		hashMap.put("30", "Weather");
		hashMap.put("31", "Game");
		if (db != null) {
			// we traverse the installed applications
			for (ResolveInfo mInfo : resultInfos) {
				String packageName = mInfo.activityInfo.packageName;
				// A missing row or a null cursor sends the package to "Other".
				Cursor cursor = db.query("d", new String[]{"_classify"}, "_pkg = ? ", new String[]{packageName}, null, null, null);
				String category;
				if (cursor != null && cursor.moveToFirst()) {
					category = cursor.getString(0);
					if (hashMap.containsKey(category))
						category = hashMap.get(category);
				} else {
					category = "Other";
				}
				// Apps that are still unmatched fall back to the platform's own category. From API
				// 26 this is applicationInfo.category; before that only the FLAG_IS_GAME bit is
				// checked. category holds a single value, so at most one of the three checks can
				// match.
				if (TextUtils.equals("Other", category)
						&& mInfo.activityInfo != null && mInfo.activityInfo.applicationInfo != null) {
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							if (mInfo.activityInfo.applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
								category = "Game";
							}
						} else {
							if ((ApplicationInfo.FLAG_IS_GAME & mInfo.activityInfo.applicationInfo.flags) == ApplicationInfo.FLAG_IS_GAME) {
								category = "Game";
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							if (mInfo.activityInfo.applicationInfo.category == ApplicationInfo.CATEGORY_NEWS) {
								category = "News & Books";
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							if (mInfo.activityInfo.applicationInfo.category == ApplicationInfo.CATEGORY_SOCIAL) {
								category = "Social";
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Appends to the group, creating the group the first time its name is seen.
				if (appGroups.get(category) != null) {
					ArrayList<String> strings = (ArrayList<String>) appGroups.get(category);
					strings.add(packageName);
				} else {
					ArrayList<String> appList = new ArrayList<>();
					appList.add(packageName);
					appGroups.put(category, appList);
				}
				// The cursor is closed whether or not a row was found, and errors from close are
				// ignored.
				if (cursor != null)
					try {
						cursor.close();
					} catch (Exception e) {
					}
			}
		}

		// These lists are fetched or created and stored in appGroups, so each add and remove below
		// changes the returned map directly.
		ArrayList<String> otherList = (ArrayList<String>) appGroups.get("Other");
		ArrayList<String> themeList;
		if (otherList == null) {
			otherList = new ArrayList<>();
			appGroups.put("Other", otherList);
		}
		themeList = (ArrayList) appGroups.get("Personalization");
		if (themeList == null) {
			themeList = new ArrayList<>();
			appGroups.put("Personalization", themeList);
		}
		// Launchers (home-screen apps) move from Other to Personalization. Every pass below uses
		// the same pattern: for each resolved activity, find the first matching entry in
		// otherList, move it, and stop scanning for that activity.
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		final List<ResolveInfo> homes = packageManager.queryIntentActivities(homeIntent, 0);
		for (int i = 0; i < homes.size(); ++i) {
			ResolveInfo resolveInfo = homes.get(i);
			for (int j = 0; j < otherList.size(); j++) {
				if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
					String promotionPackageName = otherList.get(j);
					themeList.add(promotionPackageName);
					otherList.remove(promotionPackageName);
					break;
				}
			}
		}
		ArrayList<String> communicationList = (ArrayList<String>) appGroups.get("Communication");
		if (communicationList == null) {
			communicationList = new ArrayList<>();
			appGroups.put("Communication", communicationList);
		}
		// Apps that can open an http URL are treated as browsers and moved to Communication.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setDataAndType(Uri.parse("http://"), null);
		List<ResolveInfo> browsers = packageManager.queryIntentActivities(intent, 0);
		if (browsers != null && browsers.size() > 0) {
			for (int i = 0; i < browsers.size(); ++i) {
				ResolveInfo browserInfo = browsers.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), browserInfo.activityInfo.packageName)) {
						String browserName = otherList.get(j);
						communicationList.add(browserName);
						otherList.remove(browserName);
						break;
					}
				}
			}
		}
		List<ResolveInfo> queriedInfos;
		// Apps that answer any of the three theme intent actions below move to Personalization.
		intent = new Intent("com.gau.go.launcherex.theme");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						themeList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}
		intent = new Intent("org.adw.launcher.THEMES");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						themeList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}
		intent = new Intent("com.i.launcher.themes");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						themeList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}
		// Activities in the APP_GALLERY category also go to Personalization.
		intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory("android.intent.category.APP_GALLERY");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						themeList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}
		// Mail clients found through a mailto: SENDTO intent move to Communication; the extras
		// play no part in intent resolution.
		intent = new Intent(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						communicationList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}
		// Apps found through an smsto: VIEW intent also move to Communication.
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("smsto:"));
		intent.putExtra("", "");
		queriedInfos = packageManager.queryIntentActivities(intent, 0);
		if (queriedInfos != null && queriedInfos.size() > 0) {
			for (int i = 0; i < queriedInfos.size(); ++i) {
				ResolveInfo resolveInfo = queriedInfos.get(i);
				for (int j = 0; j < otherList.size(); j++) {
					if (TextUtils.equals(otherList.get(j), resolveInfo.activityInfo.packageName)) {
						String promotionPackageName = otherList.get(j);
						communicationList.add(promotionPackageName);
						otherList.remove(promotionPackageName);
						break;
					}
				}
			}
		}

		// Tools is only created here so that the key exists; System receives the preinstalled apps
		// in the final pass.
		ArrayList<String> toolList = (ArrayList<String>) appGroups.get("Tools");
		if (toolList == null) {
			toolList = new ArrayList<>();
			appGroups.put("Tools", toolList);
		}
		ArrayList<String> systemList = (ArrayList<String>) appGroups.get("System");
		if (systemList == null) {
			systemList = new ArrayList<>();
			appGroups.put("System", systemList);
		}
		final Intent mainIntent2 = new Intent(Intent.ACTION_MAIN);
		mainIntent2.addCategory(Intent.CATEGORY_LAUNCHER);
		// Final pass: an app flagged FLAG_SYSTEM moves to System only if it is still in Other, so
		// a system app already placed in a category keeps it.
		for (int i = 0; i < resultInfos.size(); i++) {
			if (resultInfos.get(i) != null && resultInfos.get(i).activityInfo != null && resultInfos.get(i).activityInfo.applicationInfo != null) {
				ApplicationInfo applicationInfo = resultInfos.get(i).activityInfo.applicationInfo;
				if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
					for (int j = 0; j < otherList.size(); j++) {
						if (TextUtils.equals(otherList.get(j), applicationInfo.packageName)) {
							String promotionPackageName = otherList.get(j);
							systemList.add(promotionPackageName);
							otherList.remove(promotionPackageName);
							otherList.remove(promotionPackageName);
							break;
						}
					}
				}
			}
		}
		return appGroups;
	}

	/**
	 * Extracts classify.zip from assets into the app's databases directory, unless the preference
	 * flag is set and classify.db already exists.
	 */
	private static void unzipDB(Context mContext) throws IOException {
		AssetManager assetManager = mContext.getAssets();
		if (assetManager != null) {
			String outPath = "/data/data/" + mContext.getApplicationInfo().packageName + "/databases/";
			String assetsZipName = "classify.zip";
			String outFileName = outPath.concat("classify.db");
			File oldFile = new File(outFileName);
			SharedPreferences sp = mContext.getSharedPreferences(AssetsDatabaseManager.class.toString(), Context.MODE_PRIVATE);
			// Both conditions must hold to skip, so a database file that was deleted is extracted
			// again on the next call.
			if (sp.getBoolean("classify.db", false) && oldFile.exists()) return;
			InputStream inputStream = assetManager.open(assetsZipName);
			String outFileParentDir = HashUtils.concat("/data/data/", mContext.getApplicationInfo().packageName, "/databases");
			try {
				ZipInputStream zipInputStream = new ZipInputStream(inputStream);
				ZipEntry zipEntry;
				String szName;
				while ((zipEntry = zipInputStream.getNextEntry()) != null) {
					try {
						szName = zipEntry.toString();
						byte[] buffer = new byte[4096];
						File destination = new File(outFileParentDir);
						if (!destination.exists()) destination.mkdirs();
						szName = zipEntry.getName();
						// An entry is skipped, not written, when its canonical path doesn't start
						// with the databases directory.
						File record = new File(outFileParentDir, szName);
						try {
							String canonicalPath = record.getCanonicalPath();
							if (!canonicalPath.startsWith(outFileParentDir)) {
								throw new SecurityException(
									"Found Zip Path Traversal Vulnerability with " +
										canonicalPath);
							}
						} catch (SecurityException e) {
							continue;
						}
						FileOutputStream fileOutputStream = new FileOutputStream(record);
						BufferedOutputStream out = new BufferedOutputStream(fileOutputStream, buffer.length);
						try {
							int bytes;
							// Copies in 4 KB chunks; read returns -1 at the end of the current
							// entry, not at the end of the archive.
							while ((bytes = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
								out.write(buffer, 0, bytes);
							}
							out.flush();
						} finally {
							out.close();
						}
						// Set after any entry is written, so one written entry is enough for the
						// early return above on later calls, as long as classify.db exists.
						sp.edit().putBoolean("classify.db", true).commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				zipInputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
