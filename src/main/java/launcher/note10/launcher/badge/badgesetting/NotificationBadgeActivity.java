/*
 * Builds the per-app notification badge screen by splitting the launcher's apps into a recommended
 * group and a common group, then handing both to NotificationBadgeAdapter. Recommended apps are
 * the default dialer and SMS components, plus any app whose package is among the first 16 entries
 * of BadgeRecommendedAppsList. All other apps with a component are common, sorted so that
 * previously selected packages come first. On each resume the activity handles a pending
 * permission request and schedules a delayed adapter refresh through NotificationBadgeActivity$1.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;

import pl.droidsonroids.gif.i;

public class NotificationBadgeActivity extends MyCompatToolbarActivity {

    private RecyclerView recyclerView;
    private ArrayList<AppInfo> mCommonApps;
    private ArrayList<AppInfo> mRecommendedApps;

    private NotificationBadgeAdapter notificationBadgeAdapter;
    private Handler mHandler;

    private final ArrayList<String> mSelectedPkgs = new ArrayList<>();
    /**
     * Static flag that onResume reads and clears. When it is true, the next resume re-runs the
     * listener check and may call setMasterSwitchCheck on the adapter.
     */
    public static boolean onRequirePermission;

    private Context mContext;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_badga);

        mHandler = new Handler();
        mContext = getApplicationContext();

        // ArrayList.clone gives a shallow copy, so the removeAll below changes only this
        // activity's list and not the model's app list.
        mCommonApps = (ArrayList<AppInfo>) LauncherAppState.getInstance(this).getModel().mBgAllAppsList.data.clone();
        String dialerCN = ThemeUtil.getDefaultDockCN(this, "default_dialer_cn");
        String smsCN = ThemeUtil.getDefaultDockCN(this, "default_sms_cn");

        mRecommendedApps = new ArrayList<>();
        for (int i = 0; i < mCommonApps.size(); i++) {
            AppInfo appInfo = mCommonApps.get(i);

            // Apps without a component name are never recommended and stay in the common list.
            if (appInfo.componentName != null) {
                String pkgName = appInfo.componentName.getPackageName();
                String cn = appInfo.componentName.toString();

                if (cn.equals(dialerCN) || cn.equals(smsCN)) {
                    mRecommendedApps.add(appInfo);
                } else {
                    // The break stops after the first matching entry, so this loop adds an app at
                    // most once.
                    for (int j = 0; j < 16; j++) {
                        if (pkgName.equals(BadgeRecommendedAppsList.recommendedApps[j])) {
                            mRecommendedApps.add(appInfo);
                            break;
                        }
                    }
                }
            }
        }

        // Moves recommended apps out, so no recommended app also shows in the common group.
        mCommonApps.removeAll(mRecommendedApps);

        String showBadgeApps = i.getShowBadgeApps(mContext);
        if (!TextUtils.isEmpty(showBadgeApps)) {
            // The stored value is a semicolon-separated package list. For example, "pkg.a;pkg.b"
            // gives two selected packages.
            String[] apps = showBadgeApps.split(";");
            for (int i = 0; i < apps.length; i++) {
                mSelectedPkgs.add(apps[i]);
            }
        }

        // Sorting must come after mSelectedPkgs is filled, because the comparator reads that list
        // to put selected apps first.
        Collections.sort(mCommonApps, new NotificationBadgeActivity$2(this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notificationBadgeAdapter = new NotificationBadgeAdapter(this, mRecommendedApps, mCommonApps);
        recyclerView.setAdapter(notificationBadgeAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared whether or not the check passes, so the update is tried only once
        // per request.
        if (onRequirePermission) {
            if (i.isNotificationListenerServiceEnabled(mContext)) {
                NotificationBadgeActivity.getNotificationBadgeAdapter(this).setMasterSwitchCheck();
            }
            onRequirePermission = false;
        }

        if (notificationBadgeAdapter != null) {
            // The refresh is posted to the handler created in onCreate, which runs it on the main
            // thread's looper 500 ms after resume.
            mHandler.postDelayed(new NotificationBadgeActivity$1(this), 500L);
        }
    }

    /**
     * Static accessors used by NotificationBadgeActivity$1 and $2 to reach this activity's private
     * state.
     */
    public static ArrayList getSelectedPkgs(NotificationBadgeActivity activity) {
        return activity.mSelectedPkgs;
    }

    public static NotificationBadgeAdapter getNotificationBadgeAdapter(NotificationBadgeActivity activity) {
        return activity.notificationBadgeAdapter;
    }
}
