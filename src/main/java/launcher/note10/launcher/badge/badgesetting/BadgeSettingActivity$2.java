/*
 * Applies a color chosen in the badge color picker. It stores the color on the activity, repaints
 * the swatch circle, tints all four corner badge images and saves the color under
 * "pref_badge_color".
 */
package launcher.note10.launcher.badge.badgesetting;

import androidx.preference.Preference;

import unnamed.ColorCircleDrawable;
import unnamed.PrefsHelper;

final class BadgeSettingActivity$2 implements Preference.OnPreferenceChangeListener {
    final BadgeSettingActivity activity;

    public BadgeSettingActivity$2(BadgeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // newValue is unboxed as an Integer; any other type throws ClassCastException.
        int color = (int) newValue;
        BadgeSettingActivity settingActivity = this.activity;
        BadgeSettingActivity.setColor(settingActivity, color);
        BadgeSettingActivity.getBadgeColorView(settingActivity)
                .setImageDrawable(new ColorCircleDrawable(settingActivity.getResources(), BadgeSettingActivity.getColor(settingActivity)));
        BadgeSettingActivity.refreshColorFilter(settingActivity);
        PrefsHelper.getInstance(settingActivity.getApplicationContext())
                .putInt(BadgeSettingActivity.getColor(settingActivity), PrefsHelper.getPrefsName(settingActivity.getApplicationContext()), "pref_badge_color");
        // Returning true lets the preference accept the new value.
        return true;
    }

}
