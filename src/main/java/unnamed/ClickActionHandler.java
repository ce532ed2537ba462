/*
 * One click listener serves many screens: the constructor stores a host object and an integer
 * kind, and each click casts the host to the class that kind expects and runs that screen's
 * action. The actions save style settings, open store pages, pick or launch apps, toggle theme
 * likes, show a sort dialog, apply or download wallpapers and flip a weather unit. Most of them
 * write their outcome to SharedPreferences before they finish the activity or update views. The
 * kind and the host's type have to be chosen together, because a mismatched pair throws
 * ClassCastException on the first click rather than at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.NativeRootView;
import launcher.note10.launcher.iconshape.IconShapeSettingActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.Gson;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.ThemeLikeHelper;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.livewallpaper.videowallpaper.DownloadProgressButton;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoPreviewActivity;
import com.welrovan.theme.store.livewallpaper.videowallpaper.VideoWallpaperService;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.material.widget.FloatingActionMenu;
import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;

import java.util.Objects;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import launcher.note10.launcher.R;

/**
 * Kinds 0 to 14 have their own branches, and any other value, negative ones included, reaches the
 * default branch, which treats the host as a WeatherSettingsController.
 */
public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Its real type depends on kind, and every branch casts it to exactly one class before
     * touching any field.
     */
    public final Object host;
    /**
     * Fixed at construction, so one handler instance always runs the same branch.
     */
    public final int kind;

    public ClickActionHandler(Object obj, int i) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Local, so it starts at zero on every click; kind 2 uses it as a list position and kind 5
        // as the stagger multiplier for item delays.
        int index = 0;
        Object host = this.host;
        switch (kind) {
            case 0:
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) host;
                // Dereferences the adapter before anything is saved, so a missing adapter throws
                // NullPointerException before any preference is touched.
                freeStyleSettingActivity.adapter.getClass();
                // Only the ok button saves settings and sets a result; any other clicked view
                // skips straight to finish, which leaves the result unset.
                if (view.getId() == R.id.ok) {
                    // With no custom pattern, or with an adapter that is not a FreeStyleAdapter,
                    // the pattern is saved as an empty string and the adapter's span count is
                    // stored instead; otherwise the custom pattern is saved as JSON.
                    if (!(freeStyleSettingActivity.adapter instanceof FreeStyleAdapter) || ((FreeStyleAdapter) freeStyleSettingActivity.adapter).customPattern == null) {
                        BitmapColorUtil.savePattern(freeStyleSettingActivity, freeStyleSettingActivity.styleId, "");
                        int patternStyleId = freeStyleSettingActivity.styleId;
                        int spanCount = freeStyleSettingActivity.adapter.getSpanCount();
                        // Keys are the style id followed by a fixed suffix, so style 3 writes
                        // "3free_style_switch_pattern"; mode 4 is Context.MODE_MULTI_PROCESS.
                        freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(patternStyleId + "free_style_switch_pattern", spanCount).apply();
                    } else {
                        // Gson needs the token's generic Type to serialize the pattern collection
                        // with its element type, not just as a raw collection.
                        Type type = new FreeStyleTypeToken().getType();
                        BitmapColorUtil.savePattern(freeStyleSettingActivity, freeStyleSettingActivity.styleId, new Gson().toJson(((FreeStyleAdapter) freeStyleSettingActivity.adapter).customPattern, type));
                    }
                    // The app list, item count, both sizes and the title flag are saved whichever
                    // pattern branch ran.
                    BitmapColorUtil.saveApps(freeStyleSettingActivity, freeStyleSettingActivity.styleId, freeStyleSettingActivity.selectedApps);
                    int countStyleId = freeStyleSettingActivity.styleId;
                    int itemCount = freeStyleSettingActivity.adapter.getItemCount();
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(countStyleId + "free_style_apps_count", itemCount).apply();
                    int shapeStyleId = freeStyleSettingActivity.styleId;
                    // The seek bar is offset by 80, so progress 0 stores 80 and progress 40 stores
                    // 120.
                    int shapeSize = freeStyleSettingActivity.shapeSizeSeekBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(shapeStyleId + "free_style_shape_size", shapeSize).apply();
                    freeStyleSettingActivity.shapeSizeSeekBar.getProgress();
                    int iconStyleId = freeStyleSettingActivity.styleId;
                    // The icon size uses the same +80 offset as the shape size.
                    int iconSize = freeStyleSettingActivity.iconSizeSeekBar.getProgress() + 80;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putInt(iconStyleId + "free_style_icon_size", iconSize).apply();
                    int titleStyleId = freeStyleSettingActivity.styleId;
                    boolean enableAppTitle = freeStyleSettingActivity.enableAppTitle;
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit().putBoolean(titleStyleId + "free_style_enable_app_title", enableAppTitle).apply();
                    // -1 is Activity.RESULT_OK.
                    freeStyleSettingActivity.setResult(-1);
                }
                freeStyleSettingActivity.finish();
                return;
            case 1:
                AppRecommendActivity appRecommendActivity = (AppRecommendActivity) host;
                // The intent is pinned to the Play Store package; resolveActivity returns null
                // when no installed activity of that package handles the market URI, which sends
                // control straight to the web fallback.
                String packageName = appRecommendActivity.recommendApp.packageName;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage("com.android.vending");
                ComponentName storeActivity = intent.resolveActivity(appRecommendActivity.getPackageManager());
                openStore:
                {
                    if (storeActivity != null) {
                        intent.setComponent(storeActivity);
                        // A failure to start the store activity also falls through to the web URL
                        // below.
                        try {
                            appRecommendActivity.startActivity(intent);
                            // Leaving the labeled block skips the web fallback.
                            break openStore;
                        } catch (Exception ignored) {
                        }
                    }
                    // Fall back to the web page when the store app cannot be opened
                    intent.setComponent(null);
                    // The component and package are cleared so that any browser can resolve the
                    // https URL.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    intent.setPackage(null);
                    UiUtils.startActivitySafely(appRecommendActivity, intent);
                }
                // The clicked package is recorded whichever way the page opened.
                String clickedPackage = appRecommendActivity.recommendApp.packageName;
                SharedPreferences sharedPreferences = appRecommendActivity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                // The set from getStringSet is copied into a new HashSet because Android forbids
                // changing the returned instance. Adding a package that is already present leaves
                // the set unchanged, so {a} plus b gives {a, b} and a repeat click on b keeps {a,
                // b}.
                Set<String> clickedPackages = new HashSet<>(sharedPreferences.getStringSet("pref_last_click_pkg", new HashSet<>()));
                clickedPackages.add(clickedPackage);
                // commit writes synchronously on the click thread.
                sharedPreferences.edit().putStringSet("pref_last_click_pkg", clickedPackages).commit();
                String lastPackage = appRecommendActivity.recommendApp.packageName;
                return;
            case 2:
                int id = view.getId();
                AdapterBase adapterBase = (AdapterBase) host;
                Context context = adapterBase.context;
                // The clicked view's id is stored on the adapter before the mode is checked, so it
                // is set in every mode.
                adapterBase.clickedId = id;
                int mode = adapterBase.mode;
                // In mode 0 every click opens the chooser; in mode 1 a tagged view launches its
                // app and an untagged one opens the chooser; any other mode does nothing.
                if (mode == 0) {
                    // Gathers the component names of the apps currently in the adapter and passes
                    // them to the chooser with request code 4001 and the adapter's item count;
                    // each element must be a FreeStyleAppInfo or the cast throws.
                    ArrayList chosenApps = new ArrayList<>();
                    while (index < adapterBase.apps.size()) {
                        Objects.toString(adapterBase.apps.get(index));
                        chosenApps.add(((FreeStyleAppInfo) adapterBase.apps.get(index)).componentName);
                        index++;
                    }
                    ChoseAppsActivity.startForResult((Activity) context, chosenApps, null, "Choose apps", 4001, adapterBase.getItemCount());
                } else if (mode == 1) {
                    // The view's tag must be a ComponentName or null; a tag of any other type
                    // throws ClassCastException.
                    ComponentName componentName = (ComponentName) view.getTag();
                    // An untagged view opens the chooser exactly as mode 0 does, built from the
                    // same app list.
                    if (componentName == null) {
                        ArrayList currentApps = new ArrayList<>();
                        while (index < adapterBase.apps.size()) {
                            currentApps.add(((FreeStyleAppInfo) adapterBase.apps.get(index)).componentName);
                            index++;
                        }
                        ChoseAppsActivity.startForResult((Activity) context, currentApps, null, "Choose apps", 4001, adapterBase.getItemCount());
                        return;
                    }
                    Intent launchIntent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. A
                    // failed launch is ignored.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A MAIN action with an explicit component starts that app's activity
                    // directly, with no resolution step.
                    launchIntent.setAction("android.intent.action.MAIN");
                    launchIntent.setComponent(componentName);
                    try {
                        context.startActivity(launchIntent);
                    } catch (Exception ignored) {
                    }
                }
                return;
            case 3:
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) host;
                Intent resultIntent = new Intent();
                // selectedApps goes back to the caller under "intent_key_apps" together with
                // RESULT_OK, and the activity closes at once.
                resultIntent.putParcelableArrayListExtra("intent_key_apps", choseAppsActivity.selectedApps);
                choseAppsActivity.setResult(-1, resultIntent);
                choseAppsActivity.finish();
                return;
            case 4:
                ((AlertDialog) host).dismiss();
                return;
            case 5:
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) host;
                // A click closes an open menu and opens a closed one.
                boolean wasOpened = floatingActionMenu.opened;
                if (wasOpened) {
                    floatingActionMenu.close();
                } else if (!wasOpened) {
                    // opened is set before any animation starts, so a second click while items are
                    // still appearing takes the close path.
                    floatingActionMenu.opened = true;
                    int delay = floatingActionMenu.animationDelayPerItem;
                    FloatingMenuParams floatingMenuParams = floatingActionMenu.menuParams;
                    int duration = floatingActionMenu.animationDuration;
                    // Both locals read the same rotationHolder.target, so the cancel and the
                    // restart act on one ValueAnimator. Cancelling first stops any running
                    // rotation before its range, duration and overshoot interpolator are replaced.
                    ControllerAdapter cancelTarget = (ControllerAdapter) floatingMenuParams.rotationHolder.target;
                    ControllerAdapter startTarget = (ControllerAdapter) floatingMenuParams.rotationHolder.target;
                    ((ValueAnimator) cancelTarget.payload).cancel();
                    ((ValueAnimator) startTarget.payload).setFloatValues(floatingMenuParams.startValue, floatingMenuParams.endValue);
                    ((ValueAnimator) startTarget.payload).setDuration(duration);
                    ((ValueAnimator) startTarget.payload).setInterpolator(floatingMenuParams.overshootInterpolator);
                    ((ValueAnimator) startTarget.payload).start();
                    // Show the item buttons one after another, each with a growing delay
                    for (int child = floatingActionMenu.buttonCount - 1; child >= 0; child--) {
                        // Children are walked from the last index down and the menu button is
                        // skipped, so the child at buttonCount - 1 gets delay 0; with a per-item
                        // delay of 50 the next item follows at 50 ms and the one after at 100 ms.
                        View childAt = floatingActionMenu.getChildAt(child);
                        if (childAt != floatingActionMenu.menuButton) {
                            floatingActionMenu.handler.postDelayed(new TaskRunnable4(childAt, 3), delay * index);
                            index++;
                        }
                    }
                    floatingActionMenu.requestFocus();
                }
                return;
            case 6:
                GalaxyWeatherWidget galaxyWeatherWidget = (GalaxyWeatherWidget) host;
                // attachWidget runs before openSettings opens the settings for this widget's info.
                WidgetWeatherActivity.attachWidget(galaxyWeatherWidget);
                galaxyWeatherWidget.getContext();
                WidgetWeatherActivity.openSettings(galaxyWeatherWidget.widgetInfo);
                return;
            case 7:
                final IconShapeSettingActivity iconShapeSettingActivity = (IconShapeSettingActivity) host;
                iconShapeSettingActivity.binding.shapeToggle.toggle();
                return;
            case 8:
                ((NativeRootView) host).setVisibility(View.GONE);
                NativeRootView.onClosed();
                return;
            case 9:
                Activity selectAppsActivity = (SelectAppsActivity) host;
                // 0 is Activity.RESULT_CANCELED, so the caller gets no selection back.
                selectAppsActivity.setResult(0);
                selectAppsActivity.finish();
                return;
            case 10:
                ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) host;
                // Online themes, those with a non-null onlineId, key their like state by name and
                // use likeNum; local themes key it by package name and use localLikeNum. The count
                // and the flag are reread from preferences on every click, so each toggle starts
                // from the stored state and not from the fields of the last click.
                if (themeApplyActivity.themeInfo.onlineId != null) {
                    themeApplyActivity.likeNum = ThemeLikeHelper.getThemeLikeNum(themeApplyActivity, themeApplyActivity.themeInfo.likeNum, themeApplyActivity.themeInfo.name);
                    themeApplyActivity.isLiked = ThemeLikeHelper.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name);
                } else {
                    themeApplyActivity.likeNum = ThemeLikeHelper.getThemeLikeNum(themeApplyActivity, themeApplyActivity.themeInfo.localLikeNum, themeApplyActivity.themeInfo.packageName);
                    themeApplyActivity.isLiked = ThemeLikeHelper.getThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName);
                }
                // A liked theme is unliked: the shown and stored count drops by one, so 12 becomes
                // 11, the icon returns to ic_love and the flag is saved as false.
                if (themeApplyActivity.isLiked) {
                    ThemeLikeHelper.setLikeNumMin(themeApplyActivity.themeInfo);
                    themeApplyActivity.likeNumText.setText(String.valueOf(themeApplyActivity.likeNum - 1));
                    if (themeApplyActivity.themeInfo.onlineId != null) {
                        // The stored count and the matching themeInfo field get the same value, so
                        // the two stay in step.
                        ThemeLikeHelper.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum - 1, themeApplyActivity.themeInfo.name);
                        themeApplyActivity.themeInfo.likeNum = themeApplyActivity.likeNum - 1;
                    } else {
                        ThemeLikeHelper.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum - 1, themeApplyActivity.themeInfo.packageName);
                        themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeNum - 1;
                    }
                    themeApplyActivity.likeIcon.setImageResource(R.drawable.ic_love);
                    // The like flag is written under the same key choice that was used for the
                    // count.
                    if (themeApplyActivity.themeInfo.onlineId != null) {
                        ThemeLikeHelper.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name, false);
                        themeApplyActivity.themeInfo.isLiked = false;
                        return;
                    }
                    ThemeLikeHelper.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName, false);
                    themeApplyActivity.themeInfo.isLiked = false;
                    return;
                }
                // A theme that is not liked yet is liked: the count rises by one, so 11 becomes
                // 12, the icon switches to ic_love_selected and the flag is saved as true.
                ThemeLikeHelper.setLikeNumAdd(themeApplyActivity.themeInfo);
                themeApplyActivity.likeNumText.setText(String.valueOf(themeApplyActivity.likeNum + 1));
                if (themeApplyActivity.themeInfo.onlineId != null) {
                    ThemeLikeHelper.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum + 1, themeApplyActivity.themeInfo.name);
                    themeApplyActivity.themeInfo.likeNum = themeApplyActivity.likeNum + 1;
                } else {
                    ThemeLikeHelper.setThemeLikeNum(themeApplyActivity, themeApplyActivity.likeNum + 1, themeApplyActivity.themeInfo.packageName);
                    themeApplyActivity.themeInfo.localLikeNum = themeApplyActivity.likeNum + 1;
                }
                themeApplyActivity.likeIcon.setImageResource(R.drawable.ic_love_selected);
                if (themeApplyActivity.themeInfo.onlineId != null) {
                    ThemeLikeHelper.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.name, true);
                    themeApplyActivity.themeInfo.isLiked = true;
                    return;
                }
                ThemeLikeHelper.setThemeIsLike(themeApplyActivity, themeApplyActivity.themeInfo.packageName, true);
                themeApplyActivity.themeInfo.isLiked = true;
                return;
            case 11:
                ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) host;
                // Unlike kind 10, this screen always keys by theme name and reads the online
                // likeNum, so it has no separate local-theme path.
                themeDownloadActivity.likeNum = ThemeLikeHelper.getThemeLikeNum(themeDownloadActivity, themeDownloadActivity.themeInfo.likeNum, themeDownloadActivity.themeInfo.name);
                themeDownloadActivity.isLiked = ThemeLikeHelper.getThemeIsLike(themeDownloadActivity, themeDownloadActivity.themeInfo.name);
                if (themeDownloadActivity.isLiked) {
                    ThemeLikeHelper.setLikeNumMin(themeDownloadActivity.themeInfo);
                    // Shows the count one below the reread value, so a stored 12 displays 11.
                    themeDownloadActivity.likeNumText.setText("" + (themeDownloadActivity.likeNum - 1));
                    ThemeLikeHelper.setThemeLikeNum(themeDownloadActivity, themeDownloadActivity.likeNum - 1, themeDownloadActivity.themeInfo.name);
                    themeDownloadActivity.themeInfo.likeNum = themeDownloadActivity.likeNum - 1;
                    themeDownloadActivity.likeIcon.setImageResource(R.drawable.ic_love);
                    ThemeLikeHelper.setThemeIsLike(themeDownloadActivity, themeDownloadActivity.themeInfo.name, false);
                    themeDownloadActivity.themeInfo.isLiked = false;
                } else {
                    ThemeLikeHelper.setLikeNumAdd(themeDownloadActivity.themeInfo);
                    themeDownloadActivity.likeNumText.setText("" + (themeDownloadActivity.likeNum + 1));
                    ThemeLikeHelper.setThemeLikeNum(themeDownloadActivity, themeDownloadActivity.likeNum + 1, themeDownloadActivity.themeInfo.name);
                    themeDownloadActivity.themeInfo.likeNum = themeDownloadActivity.likeNum + 1;
                    themeDownloadActivity.likeIcon.setImageResource(R.drawable.ic_love_selected);
                    ThemeLikeHelper.setThemeIsLike(themeDownloadActivity, themeDownloadActivity.themeInfo.name, true);
                    themeDownloadActivity.themeInfo.isLiked = true;
                }
                // The like animation plays after either branch.
                themeDownloadActivity.likeIcon.startAnimation(AnimationUtils.loadAnimation(themeDownloadActivity, R.anim.like_icon_anim));
                return;
            case 12:
                Fragment fragment = (ThemeSortFragment) host;
                // Nothing happens while the fragment is detached, because getActivity then returns
                // null and no dialog can be built.
                if (fragment.getActivity() != null) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragment.getActivity(), R.style.LibTheme_MD_Dialog);
                    materialAlertDialogBuilder.setTitle(R.string.theme_sort);
                    // The array {0, 1, 2} goes to the listener together with the fragment, one
                    // entry for each choice in the string array.
                    int[] iArr = {0, 1, 2};
                    String[] sortNames = fragment.getResources().getStringArray(R.array.theme_sort_array);
                    Context activityContext = fragment.getActivity();
                    int latestSortMode = ThemeLatestView.sortMode;
                    SharedPreferences storePrefs = activityContext.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE);
                    int checkedItem;
                    try {
                        // The checked choice defaults to 2 both when the key is absent and when
                        // reading it throws, for example because it holds a value of another type.
                        checkedItem = storePrefs.getInt("theme_latest_sort", 2);
                    } catch (Exception e) {
                        storePrefs.edit().remove("theme_latest_sort");
                        checkedItem = 2;
                    }
                    // The listener is created with kind 2 and gets the fragment and the array.
                    materialAlertDialogBuilder.setSingleChoiceItems(sortNames, checkedItem, new ThemeSortListener(2, fragment, iArr));
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    // Only a MaterialShapeDrawable background gets the corner size from
                    // theme_card_round_corner; any other background keeps its own shape.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize(fragment.getResources().getDimension(R.dimen.theme_card_round_corner));
                    }
                    materialAlertDialogBuilder.show();
                    return;
                }
                return;
            case 13:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) host;
                // While the preview is playing, a click applies the video as wallpaper; otherwise
                // it starts a download.
                if (videoPreviewActivity.videoView.isPlaying()) {
                    WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity.getApplicationContext()).getWallpaperInfo();
                    // When our live wallpaper is already active, only the video is switched
                    if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                        // setPackage limits the "change_video" broadcast to receivers in this app.
                        Intent changeIntent = new Intent("change_video");
                        changeIntent.setPackage(videoPreviewActivity.getPackageName());
                        videoPreviewActivity.sendBroadcast(changeIntent);
                        CollectionUtilsBase.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        CollectionUtilsBase.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        // The thumbnail is refreshed only when a thumb URL is known: any existing
                        // file under basePath/.ThemePlay/wallpaper/thumb is deleted, and
                        // ThumbnailSaveTask fetches it again into that directory under the
                        // "type_video_wallpaper" prefix, the video name and ".png".
                        String thumbUrl = videoPreviewActivity.thumbUrl;
                        if (thumbUrl != null) {
                            String videoName = videoPreviewActivity.videoName;
                            StringBuilder thumbPathBuilder = new StringBuilder();
                            thumbPathBuilder.append(KKStoreTabHostActivity.basePath);
                            String separator = File.separator;
                            HashUtils.appendAll(thumbPathBuilder, separator, ".ThemePlay/wallpaper/thumb", separator, "type_video_wallpaper");
                            String thumbPath = HashUtils.appendToString(videoName, ".png", thumbPathBuilder);
                            File file = new File(thumbPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            String thumbDir = MathUtils.concat(new StringBuilder(), KKStoreTabHostActivity.basePath, separator, ".ThemePlay/wallpaper/thumb");
                            String thumbName = HashUtils.concat("type_video_wallpaper", videoName, ".png");
                            try {
                                // If the task fails to start, the exception is dropped and the
                                // toast still shows.
                                new ThumbnailSaveTask(thumbUrl, thumbDir, thumbName).execute(new Void[0]);
                            } catch (Exception ignored) {
                            }
                        }
                        ToastMaker.makeText(videoPreviewActivity.activity, R.string.second_set, Toast.LENGTH_LONG).show();
                    } else {
                        // The path and name are saved before setLiveWallpaper is called; this
                        // branch runs when no wallpaper is active or when another app's wallpaper
                        // is.
                        CollectionUtilsBase.saveVideoPath(videoPreviewActivity.activity, videoPreviewActivity.videoPath);
                        CollectionUtilsBase.saveVideoName(videoPreviewActivity.activity, videoPreviewActivity.videoName);
                        videoPreviewActivity.wallpaperService.getClass();
                        VideoWallpaperService.setLiveWallpaper(videoPreviewActivity.activity);
                        ToastMaker.makeText(videoPreviewActivity.activity, R.string.first_set, Toast.LENGTH_LONG).show();
                    }
                    // Only the playing branch closes the preview; the download branch keeps the
                    // screen open so the button can show progress.
                    videoPreviewActivity.finish();
                } else {
                    final DownloadProgressButton downloadProgressButton = videoPreviewActivity.downloadButton;
                    // The button stops taking clicks, so a second tap cannot start a second
                    // download while this one runs.
                    downloadProgressButton.setClickable(false);
                    String videoUrl = videoPreviewActivity.videoUrl;
                    String thumbUrl = videoPreviewActivity.thumbUrl;
                    String videoName = videoPreviewActivity.videoName;
                    DownloadProgressButton progressButton = videoPreviewActivity.downloadButton;
                    // The task gets the activity both directly and through a WeakReference, along
                    // with the URLs, the name and the progress button. It is stored in
                    // videoPreviewActivity.downloadTask before it starts, so the activity holds a
                    // handle on the running task.
                    DownloadTask downloadTask = new DownloadTask(1);
                    downloadTask.activity = videoPreviewActivity;
                    downloadTask.url = videoUrl;
                    downloadTask.thumbUrl = thumbUrl;
                    downloadTask.name = videoName;
                    downloadTask.progressButton = progressButton;
                    downloadTask.activityRef = new WeakReference<>(videoPreviewActivity);
                    videoPreviewActivity.downloadTask = downloadTask;
                    downloadTask.execute(new String[0]);
                    videoPreviewActivity.getApplicationContext();
                }
                return;
            case 14:
                Wallpaper3dPreview wallpaper3dPreview = (Wallpaper3dPreview) host;
                Intent primeIntent;
                try {
                    // The wallpaper is applied in preview mode, when there is no wallpaper bean,
                    // when it is not prime, or when ads are disabled. Only a prime bean outside
                    // preview mode with ads enabled reaches the purchase intent.
                    boolean previewMode = wallpaper3dPreview.internalPreview;
                    WallpaperItem wallpaperItem;
                    // A locked prime wallpaper opens the purchase screen instead
                    if (previewMode || (wallpaperItem = wallpaper3dPreview.wallpaperBean) == null || !wallpaperItem.isPrime || wallpaper3dStoreMain.adsDisabled) {
                        if (!previewMode) {
                            // The preview URLs are saved under "picURL" before the apply and again
                            // after a successful apply.
                            BitmapColorUtil.saveUrls(wallpaper3dPreview.previewUrls, wallpaper3dPreview.prefs, "picURL");
                            // When applyWallpaper returns false, BitmapLoader.runWithPermission
                            // gets a TaskRunnable4 of kind 24 that wraps this handler.
                            if (!Wallpaper3dPreview.applyWallpaper(wallpaper3dPreview.appContext, wallpaper3dPreview.wallpaperFile)) {
                                BitmapLoader.runWithPermission(wallpaper3dPreview, new TaskRunnable4(this, 24));
                            } else {
                                CommonUtils.makeToast(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully").show();
                                // The broadcast and the WALLPAPER_SET_TYPE write happen only when
                                // preview URLs exist, and wallpaperBean must then be non-null
                                // because its type is read.
                                if (wallpaper3dPreview.previewUrls != null) {
                                    BitmapColorUtil.saveUrls(wallpaper3dPreview.previewUrls, wallpaper3dPreview.prefs, "picURL");
                                    Intent setIntent = new Intent();
                                    setIntent.setPackage(wallpaper3dPreview.getPackageName());
                                    setIntent.setAction("setWallpaper");
                                    wallpaper3dPreview.sendBroadcast(setIntent);
                                    // commit writes the wallpaper type synchronously before
                                    // markApplied runs.
                                    wallpaper3dPreview.prefs.edit().putInt("WALLPAPER_SET_TYPE", wallpaper3dPreview.wallpaperBean.type).commit();
                                    wallpaper3dPreview.markApplied();
                                }
                            }
                        } else {
                            // In preview mode nothing is applied here: the awaitingWallpaperResult
                            // flag is set and the URLs go under "picPreURL" rather than "picURL".
                            wallpaper3dPreview.awaitingWallpaperResult = true;
                            BitmapColorUtil.saveUrls(wallpaper3dPreview.previewUrls, wallpaper3dPreview.prefs, "picPreURL");
                            CommonUtils.makeToast(wallpaper3dPreview.appContext, 0, "Set wallpaper successfully").show();
                        }
                        return;
                    }
                    primeIntent = new Intent("PrimeActivity");
                    primeIntent.setPackage(wallpaper3dPreview.getPackageName());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    primeIntent.setFlags(268435456);
                } catch (ActivityNotFoundException notFound) {
                    try {
                        // An ActivityNotFoundException from the apply path opens the system live
                        // wallpaper chooser from the application context; if no chooser exists
                        // either, the click ends with no action.
                        wallpaper3dPreview.appContext.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException chooserMissing) {
                    }
                    return;
                }
                try {
                    // If the prime screen cannot be opened, the exception is dropped and nothing
                    // else happens.
                    wallpaper3dPreview.startActivity(primeIntent);
                } catch (Exception ignored) {
                }
                return;
            default:
                WeatherSettingsController weatherSettingsController = (WeatherSettingsController) host;
                CheckedTextView checkedTextView = weatherSettingsController.unitSwitch;
                // The switch is flipped before it is read, so a switch that was unchecked becomes
                // checked and writes "C".
                checkedTextView.setChecked(!checkedTextView.isChecked());
                if (checkedTextView.isChecked()) {
                    // The unit goes both into the editor and into the activity's unit field; here
                    // only putString is called on the editor.
                    weatherSettingsController.activity.editor.putString("unit", "C");
                    weatherSettingsController.activity.unit = "C";
                } else {
                    weatherSettingsController.activity.editor.putString("unit", "F");
                    weatherSettingsController.activity.unit = "F";
                }
                return;
        }
    }
}
