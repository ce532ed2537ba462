/*
 * Builds the drawer settings screen from the preference_drawer XML and wires listeners that keep
 * related options consistent. onCreate looks up preferences by key and compares the drawer style
 * value with the horizontal style value. A match enables the portrait-grid option and disables the
 * vertical-column option; any other value does the reverse, and the style listener applies the
 * same choice again on each change. The background-style listener stores a color under
 * "ui_drawer_color" or opens a color picker, and onResume reloads that list from default shared
 * preferences.
 */
package launcher.note10.launcher.setting.fragment;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.setting.pref.IconListPreference;

import pl.droidsonroids.gif.i;

import unnamed.SwitchDelegate;
import unnamed.ToastMaker;
import unnamed.WallpaperChecker;

public class DrawerPreFragment extends SettingPreFragment {

    /**
     * Kept as a field so onResume can refresh the same instance; it stays null when the XML has no
     * preference with this key.
     */
    IconListPreference pref_drawer_bg_color_style;

    /**
     * getResources throws when the fragment is not attached to a context, so the base title is
     * used as a fallback instead of crashing.
     */
    @Override
    public final String getTitle() {
        try {
            return getResources().getString(R.string.pref_drawer_dock_title);
        } catch (Exception e) {
            return super.getTitle();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findPreference call, since every lookup below returns null until
        // this XML is inflated.
        addPreferencesFromResource(R.xml.preference_drawer);
        IconListPreference preference = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (preference != null) {
            preference.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        }

        final IconListPreference preference1;
        final IconListPreference preference2;
        preference1 = (IconListPreference) findPreference("ui_drawer_style");
        // Read once here for the starting enabled state only; later changes arrive as the new
        // value passed to the style listener.
        String prefDrawerStyle = i.getPrefDrawerStyle(getActivity());

        preference2 = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (preference2 != null) {
            preference2.setValue(i.getPrefDrawerPortraitGrid(getContext()));
            // The portrait grid applies only to the horizontal style; otherwise it is disabled and
            // its summary says why.
            if (TextUtils.equals(prefDrawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                preference2.setEnabled(true);
            } else {
                preference2.setEnabled(false);
                preference2.setSummary(R.string.only_for_horizontal_drawer);
            }
        }

        final IconListPreference preference3 = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (preference3 != null) {
            // This mirrors the check above, so for any style value exactly one of the two grid
            // options is enabled.
            if (TextUtils.equals(prefDrawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                preference3.setEnabled(false);
                preference3.setSummary(R.string.only_for_vertical_drawer);
            } else {
                preference3.setEnabled(true);
            }
        }

        if (preference1 != null) {
            preference1.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    // When either grid preference is missing, returning false rejects the change
                    // and the style is not saved, so the style never moves without both options
                    // following it.
                    if (preference2 != null && preference3 != null) {

                        String str = (String) obj;
                        // obj is the new value before it is saved, so the summaries are rebuilt
                        // from stored values rather than from the list's entries.
                        if (TextUtils.equals(str, getString(R.string.drawer_style_value_horizontal))) {
                            preference2.setEnabled(true);
                            preference2.setSummary(i.getPrefDrawerPortraitGrid(getContext()));
                            preference3.setEnabled(false);
                            preference3.setSummary(R.string.only_for_vertical_drawer);
                            return true;
                        }

                        // Any value other than the horizontal one is treated as the vertical style
                        // here.
                        preference3.setEnabled(true);
                        preference3.setSummary(i.getStringCustomDefault(getContext(), "ui_vertical_drawer_column", ""));
                        preference2.setEnabled(false);
                        preference2.setSummary(R.string.only_for_horizontal_drawer);

                        return true;

                    }
                    return false;
                }
            });
        }

        Preference preference4 = (IconListPreference) findPreference("pref_transition_effect");
        if (preference4 != null) {
            preference4.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object obj) {
                    // The chosen effect itself is not inspected; the change is accepted only when
                    // both grid preferences were found.
                    return !(preference2 == null || preference3 == null);
                }
            });
            FragmentActivity activity = getActivity();
            // Only when the host is SettingsActivity and isCharge returns false is this preference
            // handed to replacePrimePreference.
            if ((activity instanceof SettingsActivity) && !((SettingsActivity) activity).isCharge()) {
                SettingsActivity.replacePrimePreference(activity, preference4);
            }
        }

        pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            pref_drawer_bg_color_style.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object obj) {
                    // Matched against literal strings, so these must equal the entry values in the
                    // XML; any unmatched value, including a custom entry, falls into the
                    // color-picker branch.
                    CharSequence str = (CharSequence) obj;
                    if (TextUtils.equals("Light", str)) {
                        // Returning true lets the list save the style itself; the color is written
                        // separately under "ui_drawer_color".
                        i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DF000000"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Dark", str)) {
                        i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Black", str)) {
                        i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Transparent", str)) {
                        i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    } else if (TextUtils.equals("Blur wallpaper", str)) {
                        // A live wallpaper is set: blurring is not possible
                        if (WallpaperManager.getInstance(DrawerPreFragment.this.getContext()).getWallpaperInfo() != null) {
                            ToastMaker.makeText(DrawerPreFragment.this.getContext(), Toast.LENGTH_LONG, DrawerPreFragment.this.getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)).show();
                            // Returning false keeps the previous style selected, and the toast
                            // tells the user why.
                            return false;
                        } else if (Utilities.ATLEAST_OREO_MR1) {
                            if (!WallpaperChecker.isAllowed(DrawerPreFragment.this.getActivity())) {
                                DrawerPreFragment.this.getActivity();
                                return false;
                            }
                            i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            return true;
                        } else {
                            i.putInt(DrawerPreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            return true;
                        }
                    } else {
                        // Custom color: open a color picker for the drawer background
                        ColorPickerPreference preference2 = new ColorPickerPreference(DrawerPreFragment.this.getActivity());
                        preference2.setKey("pref_drawer_bg_color");
                        preference2.alphaSliderEnabled = true;
                        preference2.hexValueEnabled = true;
                        // Seeds the picker with the saved custom color, or the literal default
                        // when none is stored, before the dialog opens.
                        preference2.onColorChanged(PreferenceManager.getDefaultSharedPreferences(DrawerPreFragment.this.getActivity()).getInt("pref_drawer_bg_color", -16777216));
                        preference2.showDialog();
                        // The listener is attached after showDialog, and DrawerColorListener
                        // handles the picked color. Returning true saves the custom style value
                        // right away, separate from the color write.
                        preference2.setOnPreferenceChangeListener(new DrawerColorListener(DrawerPreFragment.this));
                        return true;
                    }
                }
            });
        }

        final IconListPreference anim = (IconListPreference) findPreference("pref_drawer_anim_type");
        PreferenceCategory drawerCategory = (PreferenceCategory) findPreference("pref_drawer_category");
        // The animation-type option is removed unless one of the two 3D flags is set.
        if (anim != null && drawerCategory != null && !Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
            drawerCategory.removePreference(anim);
        }

        TwoStatePreference enableRecentPref = (TwoStatePreference) findPreference("pref_enable_recent_apps_section");
        if (enableRecentPref != null) {
            // Clicks on the recent-apps switch are routed through setupPrimePreferenceClick
            // instead of toggling directly.
            SettingsActivity.setupPrimePreferenceClick(getContext(), enableRecentPref);
        }

        Preference preference5 = findPreference("pref_dock_bg");
        if (preference5 != null) {
            // Clicks on the dock background entry go to a SwitchDelegate built with this fragment
            // and 4.
            preference5.setOnPreferenceClickListener(new SwitchDelegate(this, 4));
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // IconListPreference opens its own dialog with a null argument; every other type falls
        // back to the base fragment's dialog handling.
        if (preference instanceof IconListPreference) {
            ((IconListPreference) preference).showDialog(null);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pref_drawer_bg_color_style != null) {
            // Reloaded on every resume, with "Dark" when the key is absent, so a value written to
            // that key while the fragment was paused is shown.
            pref_drawer_bg_color_style.setValue(PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getContext()).getString("pref_drawer_bg_color_style", "Dark"));
        }
    }
}
