/*
 * Builds the theme settings screen from R.xml.preference_theme in onCreate and attaches a click or
 * change listener to each preference found there, skipping any key the inflated screen does not
 * contain. onCreate registers a ContentObserver on the system accelerometer_rotation setting, and
 * onDestroy unregisters it. The rotation switch first passes through canWriteSystemPermission and
 * then writes system settings through setStat. The font scan dialog is updated by a Handler that
 * UserFonts posts to, with the meaning of each message chosen by arg1. onDisplayPreferenceDialog
 * sends the custom list preferences to their own dialogs.
 */
package launcher.note10.launcher.setting.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.palette.graphics.Palette;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.android.customization.model.shadow.IconShadowOption;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.dynamicui.ExtractionUtils;
import launcher.note10.launcher.eyeprotect.EyeProtectionActivity;
import launcher.note10.launcher.fontdata.UserFonts;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.setting.pref.FontListPreference;
import launcher.note10.launcher.setting.pref.IconListPreference;
import launcher.note10.launcher.util.UIUtils;

import pl.droidsonroids.gif.i;

import unnamed.DialogClickListener;
import unnamed.MaterialDialogThemeResolver;
import unnamed.PrefsHelper;

public class ThemePreFragment extends SettingPreFragment {
    /**
     * Kept in a field so that the transparent notification bar listener can uncheck it.
     */
    TwoStatePreference darkIconsPref;
    /**
     * Enabled only while the drawer style equals the horizontal style value.
     */
    IconListPreference pref_drawer_grid;
    Preference pref_scan_font;
    /**
     * Its list is rebuilt after a font scan finishes with isSave set.
     */
    FontListPreference pref_select_font;
    /**
     * Read by its own change listener to compare the new value with the current checked state.
     */
    TwoStatePreference rotationPref;
    TwoStatePreference transparentBarPref;
    /**
     * Anonymous observer with the default ContentObserver callbacks, registered in onCreate and
     * unregistered and set to null in onDestroy.
     */
    private ContentObserver autoRotateObserver = new ContentObserver(new Handler()) {
    };

    /**
     * Below API 23 it returns true without checking. On later versions it returns
     * Settings.System.canWrite, and when that is false it also shows a dialog whose "Allow" button
     * is handled by DialogClickListener.
     */
    public static boolean canWriteSystemPermission(final FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(activity);
            if (!canWrite) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, MaterialDialogThemeResolver.resolveDialogTheme(activity));
                builder.setMessage(R.string.allow_rotation_message_pie);
                builder.setPositiveButton("Allow", new DialogClickListener(activity, 2)).setNegativeButton("Cancel", null);
                Drawable background = builder.getBackground();
                // The corner size is 20 dp converted with the system density, for example 20 ×
                // 2.75 = 55 px, and it is applied only when the builder's background is a
                // MaterialShapeDrawable.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                }
                builder.show();
            }
            // The result is the permission state when the method was called, not after the dialog,
            // so a caller that gets false must wait for the user to try again.
            return canWrite;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The preferences must be inflated before any of the findPreference calls below, which
        // would otherwise return null.
        addPreferencesFromResource(R.xml.preference_theme);
        // Passing true for notifyForDescendants also delivers changes to URIs beneath the
        // setting's URI.
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), true, this.autoRotateObserver);
        Launcher.mNeedRestart = Boolean.FALSE;
        // Held in a final local so that the anonymous listeners below can capture it.
        final Context context = getContext();
        // findPreference returns null for a key that is not in the inflated hierarchy, so each
        // listener is attached only when its preference exists.
        Preference iconShapePref = findPreference("pref_icon_shape");
        if (iconShapePref != null) {
            iconShapePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    Context activity = ThemePreFragment.this.getActivity();
                    IconShadowOption iconShadowOption = IconShapeSettingActivity.iconShadowOption;
                    Intent intent = new Intent(activity, IconShapeSettingActivity.class);
                    // The activity is started with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    // Returning false means the click is not reported as handled, so the
                    // preference's default click handling still runs after the activity starts.
                    return false;
                }
            });
        }
        Preference eyeProtectionPref = findPreference("pref_eye_protection");
        if (eyeProtectionPref != null) {
            eyeProtectionPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    Context context = ThemePreFragment.this.getContext();
                    int i = EyeProtectionActivity.DEFAULT_MODE;
                    context.startActivity(new Intent(context, EyeProtectionActivity.class));
                    return false;
                }
            });
        }
        // Acts only when the switch is turned on. A wallpaper palette judged super light gives the
        // "Light" style with #6d6e71, while a super dark palette, a palette in between, or no
        // palette gives "Dark" with #DFffffff. Turning the switch off stores nothing here.
        TwoStatePreference autoBackgroundPref = (TwoStatePreference) findPreference("pref_auto_change_background_color");
        if (autoBackgroundPref != null) {
            autoBackgroundPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    if (((Boolean) obj).booleanValue()) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit();
                        Palette wallpaperPalette = UIUtils.getWallpaperPalette();
                        if (wallpaperPalette != null) {
                            Fragment fragment = ThemePreFragment.this;
                            // isSuperLight is tested before isSuperDark, so a palette that meets
                            // both tests gets the Light branch.
                            if (ExtractionUtils.isSuperLight(wallpaperPalette)) {
                                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Light");
                                i.putInt(fragment.getActivity(), Color.parseColor("#6d6e71"), "ui_drawer_color");
                            } else if (ExtractionUtils.isSuperDark(wallpaperPalette)) {
                                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                                i.putInt(fragment.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            } else {
                                PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                                i.putInt(fragment.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                            }
                        } else {
                            PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                            i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        }
                    }
                    // Always true, so both on and off are kept by the preference.
                    return true;
                }
            });
        }
        // The new value arrives as a String entry value from the IconListPreference.
        IconListPreference desktopColorPref = (IconListPreference) findPreference("pref_desktop_color");
        if (desktopColorPref != null) {
            desktopColorPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit();
                    String str = (String) obj;
                    // Only "Auto" resets the drawer colors; "Dark" and "Light" change nothing here.
                    int hashCode = str.hashCode();
                    // The hash code only narrows the candidates, and equals confirms the match
                    // because different strings can share a hash code. Every path returns true.
                    if (hashCode != 2052559) {
                        if (hashCode != 2122646) {
                            if (hashCode == 73417974) {
                                str.equals("Light");
                            }
                            return true;
                        } else if (str.equals("Dark")) {
                            return true;
                        }
                    } else if (str.equals("Auto")) {
                        // "Auto" sets the same Dark style and #DFffffff drawer color that the
                        // automatic background path uses when no palette is available.
                        PrefsHelper.getInstance(context).putString(PrefsHelper.getPrefsName(context), "pref_drawer_bg_color_style", "Dark");
                        i.putInt(ThemePreFragment.this.getActivity(), Color.parseColor("#DFffffff"), "ui_drawer_color");
                        return true;
                    }
                    return true;
                }
            });
        }
        // Both switches must exist before the listener is attached, because the listener changes
        // the dark icons switch.
        this.transparentBarPref = (TwoStatePreference) findPreference("pref_desktop_transparent_notification_bar");
        TwoStatePreference darkIcons = (TwoStatePreference) findPreference("pref_desktop_dark_icons");
        this.darkIconsPref = darkIcons;
        TwoStatePreference transparentBar = this.transparentBarPref;
        if (!(transparentBar == null || darkIcons == null)) {
            transparentBar.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    if (!((Boolean) obj).booleanValue()) {
                        // setChecked updates and stores the dark icons switch without calling that
                        // switch's own change listener. Turning the transparent bar on leaves dark
                        // icons as they are.
                        ThemePreFragment.this.darkIconsPref.setChecked(false);
                    }
                    return true;
                }
            });
        }
        Preference iconThemePref = findPreference("pref_icon_theme");
        if (iconThemePref != null) {
            iconThemePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    // Opens the store activity on the "THEME" tab with -1 as the numeric argument,
                    // while the icon packs preference below passes 1 and "MINE".
                    KKStoreTabHostActivity.startWithTab(ThemePreFragment.this.getActivity(), -1, "THEME");
                    // Returning true reports the click as handled.
                    return true;
                }
            });
        }
        Preference iconPacksPref = findPreference("pref_icon_packs");
        if (iconPacksPref != null) {
            iconPacksPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    KKStoreTabHostActivity.startWithTab(ThemePreFragment.this.getActivity(), 1, "MINE");
                    return true;
                }
            });
        }
        // TextUtils.equals accepts null, so a null drawer style disables the grid preference like
        // any style that is not horizontal.
        String prefDrawerStyle = i.getPrefDrawerStyle(getActivity());
        IconListPreference drawerGridPref = (IconListPreference) findPreference("ui_drawer_portrait_grid");
        this.pref_drawer_grid = drawerGridPref;
        if (drawerGridPref != null) {
            if (TextUtils.equals(prefDrawerStyle, getString(R.string.drawer_style_value_horizontal))) {
                this.pref_drawer_grid.setEnabled(true);
            } else {
                this.pref_drawer_grid.setEnabled(false);
                // The explanatory summary is set only here, and the enabled branch does not
                // replace it.
                this.pref_drawer_grid.setSummary(R.string.only_for_horizontal_drawer);
            }
        }
        this.pref_scan_font = findPreference("pref_theme_scan_font");
        this.pref_select_font = (FontListPreference) findPreference("pref_theme_select_font");
        Preference preference = this.pref_scan_font;
        if (preference != null) {
            // The summary is formatted with "note_launcher" as its argument.
            String string = getResources().getString(R.string.pref_scan_font_summary, "note_launcher");
            this.pref_scan_font.setSummary(string);
            this.pref_scan_font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference) {
                    // Builds the scan dialog, shows a count of 0, and then starts the scan, which
                    // reports progress through the Handler below.
                    FragmentActivity activity = ThemePreFragment.this.getActivity();
                    ThemePreFragment fragment = ThemePreFragment.this;
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.theme_scan_font_dialog, null);
                    final TextView pkgNameView = (TextView) dialogView.findViewById(R.id.theme_scan_font_pakge);
                    final TextView countView = (TextView) dialogView.findViewById(R.id.theme_scan_font_count);
                    countView.setText(fragment.getString(R.string.pref_scan_font_count, Integer.valueOf(0)));
                    final UserFonts userFonts = UserFonts.GetInstance();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getActivity(), MaterialDialogThemeResolver.resolveDialogTheme(fragment.getActivity()));
                    builder.setTitle(R.string.pref_scan_font_title).setView(dialogView)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public final void onDismiss(DialogInterface dialogInterface) {
                                    // Stopping the scan whenever the dialog closes, including a
                                    // back press or an outside tap, ends the work tied to this
                                    // dialog.
                                    userFonts.StopScaning();
                                    dialogInterface.dismiss();
                                }
                            });
                    Drawable background = builder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                    }
                    // The dialog is shown before the scan starts, so the handler always has a
                    // dialog to update or dismiss.
                    final AlertDialog dialog = builder.show();
                    // A Handler made with no arguments uses the looper of the current thread,
                    // which is the UI thread for a click callback, so handleMessage may touch the
                    // views.
                    userFonts.ScanAvailablePkg(fragment.getActivity(), new Handler() {
                        @Override
                        public final void handleMessage(Message message) {
                            super.handleMessage(message);
                            UserFonts.WorkerArgs workerArgs = (UserFonts.WorkerArgs) message.obj;
                            int state = message.arg1;
                            if (state != 1) {
                                ThemePreFragment fragment = ThemePreFragment.this;
                                if (state != 2) {
                                    // arg1 of 3 dismisses the dialog and rebuilds the font list
                                    // only when isSave is true. Without isSave, and for any arg1
                                    // other than 1, 2 or 3, nothing happens and the dialog stays
                                    // open.
                                    if (state == 3 && workerArgs.isSave) {
                                        FontListPreference fontListPreference = fragment.pref_select_font;
                                        if (fontListPreference != null) {
                                            fontListPreference.resetArrayList();
                                        }
                                        dialog.dismiss();
                                        return;
                                    }
                                    return;
                                } else if (fragment.isAdded()) {
                                    countView.setText(fragment.getString(R.string.pref_scan_font_count, Integer.valueOf(workerArgs.PkgCount)));
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                // arg1 of 1 shows the package name from the worker arguments, with
                                // no isAdded check.
                                pkgNameView.setText(workerArgs.PkgName);
                            }
                        }
                    });
                    // Returning false does not mark the click as handled.
                    return false;
                }
            });
        }
        TwoStatePreference allowRotationPref = (TwoStatePreference) findPreference("pref_allowRotation");
        this.rotationPref = allowRotationPref;
        if (allowRotationPref != null) {
            allowRotationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Returning false rejects the change, so the switch keeps its old state until
                    // the write permission is granted and the user toggles again.
                    if (!ThemePreFragment.canWriteSystemPermission(ThemePreFragment.this.getActivity())) {
                        return false;
                    }
                    boolean booleanValue = ((Boolean) newValue).booleanValue();
                    TwoStatePreference twoStatePreference = ThemePreFragment.this.rotationPref;
                    if (booleanValue) {
                        // The change listener runs before the new value is saved, so isChecked
                        // still holds the old state. For example, with the switch off and the user
                        // turning it on, booleanValue is true and isChecked is false, so
                        // setStat(1) runs. When the new value equals the current state, nothing is
                        // written.
                        if (twoStatePreference.isChecked()) {
                            return true;
                        }
                        ThemePreFragment.this.setStat(1);
                    } else if (!twoStatePreference.isChecked()) {
                        return true;
                    } else {
                        ThemePreFragment.this.setStat(0);
                    }
                    return true;
                }
            });
        }
        Preference hideNotificationBarPref = findPreference("pref_desktop_hide_notification_bar");
        // The click setup needs an activity, so it is skipped when the fragment is not attached.
        if (hideNotificationBarPref != null && getActivity() != null) {
            SettingsActivity.setupPrimePreferenceClick(getActivity(), hideNotificationBarPref);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check and the reset below mean a second onDestroy call does not unregister the
        // observer twice.
        if (this.autoRotateObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(this.autoRotateObserver);
            this.autoRotateObserver = null;
        }
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // Both custom list types open their own dialog with a null Bundle, and every other
        // preference uses the default dialog handling.
        if (preference instanceof FontListPreference) {
            ((FontListPreference) preference).showDialog((Bundle) null);
        } else if (preference instanceof IconListPreference) {
            ((IconListPreference) preference).showDialog((Bundle) null);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    // Turns system auto-rotation on (1) or off; turning it on first stores the current rotation as user_rotation.
    public final void setStat(int i) {
        if (i == 1) {
            // "window" is the WINDOW_SERVICE name, and getRotation returns a Surface rotation
            // constant from 0 to 3, for example 1 for a display turned 90 degrees.
            int rotation = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getRotation();
            Settings.System.putInt(getContext().getContentResolver(), "user_rotation", rotation);
        }
        // Any argument other than 1 turns auto-rotation off. These system writes need the write
        // settings permission that the caller checks first.
        if (i == 1) {
            Settings.System.putInt(getContext().getContentResolver(), "accelerometer_rotation", 1);
        } else {
            Settings.System.putInt(getContext().getContentResolver(), "accelerometer_rotation", 0);
        }
    }
}
