/*
 * Drives the notification-badge settings list by binding each row of a flattened list from
 * BadgeAppsItemHelper to the matching holder type. Shared state is the master-switch flag, the
 * common-apps flag, the first-use flag, the Gmail flag and the list of selected package names. The
 * constructor loads that state from preferences; the switch listeners change it, write it back
 * through PrefsHelper and refresh rows. The master switch gates the other rows: while it is off,
 * app rows are grayed and their switches disabled. Every app selection change goes through
 * setSelectedItem, which rewrites the whole stored package list.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.R;
import launcher.note10.launcher.billing.Security;
import launcher.note10.launcher.guidepage.GuideEnableNotificationAccessActivity;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.MathUtils;
import unnamed.PrefsHelper;
import unnamed.ToastMaker;

public final class NotificationBadgeAdapter
        extends RecyclerView.Adapter {
    /**
     * Supplies the flattened row list; every row count, view type and section position comes from
     * it.
     */
    private final BadgeAppsItemHelper badgeAppsItemHelper;
    private final NotificationBadgeActivity mContext;
    /**
     * Source lists for the app rows; a row's section position indexes straight into one of them.
     */
    private final ArrayList<AppInfo> mRecommendedApps;
    private final ArrayList<AppInfo> mCommonApps;
    /**
     * Package names whose badges are shown. setSelectedItem keeps this list free of duplicates and
     * persists it as one ';'-separated string after every change.
     */
    private final ArrayList<String> mSelectedPkgs;
    private final ColorMatrixColorFilter colorMatrixColorFilter;
    /**
     * Effective master-switch state: true only when the stored preference is on and the
     * i.isNotificationListenerServiceEnabled call also returns true, as read here and in
     * updateData.
     */
    private boolean switchEnable;
    private boolean commonSwitchSate;
    /**
     * Set once the first-time auto-selection of recommended apps has run, so turning the master
     * switch on again later keeps the user's picks.
     */
    private boolean hasClicked;
    /**
     * Checked state for the Gmail row, which comes from its own preference rather than from
     * mSelectedPkgs.
     */
    private boolean mGmailCheck;

    public NotificationBadgeAdapter(NotificationBadgeActivity activity, ArrayList<AppInfo> reApps, ArrayList<AppInfo> commonApps) {
        mContext = activity;
        mRecommendedApps = reApps;
        mCommonApps = commonApps;
        mSelectedPkgs = new ArrayList<>();
        badgeAppsItemHelper = new BadgeAppsItemHelper(reApps, commonApps);


        switchEnable = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean("pref_badge_switch_master_button_state", false)
                && i.isNotificationListenerServiceEnabled(activity);
        commonSwitchSate = PreferenceManager
                .getDefaultSharedPreferences(mContext)
                .getBoolean("pref_badge_common_apps_state", false);
        hasClicked = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_badge_switch_master_button_clicked", false);
        boolean firstOpenGmail = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_badge_first_turn_on_gmail", true);
        mGmailCheck = PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("pref_more_unread_gmail_count", false);
        // Gray-scale filter for icons while badges are turned off
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        // Rebuilds the selection from the stored string. For "a;b;", split yields [a, b] because
        // String.split drops trailing empty strings, matching the trailing ';' that
        // setSelectedItem writes. A null or empty string leaves the list empty.
        String showBadgeApps = i.getShowBadgeApps(activity);
        if (!TextUtils.isEmpty(showBadgeApps)) {
            String[] apps = showBadgeApps.split(";");
            for (int i = 0; i < apps.length; i++) {
                mSelectedPkgs.add(apps[i]);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Row count and row type both come straight from the helper's flattened list built in the
        // constructor.
        return badgeAppsItemHelper.getItemInfo().size();
    }

    @Override
    public final int getItemViewType(int position) {
        return badgeAppsItemHelper.getItemInfo().get(position).getType();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each row entry carries its view type and, for app rows, its index within its own section
        // list.
        BadgeAppsItemHelper$BadgeAppsItemInfo itemInfo = badgeAppsItemHelper.getItemInfo().get(position);
        AppInfo appInfo;
        final int viewType = itemInfo.getType();
        switch (viewType) {
            case 1000:
                final SwitchMasterViewHolder holder1 = (SwitchMasterViewHolder) holder;
                SwitchCompat masterSwitch = holder1.masterSwitch;
                // Clears any listener left from an earlier bind before setting the checked state,
                // so a recycled holder doesn't fire an old callback with a stale position.
                masterSwitch.setOnCheckedChangeListener(null);
                masterSwitch.setChecked(switchEnable);
                holder1.masterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Turning badges on needs the listener check to pass; when it fails, the
                        // user is sent to the access settings and the switch is flipped back to
                        // off.
                        if (checked) {
                            // When isPrimeRequired holds, the redirect happens only if
                            // showPrimeDialog also returns true and the check fails; any other
                            // outcome falls through to saving the new state below.
                            if (MathUtils.isPrimeRequired(mContext)) {
                                if (Security.showPrimeDialog(mContext)) {
                                    if (!i.isNotificationListenerServiceEnabled(mContext)) {
                                        NotificationBadgeAdapter.startNotificationAccessSettings(NotificationBadgeAdapter.this, (Activity) mContext);
                                        NotificationBadgeActivity.onRequirePermission = true;
                                        CompoundButton compoundButton2 = holder1.masterSwitch;
                                        SwitchCompat lcCompoundButton = holder1.masterSwitch;
                                        // Reverts the switch with the listener detached so the
                                        // revert doesn't re-enter this callback, then reattaches
                                        // this same listener.
                                        compoundButton2.setOnCheckedChangeListener(null);
                                        lcCompoundButton.setChecked(false);
                                        lcCompoundButton.setOnCheckedChangeListener(this);
                                        return;
                                    }
                                }
                            } else if (!i.isNotificationListenerServiceEnabled(mContext)) {
                                NotificationBadgeAdapter.startNotificationAccessSettings(NotificationBadgeAdapter.this, (Activity) mContext);
                                NotificationBadgeActivity.onRequirePermission = true;
                                CompoundButton compoundButton2 = holder1.masterSwitch;
                                SwitchCompat lcCompoundButton = holder1.masterSwitch;
                                compoundButton2.setOnCheckedChangeListener(null);
                                lcCompoundButton.setChecked(false);
                                lcCompoundButton.setOnCheckedChangeListener(this);
                                return;
                            }
                        }
                        // Stores the new state both in the field that binding reads and in
                        // preferences through PrefsHelper.
                        setSwitchEnable(NotificationBadgeAdapter.this, checked);
                        PrefsHelper.getInstance(mContext)
                                .putBoolean(PrefsHelper.getPrefName(mContext),
                                        "pref_badge_switch_master_button_state", checked);
                        // First time badges are turned on: select all recommended apps except Gmail
                        if (!getHasClicked(NotificationBadgeAdapter.this) && checked) {
                            for (int i = 0; i < getRecommendedApps(NotificationBadgeAdapter.this).size(); i++) {
                                AppInfo appInfo1 = (AppInfo) getRecommendedApps(NotificationBadgeAdapter.this).get(i);
                                // Rows without a component name are skipped, and Gmail is left to
                                // its own preference-driven toggle.
                                if (appInfo1.componentName != null && !appInfo1.componentName.getPackageName().equals("com.google.android.gm")) {
                                    NotificationBadgeAdapter.setAppSelected(NotificationBadgeAdapter.this, true, appInfo1);
                                }
                            }
                            // Marking the first run both in memory and in preferences stops this
                            // auto-selection from repeating on later turn-ons, including after the
                            // constructor runs again.
                            NotificationBadgeAdapter.setHasClicked(NotificationBadgeAdapter.this);
                            PrefsHelper.getInstance(mContext).putBoolean(
                                    PrefsHelper.getPrefName(mContext),
                                    "pref_badge_switch_master_button_clicked", true);
                        }
                        // Refreshes every row after this one so their enabled and grayed state
                        // follows the switch. With the master row at position 0 and 10 rows, that
                        // is rows 1 through 9.
                        notifyItemRangeChanged(position + 1, getItemCount() - 1);
                    }
                });
                // This is the same value set above, so the state doesn't change and the new
                // listener isn't triggered.
                masterSwitch.setChecked(switchEnable);
                break;
            case 1003:
                final CommonHeaderViewHolder holder3 = (CommonHeaderViewHolder) holder;
                // The common switch can be used only while the master switch is on.
                if (switchEnable) {
                    holder3.commonSwitch.setEnabled(true);
                } else {
                    holder3.commonSwitch.setEnabled(false);
                }

                holder3.commonSwitch.setChecked(commonSwitchSate);

                holder3.commonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Changes made while the master switch is off are ignored and not stored.
                        if (switchEnable) {
                            commonSwitchSate = checked;
                            PrefsHelper.getInstance(mContext)
                                    .putBoolean(PrefsHelper.getPrefName(mContext),
                                            "pref_badge_common_apps_state", checked);
                            // Applies the header state to every common app; each call rewrites the
                            // stored package list.
                            for (int i = 0; i < mCommonApps.size(); i++) {
                                NotificationBadgeAdapter.setAppSelected(NotificationBadgeAdapter.this, checked, mCommonApps.get(i));
                            }
                            // Posting makes the NotificationBadgeRefresher run after this callback
                            // returns, rather than inside the switch's change dispatch.
                            compoundButton.post(new NotificationBadgeRefresher(NotificationBadgeAdapter.this, position));
                        }
                    }
                });
                break;
            case 1004:
            case 1005:
                final AppsItemViewHolder holder2 = (AppsItemViewHolder) holder;
                // While the master switch is off, the label is disabled and the icon is drawn
                // through the grayscale filter. The on branch clears the filter because a recycled
                // holder may still carry it.
                if (switchEnable) {
                    holder2.ivIcon.setColorFilter(null);
                    holder2.tvApp.setEnabled(true);
                } else {
                    holder2.tvApp.setEnabled(false);
                    holder2.ivIcon.setColorFilter(colorMatrixColorFilter);
                }
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With badges on, tapping anywhere on the row toggles its switch, which
                        // then runs the switch listener bound below. With badges off, the tap may
                        // instead send the user to the access settings.
                        if (switchEnable) {
                            holder2.appsItemSwitch.setChecked(!holder2.appsItemSwitch.isChecked());
                        } else if (Security.showPrimeDialog((NotificationBadgeActivity) mContext)
                                && !i.isNotificationListenerServiceEnabled(mContext)) {
                            startNotificationAccessSettings(NotificationBadgeAdapter.this, (Activity) mContext);
                            NotificationBadgeActivity.onRequirePermission = true;
                        }
                    }
                });
                // The section position indexes the recommended list for type 1004 and the common
                // list for type 1005.
                int itemPosition = itemInfo.getSectionPosition();
                if (viewType == 1004) {
                    appInfo = mRecommendedApps.get(itemPosition);
                } else {
                    appInfo = mCommonApps.get(itemPosition);
                }
                holder2.tvApp.setText(appInfo.title);
                // A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
                if (appInfo.iconBitmap != null && !appInfo.iconBitmap.isRecycled()) {
                    holder2.ivIcon.setImageBitmap(appInfo.iconBitmap);
                }
                // Detaches the previous listener before restoring the checked state, so the
                // restore doesn't count as a user change.
                holder2.appsItemSwitch.setOnCheckedChangeListener(null);
                if (appInfo.componentName != null) {
                    // Gmail's checked state comes from mGmailCheck; every other app is checked
                    // when its package is in mSelectedPkgs.
                    if (appInfo.componentName.getPackageName().equals("com.google.android.gm")) {
                        holder2.appsItemSwitch.setChecked(mGmailCheck);
                    } else {
                        String packageName = appInfo.componentName.getPackageName();
                        holder2.appsItemSwitch.setChecked(mSelectedPkgs != null && !mSelectedPkgs.isEmpty() && mSelectedPkgs.contains(packageName));
                    }
                }
                // A listener is attached only while badges are on and the row has a component
                // name; otherwise the switch keeps no listener after the detach above.
                if (switchEnable) {
                    holder2.appsItemSwitch.setEnabled(true);
                    final AppInfo info = appInfo;

                    if (info.componentName != null) {
                        if (info.componentName.getPackageName().equals("com.google.android.gm")) {
                            holder2.appsItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                                    // Turning Gmail on opens the launcher settings instead of
                                    // recording a selection. Turning it off clears the whole
                                    // gmail_pref_name file and stores the unread-count preference
                                    // as false.
                                    if (checked) {
                                        SettingsActivity.startLauncherSetting(mContext);
                                    } else {
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences("gmail_pref_name", Context.MODE_PRIVATE).edit();
                                        editor.clear();
                                        editor.apply();
                                        PrefsHelper.getInstance(mContext).putBoolean(PrefsHelper.getPrefName(mContext),
                                                "pref_more_unread_gmail_count", false);
                                    }
                                }
                            });
                        } else {
                            holder2.appsItemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                                    // Other apps simply join or leave the stored selection.
                                    NotificationBadgeAdapter.setAppSelected(NotificationBadgeAdapter.this, checked, info);
                                }
                            });
                        }
                    }
                } else {
                    holder2.appsItemSwitch.setEnabled(false);
                }
                break;
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        NotificationBadgeActivity context = mContext;
        View view;
        // View types: 1000 is the master switch, 1001 the setting row, 1002 the recommended
        // header, 1003 the common header, and 1004 and 1005 are app rows sharing one layout.
        switch (viewType) {
            case 1000:
                view = LayoutInflater.from(context).inflate(
                        R.layout.badge_master_switch_item, parent, false);
                SwitchMasterViewHolder holder1 = new SwitchMasterViewHolder(view);
                // The switch view is looked up here because the holder's constructor doesn't set
                // it.
                holder1.masterSwitch = view.<SwitchCompat>findViewById(R.id.checkbox);
                ImageView primeTagIv = view.findViewById(R.id.iv_prime);
                // The prime tag shows only for users who aren't prime.
                if (OsUtil.isPrimeUser(context)) {
                    primeTagIv.setVisibility(View.GONE);
                } else {
                    primeTagIv.setVisibility(View.VISIBLE);
                }
                holder = holder1;
                break;
            case 1001:
                view = LayoutInflater.from(context).inflate(
                        R.layout.bagde_setting_item, parent, false);
                holder = new SettingViewHolder(this, view);
                break;
            case 1002:
                view = LayoutInflater.from(context).inflate(
                        R.layout.badge_recommended_apps_header, parent, false);
                holder = new RecommendedHeaderViewHolder(view);
                break;
            case 1004:
                view = LayoutInflater.from(context).inflate(
                        R.layout.badge_apps_item, parent, false);
                holder = new AppsItemViewHolder(view);
                break;
            case 1003:
                view = LayoutInflater.from(context).inflate(
                        R.layout.badge_common_apps_header, parent, false);
                CommonHeaderViewHolder holder3 = new CommonHeaderViewHolder(view);
                holder3.commonSwitch = view.<SwitchCompat>findViewById(R.id.checkbox);
                holder = holder3;
                break;
            case 1005:
                view = LayoutInflater.from(context).inflate(
                        R.layout.badge_apps_item, parent, false);
                holder = new AppsItemViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Turns badges on in code, matching the listener path for a checked master switch. It stores
     * the state and, on first use, selects every recommended app except Gmail. It doesn't notify
     * the adapter, so rows change only on a later refresh.
     */
    public final void setMasterSwitchCheck() {
        switchEnable = true;
        PrefsHelper.getInstance(mContext)
                .putBoolean(PrefsHelper.getPrefName(mContext),
                        "pref_badge_switch_master_button_state", true);
        if (!hasClicked) {
            for (int i = 0; i < mRecommendedApps.size(); i++) {
                AppInfo appInfo1 = mRecommendedApps.get(i);
                if (appInfo1.componentName != null && !appInfo1.componentName.getPackageName().equals("com.google.android.gm")) {
                    setSelectedItem(true, appInfo1);
                }
            }
            hasClicked = true;
            PrefsHelper.getInstance(mContext).putBoolean(
                    PrefsHelper.getPrefName(mContext),
                    "pref_badge_switch_master_button_clicked", true);
        }
    }

    public final void updateData() {
        // Re-reads the master state and the Gmail flag from default shared preferences, then
        // rebinds every row. A stored true alone isn't enough, since the master state still needs
        // the listener check to pass.
        switchEnable = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("pref_badge_switch_master_button_state", false)
                && i.isNotificationListenerServiceEnabled(mContext);
        mGmailCheck = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean("pref_more_unread_gmail_count", false);
        this.notifyDataSetChanged();
    }

    /**
     * These static accessors take the adapter explicitly and expose its private state; the
     * anonymous listeners in onBindViewHolder use several of them.
     */
    public static boolean getHasClicked(NotificationBadgeAdapter adapter) {
        return adapter.hasClicked;
    }

    public static ArrayList getCommonApps(NotificationBadgeAdapter adapter) {
        return adapter.mCommonApps;
    }

    public static Context getContext(NotificationBadgeAdapter adapter) {
        return adapter.mContext;
    }

    public static ArrayList getRecommendedApps(NotificationBadgeAdapter adapter) {
        return adapter.mRecommendedApps;
    }

    public static boolean isSwitchEnable(NotificationBadgeAdapter adapter) {
        return adapter.switchEnable;
    }

    public static void setCommonSwitchState(NotificationBadgeAdapter adapter, boolean commonSwitchSate) {
        adapter.commonSwitchSate = commonSwitchSate;
    }

    public static void setHasClicked(NotificationBadgeAdapter adapter) {
        adapter.hasClicked = true;
    }

    public static void setSwitchEnable(NotificationBadgeAdapter adapter, boolean switchEnable) {
        adapter.switchEnable = switchEnable;
    }

    public static void startNotificationAccessSettings(NotificationBadgeAdapter adapter, Activity activity) {
        Intent intent = null;
        try {
            // On API 22 and up the action comes from the Settings constant; older releases use the
            // same action string written out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            }
            Intent guideIntent = new Intent(activity, GuideEnableNotificationAccessActivity.class);
            // startActivities stacks the intents in order, so the guide activity opens on top of
            // the settings screen.
            activity.startActivities(new Intent[]{intent, guideIntent});
        } catch (Exception e) {
            // Launching can fail, for example when no activity handles the action; the user then
            // gets a toast explaining the needed step before the general settings screen opens.
            e.printStackTrace();
            // Fall back to the general settings screen
            ToastMaker.makeText(adapter.mContext, R.string.access_notification_toast, Toast.LENGTH_LONG).show();
            intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Static entry point for the anonymous listeners; it forwards to setSelectedItem.
     */
    public static void setAppSelected(NotificationBadgeAdapter adapter, boolean checked, AppInfo appInfo) {
        adapter.setSelectedItem(checked, appInfo);
    }

    /**
     * Does nothing when the app has no component name. Otherwise it adds or removes the package,
     * ignoring a duplicate add or a missing remove, then rewrites the whole stored list.
     */
    private void setSelectedItem(boolean checked, AppInfo info) {
        if (info.componentName != null) {
            String pkgName = info.componentName.getPackageName();
            ArrayList<String> list = mSelectedPkgs;

            if (checked) {
                if (!list.contains(pkgName)) {
                    list.add(pkgName);
                }
            } else {
                if (list.contains(pkgName)) {
                    list.remove(pkgName);
                }
            }
            // Selected packages are stored as a ';'-separated list
            if (!list.isEmpty()) {
                // Each name is followed by ';', so [a, b] becomes "a;b;", which the constructor's
                // split reads back as two names.
                StringBuffer sb1 = new StringBuffer();
                Iterator<String> it = list.iterator();
                while (it.hasNext()) {
                    sb1.append(it.next()).append(";");
                }
                String encPkgList = sb1.toString();
                // A failure while saving is printed and ignored; the in-memory selection keeps the
                // change.
                try {
                    PrefsHelper.getInstance(mContext).putString(
                            PrefsHelper.getPrefName(mContext),
                            "pref_show_badge_app", encPkgList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty selection is stored as an empty string, which the constructor reads as
                // no selected apps.
                try {
                    PrefsHelper.getInstance(mContext).putString(
                            PrefsHelper.getPrefName(mContext),
                            "pref_show_badge_app", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
