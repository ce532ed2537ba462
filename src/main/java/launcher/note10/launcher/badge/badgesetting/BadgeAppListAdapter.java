/*
 * Backs the badge app list. Selected package names are read once in the constructor, kept in
 * mSelectedPkgs, and written back to preferences under "pref_show_badge_app" on every checkbox
 * change. In more-apps mode each row is a checkbox for one app; otherwise an extra row follows the
 * apps, and the com.google.android.gm row opens settings instead of showing a checkbox. The static
 * accessors let the separate listener classes reach the adapter's context and list.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

public final class BadgeAppListAdapter extends RecyclerView.Adapter<BadgeAppListAdapter$BadgeAppViewHolder> {
    /**
     * Holds package names, not component names; the list keeps insertion order, and
     * updateSelectedPackages adds a name only when it is absent.
     */
    private final ArrayList<String> mSelectedPkgs = new ArrayList<>();
    private final List<AppInfo> mApps;
    private final Context mContext;
    private final boolean isMoreApps;

    public BadgeAppListAdapter(Context context, boolean isMoreApps, List<AppInfo> apps) {
        mContext = context;
        this.isMoreApps = isMoreApps;
        mApps = apps;
        String pkgs = i.getShowBadgeApps(context);
        if (!TextUtils.isEmpty(pkgs)) {
            // split drops trailing empty strings, so a saved "a;b;" yields [a, b]; an empty or
            // null string leaves the list empty.
            String[] split = pkgs.split(";");
            for (String value : split) {
                mSelectedPkgs.add(value);
            }
        }
    }

    /**
     * A null componentName leaves both the list and the preferences untouched. Otherwise the
     * package is added or removed, and then the whole list is written back, replacing the previous
     * value.
     */
    public static void updateSelectedPackages(BadgeAppListAdapter adapter, boolean isChecked, AppInfo info) {
        ArrayList<String> selectedPkgs = adapter.mSelectedPkgs;
        ComponentName componentName = info.componentName;
        if (componentName != null) {
            String pkg = componentName.getPackageName();
            if (isChecked) {
                if (!selectedPkgs.contains(pkg)) {
                    selectedPkgs.add(pkg);
                }
            } else {
                if (selectedPkgs.contains(pkg)) {
                    selectedPkgs.remove(pkg);
                }
            }
            {
                // Every entry is followed by ";", so [a, b] is saved as "a;b;" and an empty list
                // as "", which the constructor reads back as no selection.
                StringBuffer buffer = new StringBuffer();
                for (String selected : selectedPkgs) {
                    buffer.append(selected);
                    buffer.append(";");
                }
                String pkgs = buffer.toString();
                try {
                    Context context = adapter.mContext;
                    PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefName(context), "pref_show_badge_app", pkgs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Context getContext(BadgeAppListAdapter adapter) {
        return adapter.mContext;
    }

    public static void openNotificationListenerSettings(BadgeAppListAdapter adapter, Activity context) {
        try {
            // If no screen handles this action, the exception is caught and printed, and the click
            // does nothing further.
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the "set more apps" row: 5 apps give 6 items, with position 5 as that
        // row.
        return isMoreApps ? mApps.size() : mApps.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeAppListAdapter$BadgeAppViewHolder viewHolder, int position) {
        boolean selected;
        final ArrayList<String> selectedPkgs = this.mSelectedPkgs;
        if (isMoreApps) {
            AppInfo info = mApps.get(position);
            View itemView = viewHolder.itemView;
            CheckBox checkBox = viewHolder.mCheckBox;
            // Tapping anywhere on the row clicks the checkbox, which toggles it and runs the
            // listener set below.
            itemView.setOnClickListener(new BadgeAppListAdapter$1(viewHolder, 0));
            checkBox.setVisibility(View.VISIBLE);
            viewHolder.mToMoreIcon.setVisibility(View.GONE);
            viewHolder.mPrimeIcon.setVisibility(View.GONE);
            if (info.iconBitmap != null && !info.iconBitmap.isRecycled()) {
                viewHolder.mAppIcon.setImageBitmap(info.iconBitmap);
            } else {
                viewHolder.mAppIcon.setImageDrawable(null);
            }
            viewHolder.mAppName.setText(info.title);
            // The listener is removed before setChecked so that restoring the saved state on a
            // recycled row does not fire the previous app's listener and rewrite the preferences.
            checkBox.setOnCheckedChangeListener(null);
            if (info.componentName != null) {
                String pkg = info.componentName.getPackageName();
                selected = selectedPkgs == null || selectedPkgs.isEmpty() || !selectedPkgs.contains(pkg) ? false : true;
                checkBox.setChecked(selected);
            }
            checkBox.setOnCheckedChangeListener(new BadgeAppListAdapter$2(this, info));
        } else {
            // In default mode, position mApps.size() is the extra row that getItemCount adds.
            if (position == mApps.size()) {
                // "set more apps" item at the end of the list
                if (!Utilities.ATLEAST_JB_MR2) {
                    viewHolder.itemView.setVisibility(View.GONE);
                }
                viewHolder.mAppIcon.setImageResource(R.drawable.icon_more_apps);
                viewHolder.mAppName.setText(R.string.to_set_more_badge_app_text);
                viewHolder.mCheckBox.setVisibility(View.GONE);
                viewHolder.mToMoreIcon.setVisibility(View.VISIBLE);
                // The prime marker appears only when OsUtil.isPrimeUser returns false.
                if (!OsUtil.isPrimeUser(mContext)) {
                    viewHolder.mPrimeIcon.setVisibility(View.VISIBLE);
                }
                // The early return keeps the app-row setup below from overwriting this row.
                viewHolder.itemView.setOnClickListener(new BadgeAppListAdapter$3(this, 0));
                return;
            }
            AppInfo info = mApps.get(position);
            View itemView = viewHolder.itemView;
            ImageView mPrimeIcon = viewHolder.mPrimeIcon;
            CheckBox checkBox = viewHolder.mCheckBox;
            // Visibility is reset to the app-row state first because holders are reused between
            // special rows and app rows.
            itemView.setOnClickListener(new BadgeAppListAdapter$1(viewHolder, 1));
            checkBox.setVisibility(View.VISIBLE);
            viewHolder.mToMoreIcon.setVisibility(View.GONE);
            mPrimeIcon.setVisibility(View.GONE);
            if (info.iconBitmap != null && !info.iconBitmap.isRecycled()) {
                viewHolder.mAppIcon.setImageBitmap(info.iconBitmap);
            } else {
                viewHolder.mAppIcon.setImageDrawable(null);
            }
            viewHolder.mAppName.setText(info.title);
            checkBox.setOnCheckedChangeListener(null);
            if (info.componentName != null) {
                if (TextUtils.equals("com.google.android.gm", info.componentName.getPackageName())) {
                    if (!OsUtil.isPrimeUser(mContext)) {
                        mPrimeIcon.setVisibility(View.VISIBLE);
                    }
                    checkBox.setVisibility(View.GONE);
                    // This replaces the row listener set above, so a tap here goes to
                    // BadgeAppListAdapter$3 instead of to the checkbox.
                    viewHolder.itemView.setOnClickListener(new BadgeAppListAdapter$3(this, 1));
                } else {
                    String pkg = info.componentName.getPackageName();
                    selected = selectedPkgs == null || selectedPkgs.isEmpty() || !selectedPkgs.contains(pkg) ? false : true;
                    checkBox.setChecked(selected);
                }
            }
            checkBox.setOnCheckedChangeListener(new BadgeAppListAdapter$6(this, info));
        }
    }

    @NonNull
    @Override
    public BadgeAppListAdapter$BadgeAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.badge_item, parent, false);
        BadgeAppListAdapter$BadgeAppViewHolder holder = new BadgeAppListAdapter$BadgeAppViewHolder(view);
        holder.mAppIcon = (ImageView) view.findViewById(R.id.iv_app_icon);
        holder.mAppName = (TextView) view.findViewById(R.id.tv_app_name);
        holder.mToMoreIcon = (ImageView) view.findViewById(R.id.iv_to_more_apps);
        holder.mCheckBox = (CheckBox) view.findViewById(R.id.cb_badge_app);
        holder.mLine = view.findViewById(R.id.line);
        holder.mPrimeIcon = (ImageView) view.findViewById(R.id.iv_prime);
        return holder;
    }
}
