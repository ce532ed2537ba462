/*
 * Carries one deferred action: the constructor records a kind and a target, and run switches on
 * the kind, casts the target to the type that branch needs and acts on it. Most kinds forward to
 * one call on the target. The longer branches do more: one logs a window's folding features, one
 * rebuilds color-section tabs, one saves an icon mask setting through a content resolver, and one
 * parses the theme config into a list posted back to a theme view. Nothing checks that target and
 * kind agree, so a mismatch shows up only as a ClassCastException when run executes. Kinds without
 * their own branch, negative ones included, take the default call.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentManager;
import androidx.startup.AppInitializer;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.android.customization.model.mask.IconMaskOption;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.theme.store.MineThemeView;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.midelor.launcherguide.BringToFrontActivity;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import launcher.note10.launcher.AsyncInitializationManager;
import launcher.note10.launcher.BaseDraggingActivity;
import launcher.note10.launcher.LauncherAppWidgetHost;
import launcher.note10.launcher.LauncherApplication;
import launcher.note10.launcher.R;
import launcher.note10.launcher.guidepage.GuideEnableNotificationAccessActivity;
import launcher.note10.launcher.liveEffect.LauncherLiveEffectManagerHelper;
import launcher.note10.launcher.liveEffect.particle.ParticleProgram;
import launcher.note10.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.note10.launcher.startup.ConfigInitializer;
import launcher.note10.launcher.startup.FirebaseConfigInitializer;
import launcher.note10.launcher.startup.PathInitializationInitializer;
import launcher.note10.launcher.startup.UserStateInitializer;
import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;
import launcher.note10.launcher.widget.video.VideoWidgetBottomDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class RefreshRunnable implements Runnable {
    /**
     * Branch selector read by run; 0 through 28 each have a branch, and any other value runs the
     * default.
     */
    public final int kind;
    /**
     * What the selected branch acts on; its required runtime type depends on kind.
     */
    public final Object target;

    /**
     * Pairs any target with any kind; run relies on the caller to match them.
     */
    public RefreshRunnable(Object it, int kind) {
        this.kind = kind;
        this.target = it;
    }

    /**
     * Always builds kind 1 for the window layout; the activity argument is not kept.
     */
    public RefreshRunnable(WindowLayoutInfo that, BaseDraggingActivity draggingActivity) {
		kind = 1;
		target = that;
	}

	/**
	 * Each branch returns or ends on its own: arrow cases never fall through, so kind 1, which has
	 * no return, finishes after its loop without reaching kind 2.
	 */
	@Override
    public final void run() {
		switch (kind) {
			case 0 -> { AsyncInitializationManager.runInitialization((AsyncInitializationManager)target);  return; }
			case 1 -> {
                // Resets the shared LogConfig adapter's tag to BaseDraggingActivity before each
                // forwardVerbose call: once for the whole feature list, then three times for each
                // folding feature.
                WindowLayoutInfo foldingFeatures = (WindowLayoutInfo)target;
                LogConfig.adapter.setTag("BaseDraggingActivity");
                foldingFeatures.getDisplayFeatures().toString();
                ControllerAdapter.forwardVerbose();
                // Only FoldingFeature entries get the per-feature steps; other display features
                // are passed over.
                for (DisplayFeature displayFeature : foldingFeatures.getDisplayFeatures()) {
                    if (displayFeature instanceof FoldingFeature) {
                        ControllerAdapter logger = LogConfig.adapter;
                        logger.setTag("BaseDraggingActivity");
                        FoldingFeature feature = (FoldingFeature)displayFeature;
                        FoldingFeature.State state = feature.getState();
                        FoldingFeature.State fold = FoldingFeature.State.HALF_OPENED;
                        if (CommonUtils.areEqual(state, fold)) {
                            feature.getOrientation();
                            FoldingFeature.Orientation horizontal = FoldingFeature.Orientation.HORIZONTAL;
                        }
                        ControllerAdapter.forwardVerbose();
                        logger.setTag("BaseDraggingActivity");
                        if (CommonUtils.areEqual(feature.getState(), fold)) {
                            feature.getOrientation();
                            FoldingFeature.Orientation vertical = FoldingFeature.Orientation.VERTICAL;
                        }
                        ControllerAdapter.forwardVerbose();
                        logger.setTag("BaseDraggingActivity");
                        displayFeature.getBounds().toString();
                        ControllerAdapter.forwardVerbose();
                    }
                }
            }
			case 2 -> {((BringToFrontActivity)target).finish(); return; }
			case 3 -> {
                // Resets the color section held in the adapter's payload and fills its tabs;
                // several exits return early and skip the requestTransform call and the title
                // update at the end.
                ControllerAdapter interfaces = (ControllerAdapter)target;
                com.android.customization.model.color.TabbedColorSectionController colorSectionController = (com.android.customization.model.color.TabbedColorSectionController)interfaces.payload;
                boolean isMultiThemeIcon = colorSectionController.G;
                Context mContext = colorSectionController.l;
                ArrayList<Integer> colorResources = colorSectionController.a;
                colorSectionController.H.clear();
                colorSectionController.g.notifyDataSetChanged();
                // All tab setup below is skipped when F is true, which leads straight to
                // requestTransform.
                if (!colorSectionController.F) {
                    // With E true, the wallpaper-color and preset-color tabs are each added at
                    // index 0 only where no tab exists yet, so running again adds no duplicates.
                    if (colorSectionController.E) {
                        colorSectionController.h.notifyDataSetChanged();
                        if (colorSectionController.q != null && colorSectionController.q.getTabCount() == 0) {
                            colorSectionController.q.addTab(colorSectionController.q.newTab().setText(R.string.wallpaper_color_tab), 0);
                        }
                        if (colorSectionController.r != null && colorSectionController.r.getTabCount() == 0) {
                            colorSectionController.r.addTab(colorSectionController.r.newTab().setText(R.string.preset_color_tab), 0);
                        }
                        // An empty i disables the first tab of q, moves m to item 0 and returns,
                        // skipping the transform and title update; otherwise m and n both move to
                        // item 0.
                        if (colorSectionController.i.isEmpty()) {
                            colorSectionController.q.getTabAt(0).view.setEnabled(false);
                            colorSectionController.m.setCurrentItem(0, false);
                            return;
                        } else {
                            colorSectionController.m.setCurrentItem(0, false);
                            colorSectionController.n.setCurrentItem(0, false);
                        }
                    } else {
                        // Tabs are only built when q has none: with multi-theme icons, one tab per
                        // colorResources entry, titled from b at the same index and with that
                        // entry's value as the second addTab argument; otherwise the
                        // wallpaper-color and preset-color tabs at 0 and 1.
                        if (colorSectionController.q != null && colorSectionController.q.getTabCount() == 0) {
                            if (isMultiThemeIcon) {
                                for (int i = 0; i < colorResources.size(); i++) {
                                    colorSectionController.q.addTab(colorSectionController.q.newTab().setText((CharSequence) colorSectionController.b.get(i)), colorResources.get(i));
                                    Objects.toString(colorResources.get(i));
                                }
                            } else {
                                colorSectionController.q.addTab(colorSectionController.q.newTab().setText(R.string.wallpaper_color_tab), 0);
                                colorSectionController.q.addTab(colorSectionController.q.newTab().setText(R.string.preset_color_tab), 1);
                            }
                        }
                        // With multi-theme icons an empty i does not exit here; without them, it
                        // disables the first tab, moves m to item 1 and returns before the
                        // transform and title update.
                        if (colorSectionController.i.isEmpty() && !isMultiThemeIcon) {
                            colorSectionController.q.getTabAt(0).view.setEnabled(false);
                            colorSectionController.m.setCurrentItem(1, false);
                            return;
                        } else {
                            // orElseGet builds and runs a DefaultTabSupplier on this controller
                            // only when v holds no value.
                            colorSectionController.m.setCurrentItem(colorSectionController.v.orElseGet(new DefaultTabSupplier(colorSectionController)), false);
                        }
                    }
                }

                colorSectionController.m.requestTransform();
                // The title is rewritten only when z exists and IconColorPrefs counts more than
                // one color; o's size and the icon_color_scheme_multi_size integer fill
                // icon_color_section_title_up_to, so a size of 2 and an integer of 3 give the
                // up-to text with 2 and 3.
                if (colorSectionController.z != null && IconColorPrefs.getColorCount(mContext) > 1) {
                    colorSectionController.z.setText(mContext.getResources().getString(R.string.icon_color_section_title_up_to, colorSectionController.o.size(), mContext.getResources().getInteger(R.integer.icon_color_scheme_multi_size)));
                    return;
                }
                return;
            }
			case 4 -> {((ComponentActivity)target).invalidateOptionsMenu(); return; }
            case 5 -> {
                CustomVideoWidgetView videoWidget = (CustomVideoWidgetView)target;
                // The texture view is shown only when it exists, but a random video is started
                // either way.
                View surface = videoWidget.videoTextureView;
                if (surface != null) {
                    surface.setVisibility(View.VISIBLE);
                }
                videoWidget.playRandomVideo();   return; }
			case 6 -> {ViewUtils.requestFocusAndShowKeyboard((View)target); return; }
			case 7 -> {
                FragmentManager fragmentManager = (FragmentManager)target;
                // The fragment library's own lambda, merged here; what it runs is private to the library,
                // and no code of this app builds this kind.
                return; }
			case 8 -> {
                GuideEnableNotificationAccessActivity.checkNotificationAccess((GuideEnableNotificationAccessActivity)target); return; }
			case 9 -> {
                OptionFetchTask task = (OptionFetchTask)target;
                // The fetch runs on the task's own provider and request; the answer goes to a new
                // ControllerAdapter built from this task and the value 5.
                task.provider.fetch(task.request, new ControllerAdapter(task, 5)); return; }
			case 10 -> {
                // Saves the first page item's mask settings as one JSON text through the content
                // resolver, then reports success through a TypedHolder built from the presenter
                // and the value 11.
                IconMaskSectionPresenter iconMaskSectionPresenter = (IconMaskSectionPresenter) target;
                SerialTaskRunner iconMaskPresenterHelper = iconMaskSectionPresenter.presenterHelper;
                IconMaskOption iconMaskOption = (IconMaskOption) iconMaskSectionPresenter.pageItems.get(0);
				TypedHolder callback = new TypedHolder(iconMaskSectionPresenter, 11);
				AppHelper iconMaskPagerUtils = iconMaskPresenterHelper.source;
				String iconMaskName = iconMaskOption.iconMaskName;
				float progress = iconMaskOption.scale;
				float offsetX = iconMaskOption.offsetX;
				float offsetY = iconMaskOption.offsetY;
				ContentValues contentValues = new ContentValues();
				JSONObject maskInfo = new JSONObject();
				try {
					maskInfo.put("mask_name", iconMaskName);
					maskInfo.put("mask_scale", progress);
					maskInfo.put("mask_offsetX", offsetX);
					maskInfo.put("mask_offsetY", offsetY);
				} catch (JSONException e) {
					Checks.handleException(e);   return;
				}
				// The whole JSON text, holding mask_name, mask_scale, mask_offsetX and
				// mask_offsetY, is stored in the single name column.
				contentValues.put("name", maskInfo.toString());
				// The helper resolves the icon_mask_name URI; update returns how many rows
				// changed.
				int success = iconMaskPagerUtils.context.getContentResolver().update(iconMaskPagerUtils.helper.getUri("icon_mask_name"), contentValues, null, null);
				// Only exactly one updated row counts as success; zero or several rows skip the
				// callback without error.
				if (success == 1) {
					callback.onSuccess();
				}   return; }
			case 11 -> {
                ColorSelectorModel colorSelectorModel = (ColorSelectorModel)target;
				// A null model is ignored; otherwise its options become a single NoneColorOption.
				if (colorSelectorModel != null) {
					ArrayList options = new ArrayList<>();
					options.add(new NoneColorOption());
					colorSelectorModel.setOptions(options);
				}   return; }
			case 12 -> {LauncherAppWidgetHost.refreshWidgets((LauncherAppWidgetHost)target); return; }
			case 13 -> {
                LauncherApplication launcherApplication = (LauncherApplication)target;
				// The current thread's name goes to forwardVerbose before and after the four
				// initializers, which run in this fixed order through the shared AppInitializer.
				Object[] objArr = new Object[1];
				objArr[0] = Thread.currentThread().getName();
				LogConfig.adapter.getClass();
				ControllerAdapter.forwardVerbose(objArr);
				// AppInitializer builds each component at most once per process and returns the
				// cached instance on later calls, so running this kind again does not redo
				// finished initializers.
				AppInitializer.getInstance(launcherApplication).initializeComponent(FirebaseConfigInitializer.class);
				AppInitializer.getInstance(launcherApplication).initializeComponent(PathInitializationInitializer.class);
				AppInitializer.getInstance(launcherApplication).initializeComponent(ConfigInitializer.class);
				AppInitializer.getInstance(launcherApplication).initializeComponent(UserStateInitializer.class);
				ControllerAdapter.forwardVerbose(Thread.currentThread().getName());   return; }
			case 14 -> {LauncherLiveEffectManagerHelper.startLiveEffect((LauncherLiveEffectManagerHelper)target); return; }
			case 15 -> {LiuDigtalClock.updateClock((LiuDigtalClock)target); return; }
			case 16 -> {
				// The material library's own lambda, merged here; what it runs is private to the library,
				// and no code of this app builds this kind.
				return; }
			case 17 -> {
                // Parses the theme config into ThemeData entries from two arrays, layer_themes and
                // themes, keeps those whose files exist on disk, sorts them and posts the result
                // to the view.
                MineThemeView mineThemeView = (MineThemeView)target;
                ArrayList<ThemeData> themes = new ArrayList<>();
				JSONObject json = null;
				try {
					String config = ThemeConfigService.getConfig();
					json = null;
					json = new JSONObject(config);
				} catch (Exception e) { }

				if (json != null) {
					try {
						JSONArray layerThemes = json.optJSONArray("layer_themes");
						// An absent or empty layer_themes array simply skips to the themes array.
						if (layerThemes != null && layerThemes.length() > 0) {
							for (int i = 0; i < layerThemes.length(); i++) {
								JSONObject themeJson = layerThemes.optJSONObject(i);
								ThemeData theme = new ThemeData();
								ArrayList<String> tallPreviews = theme.tallPreviews;
								theme.name = themeJson.optString("theme_name");
								theme.path = FileDeleter.themePath;
								theme.id = themeJson.optInt("theme_id");
								theme.likes = themeJson.optInt("theme_like");
								theme.previews.clear();
								JSONArray previewArray = themeJson.optJSONArray("theme_preview");
								if (previewArray != null) {
									for (int j = 0; j < previewArray.length(); j++) {
										String url = previewArray.getString(j);
										// Uri.encode escapes every character outside its safe set
										// and the allow list, so separators such as : / ? & = and
										// existing % escapes pass through, while a space becomes
										// %20.
										theme.previews.add(Uri.encode(url, "-![.:/,%?&=]"));
									}
								}
								JSONArray tallPreviewArray = themeJson.optJSONArray("theme_preview_9-19");
								if (tallPreviewArray != null) {
									tallPreviews.clear();
									for (int j = 0; j < tallPreviewArray.length(); j++) {
										String url = tallPreviewArray.optString(j);
										tallPreviews.add(Uri.encode(url, "-![.:/,%?&=]"));
									}
								}
								LogConfig.adapter.setTag("测试");
								theme.previews.size();
								ControllerAdapter.forwardVerbose();
								// cover: first tall preview, else the second (or only) regular preview
								if (ScreenMetrics.isNotEmpty(tallPreviews)) {
									theme.cover = tallPreviews.get(0);
								} else if (theme.previews != null) {
									// With no tall previews, previews [a, b, c] give cover b and
									// previews [a] give a; an empty list leaves cover unset.
									if (theme.previews.size() > 1) {
										theme.cover = theme.previews.get(1);
									} else if (!theme.previews.isEmpty()) {
										theme.cover = theme.previews.get(0);
									}
								}
								theme.categories.clear();
								JSONArray categoryArray = themeJson.optJSONArray("category_name");
								if (categoryArray != null) {
									for (int j = 0; j < categoryArray.length(); j++) {
										theme.categories.add(categoryArray.optString(j));
									}
								}
								// The first category, when there is one, becomes the main
								// category.
								if (ScreenMetrics.isNotEmpty(theme.categories)) {
									theme.category = theme.categories.get(0);
								}
								String zipUrl = themeJson.optString("zip_url");
								theme.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
								theme.isOnline = true;
								// The package name is the fixed prefix plus theme_name, and it is
								// compared with the view's appliedTheme to mark the applied theme.
								theme.packageName = "com.welrovan.theme." + theme.name;
								theme.isApplied = TextUtils.equals(theme.packageName, mineThemeView.appliedTheme);
								// The prefix "com.welrovan.theme." is 19 characters long, so this
								// yields the theme name again; "com.welrovan.theme.Sky" gives
								// "Sky".
								String substring = theme.packageName.substring(19);
								// A theme is kept only if its file exists under
								// FileDeleter.themePath or, failing that, under /.ThemePlay/ on
								// external storage; the path field ends as the root where it was
								// found, and the file's modification time is recorded.
								File file = new File(theme.path + substring);
								if (file.exists()) {
									theme.lastModified = file.lastModified();
									themes.add(theme);
								} else {
									try {
										theme.path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
										File externalFile = new File(theme.path + substring);
										if (externalFile.exists()) {
											theme.lastModified = externalFile.lastModified();
											themes.add(theme);
										}
									} catch (Exception ignored) {
									}
								}
							}
						}
						// Entries from this array are handled like layer themes, except for the
						// version filter and the cover rule.
						JSONArray themeArray = json.optJSONArray("themes");
						if (themeArray != null) {
							for (int i = 0; i < themeArray.length(); i++) {
								JSONObject themeJson = themeArray.optJSONObject(i);
								ThemeData theme = new ThemeData();
								ArrayList<String> tallPreviews = theme.tallPreviews;
								// themes with a version above 2 are skipped
								if (themeJson.optInt("theme_version", 1) <= 2) {
									theme.name = themeJson.optString("theme_name");
									theme.path = FileDeleter.themePath;
									theme.id = themeJson.optInt("theme_id");
									theme.likes = themeJson.optInt("theme_like");
									theme.previews.clear();
									JSONArray previewArray = themeJson.optJSONArray("theme_preview");
									if (previewArray != null) {
										for (int j = 0; j < previewArray.length(); j++) {
											String url = previewArray.getString(j);
											theme.previews.add(Uri.encode(url, "-![.:/,%?&=]"));
										}
									}
									JSONArray tallPreviewArray = themeJson.optJSONArray("theme_preview_9-19");
									if (tallPreviewArray != null) {
										for (int j = 0; j < tallPreviewArray.length(); j++) {
											String url = tallPreviewArray.optString(j);
											tallPreviews.add(Uri.encode(url, "-![.:/,%?&=]"));
										}
									}
									// Here the cover falls back to the first regular preview, not
									// the second: previews [a, b] give a.
									if (ScreenMetrics.isNotEmpty(tallPreviews)) {
										theme.cover = tallPreviews.get(0);
									} else if (ScreenMetrics.isNotEmpty(theme.previews)) {
										theme.cover = theme.previews.get(0);
									}
									theme.categories.clear();
									JSONArray categoryArray = themeJson.optJSONArray("category_name");
									if (categoryArray != null) {
										for (int j = 0; j < categoryArray.length(); j++) {
											theme.categories.add(categoryArray.optString(j));
										}
									}
									if (ScreenMetrics.isNotEmpty(theme.categories)) {
										theme.category = theme.categories.get(0);
									}
									String zipUrl = themeJson.optString("zip_url");
									theme.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
									theme.isOnline = true;
									theme.packageName = "com.welrovan.theme." + theme.name;
									theme.isApplied = TextUtils.equals(theme.packageName, mineThemeView.appliedTheme);
									String substring = theme.packageName.substring(19);
									File file = new File(theme.path + substring);
									if (file.exists()) {
										theme.lastModified = file.lastModified();
										themes.add(theme);
									} else {
										try {
											theme.path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
											File externalFile = new File(theme.path + substring);
											if (externalFile.exists()) {
												theme.lastModified = externalFile.lastModified();
												themes.add(theme);
											}
										} catch (Exception ignored) {
										}
									}
								}
							}
						}
						// An exception anywhere in parsing skips this sort, but the themes
						// gathered before it are still posted, unsorted.
						Collections.sort(themes, new ThemeComparator(1));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (ScreenMetrics.isNotEmpty(themes)) {
					// A non-empty list is handed to the view inside a MultiTask with the value 20,
					// posted while holding the view's lock.
					synchronized (mineThemeView.lock) {
						mineThemeView.post(new MultiTask(20, mineThemeView, themes));
					}
				}   return; }
			case 18 -> {ParticleProgram.runPending((ParticleProgram)target); return; }
			case 19 -> {RewardedAdLoader.b((com.ironsource.dn)target); return; }
			// An empty state set drops any pressed or focused state from the ripple.
			case 20 -> {((RippleDrawable)target).setState(new int[0]); return; }
			case 21 -> {SidebarLayoutCustom.refreshSidebar((SidebarLayoutCustom)target); return; }
			case 22 -> {TestSuiteActivity.d((TestSuiteActivity)target); return; }
			case 23 -> {((TimeChangeListener)target).onTimeChange(); return; }
			case 24 -> {((Toolbar)target).collapseActionView(); return; }
			case 25 -> {
                VideoWidgetBottomDialogFragment fragment = (VideoWidgetBottomDialogFragment)target;
                View progressBar = fragment.progressBar;
                // A progressBar that was never set is reported through throwUninitializedProperty,
                // and throw null raises a NullPointerException if that call returns, so the toast
                // is not shown.
                if (progressBar == null) {
                    CommonUtils.throwUninitializedProperty("progressBar");
                    throw null;
                }
                progressBar.setVisibility(View.GONE);
                Toast.makeText(fragment.getContext(), R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show(); return; }
			case 26 -> { ((Function0) target).invoke(); return; }
			case 27 -> {
				WidgetWeatherActivity widgetWeatherActivity = (WidgetWeatherActivity)target;
				// INVISIBLE hides the loading view while keeping its layout space before the
				// weather refresh starts.
				widgetWeatherActivity.loadingView.setVisibility(View.INVISIBLE);
				widgetWeatherActivity.refreshWeather();   return; }
			case 28 -> { WorkInitializer.b((WorkInitializer)target); return; }
			default -> { com.ironsource.bt.j((com.ironsource.ws)target); return; }
		}
    }
}
