/*
 * Handles a pick in the badge size dialog. It shows the chosen label, stores the index as the
 * activity's size, redraws the badge image and saves the index under "pref_badge_size". The index
 * which selects both a label of badge_size_array and one of the three badge drawables, so it must
 * stay below three.
 */
package launcher.note10.launcher.badge.badgesetting;

import android.content.DialogInterface;

import launcher.note10.launcher.R;

import unnamed.PrefsHelper;

final class BadgeSettingActivity$1 implements DialogInterface.OnClickListener {
    final BadgeSettingActivity activity;
    public BadgeSettingActivity$1(BadgeSettingActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        BadgeSettingActivity settingActivity = this.activity;
        String[] sizeArray = settingActivity.getResources().getStringArray(R.array.badge_size_array);
        BadgeSettingActivity.getBadgeSizeView(settingActivity).setText(sizeArray[which]);
        // Must come before updateBadgeImage, which reads the size field.
        BadgeSettingActivity.setSize(settingActivity, which);
        BadgeSettingActivity.updateBadgeImage(settingActivity);
        PrefsHelper.getInstance(settingActivity.getApplicationContext())
                .putInt(which, PrefsHelper.getPrefsName(settingActivity.getApplicationContext()), "pref_badge_size");
        dialog.dismiss();
    }

}
