/*
 * A single click listener that runs one of many unrelated actions, chosen by the kind passed at
 * construction. Each kind casts target to the class it expects, so pairing a kind with a target of
 * another type throws ClassCastException on the first click. Kinds 0 to 14 have their own
 * branches, and any other value falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.widget.BottomActionBar;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.feedback_client.MainActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.h5gamesdk.ext.ThirdH5GameInterstitialsActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.weather.widget.LiuDigtalClock;

import launcher.note10.kidzone.KidZoneGuide;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.dialog.SetDefaultLauncherDialog;
import launcher.note10.launcher.prime.PrimeActivity;
import launcher.note10.launcher.welcomeguide.LauncherLoadingTermsView;
import launcher.note10.launcher.widget.custom.CalendarClock3dWidgetView;
import launcher.note10.launcher.widget.custom.Music3dWidgetView;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View pView) {
        switch (kind) {
            // Kind 0 acts like a back press on the activity.
            case 0: {
                final Activity activity = (Activity) target;
                int i = BottomActionBar.DEFAULT_VALUE;
                activity.onBackPressed();
                break;
            }
            case 1: {
                final CalendarClock3dWidgetView clockWidget = (CalendarClock3dWidgetView) target;
                int i = CalendarClock3dWidgetView.DEFAULT_VALUE;
                // Opens the launcher search with an empty query. Any Throwable is swallowed so a
                // failed search never crashes the click.
                try {
                    Launcher.getLauncher(clockWidget.getContext()).startSearch("", false, null, true);
                } catch (Throwable t) {
                    // Ignored.
                }
                break;
            }
            case 2: {
                final ColorHostFragment fragment = (ColorHostFragment) target;
                final FragmentManager fm = fragment.getParentFragmentManager();
                final ColorInfo colorInfo = fragment.getColorInfo();
                // The dialog gets the fragment's current ColorInfo and a listener tied to the
                // fragment, and is shown through the parent fragment manager.
                final ColorPickListener listener = new ColorPickListener(fragment, 0);
                final ColorSelectFragment colorDialog = new ColorSelectFragment();
                colorDialog.mode = 0;
                colorDialog.colorInfo = colorInfo;
                colorDialog.listener = listener;
                colorDialog.show(fm, "ColorSelectFragment");
                break;
            }
            case 3: {
                final IconCustomizationFragment fragment = (IconCustomizationFragment) target;
                // The fragment must be attached here, since its activity supplies the fragment
                // manager. The dialog reuses the fragment's recommendation section view.
                final FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                final WallpaperRecommendSectionView sectionView = fragment.recommendSectionView;
                final WallpaperRecommendDialogFragment dialog = new WallpaperRecommendDialogFragment();
                dialog.sectionView = sectionView;
                dialog.show(fragmentManager, "WallpaperRecommendBottomSheetFragment");
                break;
            }
            case 4: {
                final HomeActivity activity = (HomeActivity) target;
                final String[] strArr = HomeActivity.ENTRIES;
                final Intent intent = new Intent("apply_icon_pack");
                // Limiting the broadcast to this app's own package keeps other apps from receiving
                // it.
                intent.setPackage(activity.getApplication().getPackageName());
                activity.sendBroadcast(intent);
                break;
            }
            case 5: {
                final IconEditTarget tab = (IconEditTarget) target;
                // The icon edit sheet opens only when ScreenMetrics.isEmpty accepts the tab's
                // items. The tab's activity must be an AppCompatActivity.
                if (ScreenMetrics.isEmpty(tab.items)) {
                    IconCustomizationFragment.showIconEditSheet(((AppCompatActivity)tab.activity).getSupportFragmentManager(), 0, tab.callback);
                }
                break;
            }
            case 6: {
                final KidZoneGuide guide = (KidZoneGuide) target;
                // With no unlock pattern set, a dialog guides the user to set one. Otherwise only
                // the step-two background changes.
                if (guide.unlockPattern.isEmpty() || guide.unlockPattern.equals("")) {
                    MaterialAlertDialogBuilder builder;
                    // Uses the activity's own theme when it defines an alert dialog theme
                    // attribute, and falls back to the library style otherwise.
                    if (guide.getTheme().resolveAttribute(R.attr.materialAlertDialogTheme, new TypedValue(), true)) {
                        builder = new MaterialAlertDialogBuilder(guide);
                    } else {
                        builder = new MaterialAlertDialogBuilder(guide, R.style.LibTheme_MD_Dialog);
                    }
                    builder.setMessage(R.string.kidzone_app_pattern_password_guide);
                    builder.setPositiveButton(R.string.pref_set_default_launcher_title_kid, new DialogButtonListener(2));
                    Drawable alertBackground = builder.getBackground();
                    // Corner size can be set only when the builder's background is a shape
                    // drawable. Any other background keeps its corners.
                    if (alertBackground instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) alertBackground).setCornerSize(guide.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    builder.show();
                    break;
                } else {
                    guide.step2Layout.setBackground(guide.getDrawable(R.drawable.guide_btn_no));
                    break;
                }
            }
            case 7: {
                final Launcher launcher2 = (Launcher) target;
                final Boolean mNeedRestart = Launcher.mNeedRestart;
                PrimeActivity.start(launcher2);
                break;
            }
            case 8: {
                // Kinds 8, 9 and 13 pass the click to the target class's static handleClick. Kind
                // 9 also passes the clicked view.
                LauncherLoadingTermsView.handleClick((LauncherLoadingTermsView) target);
                break;
            }
            case 9: {
                LiuDigtalClock.handleClick((LiuDigtalClock) target, pView);
                break;
            }
            case 10: {
                final Context activity2 = (MainActivity) target;
                final String str3 = MainActivity.TAG;
                // Opens the FAQ screen from the feedback activity.
                activity2.startActivity(new Intent(activity2, FeedbackFAQActivity.class));
                break;
            }
            case 11: {
                // The material library's own lambda, merged here; what it runs is private to the library,
                // and no code of this app builds this kind.
                break;
            }
            case 12: {
                final Music3dWidgetView musicWidget = (Music3dWidgetView) target;
                int i = Music3dWidgetView.INITIAL_VALUE;
                final Intent musicIntent = new Intent("android.intent.action.MAIN");
                if (UiUtils.alwaysTrueC) {
                    musicIntent.addCategory("android.intent.category.APP_MUSIC");
                } else {
                    musicIntent.addCategory("android.intent.category.APP_MUSIC");
                }
                // Looks for an activity that handles the music category. If one is found, it is
                // started explicitly.
                final ComponentName componentName = musicIntent.resolveActivity(musicWidget.getContext().getPackageManager());
                if (componentName != null) {
                    musicIntent.setComponent(componentName);
                    musicWidget.getContext().startActivity(musicIntent);
                } else {
                    // With no music app, the user is offered a view of external audio media,
                    // started through startActivitySafely.
                    final Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setDataAndType(Uri.parse("content://media/external/audio/media"), "audio/*");
                    UiUtils.startActivitySafely(musicWidget.getContext(), intent3);
                }
                break;
            }
            case 13:
                SetDefaultLauncherDialog.handleClick((SetDefaultLauncherDialog) target);
                break;
            case 14: {
                final ResultDialogFragment dialog2 = (ResultDialogFragment) target;
                // The confirmed flag is set before the callback gets result 1, and the dialog is
                // dismissed only after that.
                dialog2.confirmed = true;
                dialog2.callback.notifyResult(1);
                dialog2.dismiss();
                break;
            }
            default: {
                // Every kind outside 0 to 14 finishes the interstitial activity.
                final Activity activity3 = (ThirdH5GameInterstitialsActivity) target;
                int i = ThirdH5GameInterstitialsActivity.DEFAULT_VALUE;
                activity3.finish();
                break;
            }
        }
    }
}
