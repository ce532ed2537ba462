/*
 * Runs one of three store jobs on demand. It can close a category screen's loading dialog and
 * report a timeout when the list came back empty. It can gather installed launcher themes from
 * five intent queries and copy each theme's wallpaper resource to its wallpaperPath. Or it can
 * cancel a running 3D-store load, close its dialog and report a network failure. All state lives
 * on the source objects, which run reads and changes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.theme.store.WallpaperEachCategoryActivity;
import com.welrovan.theme.store.WallpaperLocalView;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.note10.launcher.R;

/**
 * kind selects the task and what source is cast to: 0 the category activity, 1 the local wallpaper
 * view, anything else the TaskRunnable4 that loads the 3D wallpaper store.
 */
public final class StoreRunnable implements Runnable{
	public final int kind;
	public final Object source;

	/**
	 * The first argument is stored as source whatever its type; run casts it according to kind.
	 */
	public StoreRunnable(Object wallpaperEachCategoryActivity, int i) {
		kind=i;
		source=wallpaperEachCategoryActivity;
	}
	@Override
	public final void run() {
		switch(kind){
			case 0:
				WallpaperEachCategoryActivity wallpaperEachCategoryActivity=(WallpaperEachCategoryActivity)source;
				Dialog dialog=wallpaperEachCategoryActivity.loadingDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				// A null list gives no toast; only a list that exists but is empty shows the
				// timeout message.
				if (wallpaperEachCategoryActivity.wallpapers != null && wallpaperEachCategoryActivity.wallpapers.size() <= 0) {
					ToastMaker.makeToast(wallpaperEachCategoryActivity,Toast.LENGTH_SHORT, "Time out, please check later").show();
				}
				break;
			case 1:
				WallpaperLocalView wpv=(WallpaperLocalView)source;
				Context context=wpv.context;
				ArrayList<ThemeData> arrayList = wpv.themes;
				// Empties the current list or creates a new one, so themes is non-null for the
				// copy loop below.
				if (arrayList != null) {
					arrayList.clear();
				} else {
					wpv.themes = new ArrayList();
				}
				// The five queries match different launcher theme formats, and each result goes to
				// addThemes in turn. Any Exception or OutOfMemoryError silently skips the queries
				// that remain and keeps the themes added so far.
				try {
					PackageManager packageManager = context.getPackageManager();
					Intent themeIntent = new Intent("com.gau.go.launcherex.theme");
					List<ResolveInfo> resInfos = packageManager.queryIntentActivities(themeIntent, 0);
					wpv.addThemes(packageManager, resInfos);

					themeIntent = new Intent("org.adw.launcher.THEMES");
					resInfos = packageManager.queryIntentActivities(themeIntent, 0);
					wpv.addThemes(packageManager, resInfos);

					themeIntent = new Intent("com.oplus.launcher.themes");
					resInfos = packageManager.queryIntentActivities(themeIntent, 0);
					wpv.addThemes(packageManager, resInfos);

					themeIntent = new Intent(Intent.ACTION_MAIN);
					themeIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
					resInfos = packageManager.queryIntentActivities(themeIntent, 0);
					wpv.addThemes(packageManager, resInfos);

					themeIntent = new Intent(Intent.ACTION_MAIN);
					themeIntent.addCategory("com.anddoes.launcher.THEME");
					resInfos = packageManager.queryIntentActivities(themeIntent, 0);
					wpv.addThemes(packageManager, resInfos);
				} catch (Exception e) {
				} catch (OutOfMemoryError e) {
				}
				// Each theme is handled on its own; a failure is printed and the loop moves to the
				// next one.
				Iterator iterator = wpv.themes.iterator();
				while (iterator.hasNext()) {
					ThemeData themeData = (ThemeData) iterator.next();
					InputStream inputStream = null;
					BufferedOutputStream bufferedOutputStream = null;
					FileOutputStream fileOutputStream = null;
					try {
						Context c = context.createPackageContext(themeData.packageName, Context.CONTEXT_IGNORE_SECURITY);
						Resources r = c.getResources();
						// Uses two lookups: the theme_wallpaper string holds a drawable name,
						// which is then resolved. An identifier of 0 at either step skips the
						// theme and writes no file.
						int identifier = r.getIdentifier("theme_wallpaper", "string", themeData.packageName);
						if (identifier > 0) {
							String string = r.getString(identifier);
							identifier = r.getIdentifier(string, "drawable", themeData.packageName);
							if (identifier > 0) {
								inputStream = r.openRawResource(identifier);
								fileOutputStream = new FileOutputStream(new File(themeData.wallpaperPath));
								bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
								// Copies one byte per call. The first loop runs while at least
								// 1024 bytes are reported available, and the second reads until
								// -1, so together they copy the whole stream whatever available
								// reports.
								while (inputStream.available() >= 1024) {
									bufferedOutputStream.write(inputStream.read());
								}
								while (true) {
									int c2 = inputStream.read();
									if (c2 == -1) {
										break;
									}
									bufferedOutputStream.write(c2);
								}
							}
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					} finally {
						// The close helpers run in finally whether or not the copy failed, and
						// they get null streams when a lookup skipped the theme.
						ScreenMetrics.closeInput(inputStream);
						ScreenMetrics.closeOutput(bufferedOutputStream);
						ScreenMetrics.closeOutput(fileOutputStream);
					}
				}
				break;
			default:
				wallpaper3dStoreMain wallpaper3dStoreMain= (wallpaper3dStoreMain) ((TaskRunnable4)source).target;
				 {
					// Cancels only a load that is running and not already cancelled; passing true
					// lets the worker thread be interrupted.
					if (wallpaper3dStoreMain.loadTask != null && !wallpaper3dStoreMain.loadTask.isCancelled() && wallpaper3dStoreMain.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
						wallpaper3dStoreMain.loadTask.cancel(true);
					}
					if (wallpaper3dStoreMain.loadingDialog != null) {
						LoadingDialog loadingDialog = wallpaper3dStoreMain.loadingDialog;
						 {
						 AlertDialog alertDialog = loadingDialog.dialog;
							if (alertDialog != null) {
								AlertDialog ad = wallpaper3dStoreMain.loadingDialog.dialog;
								// Dismisses through the activity only when the dialog exists and
								// is on screen.
								if (ad != null && ad.isShowing()) {
									wallpaper3dStoreMain.dismissLoadingDialog(wallpaper3dStoreMain);
								}
							}

						}
					}
					// The network-failure toast is shown every time this branch runs, after the
					// cleanup above.
					Toast toast = Toast.makeText(wallpaper3dStoreMain, R.string.network_fail, Toast.LENGTH_LONG);
					// toasts on Android 7.0/7.1 need extra handling before being shown
					if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
						CommonUtils.fixToast(toast);
					}
					toast.show();
				}
				break;
		}
	}
}
