/*
 * Builds the desktop, drawer and folder settings screen from one of two XML resources, then finds
 * preferences by key and wires change and click listeners onto each one that exists, since any
 * lookup may return null. The add-icon switch is tied to whether the app is the default launcher.
 * Turning it on while the app is not default opens a notice dialog. That dialog's button sets
 * ClickOK and opens the home chooser, and onResume then brings the switch and the stored flag in
 * line with the result. The drawer style decides which of two grid options is enabled. The drawer
 * background style listener writes a fixed color, refuses the choice, or opens a color picker.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.app.WallpaperManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.TwoStatePreference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.midelor.launcherguide.HomeReset;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.setting.pref.IconListPreference;
import launcher.note10.launcher.util.OsUtil;

import pl.droidsonroids.gif.i;

import unnamed.WallpaperChecker;
import unnamed.MaterialDialogThemeResolver;
import unnamed.MultiCallback;
import unnamed.PrefsHelper;
import unnamed.SwitchDelegate;
import unnamed.ToastMaker;

public class DesktopPreFragment extends SettingPreFragment {

    /**
     * Name of the preferences store from PrefsHelper.getPrefsName; every helper.putBoolean write
     * in this class targets it.
     */
    String pref;
    /**
     * Set when the notice dialog's button is pressed; onResume only turns the switch on, and
     * clears this, once the app has actually become the default launcher.
     */
    private boolean ClickOK = false;
    PrefsHelper helper;
    /**
     * Assigned in onCreate and may stay null when the loaded XML has no "pref_add_icon_to_home"
     * key.
     */
    TwoStatePreference pref_add_icon_for_new_apps;
    /**
     * True while the default-launcher notice is open, so enabling the switch again does not open a
     * second dialog; the dismiss listener clears it only if the app is still not default.
     */
    private boolean isShowingDialog = false;
    /**
     * Kept as a field so onRequestPermissionsResult can set its value after the permission result
     * arrives.
     */
    private IconListPreference pref_drawer_bg_color_style;


    /**
     * Chooses the title string by build flag; any exception from the resource lookup, such as
     * calling getResources while the fragment is detached, falls back to the superclass title.
     */
    @Override
    public final String getTitle() {
        try {
            return Utilities.IS_3D_DROID_LAUNCHER ?
                    getResources().getString(R.string.pref_desktop_folder_title) :
                    getResources().getString(R.string.pref_desktop_title);
        } catch (Exception ex) {
            return super.getTitle();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        helper = PrefsHelper.getInstance(getContext());
        pref = PrefsHelper.getPrefsName(getContext());

        // Only when nothing is stored for the grid layout (null or empty) and isSixInChPhone is
        // true is the desktop_grid_5_4 value written, so an existing choice is never overwritten.
        if (TextUtils.isEmpty(i.getStringCustomDefault(getActivity(), "ui_desktop_grid_layout", null)) && Utilities.isSixInChPhone(getActivity())) {
            i.putString(getActivity(), "ui_desktop_grid_layout", getResources().getString(R.string.desktop_grid_5_4));
        }

        // Load the preferences from an XML resource
        if (Utilities.IS_3D_DROID_LAUNCHER || Utilities.IS_NOTE_LAUNCHER) {
            addPreferencesFromResource(R.xml.preference_desktop_folder);
        } else {
            addPreferencesFromResource(R.xml.preference_desktop);
        }

        pref_add_icon_for_new_apps = (TwoStatePreference) findPreference("pref_add_icon_to_home");

        Launcher.mNeedRestart = false;

        IconListPreference gridLayout = (IconListPreference) findPreference("ui_desktop_grid_layout");
        if (gridLayout != null) {
            gridLayout.setDialogTitle(mContext.getString(R.string.desktop_grid));
        }

        Preference search_style = findPreference("pref_search_bar_style");
        if (search_style != null) {
            search_style.setOnPreferenceClickListener(new MultiCallback(this, 2));
        }

        pref_add_icon_for_new_apps = (TwoStatePreference) findPreference("pref_add_icon_to_home");
        if (pref_add_icon_for_new_apps != null) {
            //if below android O show disable "PREF_ADD_ICON_TO_HOME" option
            if (!Utilities.ATLEAST_OREO) {
                pref_add_icon_for_new_apps.setSummary(R.string.add_app_to_workspace_8);
                pref_add_icon_for_new_apps.setEnabled(false);
                pref_add_icon_for_new_apps.setChecked(false);
            }
            // Enabling while the app is not default and no notice is open shows the notice and
            // returns false, so the switch stays off until onResume confirms. Otherwise the new
            // value is copied into the helper store and accepted. If the notice is already open,
            // enabling is stored as true.
            pref_add_icon_for_new_apps.setOnPreferenceChangeListener((Preference preference, Object o) -> {
                if (!SettingsActivity.isDefaultLauncher(getActivity()) && (Boolean) o && !isShowingDialog) {
                    showNoticeDefaultLauncherOnDialog(getContext());
                    return false;
                } else if ((boolean) o) {
                    helper.putBoolean(pref, "pref_add_icon_to_home", true);
                } else {
                    helper.putBoolean(pref, "pref_add_icon_to_home", false);
                }
                return true;
            });
        }


        //Drawer Portrait Grid
        IconListPreference grid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (grid != null) {
            grid.setDialogTitle(mContext.getString(R.string.drawer_portrait_grid));
        }

        // The current drawer style sets the starting state: horizontal enables the portrait grid
        // and disables the vertical column, and any other style does the reverse. The disabled
        // option gets a summary that says why.
        String drawerstyle = i.getPrefDrawerStyle(getActivity());
        IconListPreference PrefDrawerPortraitGrid = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        if (PrefDrawerPortraitGrid != null) {
            PrefDrawerPortraitGrid.setValue(i.getPrefDrawerPortraitGrid(getContext()));
            if (TextUtils.equals(drawerstyle, getString(R.string.drawer_style_value_horizontal))) {
                PrefDrawerPortraitGrid.setEnabled(true);
            } else {
                PrefDrawerPortraitGrid.setEnabled(false);
                PrefDrawerPortraitGrid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }

        IconListPreference PrefVerticalDrawerColumn = (IconListPreference) findPreference("ui_vertical_drawer_column");
        if (PrefVerticalDrawerColumn != null) {
            if (TextUtils.equals(drawerstyle, getString(R.string.drawer_style_value_horizontal))) {
                PrefVerticalDrawerColumn.setEnabled(false);
                PrefVerticalDrawerColumn.setSummary(R.string.only_for_vertical_drawer);
            } else {
                PrefVerticalDrawerColumn.setEnabled(true);
            }
        }

        IconListPreference pref_drawer_style = (IconListPreference) findPreference("ui_drawer_style");
        if (pref_drawer_style != null) {
            // Repeats the same split for the new style and also sets the enabled option's summary
            // to its stored value. The change is rejected when either grid preference is missing,
            // so the style can only change when both exist.
            pref_drawer_style.setOnPreferenceChangeListener((preference, newValue) -> {
                if (PrefDrawerPortraitGrid != null && PrefVerticalDrawerColumn != null) {
                    String style = (String) newValue;
                    if (TextUtils.equals(style, getString(R.string.drawer_style_value_horizontal))) {
                        PrefDrawerPortraitGrid.setEnabled(true);
                        PrefDrawerPortraitGrid.setSummary(i.getPrefDrawerPortraitGrid(getContext()));
                        PrefVerticalDrawerColumn.setEnabled(false);
                        PrefVerticalDrawerColumn.setSummary(R.string.only_for_vertical_drawer);
                    } else {
                        PrefVerticalDrawerColumn.setEnabled(true);
                        PrefVerticalDrawerColumn.setSummary(i.getStringCustomDefault(getContext(),"ui_vertical_drawer_column", ""));
                        PrefDrawerPortraitGrid.setEnabled(false);
                        PrefDrawerPortraitGrid.setSummary(R.string.only_for_horizontal_drawer);
                    }
                    return true;
                }
                return false;
            });
        }

        IconListPreference pref_transition_effect = (IconListPreference) findPreference("pref_transition_effect");
        if (pref_transition_effect != null) {
            // Accepts a new transition effect only when both drawer grid preferences were found;
            // otherwise the change is refused.
            pref_transition_effect.setOnPreferenceChangeListener((preference, newValue) -> {
                if (PrefDrawerPortraitGrid != null && PrefVerticalDrawerColumn != null) {
                    return true;
                }
                return false;
            });

            // The preference is handed to replacePrimePreference only when the host is a
            // SettingsActivity whose isCharge() returns false.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof SettingsActivity) {
                if (!((SettingsActivity) fragmentActivity).isCharge()) {
                    SettingsActivity.replacePrimePreference(fragmentActivity, pref_transition_effect);
                }
            }
        }

        //Drawer background color
        pref_drawer_bg_color_style = (IconListPreference) findPreference("pref_drawer_bg_color_style");
        if (pref_drawer_bg_color_style != null) {
            // Light writes #DF000000 to "ui_drawer_color", while Dark, Black and Transparent write
            // #DFffffff; each is accepted. Any value that matches none of the named styles falls
            // through to the custom branch.
            pref_drawer_bg_color_style.setOnPreferenceChangeListener((preference, newValue) -> {
                CharSequence Style = (CharSequence) newValue;
                if (TextUtils.equals(Style, "Light")) {
                    i.putInt(getActivity(), Color.parseColor("#DF000000"), "ui_drawer_color");
                    return true;

                } else if (TextUtils.equals(Style, "Dark")) {
                    i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;

                } else if (TextUtils.equals(Style, "Black")) {
                    i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;

                } else if (TextUtils.equals(Style, "Transparent")) {
                    i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                    return true;

                } else if (TextUtils.equals(Style, "Blur wallpaper")) {
                    // A set live wallpaper (non-null getWallpaperInfo) refuses blur with a toast.
                    // On Oreo MR1 and later, blur is also refused when WallpaperChecker.isAllowed
                    // returns false. Refusing returns false, so the previous style stays selected.
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
                    if (wallpaperManager.getWallpaperInfo() != null) {
                        // a live wallpaper is active
                        ToastMaker.makeText(
                                getContext(), Toast.LENGTH_LONG,
                                getContext().getResources().getString(R.string.blur_wallpaper_bg_tip)
                        ).show();
                        return false;
                    } else {
                        if (Utilities.ATLEAST_OREO_MR1) {
                            if (!WallpaperChecker.isAllowed(getActivity())) {
                                getActivity();
                                return false;
                            }
                            i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            return true;

                        } else {
                            i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            return true;
                        }
                    }
                } else { //Custom
                    // The custom branch opens a standalone color picker keyed
                    // "pref_drawer_bg_color", seeded from the default SharedPreferences, or black
                    // when nothing is stored. DesktopColorListener receives the picked color
                    // together with the chosen style. The style change itself is accepted at once,
                    // before any color is picked.
                    ColorPickerPreference colorPickerPreference = new ColorPickerPreference(getActivity());
                    colorPickerPreference.setKey("pref_drawer_bg_color");
                    colorPickerPreference.hexValueEnabled = true;
                    colorPickerPreference.alphaSliderEnabled = true;
                    colorPickerPreference

                            .onColorChanged(PreferenceManager.getDefaultSharedPreferences(getActivity())


                                    .getInt("pref_drawer_bg_color", Color.BLACK));

                    colorPickerPreference.showDialog();
                    colorPickerPreference.setOnPreferenceChangeListener(new DesktopColorListener(this, newValue));
                    return true;
                }
            });
        }

        IconListPreference PrefDrawerAnimType = (IconListPreference) findPreference("pref_drawer_anim_type");
        PreferenceCategory pref_drawer_category = (PreferenceCategory) findPreference("pref_drawer_category");

        // the drawer animation option is only kept in the 3D launcher builds
        if (PrefDrawerAnimType != null && pref_drawer_category != null) {
            // Both the option and its category must be found; if either is missing, nothing is
            // removed.
            if (!Utilities.IS_3D_LAUNCHER && !Utilities.IS_3D_EFFECT_LAUNCHER) {
                pref_drawer_category.removePreference(PrefDrawerAnimType);
            }
        }

        final TwoStatePreference recentAppsPref = (TwoStatePreference) findPreference("pref_enable_recent_apps_section");
        if (recentAppsPref != null) {
            // The recent-apps switch gets its click behaviour from setupPrimePreferenceClick
            // rather than a local listener.
            SettingsActivity.setupPrimePreferenceClick(getContext(), recentAppsPref);
        }

        IconListPreference pref_folder_preview = (IconListPreference) findPreference("pref_folder_preview");
        if (pref_folder_preview != null) {
            // Only "Circle" and "Square" are written explicitly via putString; any other value is
            // still accepted, without that write.
            pref_folder_preview.setOnPreferenceChangeListener((preference, newValue) -> {
                CharSequence preview = (CharSequence) newValue;
                if (TextUtils.equals(preview, "Circle")) {
                    i.putString(getActivity(), "pref_folder_preview", "Circle");

                } else if (TextUtils.equals(preview, "Square")) {
                    i.putString(getActivity(), "pref_folder_preview", "Square");
                }
                return true;
            });
        }

        //PREF_DOCK_BG color
        Preference dock_style_configure = findPreference("pref_dock_bg");
        if (dock_style_configure != null) {
            // The dock background entry appears here too, with SwitchDelegate and selector 2 as
            // its click listener.
            dock_style_configure.setOnPreferenceClickListener(new SwitchDelegate(this, 2));
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // IconListPreference entries open their own dialog through showDialog(null) and return
        // early. All other preference types fall through to the default androidx dialog handling.
        if (preference instanceof IconListPreference) {
            ((IconListPreference) preference).showDialog(null);
            return;
        }
        super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request code 21 with a non-empty result array, and only when the first
        // permission was granted. It then selects blur on the style preference and writes the same
        // color the blur branch writes. A cancelled request arrives with empty results and is
        // ignored.
        if (requestCode == 21 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pref_drawer_bg_color_style != null) {
                    pref_drawer_bg_color_style.setValue("Blur wallpaper");
                    i.putInt(getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Example: the user presses the notice button but picks another launcher. ClickOK is true
        // but default_launcher is false, so the first block is skipped. The second block stores
        // false and unchecks the switch, and ClickOK stays set for a later resume.
        boolean default_launcher = SettingsActivity.isDefaultLauncher(getActivity());
        if (ClickOK && default_launcher) {
            helper.putBoolean(pref, "pref_add_icon_to_home",
                    true);
            pref_add_icon_for_new_apps.setChecked(true);
            ClickOK = false;
        }

        if (!default_launcher) {
            helper.putBoolean(pref, "pref_add_icon_to_home",
                    false);
            if (pref_add_icon_for_new_apps != null) {
                pref_add_icon_for_new_apps.setChecked(false);
            }
        }

        // Re-checks the switch after the blocks above: a checked switch is never left on while the
        // app is not default.
        if (pref_add_icon_for_new_apps != null) {
            if (pref_add_icon_for_new_apps.isChecked() && !default_launcher) {
                helper.putBoolean(pref, "pref_add_icon_to_home", false);
                pref_add_icon_for_new_apps.setChecked(false);
            }
        }
    }

    /**
     * Shows the notice explaining that the add-icon option needs the app to be the default
     * launcher.
     */
    public final void showNoticeDefaultLauncherOnDialog(Context mContext) {
        isShowingDialog = true;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), MaterialDialogThemeResolver.resolveDialogTheme(mContext));

        builder.setTitle(R.string.pref_set_default_launcher_title);
        // Brand matching here is exact and case-sensitive; any brand other than the three listed
        // gets the generic message.
        if (Build.BRAND.equals("Xiaomi")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_msg_add_app);

        } else if (Build.BRAND.equals("Meizu")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_add_app);

        } else if (Build.BRAND.equals("HONOR")) {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_add_app);

        } else {
            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_add_app);
        }
        // ClickOK is set before the chooser opens so that onResume can finish enabling the switch.
        // If showHomeChooser throws, only a "vivo" brand, compared ignoring case, gets a second
        // dialog with instructions; other brands see nothing further.
        builder.setPositiveButton(R.string.pref_set_default_launcher_title, (dialog, position) -> {
            ClickOK = true;
            dialog.dismiss();
            try {
                HomeReset.showHomeChooser(getActivity());

            } catch (Exception e) {
                final String Brand = Build.BRAND;
                if (Brand.equalsIgnoreCase("vivo")) {
                    int theme = MaterialDialogThemeResolver.resolveDialogTheme(mContext);
                    MaterialAlertDialogBuilder builderVivo = new MaterialAlertDialogBuilder(mContext, theme);
                    builderVivo.setTitle(R.string.vivo_set_default_launcher_title);
                    builderVivo.setMessage(R.string.vivo_set_default_launcher_content_add_app);
                    builderVivo.setPositiveButton(R.string.vivo_set_default_launcher_button, (dialog1, which) -> dialog1.dismiss())
                            .show();
                }
            }
        }).setOnDismissListener(dialog -> {
            // If the app became default while the dialog was open, nothing is written here and
            // isShowingDialog stays true.
            if (!SettingsActivity.isDefaultLauncher(getActivity())) {
                helper.putBoolean(pref, "pref_add_icon_to_home", false);
                isShowingDialog = false;
            }
        });

        // Rounds the dialog corners to 20 dp using the system density, only when the background is
        // a MaterialShapeDrawable. For example, density 2.75 gives (int) 55.0 = 55 px.
        Drawable bg = builder.getBackground();
        if (bg instanceof MaterialShapeDrawable) {
            final float density = Resources.getSystem().getDisplayMetrics().density;
            ((MaterialShapeDrawable) bg).setCornerSize((int) (20 * density));
        }
        builder.show();
    }
}
