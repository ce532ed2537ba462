/*
 * Routes clicks from many unrelated launcher screens through one listener. The constructor stores
 * a kind code and a target object. onClick switches on the kind, casts the target to the type that
 * branch expects and performs one action on it. The actions either start an activity (clock,
 * battery usage, calendar, icon editor), open a dialog or bottom sheet tied to the target, or
 * change the target's own views and state. Each branch returns right after its action, so no kind
 * falls through, and any kind outside 0 to 15 is treated as a back press on a toolbar activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.views.SeekbarContainerView;
import com.midelor.ToolbarActivity;
import com.weather.widget.LiuDigtalClock;

import launcher.note10.kidzone.KidZoneActivity;
import launcher.note10.kidzone.KidZoneGuide;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.iconshape.IconThemeApplyTips;
import launcher.note10.launcher.setting.SettingsActivity;
import launcher.note10.launcher.slidingmenu.views.MemoryStorageCardView;
import launcher.note10.launcher.util.OsUtil;
import launcher.note10.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.note10.launcher.widget.custom.CircleRingView;
import launcher.note10.launcher.widget.custom.Clock3dWidgetView;
import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;
import launcher.note10.launcher.widget.custom.Today3dWidgetView;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 15 have their own action, and any other value
     * takes the back-press branch.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime type must match what the chosen kind casts it to, or the
     * click throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarClock3dWidgetView calendarClock3dWidgetView = (CalendarClock3dWidgetView) this.target;
                int calendarDefault = CalendarClock3dWidgetView.DEFAULT_VALUE;
                // getClockIntent may return null, and in that case the click does nothing.
                Intent clockIntent = LiuDigtalClock.getClockIntent(calendarClock3dWidgetView.getContext());
                if (clockIntent != null) {
                    calendarClock3dWidgetView.getContext().startActivity(clockIntent);
                }
                return;
            case 1:
                // The target may be any Context, and the battery usage screen is found by its
                // action string alone.
                Context context = (Context) this.target;
                int ringDefault = CircleRingView.DEFAULT_VALUE;
                int storageFlags = MemoryStorageCardView.NO_FLAGS;
                try {
                    Intent intent = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    // FLAG_ACTIVITY_NEW_TASK is required because target may be a non-Activity
                    // Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                Clock3dWidgetView clock3dWidgetView = (Clock3dWidgetView) this.target;
                int clockDefault = Clock3dWidgetView.DEFAULT_VALUE;
                // Uses the same clock lookup as kind 0, but the launch goes through
                // UiUtils.startActivitySafely, and any Throwable it throws is ignored.
                Intent widgetClockIntent = LiuDigtalClock.getClockIntent(clock3dWidgetView.getContext());
                if (widgetClockIntent != null) {
                    try {
                        UiUtils.startActivitySafely(clock3dWidgetView.getContext(), widgetClockIntent);
                        return;
                    } catch (Throwable t) {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = (ColorEditBottomSheetFragment) this.target;
                // Uses the sheet's parent manager, so the color picker is shown beside the sheet
                // rather than inside it.
                FragmentManager supportFragmentManager = colorEditBottomSheetFragment.getParentFragmentManager();
                ColorInfo color = colorEditBottomSheetFragment.getColorInfo();
                // The picker receives the sheet's current ColorInfo and a kind-0
                // ColorSelectListener wrapping the sheet. These fields are assigned before show,
                // which only schedules the fragment transaction.
                ColorSelectListener colorSelectListener = new ColorSelectListener(colorEditBottomSheetFragment, 0);
                ColorSelectFragment colorSelectFragment = new ColorSelectFragment();
                colorSelectFragment.mode = 1;
                colorSelectFragment.color = color;
                colorSelectFragment.listener = colorSelectListener;
                colorSelectFragment.show(supportFragmentManager, "ColorSelectFragment");
                return;
            case 4:
                CustomVideoWidgetView.handleClick((CustomVideoWidgetView) this.target);
                return;
            case 5:
                ((IconCustomizationFragment) this.target).showWallpaperDialog();
                return;
            case 6:
                HomeActivity homeActivity = (HomeActivity) this.target;
                String[] entries = HomeActivity.ENTRIES;
                // A new IconConfig with an empty first argument, nulls and 30 is built only so
                // that its getTitle result can be sent as the config extra to MainActivity.
                IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
                Intent configIntent = new Intent(homeActivity, MainActivity.class);
                configIntent.putExtra("config", iconConfig.getTitle());
                homeActivity.startActivity(configIntent);
                return;
            case 7:
                IconEditRequest iconEditRequest = (IconEditRequest) this.target;
                // The editor opens only when ScreenMetrics.isValid accepts the request's value,
                // and otherwise the click is ignored. The request's activity must be an
                // AppCompatActivity for the support fragment manager cast.
                if (ScreenMetrics.isValid(iconEditRequest.value)) {
                    IconCustomizationFragment.open(((AppCompatActivity) iconEditRequest.activity).getSupportFragmentManager(), 3, iconEditRequest.config);
                    return;
                }
                return;
            case 8:
                ((IconThemeApplyTips) this.target).removeTips();
                return;
            case 9:
                KidZoneActivity kidZoneActivity = (KidZoneActivity) this.target;
                // While locked, the click only asks for the password, and nothing below runs.
                if (kidZoneActivity.locked) {
                    kidZoneActivity.showDialog(new PasswordDialogListener(kidZoneActivity, 0));
                    return;
                }
                // Passing null removes every pending callback and message, which stops all work
                // queued on the handler before the static timeStarted flag is cleared.
                kidZoneActivity.handler.removeCallbacksAndMessages(null);
                KidZoneActivity.timeStarted = false;
                // The image is only re-shown together with the background.
                if (kidZoneActivity.backgroundView.getVisibility() == View.GONE) {
                    kidZoneActivity.backgroundView.setVisibility(View.VISIBLE);
                    kidZoneActivity.backgroundImage.setVisibility(View.VISIBLE);
                }
                // The control button is hidden whether or not the background had to be restored.
                kidZoneActivity.controlButton.setVisibility(View.GONE);
                return;
            case 10:
                KidZoneGuide kidZoneGuide = (KidZoneGuide) this.target;
                int guideDefault = KidZoneGuide.DEFAULT_VALUE;
                Context applicationContext = LauncherApplication.getContext();
                // The dialog is shown only while this app is not the default launcher. Otherwise
                // the first guide step just gets the guide_btn_no background.
                if (!SettingsActivity.isDefaultLauncher(applicationContext)) {
                    // If the guide's theme defines materialAlertDialogTheme, the builder uses that
                    // theme. Otherwise it falls back to the LibTheme_MD_Dialog style.
                    MaterialAlertDialogBuilder builder = kidZoneGuide.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true) ? new MaterialAlertDialogBuilder(kidZoneGuide) : new MaterialAlertDialogBuilder(kidZoneGuide, R.style.LibTheme_MD_Dialog);
                    builder.setTitle(R.string.pref_set_default_launcher_title);
                    // Matching on Build.BRAND is exact and case-sensitive. Three brand strings get
                    // their own message, and every other value, including a different
                    // capitalisation, gets the generic one.
                    String brand = Build.BRAND;
                    // Vendor-specific hint on how to change the default launcher
                    switch (brand) {
                        case "Xiaomi":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_xiaomi_kid);
                            break;
                        case "HONOR":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_honor_msg_kid);
                            break;
                        case "Meizu":
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_meizu_msg_kid);
                            break;
                        default:
                            builder.setMessage(R.string.pref_set_default_launcher_dialog_on_msg_kid);
                            break;
                    }
                    // The positive button gets a DefaultLauncherClickListener that holds the guide
                    // and this builder, and dismissal is reported to a DialogDismissListener.
                    builder.setPositiveButton(R.string.pref_set_default_launcher_title_kid, new DefaultLauncherClickListener(kidZoneGuide, kidZoneGuide, builder, 0)).setOnDismissListener(new DialogDismissListener());
                    Drawable background = builder.getBackground();
                    // Corner rounding is applied only when the builder's background is a
                    // MaterialShapeDrawable, and any other background keeps its default shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(kidZoneGuide.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    builder.show();
                    return;
                }
                kidZoneGuide.step1Layout.setBackground(kidZoneGuide.getDrawable(R.drawable.guide_btn_no));
                return;
            case 11:
                LogoEditBottomFragment logoEditBottomFragment = (LogoEditBottomFragment) this.target;
                FragmentManager parentFragmentManager = logoEditBottomFragment.getParentFragmentManager();
                // The selected pack is delivered to a kind-2 UiActionLambda bound to the logo
                // fragment. The dialog is shown on the parent manager under the tag
                // IconPackSelectFragment.
                UiActionLambda uiActionLambda = new UiActionLambda(logoEditBottomFragment, 2);
                IconPackSelectDialog iconPackSelectDialog = new IconPackSelectDialog();
                iconPackSelectDialog.onSelectListener = uiActionLambda;
                iconPackSelectDialog.show(parentFragmentManager, "IconPackSelectFragment");
                return;
            case 12:
                SeekbarContainerView seekbarContainerView = (SeekbarContainerView) this.target;
                String key = seekbarContainerView.key;
                SeekBarItemBinding seekBarItemBinding = seekbarContainerView.binding;
                // Reset to the default for this key, then to the view's own default if one is set
                switch (key) {
                    case "opacity":
                        seekBarItemBinding.seekBar.setProgress(255);
                        break;
                    case "vertical_dist":
                        seekBarItemBinding.seekBar.setProgress(2);
                        break;
                    case "move_x":
                        seekBarItemBinding.seekBar.setProgress(50);
                        break;
                    case "move_y":
                        seekBarItemBinding.seekBar.setProgress(50);
                        break;
                    case "radius":
                        seekBarItemBinding.seekBar.setProgress(50);
                        break;
                    case "angle":
                        seekBarItemBinding.seekBar.setProgress(180);
                        break;
                    case "scale":
                        seekBarItemBinding.seekBar.setProgress(100);
                        break;
                    case "width":
                        seekBarItemBinding.seekBar.setProgress(18);
                        break;
                    case "position_1":
                        seekBarItemBinding.seekBar.setProgress(50);
                        break;
                    case "position_2":
                        seekBarItemBinding.seekBar.setProgress(50);
                        break;
                    case "horizon_dist":
                        seekBarItemBinding.seekBar.setProgress(0);
                        break;
                    default:
                        break;
                }
                // A defaultProgress other than -1 wins over the per-key value. For example, with
                // key angle and defaultProgress -1 the bar ends at 180, while with defaultProgress
                // 40 it moves on to 40. Unknown keys keep their current progress unless
                // defaultProgress is set, so setProgress runs zero, one or two times per click.
                if (seekbarContainerView.defaultProgress != -1) {
                    seekBarItemBinding.seekBar.setProgress(seekbarContainerView.defaultProgress);
                    return;
                }
                return;
            case 13:
                ColorSettingsFragment colorSettingsFragment = (ColorSettingsFragment) this.target;
                // Unlike kind 3, the editor sheet becomes a child of the settings fragment.
                FragmentManager childFragmentManager = colorSettingsFragment.getChildFragmentManager();
                // Edits the getColor part of the fragment's ColorInfo, and kind 14 does the same
                // for the getFill part.
                ColorInfo colorValue = colorSettingsFragment.getColorInfo().getColor();
                ColorEditBottomSheetFragment colorEditor = new ColorEditBottomSheetFragment();
                colorEditor.colorInfo = colorValue;
                colorEditor.show(childFragmentManager, "ColorEditBottomSheetFragment");
                return;
            case 14:
                FillSettingsFragment fillSettingsFragment = (FillSettingsFragment) this.target;
                FragmentManager fillFragmentManager = fillSettingsFragment.getChildFragmentManager();
                ColorInfo fill = fillSettingsFragment.getColorInfo().getFill();
                ColorEditBottomSheetFragment fillEditor = new ColorEditBottomSheetFragment();
                fillEditor.colorInfo = fill;
                fillEditor.show(fillFragmentManager, "ColorEditBottomSheetFragment");
                return;
            case 15:
                Today3dWidgetView today3dWidgetView = (Today3dWidgetView) this.target;
                int todayDefault = Today3dWidgetView.TODAY_DEFAULT_VALUE;
                // The calendar intent is resolved through the package manager, and when none is
                // found the click does nothing.
                Intent calenderIntent = OsUtil.getCalenderIntent(today3dWidgetView.getContext().getPackageManager());
                if (calenderIntent != null) {
                    UiUtils.startActivitySafely(today3dWidgetView.getContext(), calenderIntent);
                    return;
                }
                return;
            default:
                // Every kind not listed above, including negative values, ends here and acts as
                // the back key on the toolbar activity.
                ToolbarActivity toolbarActivity = (ToolbarActivity) this.target;
                int noneValue = ToolbarActivity.NONE;
                toolbarActivity.onBackPressed();
                return;
        }
    }
}
