/*
 * Keeps custom icons per app component: PNG files go in a hidden .changeicon folder under
 * FileUtil's base path, and string values go in the "change_icon" SharedPreferences. Keys join the
 * package and class name with "_", or with ":" in an older format that getValue migrates and
 * removeValue falls back to. The single mPref field is cast to SharedPreferences, Bitmap or View
 * depending on the method, so each instance must hold the type its methods expect. getInstance
 * yields the preferences-backed one.
 */
package launcher.note10.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import launcher.note10.launcher.util.FileUtil;

import unnamed.BitmapLoader;
import unnamed.HashUtils;

public final class ChangeIconPreference {
	/**
	 * Created lazily by getInstance and kept for later calls; its mPref is the preferences object.
	 */
	private static ChangeIconPreference mSelf;
	private Object mPref;

	public ChangeIconPreference(Object obj) {
		this.mPref = obj;
	}

	/**
	 * A null class name gives the package alone, so ("com.a", null) gives "com.a" and ("com.a",
	 * "Main") gives "com.a_Main".
	 */
	private static String combineBmpName(String name, String suffix) {
		return suffix == null ? name : HashUtils.join(name, "_", suffix);
	}

	private static String combineBmpNameOld(String name, String suffix) {
		return suffix == null ? name : HashUtils.join(name, ":", suffix);
	}

	public static Bitmap getBitmap(String pkgName, String clsName) {
		return BitmapLoader.decodeFile(getImgSavePath(pkgName, combineBmpName(pkgName, clsName)).getAbsolutePath());
	}
	
	public static Bitmap getBitmapOld(String pkgName, String clsName) {
		return BitmapLoader.decodeFile(getImgSavePath(pkgName, combineBmpNameOld(pkgName, clsName)).getAbsolutePath());
	}

	/**
	 * Returns null for a null package; otherwise it tries to create the folder before building the
	 * file.
	 */
	public static File getImgSavePath(String pkgName, String fileName) {
		if (pkgName == null) {
			return null;
		}
		File file = new File(FileUtil.getBasePath().concat("/.changeicon"));
		if (!file.exists()) {
			file.mkdirs();
		}
		return new File(file, fileName);
	}

	public static ChangeIconPreference getInstance(Context context) {
		// Not synchronized, and the preferences from the first context are reused for every later
		// context.
		if (mSelf == null) {
			ChangeIconPreference iconEditor = new ChangeIconPreference();
			iconEditor.mPref = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
			mSelf = iconEditor;
		}
		return mSelf;
	}

	public static void saveBmp(Bitmap bitmap, String pkgName, String clsName) {
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(getImgSavePath(pkgName, combineBmpName(pkgName, clsName)));
			if (bitmap != null) {
				// A null bitmap still leaves an empty file, because opening the stream creates or
				// truncates it.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			}
			try {
				fileOutputStream.close();
			} catch (Exception ignored) {
			}
		} catch (Exception e) {
			// After a failed write the bitmap is recycled, so callers must not draw it afterwards;
			// other throwables close the stream and are rethrown.
			if (bitmap != null) {
				bitmap.recycle();
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception ignored) {
				}
			}
		} catch (Throwable t) {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception ignored) {
				}
			}
			throw t;
		}
	}

	public void destroy() {
		this.mPref = null;
	}

	public Bitmap getTexture() {
		return (Bitmap) this.mPref;
	}
	
	public String getValue(String pkgName, String clsName) {
		SharedPreferences preferences = (SharedPreferences) this.mPref;
		// values stored under the old key format are moved to the new one
		String str = preferences.getString(combineBmpNameOld(pkgName, clsName), null);
		if (str != null) {
			preferences.edit().remove(combineBmpNameOld(pkgName, clsName)).commit();
			// setValue skips empty names, so a migrated value with an empty package or class is
			// removed but not stored again.
			setValue(pkgName, clsName, str);
			return str;
		}
		return preferences.getString(combineBmpName(pkgName, clsName), null);
	}

	public void initForSize(int size) {
		// Replaces the held bitmap with an unfiltered size-by-size copy, which drops the aspect
		// ratio.
		this.mPref = Bitmap.createScaledBitmap((Bitmap) this.mPref, size, size, false);
	}

	public boolean onPressed() {
		View view = (View) this.mPref;
		return view.isLongClickable() && view.performLongClick();
	}

	public void removeValue(String pkgName, String clsName) {
		SharedPreferences preferences = (SharedPreferences) this.mPref;
		preferences.edit().remove(combineBmpName(pkgName, clsName)).commit();
		File file = getImgSavePath(pkgName, combineBmpName(pkgName, clsName));
		// The old-format key and file are cleared only when no new-format file exists.
		if (file.exists()) {
			file.delete();
		} else {
			preferences.edit().remove(combineBmpNameOld(pkgName, clsName)).commit();
			file = getImgSavePath(pkgName, combineBmpNameOld(pkgName, clsName));
			if (file.exists()) {
				file.delete();
			}
		}
	}

	public void setValue(String pkgName, String clsName, String value) {
		// Empty names are ignored, while a null name throws.
		if (!pkgName.equals("") && !clsName.equals("")) {
			((SharedPreferences) this.mPref).edit().putString(combineBmpName(pkgName, clsName), value).commit();
		}
	}

	public ChangeIconPreference() {
	}
}
