/*
 * Lets the user pick what a launcher gesture does: a built-in action, an installed app, or a
 * shortcut made by another app, each shown as a list in its own paged tab. The launching intent
 * supplies the preference key and a "fling_gesture" value, and choices are written through
 * PrefsHelper only when that value is GESTURE_NONE. An action pick stores its numeric tag under
 * the key. An app pick stores 7 under the key plus a "package;class;title;" string under key +
 * "_string". A shortcut pick starts the chosen creator and, in onActivityResult, stores its
 * returned intent as a URI plus 8. A completed choice goes through end(), which updates the static
 * Workspace gesture flags and finishes the activity.
 */
package launcher.note10.launcher.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.Workspace;
import launcher.note10.launcher.allapps.AppInfoComparator;

import pl.droidsonroids.gif.GestureHelper;

import unnamed.PrefsHelper;
import unnamed.ToastMaker;

public class AppChooserActivity extends MyCompatToolbarActivity {
	/**
	 * Default when the intent has no "fling_gesture" extra; every save in this class happens only
	 * while mFlingGesture equals this value.
	 */
	public static final int GESTURE_NONE = 0;
	/**
	 * Set to this at the start of onCreate; the adapters read it through getActivityContext, so
	 * they must be built after that assignment.
	 */
	private AppChooserActivity mContext;
	/**
	 * May be null if the launching intent has no "preference_key" extra; end() then skips all flag
	 * updates and only finishes.
	 */
	private String mPreferenceKey;
	private int mFlingGesture;
	private ListView mLOShortcutsList, mShortcutsList, mAppsList;
	/**
	 * Created together in onCreate and read by the list click handlers through the static getters.
	 */
	private ActivityListAdapter mLOShortcutsAdapter, mAppsAdapter, mShortcutsAdapter;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mContext = this;
		this.mFlingGesture = getIntent().getIntExtra("fling_gesture", AppChooserActivity.GESTURE_NONE);
		this.mPreferenceKey = getIntent().getStringExtra("preference_key");
		View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_app_chooser, null);
		ViewGroup tabsView = (ViewGroup) view.findViewById(R.id.dialog_tabs);
		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);// ViewPager
		// Converts a 16dp gap between pages into pixels for the current screen; at a density of
		// 2.0 this gives 32.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
				.getDisplayMetrics());
		pager.setPageMargin(pageMargin);
		// Tabs are added in the order actions, applications, shortcuts, each tied to the id of the
		// list view that forms its page.
		SimplePagedTabsHelper pagedTabs = new SimplePagedTabsHelper(this.mContext, tabsView, pager);
		pagedTabs.addTab(R.string.shortcut_actions, R.id.lo_shortcuts_list);
		pagedTabs.addTab(R.string.group_applications, R.id.apps_list);
		pagedTabs.addTab(R.string.group_shortcuts, R.id.shortcuts_list);
		mLOShortcutsList = (ListView) view.findViewById(R.id.lo_shortcuts_list);// actions
		mLOShortcutsList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// -1 marks "no tag yet"; it is replaced on both branches below.
				int gestureTag = -1;
				boolean run = false;
				// Only the actions adapter's leading "default" row has id -1, and it sits at
				// position 0. Choosing it saves GESTURE_NONE with run false, so end() recomputes
				// the flag from the paired gesture instead of switching it on.
				if (id == -1 && position == 0) {
					run = false;
					gestureTag = AppChooserActivity.GESTURE_NONE;
				} else {
					// The default row shifts every entry down by one, so position 3 reads mInfos
					// index 2.
					AppInfo info = getLOShortcutsAdapter(AppChooserActivity.this).getInfos().get(
							position - (getLOShortcutsAdapter(AppChooserActivity.this).isAllowUseDefault() ? 1 : 0));
					run = true;
					gestureTag = info.gestureTag;
					// A tag of -1 is ignored, which leaves the chooser open with nothing saved.
					if (gestureTag == -1) {
						return;
					}
				}
				// The tag is saved as a decimal string, e.g. the app drawer action's tag 5 becomes
				// "5".
				if (getFlingGesture(AppChooserActivity.this) == AppChooserActivity.GESTURE_NONE) {
					PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
							.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), getPreferenceKey(AppChooserActivity.this),
									gestureTag + "");
				}
				endSelection(AppChooserActivity.this,run);
			}
		});
		mAppsList = (ListView) view.findViewById(R.id.apps_list);// apps
		mAppsList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The apps adapter is built without a default row, so the position maps directly
				// to the mInfos index.
				AppInfo info = getAppsAdapter(AppChooserActivity.this).getInfos().get(
						position - (getAppsAdapter(AppChooserActivity.this).isAllowUseDefault() ? 1 : 0));
				// Builds "package;class;title;" with a trailing separator, e.g. "p;p.Main;Mail;"
				// for a component p/p.Main titled Mail.
				StringBuffer stringBuffer = new StringBuffer();
				String packageName;
				String className;
				if (info != null) {
					packageName = info.componentName.getPackageName();
					className = info.componentName.getClassName();
					stringBuffer.append(packageName);
					stringBuffer.append(";");
					stringBuffer.append(className);
					stringBuffer.append(";");
					stringBuffer.append(info.title);
					stringBuffer.append(";");
				}
				String result = stringBuffer.toString();
				// The string is empty only when the list entry was null; a toast is shown and the
				// chooser stays open.
				if(result.isEmpty()){
					ToastMaker.makeText(AppChooserActivity.getActivityContext(AppChooserActivity.this), R.string.pref_gesture_app_unsave, Toast.LENGTH_SHORT).show();
					return;
				}
				// Type 7 goes under the plain key; the detail string is written under key +
				// "_string" only for the nine keys below, and any other key gets just the 7.
				if (result != null && getFlingGesture(AppChooserActivity.this) == AppChooserActivity.GESTURE_NONE) {
					PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
							.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), getPreferenceKey(AppChooserActivity.this), 7 + "");
					PreferenceManager.getDefaultSharedPreferences(AppChooserActivity.getActivityContext(AppChooserActivity.this));
					String sprefKey = getPreferenceKey(AppChooserActivity.this) + "_string"; 
					if(sprefKey.equals("pref_gesture_swipe_down_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_swipe_down_string", result);
					} else if(sprefKey.equals("pref_gesture_swipe_up_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_swipe_up_string", result);
					} else if(sprefKey.equals("pref_gesture_pinch_in_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_pinch_in_string", result);
					} else if(sprefKey.equals("pref_gesture_pinch_out_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_pinch_out_string", result);
					} else if(sprefKey.equals("pref_gesture_desktop_double_tap_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_desktop_double_tap_string", result);
					} else if(sprefKey.equals("pref_gesture_two_fingers_up_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_two_fingers_up_string", result);
					} else if(sprefKey.equals("pref_gesture_two_fingers_down_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_two_fingers_down_string", result);
					} else if(sprefKey.equals("pref_gesture_two_fingers_rotate_ccw_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_two_fingers_rotate_ccw_string", result);
					} else if(sprefKey.equals("pref_gesture_two_fingers_rotate_cw_string")){
						PrefsHelper.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this))
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.getActivityContext(AppChooserActivity.this)), "pref_gesture_two_fingers_rotate_cw_string", result);
					} 
					// Confirms the save; shown only on the path that wrote preferences.
					ToastMaker.makeText(AppChooserActivity.getActivityContext(AppChooserActivity.this), R.string.pref_gesture_app_save, Toast.LENGTH_SHORT).show();
				}
				// Reached even when mFlingGesture is not GESTURE_NONE and nothing was saved, so
				// the gesture flag is still switched on.
				endSelection(AppChooserActivity.this,true);
			}
		});
		mShortcutsList = (ListView) view.findViewById(R.id.shortcuts_list);
		mShortcutsList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getIntent copies the ACTION_CREATE_SHORTCUT query intent and aims it at the
				// chosen component; request code 1 is the only one onActivityResult accepts.
				try {
					startActivityForResult(getShortcutsAdapter(AppChooserActivity.this).getIntent(position), 1);
				} catch (Exception e) {
					ToastMaker.makeText(AppChooserActivity.this, R.string.gesture_setting_error, Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Adapters are built only on the first pass, when all three are still null. Their order is
		// built-in actions with a default row, then launcher apps from the model, then activities
		// that answer ACTION_CREATE_SHORTCUT.
		if ((mLOShortcutsAdapter == null) && (mAppsAdapter == null) && (mShortcutsAdapter == null)) {
			mLOShortcutsAdapter = new ActivityListAdapter(null, true, false);
			mAppsAdapter = new ActivityListAdapter(
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), false,true);
			mShortcutsAdapter = new ActivityListAdapter(new Intent(
					Intent.ACTION_CREATE_SHORTCUT).addCategory(Intent.CATEGORY_DEFAULT), false,false);
		}
		if (mLOShortcutsAdapter != null && mLOShortcutsList != null && mAppsAdapter != null && mAppsList != null
				&& mShortcutsAdapter != null && mShortcutsList != null) {
			mLOShortcutsList.setAdapter(mLOShortcutsAdapter);
			mAppsList.setAdapter(mAppsAdapter);
			mShortcutsList.setAdapter(mShortcutsAdapter);
		}
		// The whole dialog layout becomes the activity's content only after the lists and their
		// adapters are wired.
		setContentView(view);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled results return without finishing, so the user can pick
		// again.
		if (requestCode!=1 || resultCode!=RESULT_OK){
			return;
		}
		if (data != null) {
			// The creator's result must carry EXTRA_SHORTCUT_INTENT; without it an error toast is
			// shown and the chooser stays open.
			Intent intent = (Intent) data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			if (intent == null) {
				ToastMaker.makeText(AppChooserActivity.this, R.string.gesture_setting_error, Toast.LENGTH_SHORT).show();
				return;
			}
			String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
			// Putting the label into the intent's extras makes it part of the stored URI, so the
			// shortcut name survives with the intent.
			intent.putExtra("shortcut_extra_name", name);
			if (getFlingGesture(AppChooserActivity.this) == GESTURE_NONE) {
				// toUri(0) serializes the intent with its extras under key + "_shortcut_intent";
				// the type code 8 is then saved under the plain key.
				PrefsHelper.getInstance(AppChooserActivity.this).putString(PrefsHelper.getPrefsName(AppChooserActivity.this), getPreferenceKey(AppChooserActivity.this) + "_shortcut_intent",
						intent.toUri(0));
				PrefsHelper.getInstance(AppChooserActivity.this)
						.putString(PrefsHelper.getPrefsName(AppChooserActivity.this), getPreferenceKey(AppChooserActivity.this), 8 + "");
			}
		}
		// Also reached when data is null, which switches the gesture on with nothing stored.
		endSelection(AppChooserActivity.this,true);
	}

	/**
	 * These static getters expose private state to the anonymous click listeners and the inner
	 * adapter.
	 */
	public static AppChooserActivity.ActivityListAdapter getShortcutsAdapter(final AppChooserActivity activity) {
		return activity.mShortcutsAdapter;
	}

	public static AppChooserActivity.ActivityListAdapter getAppsAdapter(final AppChooserActivity activity) {
		return activity.mAppsAdapter;
	}

	public static AppChooserActivity.ActivityListAdapter getLOShortcutsAdapter(final AppChooserActivity activity) {
		return activity.mLOShortcutsAdapter;
	}
	
	public static Context getActivityContext(final AppChooserActivity activity) {
		return activity.mContext;
	}

	public static int getFlingGesture(final AppChooserActivity activity) {
		return activity.mFlingGesture;
	}

	public static String getPreferenceKey(final AppChooserActivity activity) {
		return activity.mPreferenceKey;
	}

	/**
	 * With result true, the flag for the gesture's group (swipe, pinch, double tap, two-finger
	 * up/down, rotate) is switched on. With false, it is recomputed from the paired gesture. Keys
	 * not listed leave every flag unchanged.
	 */
	private void end(boolean result) {
		if(mPreferenceKey!=null){
		    if (result) {
				if (mPreferenceKey.equals("pref_gesture_swipe_down") || mPreferenceKey.equals("pref_gesture_swipe_up"))
					Workspace.mSwipeGestureOn = true;
				else if (mPreferenceKey.equals("pref_gesture_pinch_in") || mPreferenceKey.equals("pref_gesture_pinch_out"))
					Workspace.mPinchGestureOn = true;
				else if (mPreferenceKey.equals("pref_gesture_desktop_double_tap"))
					Workspace.mDoubleTapGestureOn = true;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_up") || mPreferenceKey.equals("pref_gesture_two_fingers_down"))
					Workspace.sTwoFingersUpDownOn = true;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_ccw") ||
						mPreferenceKey.equals("pref_gesture_two_fingers_rotate_cw"))
					 Workspace.sTwoFingersRotateOn = true;
		    } else {
				// Without an action here, the gesture stays on only if its counterpart still has one
				if (mPreferenceKey.equals("pref_gesture_swipe_down"))
					Workspace.mSwipeGestureOn = GestureHelper.getGestureSwipeUp(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_swipe_up"))
					Workspace.mSwipeGestureOn = GestureHelper.getGestureSwipeDown(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_pinch_in"))
					Workspace.mPinchGestureOn = GestureHelper.getGesturePinchOut(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_pinch_out"))
					Workspace.mPinchGestureOn = GestureHelper.getGesturePinchIn(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_desktop_double_tap"))
					Workspace.mDoubleTapGestureOn = false;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_up"))
					Workspace.sTwoFingersUpDownOn = GestureHelper.getGestureTwoFingersDown(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_down"))
					Workspace.sTwoFingersUpDownOn = GestureHelper.getGestureTwoFingersUp(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_ccw"))
					Workspace.sTwoFingersRotateOn = GestureHelper.getGestureTwoFingersRotateCW(mContext)!=0;
				else if (mPreferenceKey.equals("pref_gesture_two_fingers_rotate_cw"))
					Workspace.sTwoFingersRotateOn = GestureHelper.getGestureTwoFingersRotateCCW(mContext)!=0;		
		    }
		}
		// The activity finishes on every call, including when mPreferenceKey is null.
		finish();
	}
	
	/**
	 * Static entry point used by the listeners and onActivityResult.
	 */
	public static void endSelection(AppChooserActivity activity,boolean result) {
		activity.end(result);
	}

	/**
	 * Runs in one of three modes. With allowUseDefault it lists fixed built-in actions after a
	 * leading default row. With getApps it lists a sorted copy of the launcher's app list.
	 * Otherwise it lists activities resolved for the query intent. Every position-based method
	 * subtracts one when the default row exists.
	 */
	final class ActivityListAdapter extends BaseAdapter {
		/**
		 * Null for the actions adapter, which never builds intents from it.
		 */
		private final Intent mQueryIntent;
		private final PackageManager mPackageManager;
		private final boolean mAllowUseDefault;
		/**
		 * Replaced wholesale by the cloned app list in apps mode; otherwise filled in place.
		 */
		private ArrayList<AppInfo> mInfos;

		@SuppressWarnings("unchecked")
		public ActivityListAdapter(Intent intent, boolean allowUseDefault, boolean getApps) {
			super();
			this.mQueryIntent = intent;
			this.mPackageManager = AppChooserActivity.getActivityContext(AppChooserActivity.this).getPackageManager();
			this.mAllowUseDefault = allowUseDefault;
			this.mInfos = new ArrayList<AppInfo>();
			if (!allowUseDefault) {
				if(getApps) {
					// Cloning gives this adapter its own ArrayList, so sorting it does not reorder
					// the model's mBgAllAppsList.data.
					ArrayList<AppInfo> apps = (ArrayList<AppInfo>) LauncherAppState
							.getInstance(AppChooserActivity.getActivityContext(AppChooserActivity.this)).getModel().mBgAllAppsList.data.clone();
					this.mInfos = apps;
					Launcher.hideAndPfolderAppIfNeeds(AppChooserActivity.getActivityContext(AppChooserActivity.this), this.mInfos);
					Collections.sort(this.mInfos, new AppInfoComparator(LauncherApplication.getContext()).getAppNameComparator());
					// Returns early so the PackageManager query below is skipped in apps mode.
					return;
				}
				// Each resolved activity becomes an AppInfo carrying its loaded icon, label and
				// component; its gestureTag is left unset.
				List<ResolveInfo> resolveInfos = this.mPackageManager.queryIntentActivities(intent, 0);
				for (ResolveInfo info : resolveInfos) {
					AppInfo appInfo = new AppInfo();
					appInfo.iconBitmap = Utilities.createIconBitmap(info.loadIcon(mPackageManager),
							AppChooserActivity.getActivityContext(AppChooserActivity.this));
					appInfo.title = info.loadLabel(mPackageManager);
					appInfo.componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
					mInfos.add(appInfo);
				}
				// Titles are compared with plain String.compareTo, which is case-sensitive, so
				// "Zoo" sorts before "apple".
				Collections.sort(this.mInfos, new Comparator<AppInfo>() {
					@Override
					public int compare(AppInfo info1, AppInfo info2) {
						return info1.title.toString().compareTo(info2.title.toString());
					}
				});
			} else {
				// The display order is fixed here; the number passed as the last argument, not the
				// row position, is what gets saved, e.g. edit mode saves 9 though it is the fourth
				// action.
				add(R.drawable.lo_action_allapps, R.string.shortcut_appdrawer, 5);
				add(R.drawable.lo_action_hide_app, R.string.shortcut_hide_app, 1);
				add(R.drawable.lo_action_system_setting, R.string.shortcut_system_settings, 3);
				add(R.drawable.lo_action_edit_mode, R.string.shortcut_edit_mode, 9);
				add(R.drawable.lo_action_expand_notification_bar, R.string.shortcut_expand_notificationbar, 2);
				add(R.drawable.lo_action_default_screen, R.string.shortcut_default_page, 6);
				add(R.drawable.lo_action_search, R.string.shortcut_search, 11);
				add(R.drawable.lo_action_voice, R.string.shortcut_voice, 12);
			}
		}

		/**
		 * Builds an entry from drawable and string resources with no componentName, which matters
		 * for getItemId below.
		 */
		private void add(int icon, int title, int gestureTag) {
			AppInfo info0 = new AppInfo();
			info0.iconBitmap = Utilities.createIconBitmap(AppChooserActivity.getActivityContext(AppChooserActivity.this)
					.getResources().getDrawable(icon), AppChooserActivity.getActivityContext(AppChooserActivity.this));
			info0.title = AppChooserActivity.getActivityContext(AppChooserActivity.this).getResources().getString(title);
			info0.gestureTag = gestureTag;
			mInfos.add(info0);
		}
		
		ArrayList<AppInfo> getInfos(){
			return this.mInfos;
		}

		/**
		 * Returns null for the default row; otherwise a fresh copy of the query intent with the
		 * entry's component set.
		 */
		public Intent getIntent(int position) {
			int defaultOffset = this.mAllowUseDefault ? 1 : 0;
			if (defaultOffset != 0 && position == 0) {
				return null;
			}
			return new Intent(this.mQueryIntent).setComponent(mInfos.get(position - defaultOffset).componentName);
		}

		boolean isAllowUseDefault(){
			return this.mAllowUseDefault;
		}
		
		@Override
		public int getCount() {
			// One extra row for the default entry, so the eight built-in actions give a count of
			// 9.
			return this.mInfos.size() + (this.mAllowUseDefault ? 1 : 0);
		}

		@Override
		public Object getItem(int position) {
			int defaultOffset = this.mAllowUseDefault ? 1 : 0;
			if (defaultOffset != 0 && position == 0) {
				return null;
			}
			return (Object) this.mInfos.get(position - defaultOffset);
		}

		// The default entry has id -1, which the actions list checks for
		@Override
		public long getItemId(int position) {
			int defaultOffset = this.mAllowUseDefault ? 1 : 0;
			if (defaultOffset != 0 && position == 0) {
				return -1;
			} else {
				try {
					// The component's hash serves as a stable id. Built-in actions have no
					// component, so the call throws and the position is used instead, e.g.
					// position 2 gives id 2.
					return (long) this.mInfos.get(position - defaultOffset).componentName.hashCode();
				} catch (Exception e) {
					return (long) position;
				}

			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			TextView text;
			ImageView icon;
			final AppChooserActivity activity = AppChooserActivity.this;
			final boolean allowUseDefault = mAllowUseDefault;
			// A recycled view is reused as is; each list has one adapter, so a recycled view
			// always comes from the same layout.
			if (convertView == null) {
				if (allowUseDefault) {
					view = LayoutInflater.from(AppChooserActivity.getActivityContext(activity)).inflate(
							R.layout.list_item_intent2, parent, false);
				} else {
					view = LayoutInflater.from(AppChooserActivity.getActivityContext(activity)).inflate(
							R.layout.list_item_intent, parent, false);
				}
			} else {
				view = convertView;
			}
			// The default row shows the "default" label with the do-nothing icon instead of
			// reading mInfos.
			if (allowUseDefault && position == 0) {
				text = (TextView) view.findViewById(android.R.id.text1);
				text.setText(activity.getString(R.string.pref_gesture_action_default));
				icon = (ImageView) view.findViewById(android.R.id.icon);
			 icon.setImageResource(R.drawable.lo_action_do_nothing);
			} else {
				AppInfo info = mInfos.get(position - (allowUseDefault ? 1 : 0));
				text = (TextView) view.findViewById(android.R.id.text1);
				text.setText(info.title);
				icon = (ImageView) view.findViewById(android.R.id.icon);
				// The stored icon bitmap is wrapped in a new drawable on every bind.
				Drawable icons = new BitmapDrawable(info.iconBitmap);
				icon.setImageDrawable(icons);
			}
			return view;
		}
	}
}
