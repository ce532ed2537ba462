/*
 * Shows a badge settings screen with the apps that get badges by default and a preview of how a
 * badge will look. onCreate builds the list once from the launcher model and wires three click
 * targets to the two listener classes. The settings and icon views open BadgeSettingActivity, and
 * the tip view leads to notification access. onResume redraws the preview from stored preferences
 * on each return, so changes made in BadgeSettingActivity show when the user comes back.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;

import pl.droidsonroids.gif.i;

public class DefaultBadgeAppsActivity extends MyCompatToolbarActivity {

    private RecyclerView mDefaultBadgeList;
    /**
     * Indexed by the pref_badge_size value: 0 is small, 1 is medium and 2 is large. A stored size
     * outside 0 to 2 has no entry here.
     */
    private final int[] mBadgeSizeRes = new int[]{
            R.drawable.badge_small, R.drawable.badge_medium, R.drawable.badge_large};

    private Context mContext;

    @Override
    public final int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.theme_color_primary);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_badge_apps);

        // The application context is kept for DefaultBadgeAppsActivity$1, which reads it through
        // getActivityContext to build its toast.
        mContext = getApplicationContext();
        mDefaultBadgeList = (RecyclerView) findViewById(R.id.default_badge_apps_list);
        mDefaultBadgeList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
        LauncherModel model = LauncherAppState.getInstance(mContext).getModel();
        // With no model the list stays empty and the adapter is still set, so the screen shows no
        // apps rather than failing.
        if (model != null) {
            ArrayList<AppInfo> arrayList = model.mBgAllAppsList.data;
            // Only the Gmail app is listed as a default badge app
            for (int i = 0; i < arrayList.size(); i++) {
                final AppInfo appInfo = arrayList.get(i);
                final ComponentName componentName = appInfo.componentName;
                if (componentName != null && TextUtils.equals("com.google.android.gm", componentName.getPackageName())) {
                    appInfos.add(appInfo);
                    // The loop stops at the first match, so at most one entry is added even if
                    // several activities share the package.
                    break;
                }
            }
        }
        final BadgeAppListAdapter adapter = new BadgeAppListAdapter(this, false, appInfos);
        mDefaultBadgeList.setAdapter(adapter);
        // Action code 0 goes to both listener classes, and each opens BadgeSettingActivity. Action
        // 1 on the tip view leads to the toast and the notification settings screen.
        findViewById(R.id.iv_badge_setting).setOnClickListener(new DefaultBadgeAppsActivity$1(this, 0));
        findViewById(R.id.iv_badge_icon).setOnClickListener(new DefaultBadgeAppsActivity$2(this, 0));
        findViewById(R.id.tv_badge_tip).setOnClickListener(new DefaultBadgeAppsActivity$1(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Position and size both default to 1 when never stored, which draws a medium badge in the
        // top-right corner.
        int badgePosition = PreferenceManager.getDefaultSharedPreferences(DefaultBadgeAppsActivity.this).getInt("pref_badge_position", 1);
        int badgeColor = i.getBadgeColor(DefaultBadgeAppsActivity.this);
        int badgeSize = PreferenceManager.getDefaultSharedPreferences(DefaultBadgeAppsActivity.this).getInt("pref_badge_size", 1);
        ImageView tl = (ImageView) findViewById(R.id.badge_tl);
        ImageView tr = (ImageView) findViewById(R.id.badge_tr);
        ImageView bl = (ImageView) findViewById(R.id.badge_bl);
        ImageView br = (ImageView) findViewById(R.id.badge_br);
        int[] badgeSizeRes = mBadgeSizeRes;
        // Exactly one of the four corner views is made visible and tinted with the badge color. A
        // position outside 0 to 3 matches no case and leaves the views as the layout or an earlier
        // call left them.
        switch (badgePosition) {
            case 0:
                tl.setVisibility(View.VISIBLE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.GONE);

                tl.setImageResource(badgeSizeRes[badgeSize]);
                tl.setColorFilter(badgeColor);
                return;
            case 1:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.VISIBLE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.GONE);

                tr.setImageResource(badgeSizeRes[badgeSize]);
                tr.setColorFilter(badgeColor);
                return;
            case 2:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.VISIBLE);
                br.setVisibility(View.GONE);

                bl.setImageResource(badgeSizeRes[badgeSize]);
                bl.setColorFilter(badgeColor);
                return;
            case 3:
                tl.setVisibility(View.GONE);
                tr.setVisibility(View.GONE);
                bl.setVisibility(View.GONE);
                br.setVisibility(View.VISIBLE);

                br.setImageResource(badgeSizeRes[badgeSize]);
                br.setColorFilter(badgeColor);
                return;
        }
    }

    /**
     * Static accessor that the click listener class uses to reach the private application context.
     */
    public static Context getActivityContext(DefaultBadgeAppsActivity activity) {
        return activity.mContext;
    }
}
