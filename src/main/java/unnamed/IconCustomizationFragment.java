/*
 * Builds an icon customization screen out of pluggable sections and commits their selections when
 * the user applies. onCreateView inflates a collapsing-toolbar layout and picks the sections
 * according to boolean resources. It keeps only the sections a visibility filter passes, in the
 * sections list, and sizes the collapsing header from the display width and the wallpaper preview
 * aspect ratio. showWallpaperDialog offers a set-wallpaper dialog when a recommended wallpaper is
 * pending; otherwise it calls applyIconSettings, which writes each section's selection through its
 * store with preview turned off. Scroll position and section state survive view teardown in
 * savedScrollState, and configuration changes in the saved-instance bundle.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.stroke.IconStrokeOption;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.android.wallpaper.picker.WallpaperRecommendSimpleSectionView;
import com.android.wallpaper.picker.WallpaperSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import java.util.Optional;
import java.util.stream.Collectors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import launcher.note10.launcher.R;

public class IconCustomizationFragment extends BaseFragment {

    /**
     * Set only when the icon_pack_adapter resource is true; when non-null, applyIconSettings
     * applies the icon pack and returns before it reaches the colors.
     */
    public IconPackSection iconPackSection;
    /**
     * Created together with shapeSection, only when icon_back_dec_mask_enable is true and
     * icon_pack_adapter is false; applyIconSettings needs both to be non-null before it applies
     * either one.
     */
    public IconBackDecSection iconBackDecSection;
    public ShapeSection shapeSection;
    public WallpaperCatalog wallpaperRecommendSection;
    /**
     * Created only when icon_pack_adapter is false, so onCreateView never sets both this and
     * iconPackSection.
     */
    public com.android.customization.model.color.TabbedColorSectionController colorSection;
    /**
     * Holds both the stroke option, which is saved as JSON through a content provider, and the
     * selected shapes, which are applied through IconShapeStore.
     */
    public ThemePreviewHolder strokeSection;

    /**
     * Shows the sheet with its mode reset to 0 and assigns the requested mode and listener only
     * afterwards; show() queues a fragment transaction that commits asynchronously, so the
     * assignments reach the same instance before it is attached.
     */
    public static void showIconEditSheet(FragmentManager manager, int mode, TransformListener callback) {
        DecLocationSheetFragment decLocationSheetFragment = new DecLocationSheetFragment();
        decLocationSheetFragment.mode = 0;
        decLocationSheetFragment.show(manager, "IconEditBottomSheet");
        decLocationSheetFragment.mode = mode;
        decLocationSheetFragment.listener = callback;
    }

    public WallpaperRecommendSimpleSectionView recommendSimpleSectionView;

    public WallpaperRecommendSectionView recommendSectionView;

    /**
     * Sections attached to the current view, in display order. onCreateView detaches them and
     * rebuilds the list, and onDestroyView detaches and clears it. The list is raw-typed, so each
     * consumer receives its elements as Object.
     */
    public final ArrayList sections = new ArrayList<>();
    @Override
    public final void applyLaunchArguments() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Launch arguments are forwarded to each section only when the activity was started
            // with the settings fragment-args extra; without that extra nothing is forwarded.
            if (intent.hasExtra(":settings:fragment_args_key")) {
                sections.forEach(new ApplyArgsConsumer(1));
            }
        }
    }

    /**
     * Created only when the icon_pack_3d_shadow_section resource is true; its first item names the
     * icon pack that applyIconSettings commits.
     */
    public IconPackSettings iconPack3dShadowSection;

    /**
     * Commits each available section's selection. Every store is switched out of preview before
     * its apply call; the stroke write below shows preview choosing which key is written. The
     * steps run in a fixed order: back decoration and shape, stroke, 3D-shadow pack, shapes, then
     * either the icon pack or the colors. Nothing happens without a context.
     */
    public final void applyIconSettings() {
        Context context = getContext();
        if (context != null) {
            // Runs only when the mask resource is on and both sections exist; onCreateView creates
            // the two sections together under the same resource.
            if (context.getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
                ShapeSection shapeSection2 = this.shapeSection;
                if (shapeSection2 != null && iconBackDecSection != null) {
                    IconBackUpdater instance = IconBackUpdater.getInstance(context);
                    int pickerState = CustomizationPickerActivity.g;
                    instance.preview = false;
                    instance.apply(shapeSection2.selectedOptions, new DispatcherKey(19));
                    IconBackStore backStore = IconBackStore.getInstance(context);
                    backStore.preview = false;
                    backStore.apply(iconBackDecSection.selectedOptions, new ValueConverter(21));
                }
            }
            if (strokeSection != null) {
                IconStrokeHolder strokeHolder = IconStrokeHolder.getInstance(context);
                strokeHolder.preview = false;
                IconStrokeOption strokeOption = strokeSection.strokeOption;
                ProviderAccessor accessor = strokeHolder.accessor;
                // The stroke option is serialized with Gson and stored in the name column through
                // the content resolver; preview was just cleared, so the URI is built for
                // icon_stroke_name rather than icon_stroke_name_preview.
                String s = new Gson().toJson(strokeOption);
                boolean preview = strokeHolder.preview;
                ContentValues values = new ContentValues();
                values.put("name", s);
                accessor.context.getContentResolver()
                        .update(accessor.uriResolver.buildUri(preview ? "icon_stroke_name_preview" : "icon_stroke_name"), values, null, null);
            }
            if (iconPack3dShadowSection != null) {
                // An empty item list means nothing is selected, so no preference changes and no
                // broadcast is sent.
                if (!iconPack3dShadowSection.items.isEmpty()) {
                    String s = iconPack3dShadowSection.items.get(0).name;
                    // The stored pack name is empty when "Default" is the selection. Any other
                    // selection stores its own name. Both branches clear the preview key, and
                    // the broadcast carries the actual name either way.
                    if (TextUtils.equals(s, "Default")) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", "").apply();
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme_icon_pack_preview", "").putString("theme_icon_pack", s).apply();
                    }
                    // Setting the package limits delivery of apply_icon_pack to receivers inside
                    // this app.
                    Intent intent = new Intent("apply_icon_pack");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_icon_pack", s);
                    context.sendBroadcast(intent);
                    CacheConfig.makeToast(context, 0, "Apply success").show();
                }
            }
            Context activity = getActivity();
            // The color overlay manager is a lazily created singleton bound to the application
            // context, so it outlives this fragment; it is created here even when there is no
            // color section.
            if (ColorOverlayManager.instance == null) {
                Context applicationContext = activity.getApplicationContext();
                ColorOverlayManager.instance = new ColorOverlayManager(applicationContext,
                        new com.android.customization.model.color.ColorOverlayPackages(applicationContext,
                        applicationContext.getPackageName()), applicationContext.getContentResolver());
            }
            ColorOverlayManager colorManager = ColorOverlayManager.instance;
            colorManager.preview = false;
            int pickerState = CustomizationPickerActivity.g;
            if (strokeSection != null) {
                // Shapes chosen in the stroke holder go through IconShapeStore, separately from
                // the stroke JSON written earlier.
                IconShapeStore shapeStore = IconShapeStore.getInstance(context);
                shapeStore.preview = false;
                shapeStore.apply(strokeSection.selectedShapes, new DispatcherKey(20));
            }
            // With an icon pack section the method returns right after applying it, so colors are
            // applied only in the layout without the icon pack adapter.
            if (iconPackSection != null) {
                IconPackManager packManager = IconPackManager.get(context);
                packManager.preview = false;
                packManager.apply(iconPackSection.selectedOptions, new TypedHolder(this, 5));
                return;
            }
            com.android.customization.model.color.TabbedColorSectionController colorSection = this.colorSection;
            if (colorSection != null) {
                ArrayList colorOptions = colorSection.o;
                ColorApplyCallback callback = new ColorApplyCallback(this, 6);
                // Colors are applied off the calling thread: the task is submitted to the overlay
                // manager's executor with the section's current options and a callback bound to
                // this fragment.
                ColorOverlayManager.executor.submit(new ApplyTask(colorManager, colorOptions, callback, 2));
            }
        }
    }

    /**
     * When the recommendation section holds a pending wallpaper, shows the set-wallpaper dialog,
     * whose click handler receives the settings manager and a dispatcher bound to this fragment.
     * With no section, or nothing pending, it falls through to applyIconSettings.
     */
    public final void showWallpaperDialog() {
        WallpaperCatalog wallpaperCatalog = wallpaperRecommendSection;
        if (wallpaperCatalog != null && wallpaperCatalog.pendingWallpaper != null) {
            PickerInjector injector = CacheConfig.getInjector();
            Context activity = getActivity();
            WallpaperStore wallpaperStore;
            // Locking the shared injector ensures the wallpaper store is created at most once,
            // even if two threads reach the null check.
            synchronized (injector) {
                if (injector.wallpaperStore == null) {
                    Context applicationContext = activity.getApplicationContext();
                    injector.wallpaperStore = new WallpaperStore(applicationContext);
                }
                wallpaperStore = injector.wallpaperStore;
            }
            LoadingDialog loadingDialog = injector.getLoadingDialog(getActivity());
            ColorSettingsManager settingsManager = new ColorSettingsManager(wallpaperStore, loadingDialog);
            FragmentActivity activity2 = requireActivity();
            FragmentManager parentFragmentManager = getParentFragmentManager();
            Dispatcher dispatcher = new Dispatcher(3, this, settingsManager);
            // Remember the current orientation and lock it while the dialog is open
            if (!settingsManager.savedOrientation.isPresent()) {
                // Only the first lock saves the prior orientation; an orientation already saved is
                // kept, so it is never overwritten by the locked value. 14 is
                // ActivityInfo.SCREEN_ORIENTATION_LOCKED.
                settingsManager.savedOrientation = Optional.of(activity2.getRequestedOrientation());
                activity2.setRequestedOrientation(14);
            }
            RenmeRiaClickHandler handler = new RenmeRiaClickHandler(settingsManager, dispatcher, activity2);
            PickerInjector checkerInjector = CacheConfig.getInjector();
            if (checkerInjector.statusChecker == null) {
                checkerInjector.statusChecker = new ValueConverter(23);
            }
            ValueConverter defaultWallpaperStatusChecker = checkerInjector.statusChecker;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity2);
            // Wallpaper info is non-null only for a live wallpaper; only when there is none is the
            // static system wallpaper file probed.
            boolean hasLiveWallpaper = wallpaperManager.getWallpaperInfo() != null;
            boolean hasStaticWallpaper = false;
            if (!hasLiveWallpaper) {
                defaultWallpaperStatusChecker.getClass();
                // The descriptor is opened only to test that the file exists and is closed at
                // once; a failed close is logged and does not change the result.
                ParcelFileDescriptor descriptor = CacheConfig.getInjector().getWallpaperManager(activity2).openFile(1);
                hasStaticWallpaper = descriptor != null;
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException e) {
                        Log.e("DefaultWallpaperStatusChecker", "Unable to close system wallpaper ParcelFileDescriptor", e);
                    }
                }
            }
            // No live wallpaper and no openable system file counts as the default wallpaper still
            // applied. Example: with no live wallpaper and openFile returning null,
            // hasStaticWallpaper stays false, so this is true.
            boolean hasDefaultWallpaperApplied = !hasStaticWallpaper;
            SetWallpaperDialog dialogFragment = new SetWallpaperDialog();
            dialogFragment.messageRes = R.string.set_wallpaper_dialog_message;
            dialogFragment.listener = handler;
            // In the live or default case the dialog's home option is turned off and its buttons
            // are refreshed before it is shown.
            if (hasLiveWallpaper || hasDefaultWallpaperApplied) {
                dialogFragment.homeAvailable = false;
                dialogFragment.updateButtons();
            }
            dialogFragment.show(parentFragmentManager, "set_wallpaper_dialog");
            return;
        }
        // Reached only when there is no pending recommended wallpaper.
        applyIconSettings();
    }

    /**
     * Header offset listener, added to the section list before every other section except a
     * reordered icon pack section; it is registered on the app bar only when the 9:16 preview is
     * off.
     */
    public AppBarOffsetListener appBarOffsetListener;

    /**
     * Written by onDestroyView and read once by the next onCreateView, which nulls it, so a view
     * rebuilt while this fragment instance survives gets back its sections' state and scroll
     * position.
     */
    public Bundle savedScrollState;

    public NestedScrollView scrollContainer;
    public WallpaperSectionView sectionView = null;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shell's content_frame is emptied before the picker layout is inflated into it, so
        // the frame holds only the picker views.
        View layout = inflater.inflate(R.layout.collapsing_toolbar_container_layout, container, false);

        ViewGroup parent = layout.findViewById(R.id.content_frame);
        if (parent != null) {
            parent.removeAllViews();
        }

        LayoutInflater.from(layout.getContext()).inflate(R.layout.fragment_customization_picker, parent);
        toolbar = layout.findViewById(R.id.action_bar);
        this.toolbarTitle = toolbar.findViewById(R.id.custom_toolbar_title);
        toolbar.setBackgroundResource(android.R.color.transparent);
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));

        // The title comes from the ToolbarFragment.title argument and falls back to the icon
        // customization string when there are no arguments or no such key.
        CharSequence title = getArguments() != null
                ? getArguments().getCharSequence("ToolbarFragment.title", getString(R.string.customize_icon_title))
                : getString(R.string.customize_icon_title);

        if (!TextUtils.isEmpty(title) && toolbar != null) {
            // When a custom title view exists it shows the text, and the toolbar's own title is
            // cleared so the title is not drawn twice.
            if (toolbarTitle != null) {
                toolbar.setTitle(null);
                toolbarTitle.setText(title);
            } else {
                toolbar.setTitle(title);
            }

            if (getActivity() != null) {
                getActivity().setTitle(title);
            }
        }

        toolbar.inflateMenu(R.menu.theme_wallpaper_apply_menu);
        toolbar.setOnMenuItemClickListener(this);
        // The apply item uses an action view, so its clicks go to a listener set on that view
        // rather than through the menu-item callback.
        ActionClickListener applyClickListener = new ActionClickListener(this, 5);
        MenuItem applyItem = toolbar.getMenu().findItem(R.id.action_apply_theme);
        applyItem.getActionView().setOnClickListener(applyClickListener);

        ViewGroup sectionContainer = layout.findViewById(R.id.section_container);
        sectionContainer.setOnApplyWindowInsetsListener(new InsetsListener(1));
        scrollContainer = layout.findViewById(R.id.scroll_container);

        // Card style adds section dividers and, only when content_frame is a CardView, a fixed
        // light background; the cast requires section_container to be a LinearLayout.
        if (getActivity().getResources().getBoolean(R.bool.theme_icon_card_style)) {
            ((LinearLayout) sectionContainer)
                    .setDividerDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.section_card_divider, null));
            ViewGroup contentFrame = layout.findViewById(R.id.content_frame);
            if (contentFrame instanceof CardView) {
                ((CardView) contentFrame).setCardBackgroundColor(0xFFF3F3FE);
            }
        }

        // State saved by onDestroyView takes precedence over the framework bundle and is consumed
        // here; savedInstanceState is used only when it is absent.
        Bundle sectionStates = savedScrollState;
        if (savedScrollState != null) {
            savedScrollState = null;
        } else {
            sectionStates = savedInstanceState;
        }

        View contentFrame = layout.findViewById(R.id.content_frame);
        if (contentFrame != null) {
            // The frame starts invisible and is passed to the section initializer together with
            // the layout.
            contentFrame.setVisibility(View.INVISIBLE);
        }

        // Sections left from an earlier view are detached and dropped before new ones are built,
        // so none stays attached twice.
        sections.forEach(new DetachConsumer(1));
        sections.clear();

        // The view models are scoped to the activity, so every section and the activity share the
        // same instances.
        ProviderViewModel providerViewModel = new ViewModelProvider(getActivity())
                .get(KotlinClassLookup.of(ProviderViewModel.class));
        WallpaperViewModel wallpaperViewModel = new ViewModelProvider(getActivity())
                .get(KotlinClassLookup.of(WallpaperViewModel.class));
        IconPackViewModel iconPackViewModel = new ViewModelProvider(getActivity())
                .get(KotlinClassLookup.of(IconPackViewModel.class));

        // The section factory is stored on the shared injector the first time it is needed.
        PickerInjector injector = CacheConfig.getInjector();
        if (injector.sectionFactory == null) {
            injector.sectionFactory = new DispatcherKey(22);
        }
        DispatcherKey sectionFactory = injector.sectionFactory;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        CustomizationHost colorViewModel = (CustomizationHost) getActivity();
        sectionFactory.getClass();

        ArrayList sectionList = new ArrayList();
        AppBarOffsetListener offsetListener = new AppBarOffsetListener(getActivity(), lifecycleOwner, providerViewModel, wallpaperViewModel);
        appBarOffsetListener = offsetListener;
        sectionList.add(offsetListener);

        WallpaperCatalog wallpaperSection = null;
        // The recommendation section serves as a section, as the preview field and as an argument
        // to the icon pack section; when the resource is false, those references stay null.
        if (getActivity().getResources().getBoolean(R.bool.wallpaper_recommend_section_enable)) {
            wallpaperSection = new WallpaperCatalog(getActivity(),
                    lifecycleOwner,
                    providerViewModel,
                    wallpaperViewModel, offsetListener);
            sectionList.add(wallpaperSection);
            wallpaperRecommendSection = wallpaperSection;
            preview = wallpaperSection;
        }

        ColorSettingsManager.prepare(getActivity());

        if (getActivity().getResources().getBoolean(R.bool.icon_pack_3d_shadow_section)) {
            iconPack3dShadowSection = new IconPackSettings(IconBackUpdater.getInstance(getActivity()), providerViewModel, wallpaperViewModel);
            sectionList.add(iconPack3dShadowSection);
        }

        if (getActivity().getResources().getBoolean(R.bool.icon_pack_adapter)) {
            IconPackSection packSection = new IconPackSection(getActivity(), lifecycleOwner, wallpaperViewModel, wallpaperSection);
            iconPackSection = packSection;
            // For three specific host package names the icon pack section is inserted first, ahead
            // of the offset listener; otherwise it is appended.
            if (getActivity().getPackageName().equals("com.t.launcher.cool")
                    || getActivity().getPackageName().equals("com.welrovan.os14.launcher")
                    || getActivity().getPackageName().equals("com.super.launcher.galaxy.s.oneui")) {
                sectionList.add(0, packSection);
            } else {
                sectionList.add(packSection);
            }
        } else {
            // Without the icon pack adapter, the color and stroke sections are always added, and
            // the back-decoration, shape and mask sections only when the mask resource is on.
            colorSection = new com.android.customization.model.color.TabbedColorSectionController(getActivity(), providerViewModel, wallpaperViewModel, lifecycleOwner, sectionStates);
            sectionList.add(colorSection);
            strokeSection = new ThemePreviewHolder(IconShapeStore.getInstance(getActivity()), wallpaperViewModel);
            sectionList.add(strokeSection);

            if (getActivity().getResources().getBoolean(R.bool.icon_back_dec_mask_enable)) {
                IconBackStore backStore = IconBackStore.getInstance(getActivity());
                // The back-decoration and shape sections are assembled field by field: empty
                // option and selection lists, their store, both contexts, the view models, the
                // lifecycle owner and a listener bound to the section.
                IconBackDecSection backDecSection = new IconBackDecSection();
                backDecSection.options = new ArrayList<>();
                backDecSection.selectedOptions = new ArrayList<>();
                backDecSection.store = backStore;
                backDecSection.activity = getActivity();
                backDecSection.appContext = getActivity().getApplicationContext();
                backDecSection.wallpaperViewModel = wallpaperViewModel;
                backDecSection.iconPackViewModel = iconPackViewModel;
                backDecSection.lifecycleOwner = lifecycleOwner;
                backDecSection.optionListener = new BackDecOptionListener(backDecSection);

                iconBackDecSection = backDecSection;
                sectionList.add(backDecSection);

                IconBackUpdater backUpdater = IconBackUpdater.getInstance(getActivity());
                ShapeSection shapeSection1 = new ShapeSection();
                shapeSection1.options = new ArrayList<>();
                shapeSection1.selectedOptions = new ArrayList<>();
                shapeSection1.displayRows = 2;
                shapeSection1.store = backUpdater;
                shapeSection1.activity = getActivity();
                shapeSection1.appContext = getActivity().getApplicationContext();
                shapeSection1.wallpaperViewModel = wallpaperViewModel;
                shapeSection1.iconPackViewModel = iconPackViewModel;
                shapeSection1.lifecycleOwner = lifecycleOwner;
                // The initial value of 2 rows is replaced here by the integer resource.
                shapeSection1.displayRows = getActivity().getResources().getInteger(R.integer.color_shape_display_rows);
                shapeSection1.optionListener = new ShapeOptionListener(shapeSection1);
                shapeSection = shapeSection1;
                sectionList.add(shapeSection1);

                IconBackUpdater maskUpdater = IconBackUpdater.getInstance(getActivity());
                // The serial task runner is a lazily created singleton built on a provider
                // accessor for the application context.
                if (SerialTaskRunner.instance == null) {
                    Context applicationContext = getActivity().getApplicationContext();
                    applicationContext.getString(R.string.grid_control_metadata_name);
                    ProviderAccessor providerAccessor = new ProviderAccessor(applicationContext, 0);
                    SerialTaskRunner.instance = new SerialTaskRunner(providerAccessor);
                }
                SerialTaskRunner taskRunner = SerialTaskRunner.instance;
                IconMaskSectionPresenter iconMaskSectionPresenter = new IconMaskSectionPresenter(
                        getActivity(),
                        maskUpdater,
                        taskRunner,
                        wallpaperViewModel);
                sectionList.add(iconMaskSectionPresenter);
            }
        }

        // Only sections accepted by the visibility filter are kept, in the order built above.
        List filteredSections = (List) sectionList.stream()
                .filter(new VisibilityFilter(this, 0))
                .collect(Collectors.toList());
        sections.addAll(filteredSections);

        HashMap requestCache = Request.cache;
        // Themed icon mark data is fetched as JSON and parsed as IconMarkBean; the callback
        // receives the icon pack view model.
        Request.Companion.loadJson(
                getContext(),
                "https://res.launcher.example/launcher/",
                "themed_icon",
                "themed_icon",
                new IconMarkCallback(iconPackViewModel),
                TypeToken.get(IconMarkBean.class).getType());

        // Each kept section is initialized with the content frame, layout and container; scroll
        // restoration is posted so that it runs after this layout pass.
        sections.forEach(new SectionInitializer(this, contentFrame, layout, sectionContainer));
        scrollContainer.post(new ScrollRestorer(this, sectionStates, 0));

        Point displaySize = DisplaySizeHelper.getInstance()
                .getScreenSize(requireActivity().getWindowManager().getDefaultDisplay());

        Context context = getContext();
        int sectionViewState = WallpaperSectionView.c;
        boolean use916Ratio = context.getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);
        float aspectRatio = WallpaperSectionView.getPreviewAspectRatio(getContext());
        getContext().getResources().getBoolean(R.bool.wallpaper_home_preview_9_16);

        // The preview width is the screen width minus the horizontal section padding, truncated to
        // whole pixels. Example: a 1080 px screen with 96 px padding gives 984.
        float previewWidth = (int) (displaySize.x - getResources().getDimension(R.dimen.wallpaper_section_horizontal_padding));
        // The header height is 80% of the width times the preview aspect ratio, plus 48 dp for the
        // 9:16 preview or 64 dp otherwise. Example: width 984, ratio 2.0, 64 dp at density 2.75
        // (176 px) gives 1574.4 + 176, which truncates to 1750.
        int previewHeight = (int) (0.8f * previewWidth * aspectRatio
                + UiUtils.dpToPx(use916Ratio ? 48.0f : 64.0f, getResources().getDisplayMetrics()));

        CollapsingToolbarLayout collapsingToolbar = layout.findViewById(R.id.collapsing_toolbar);
        ViewGroup.LayoutParams collapsingToolbarParams = collapsingToolbar.getLayoutParams();
        collapsingToolbarParams.height = previewHeight;
        // The scrim appears once the visible header height falls to half the preview width, 492 px
        // in the example above.
        collapsingToolbar.setScrimVisibleHeightTrigger((int) (previewWidth * 0.5f));

        if (getContext().getResources().getBoolean(R.bool.theme_icon_color_no_actionbar)) {
            // Without an action bar the header is 64 dp shorter (1750 - 176 = 1574 px in the
            // example), the action bar is hidden, and inset listeners and the apply_wallpaper
            // button take over its role.
            collapsingToolbarParams.height = previewHeight - UiUtils.dpToPx(64, getResources().getDisplayMetrics());

            View actionBar = layout.findViewById(R.id.action_bar);
            if (actionBar != null) {
                actionBar.setVisibility(View.GONE);
            }

            collapsingToolbar.setOnApplyWindowInsetsListener(new InsetsChangeListener(this, use916Ratio));
            View menuContainer = layout.findViewById(R.id.menu_container);
            if (menuContainer != null) {
                menuContainer.setOnApplyWindowInsetsListener(new MenuInsetsListener(this));
            }

            View applyButton = layout.findViewById(R.id.apply_wallpaper);
            if (applyButton != null) {
                applyButton.setVisibility(View.VISIBLE);
                applyButton.setOnClickListener(new ActionClickListener2(this, 5));
            }

            layout.findViewById(R.id.export);
        }

        AppBarLayout appBarLayout = layout.findViewById(R.id.app_bar);
        // With the 9:16 preview the header cannot collapse: its scroll flags are cleared, the bar
        // is expanded without animation and gets 12 dp of top padding, and the offset listener is
        // not registered.
        if (use916Ratio) {
            CollapsingToolbarLayout collapsingToolbar2 = layout.findViewById(R.id.collapsing_toolbar);
            AppBarLayout.LayoutParams appBarLayoutParams =
                    (AppBarLayout.LayoutParams) collapsingToolbar2.getLayoutParams();
            appBarLayoutParams.setScrollFlags(0);

            appBarLayout.setExpanded(true, false);
            int scrollRange = UiUtils.dpToPx(12, getResources().getDisplayMetrics());
            collapsingToolbar2.setPaddingRelative(
                    collapsingToolbar2.getPaddingStart(),
                    scrollRange,
                    collapsingToolbar2.getPaddingEnd(),
                    collapsingToolbar2.getPaddingBottom());
        } else if (appBarOffsetListener != null) {
            appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
        }

        return layout;
    }

    @Override
    public final void onDestroyView() {
        // The fresh bundle is stored in savedScrollState before it is filled, so the next
        // onCreateView gets back the scroll Y and each section's saved state.
        Bundle bundle = new Bundle();
        savedScrollState = bundle;
        NestedScrollView nestedScrollView = scrollContainer;
        if (nestedScrollView != null) {
            bundle.putInt("SCROLL_POSITION_Y", nestedScrollView.getScrollY());
        }
        // State is collected from every section before the sections are detached and cleared.
        this.sections.forEach(new SaveStateConsumer(bundle, 1));
        this.sections.forEach(new DetachConsumer(1));
        this.sections.clear();
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the same data as onDestroyView into the framework bundle but leaves the sections
        // attached.
        NestedScrollView nestedScrollView = scrollContainer;
        if (nestedScrollView != null) {
            outState.putInt("SCROLL_POSITION_Y", nestedScrollView.getScrollY());
        }
        sections.forEach(new SaveStateConsumer(outState, 1));
        super.onSaveInstanceState(outState);
    }

    /** Opens the icon edit sheet (mode 3: scale only) for the icon back being edited. */
    public static void open(FragmentManager manager, int mode, TransformListener callback) {
        // Passes the mode and callback through unchanged.
        showIconEditSheet(manager, mode, callback);
    }

    /** The recommended wallpapers; the one picked there is set when Apply asks where (RenmeRiaClickHandler). */
    public WallpaperCatalog preview;
}
