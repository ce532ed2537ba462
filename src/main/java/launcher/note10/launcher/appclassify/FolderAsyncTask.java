/*
 * Runs app classification off the UI thread and hands the result to a listener. The constructor
 * snapshots the model's all-apps list. doInBackground calls ClassifyUtil.analyzApps and then
 * re-sorts packages still in "Other" by keywords. onPostExecute passes the finished map to the
 * listener, which must be set before the task completes.
 */
package launcher.note10.launcher.appclassify;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;

public final class FolderAsyncTask extends AsyncTask<Void, Void, Void> {
	public static final int DEFAULT_INDEX = 0;
	private final Launcher mContext;
	private final ArrayList<AppInfo> mDrawerShowApps;
	private OnClassifySuccessListener onClassifySuccessListener = null;
	private HashMap<String, ArrayList<String>> infos;

	public FolderAsyncTask(Launcher context) {
		this.mContext = context;
		// A shallow clone, so the background loop iterates its own list rather than the model's
		// live one.
		this.mDrawerShowApps = (ArrayList<AppInfo>) LauncherAppState.getInstance(context).getModel().mBgAllAppsList.data.clone();
	}

	@Override
	public Void doInBackground(Void... params) {
		try {
			infos = ClassifyUtil.analyzApps(mContext);
			ArrayList<String> otherInfos = infos.get("Other");
			for (AppInfo info : mDrawerShowApps) {
				String appMessage = "";
				if (info.intent != null && info.componentName != null) {
					appMessage += info.componentName.getPackageName();
				}
				// Joins the package name with the lower-cased title, e.g. "com.example.gallery
				// photo editor", which matches "photo" and gives Photography. The keyword groups
				// are checked in order and the first match wins, so a name containing both "game"
				// and "camera" counts as Game.
				appMessage += TextUtils.isEmpty(info.title) ? "" : (" " + info.title.toString().toLowerCase());
				String title = null;
				if (appMessage.contains("game")) {
					title = "Game";
				} else if (appMessage.contains("camera") || appMessage.contains("photo")) {
					title = "Photography";
				} else if (appMessage.contains("theme") || appMessage.contains("launcher") || appMessage.contains("wallpaper") || appMessage.contains("icon")) {
					title = "Personalization";
				} else if (appMessage.contains("music") || appMessage.contains("video") || appMessage.contains("audio") || appMessage.contains("pay") || appMessage.contains("bank") || appMessage.contains("mall")) {
					title = "Life Style";
				} else if (appMessage.contains("call") || appMessage.contains("sms") || appMessage.contains("message") || appMessage.contains("chat") || appMessage.contains("talk") || appMessage.contains("browser") || appMessage.contains("contact") || appMessage.contains("dialer")) {
					title = "Communication";
				} else if (appMessage.contains("clean") || appMessage.contains("security") || appMessage.contains("lock")) {
					title = "Tools";
				}
				if (title != null) {
					String pkgName = null;
					if (info.intent != null && info.intent.getComponent() != null) {
						pkgName = info.intent.getComponent().getPackageName();
					}
					// Only packages still in Other are moved; remove takes out just the first
					// occurrence.
					if (pkgName != null && (otherInfos.contains(pkgName))) {
						otherInfos.remove(pkgName);
						ArrayList<String> currentInfos = infos.get(title);
						if (currentInfos == null) {
							currentInfos = new ArrayList<>();
							infos.put(title, currentInfos);
						}
						currentInfos.add(pkgName);
					}
				}
			}
		} catch (Exception e) {
		}
		// Any exception ends classification silently. If analyzApps threw, infos stays null and
		// the listener receives null.
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Runs on the UI thread; if no listener is set, the result is dropped.
		if (onClassifySuccessListener != null)
			onClassifySuccessListener.classifySuccess(infos);
	}

	public void setOnClassifySuccessListener(OnClassifySuccessListener onClassifySuccessListener) {
		this.onClassifySuccessListener = onClassifySuccessListener;
	}

	public interface OnClassifySuccessListener {
		void classifySuccess(HashMap<String, ArrayList<String>> infos);
	}

}
