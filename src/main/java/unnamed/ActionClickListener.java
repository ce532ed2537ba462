/*
 * Routes click events from many screens through one listener. The constructor stores a target
 * object and an integer type, and onClick switches on the type, casts the target to the class that
 * branch expects, and acts on it. Branches include finishing or cancelling activities, saving a
 * chosen style, opening a colour-picker dialog, a filter popup and a style chooser, starting theme
 * downloads, and applying downloaded themes with their wallpapers. Some branches build further
 * listeners, including another ActionClickListener, so the same class also closes the popup it
 * opened. The type must match the target's class; a mismatch throws ClassCastException at the
 * cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.da.config.activity.AppRecommendActivity;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.evmeria.store.wallpaper3dStoreMain;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import launcher.note10.launcher.R;

import rounded.corners.roundcorner.AboutActivity;
import rounded.corners.roundcorner.CornerStyleActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 14 have their own cases, and any other value
     * falls to the default branch, which expects a wallpaper3dStoreMain target.
     */
    public final int type;
    /**
     * Receiver of the action. Each branch casts it to a different class, so it must be paired with
     * the matching type at construction.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final AboutActivity activity = (AboutActivity) target;
                // Clears the data of this app's own package, since the package name comes from the
                // target activity itself.
                FileDeleter.clearPackageData(v.getContext(), activity.getPackageName());
                break;
            }

            case 1: {
                ((AppRecommendActivity) target).finish();
                break;
            }

            case 2: {
                final ChoseAppsActivity activity = (ChoseAppsActivity) target;
                // Reports a cancelled result to the caller before finishing, so the caller gets
                // RESULT_CANCELED and no selection.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }

            case 3: {
                final ColorPickerDialog dialog = ((ColorPickerPalette) target).dialog;
                new Exception("test").printStackTrace();
                final Context context = dialog.getActivity();
                // Inflates a fresh picker layout on each click, so nothing from an earlier dialog
                // carries over; the layout is then seeded from the dialog's currently selected
                // colour.
                final ColorPickerLayout layout = (ColorPickerLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.lib_advanced_colorpicker_layout, null);
                layout.colorPickerView.setAlphaSliderVisible(true);
                if (layout.hexEnabled) {
                    final boolean alphaVisible = layout.colorPickerView.alphaSliderVisible;
                    final TextView hexText = layout.hexText;
                    // With alpha the hex text is "#AARRGGBB", otherwise "#RRGGBB"
                    if (alphaVisible) {
                        hexText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    } else {
                        hexText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    }
                    layout.updateHexText(layout.colorPickerView.getColor());
                }
                // Seeds the picker, its preview swatch and the hex text from the dialog's selected
                // colour. The picker view and the preview are each null-checked and skipped when
                // absent.
                final int color = layout.color = dialog.selectedColor;
                final ColorPickerView colorView = layout.colorPickerView;
                if (colorView != null) {
                    colorView.setColor(color, false);
                }
                final ColorPreviewDrawable preview = layout.previewDrawable;
                if (preview != null) {
                    final int previewColor = preview.color = layout.color;
                    // Keeps the preview's stored colour and its paint colour in step, then
                    // invalidateSelf asks for a redraw.
                    preview.paint.setColor(previewColor);
                    preview.invalidateSelf();
                }
                layout.updateHexText(layout.color);
                final Activity activity = dialog.getActivity();
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, MaterialDialogThemeResolver.resolveDialogTheme(activity));
                // Only a Done button is set. It gets a ColorDialogClickListener holding both the
                // palette's dialog and this inflated layout.
                builder.setView(layout).setPositiveButton(R.string.done, new ColorDialogClickListener(0, dialog, layout));
                builder.show();
                break;
            }

            case 4: {
                final CornerStyleActivity activity = (CornerStyleActivity) target;
                int style = activity.styleAdapter.selected;
                // commit() writes the chosen style synchronously, so the value is stored before
                // the activity finishes.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_style_selected", style).commit();
                activity.cornerPreview.setStyle(activity.styleAdapter.selected);
                activity.finish();
                break;
            }

            case 5: {
                ((IconCustomizationFragment) target).showWallpaperDialog();
                break;
            }

            case 9: {
                ((IconShapeSettingActivity) target).finish();
                break;
            }

            case 10: {
                ((ClickHolder) target).view.performClick();
                break;
            }

            case 12: {
                ((PopupWindow) target).dismiss();
                break;
            }

            case 13: {
                final SelectAppsActivity activity = ((SelectAppsActivity) target);
                // Until the app list has loaded the click does nothing.
                if (activity.loaded) {
                    final Intent intent = new Intent();
                    final ArrayList<String> pnList = new ArrayList<>();
                    // Scans the static allApps list and keeps the package name of every entry
                    // marked checked, in list order.
                    for (int j = 0; j < SelectAppsActivity.allApps.size(); j++) {
                        if (((AppEntry) SelectAppsActivity.allApps.get(j)).checked) {
                            pnList.add(((AppEntry) SelectAppsActivity.allApps.get(j)).packageName);
                        }
                    }
                    // Example: with minCount 3 and two checked apps, the toast is shown and the
                    // activity stays open. With three or more, the names are returned in
                    // extra_selected with RESULT_OK.
                    if (pnList.size() < activity.minCount) {
                        Toast.makeText(activity, "Please select at least " + activity.minCount + " apps", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.putExtra("extra_selected", pnList);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
                break;
            }

            case 14: {
                ((VideoPreviewActivity) target).finish();
                break;
            }

            case 6: {
                final DownLoadButton button = (DownLoadButton) target;
                final ThemeDownloadActivity activity = button.downloadActivity;
                // The download button carries the activity it belongs to; with no activity the
                // click does nothing.
                if (activity != null) {
                    final ThemeViewModel viewModel;
                    int i = button.state;
                    // Without a network connection a toast is shown, whatever the button state.
                    if (!CacheConfig.isNetworkAvailable(activity.getApplicationContext())) {
                        ToastMaker.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else if (i == 0) {
                        // A paid theme prompts for unlock unless both ChainCleaner.enabled and
                        // KKStoreTabHostActivity.isLaunched are true. Free themes go straight to
                        // the download checks.
                        if (activity.themeData.isPaid && !ChainCleaner.enabled) {
                            ThemeDownloadActivity.promptUnlock(activity);
                        } else if (activity.themeData.isPaid && !KKStoreTabHostActivity.isLaunched) {
                            ThemeDownloadActivity.promptUnlock(activity);
                        } else if (!(!CacheConfig.isNetworkAvailable(activity.getApplicationContext())
                                || TextUtils.isEmpty(activity.themeData.downloadUrl))) {
                            // Re-checks the activity's own download button, so a download is
                            // launched only while that button is still in state 0.
                            if (activity.downloadButton.state == 0) {
                                viewModel = activity.viewModel;
                                final ThemeData themeData = activity.themeData;
                                final String themeUrl = themeData.downloadUrl;
                                final String packageId = String.valueOf(themeData.id);
                                // Runs the download in the view model's scope, passing the URL,
                                // the theme id as a string and the theme data. This ties the work
                                // to the view model's lifetime rather than to this click.
                                CoroutineBuilders.launch(
                                        ViewModelKt.getViewModelScope(viewModel),
                                        null,
                                        new DownloadThemeCoroutine(viewModel, themeUrl, packageId, themeData, null),
                                        3
                                );
                            } else {
                                return;
                            }
                        } else {
                            ToastMaker.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (i == 2) {
                        ThemeData themeData;
                        // Marks the theme applied first, so a second click in state 2 skips the
                        // whole apply sequence.
                        if (!activity.themeData.applied) {
                            themeData = activity.themeData;
                            themeData.applied = true;
                            // Both broadcasts are limited to this app's package by setPackage, so
                            // only its own receivers get them.
                            final Intent intent = new Intent("action_download_and_apply_theme");
                            intent.putExtra("extra_theme_package_name", activity.themeData.packageName);
                            intent.setPackage(activity.getPackageName());
                            activity.sendBroadcast(intent);
                            final ThemeDownloadActivity activity2 = activity.thisActivity;
                            // The progress dialog is stored on the activity and can be cancelled
                            // by back or by a touch outside it.
                            activity.progressDialog = new ThemeProgressDialog(activity2, R.style.ThemeCustomDialog, R.layout.theme_download_dialog);
                            activity.progressDialog.setProgressStyle(0);
                            activity.progressDialog.setCancelable(true);
                            final Window window = activity.progressDialog.getWindow();
                            if (window != null) {
                                window.getAttributes().gravity = Gravity.CENTER;
                            }
                            activity.progressDialog.setCanceledOnTouchOutside(true);
                            activity.progressDialog.show();
                            final StringBuilder sb = new StringBuilder();
                            sb.append(activity.getPackageName());
                            sb.append(".ACTION_APPLY_THEME");
                            final String s2 = sb.toString();
                            final Intent intent2 = new Intent(s2);
                            intent2.putExtra("EXTRA_THEME_FILE_NAME", activity.themeData.name);
                            intent2.putExtra("EXTRA_THEME_PKG", activity.themeData.packageName);
                            intent2.putExtra("EXTRA_THEME_NAME", activity.themeData.name);
                            intent2.setPackage(activity.getPackageName());
                            activity.sendBroadcast(intent2);
                            themeData = activity.themeData;
                            // postValue lets the theme data be published to the shared LiveData
                            // from any thread.
                            LiveDataHolder.progressData.postValue(themeData);
                            // Applies the theme found under baseDir by theme name, then after 500
                            // ms runs TaskDispatcher2 for the activity through the button's
                            // message queue.
                            ThemeApplyHelper.applyTheme(activity.thisActivity, FileDeleter.baseDir, activity.themeData.name);
                            activity.downloadButton.postDelayed(new TaskDispatcher2(activity, 0), 500);
                            final String trim = activity.themeData.name.trim();
                            // Wallpaper paths are built from baseDir, the trimmed theme name and
                            // the file name. A JPG is checked before a PNG, so the PNG is used
                            // only when no JPG exists.
                            final String wallpaperJpgFile = MathUtils.concat(new StringBuilder(), FileDeleter.baseDir, trim, "/wallpaper.jpg");
                            final String wallpaperPngFile = MathUtils.concat(new StringBuilder(), FileDeleter.baseDir, trim, "/wallpaper.png");
                            if (FileDeleter.exists(wallpaperJpgFile)) {
                                final AppLoadTask myAsyncTask = new AppLoadTask(1);
                                // The task holds the activity only through a WeakReference, so it
                                // does not keep a closed activity alive, and it runs on the shared
                                // thread pool.
                                myAsyncTask.activityRef = new WeakReference<>(activity);
                                final String s3 = wallpaperJpgFile;
                                myAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{s3});
                            } else if (FileDeleter.exists(wallpaperPngFile)) {
                                final AppLoadTask myAsyncTask2 = new AppLoadTask(1);
                                myAsyncTask2.activityRef = new WeakReference<>(activity);
                                final String s4 = wallpaperPngFile;
                                myAsyncTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{s4});
                            } else {
                                // With neither wallpaper file present, the activity's no-wallpaper
                                // handling runs instead of a load task.
                                activity.onNoWallpaper();
                            }
                        }
                    }
                }
                break;
            }

            case 11: {
                final NewThemeTabActivity activity = (NewThemeTabActivity) target;
                final int w;
                // Sizes the popup from the display width. For example, a 1080 px display gives
                // width 972 and height 1360 (972 × 1.4 = 1360.8, truncated), and the bottom bar
                // later gets 1360 / 9.66 = 140 px.
                final int width = w = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
                final int height = (int) (width * 1.4f);
                final View inflate = LayoutInflater.from((Context) activity).inflate(R.layout.new_theme_filter_popup, activity.contentView, false);
                final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.pop_filter_bottom);
                final TextView textView = (TextView) inflate.findViewById(R.id.pop_filter_bottom_cancel);
                final TextView textView2 = (TextView) inflate.findViewById(R.id.pop_filter_bottom_confirm);
                final FlowLayout flowLayout = (FlowLayout) inflate.findViewById(R.id.pop_filter_style_fl);
                final FlowLayout flowLayout2 = (FlowLayout) inflate.findViewById(R.id.pop_filter_shape_fl);
                final FlowLayout flowLayout3 = (FlowLayout) inflate.findViewById(R.id.pop_filter_color_fl);
                final FlowLayout flowLayout4 = (FlowLayout) inflate.findViewById(R.id.pop_filter_life_fl);
                // Selections are cleared and rebuilt from selectedTags on each opening, so indices
                // from an earlier popup do not survive.
                activity.selectedStyle = null;
                activity.selectedShape = null;
                activity.selectedColor = null;
                activity.selectedLife = null;
                // Map each selected tag back to its index in the matching filter group
                for (int i = 0; i < activity.selectedTags.size(); ++i) {
                    final String tag = (String) activity.selectedTags.get(i);
                    int j = 0;
                    int found = 0;
                    while (j < activity.styleTags.size()) {
                        if (tag.equals(activity.styleTags.get(j))) {
                            activity.selectedStyle = String.valueOf(j);
                            found = 1;
                            break;
                        }
                        ++j;
                    }
                    // Later groups are searched only when no earlier group held the tag, so a tag
                    // found in two groups counts for the first only. A later tag in the same group
                    // overwrites the earlier index.
                    if (found == 0) {
                        int foundShape = found;
                        for (int k = 0; k < activity.shapeTags.size(); ++k) {
                            if (tag.equals(activity.shapeTags.get(k))) {
                                activity.selectedShape = String.valueOf(k);
                                foundShape = 1;
                                break;
                            }
                        }
                        found = foundShape;
                    }
                    if (found == 0) {
                        int foundColor = found;
                        for (int l = 0; l < activity.colorTags.size(); ++l) {
                            if (tag.equals(activity.colorTags.get(l))) {
                                activity.selectedColor = String.valueOf(l);
                                foundColor = 1;
                                break;
                            }
                        }
                        found = foundColor;
                    }
                    if (found == 0) {
                        for (int index = 0; index < activity.lifeTags.size(); ++index) {
                            if (tag.equals(activity.lifeTags.get(index))) {
                                activity.selectedLife = String.valueOf(index);
                                break;
                            }
                        }
                    }
                }
                // Each FlowLayout is filled with its group's tags, given the selected index as a
                // string, or null when nothing in that group is selected.
                activity.addFilterTags(activity.styleTags, flowLayout, activity.selectedStyle);
                activity.addFilterTags(activity.shapeTags, flowLayout2, activity.selectedShape);
                activity.addFilterTags(activity.colorTags, flowLayout3, activity.selectedColor);
                activity.addFilterTags(activity.lifeTags, flowLayout4, activity.selectedLife);
                linearLayout.getLayoutParams().height = (int) (height / 9.66f);
                // The popup is focusable, has a transparent background and closes on outside
                // touches.
                final PopupWindow popWindow = new PopupWindow(inflate, w, height, true);
                popWindow.setBackgroundDrawable(new ColorDrawable(0));
                popWindow.setAnimationStyle(R.style.animTranslate);
                popWindow.setOutsideTouchable(true);
                popWindow.setTouchable(true);
                popWindow.showAtLocation((View) activity.contentView, 17, 0, 0);
                // Starts a list-loading thread alongside the popup, off the main thread.
                new Thread((Runnable) new ListLoader(activity, true)).start();
                // Confirm receives the four FlowLayouts and the popup, cancel reuses type 12 to
                // dismiss it, and any dismissal runs FilterDismissListener.
                textView2.setOnClickListener((View.OnClickListener) new FilterConfirmListener(activity, flowLayout, flowLayout2, flowLayout3, flowLayout4, popWindow));
                textView.setOnClickListener((View.OnClickListener) new ActionClickListener(popWindow, 12));
                popWindow.setOnDismissListener((PopupWindow.OnDismissListener) new FilterDismissListener(activity));
                break;
            }

            case 7: {
                final FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                // Opens the style chooser for this widget id as a non-dropped widget and waits for
                // its result under request code 4003.
                final Intent intent3 = new Intent(activity, FreeStyleSelectStyleActivity.class);
                intent3.putExtra("appWidgetId", activity.appWidgetId);
                intent3.putExtra("extra_is_drop_widget", false);
                intent3.putExtra("extra_desktop_icon_size", activity.iconSize);
                activity.startActivityForResult(intent3, 4003);
                break;
            }

            case 8: {
                final WidgetHostView widgetHostView = (WidgetHostView) target;
                // A dropped widget gets a fixed 48 dp icon size, converted to pixels for this
                // display, and the chooser is started without waiting for a result.
                final int iconSize = UiUtils.dpToPx(48.0f, widgetHostView.getResources().getDisplayMetrics());
                final Context context = widgetHostView.getContext();
                final int d = widgetHostView.appWidgetId;
                final Intent intent4 = new Intent(context, FreeStyleSelectStyleActivity.class);
                intent4.putExtra("appWidgetId", d);
                intent4.putExtra("extra_is_drop_widget", true);
                intent4.putExtra("extra_desktop_icon_size", iconSize);
                context.startActivity(intent4);
                break;
            }

            default: {
                // Every type without its own case lands here, so target must be a
                // wallpaper3dStoreMain.
                final wallpaper3dStoreMain activity2 = (wallpaper3dStoreMain) target;
                final WallpaperLoadTask task = new WallpaperLoadTask();
                task.handler = activity2.uiHandler;
                // The wallpaper folder under the app's external files directory is set only when
                // that directory exists; otherwise the task runs with its file unset.
                final File externalFilesDir = activity2.getExternalFilesDir((String) null);
                if (externalFilesDir != null) {
                    final String string = externalFilesDir + File.separator + Wallpaper3dFolders.wallpaperFolder;
                    task.file = new File(string);
                }
                task.execute(new Void[0]);
            }
        }
    }
}
