/*
 * Settings screen where the user picks an icon mask shape and previews it on four installed apps.
 * onCreate builds the layout and checks the button for the stored internal shape. It also wires
 * every shape button and the masking switch, picks up to four apps from the launcher's all-apps
 * list and starts a background HandlerThread. Each shape click or switch change writes
 * use_icon_shape and goes through invalidateIcon, which may clear the applied icon theme, stops
 * the running IconPreviewRunnable and posts a fresh one to that thread; the runnable reads
 * iconInfos and updates the icons views on the UI thread. On destroy, if anything was changed, an
 * apply-theme broadcast goes to the app's own package and the shadow option, if set, is saved.
 */
package launcher.note10.launcher.iconshape;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.customization.model.shadow.IconShadowOption;
import com.google.gson.Gson;
import com.welrovan.theme.ThemeUtil;
import com.midelor.ToolbarActivity;

import java.util.Objects;

import java.util.ArrayList;

import launcher.note10.launcher.AllAppsList;
import launcher.note10.launcher.AppInfo;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.IconCache;
import launcher.note10.launcher.ItemInfo;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.databinding.ActivityIconshapeLayoutBinding;
import launcher.note10.launcher.theme.LauncherThemeUtil;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;
import unnamed.UiUtils;

/**
 * Acts as the click listener for every shape button; the listeners are attached in onCreate.
 */
public class IconShapeSettingActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Preview apps, at most four. In the shown code this list is filled only in onCreate, before
     * the worker thread starts. IconPreviewRunnable later reads it from that thread, and entry n
     * is shown in icons.get(n).
     */
    final ArrayList<ItemInfo> iconInfos = new ArrayList<>();
    /**
     * The four preview views, children 0 to 3 of previewIcons; they are changed only on the UI
     * thread.
     */
    final ArrayList<BubbleTextView> icons = new ArrayList<>();
    /**
     * Static, so it outlives this activity and is shared by every instance; onDestroy saves it as
     * JSON only when resetTheme is set.
     */
    public static IconShadowOption iconShadowOption;
    IconCache iconCache;
    StateListDrawable defaultDrawable;
    RadioButton selectedButton;
    /**
     * Set by any shape or masking change, and never cleared; it makes onDestroy send the
     * apply-theme broadcast.
     */
    boolean resetTheme = false;
    ActivityIconshapeLayoutBinding iconshapeLayoutBinding;

    /**
     * Worker thread and its handler. A looper runs one message at a time, so a newly posted pass
     * starts only after the previous run has returned.
     */
    private HandlerThread mThread;
    private Handler mHandler;
    /**
     * The current preview pass. invalidateIcon replaces it, so each pass has its own stop flag.
     */
    private IconPreviewRunnable myRunnable = new IconPreviewRunnable(this);

    /**
     * Static entry point used by the masking switch listener and by updatePreview.
     */
    public static void refreshIcon(IconShapeSettingActivity activity) {
        activity.invalidateIcon();
    }

    private void invalidateIcon() {
        // When a theme file name is stored, both theme names are set to empty and the icon cache
        // is reset before the preview reloads.
        if (!TextUtils.isEmpty(ThemeUtil.getThemeFileName(this))) {
            ThemeUtil.setThemePackageName(this, "");
            ThemeUtil.setThemeFileName(this, "");
            iconCache.reset();
        }
        // Recorded even when no theme was cleared, so onDestroy still sends the apply-theme
        // broadcast.
        resetTheme = true;
        if (myRunnable != null) {
            // The old pass quits at its next check of stop, so it may still finish the app it is
            // working on.
            myRunnable.stop = true;
        }
        // mHandler is created at the end of onCreate, so this method must not run before then.
        mHandler.removeCallbacksAndMessages(myRunnable);
        // The fresh runnable starts with stop false. It is queued behind any pass still running on
        // the single worker looper.
        myRunnable = new IconPreviewRunnable(this);
        mHandler.post(myRunnable);
    }

    /**
     * Picks the base icon by build flag; mi_base_icon also covers the case where no flag is set.
     * SRC_IN keeps the drawable's alpha outline and replaces its colours with color, so one image
     * serves both the checked and the unchecked look.
     */
    private Drawable getDefaultDrawable(int color) {
        Drawable drawable;
        if (Utilities.IS_MI_LAUNCHER) {
            drawable = getResources().getDrawable(R.drawable.mi_base_icon);
        } else if (Utilities.IS_NOTE_LAUNCHER) {
            drawable = getResources().getDrawable(R.drawable.galaxy_base_icon);
        } else if (Utilities.IS_3D_LAUNCHER ||
                Utilities.IS_3D_DROID_LAUNCHER ||
                Utilities.IS_3D_EFFECT_LAUNCHER) {
            drawable = getResources().getDrawable(R.drawable.d3d_base_icon);
        } else {
            drawable = getResources().getDrawable(R.drawable.mi_base_icon);
        }
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    @Override
    public void onClick(View v) {
        Objects.toString(v);
        // The shape buttons sit in separate row layouts, so exclusive selection is kept by hand.
        // The previously checked button is cleared unless the same button was tapped again.
        if (selectedButton != null && selectedButton != v) {
            selectedButton.setChecked(false);
        }
        // Every view given this listener must be a RadioButton, or this cast throws.
        selectedButton = (RadioButton) v;
        // The default button passes an empty shape name and writes use_icon_shape false. Any other
        // button writes true, and the chain below passes that button's name. Example: tapping
        // shapeHeart writes true and then passes "heart".
        if (v == iconshapeLayoutBinding.shapeDefault) {
            i.setIconShapeString(this, "");
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this), "use_icon_shape", false);
        } else {
            PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this), "use_icon_shape", true);
        }
        if (v == iconshapeLayoutBinding.shapeSquare) {
            i.setIconShapeString(this, "square");
        } else if (v == iconshapeLayoutBinding.shapeCircle) {
            i.setIconShapeString(this, "circle");
        } else if (v == iconshapeLayoutBinding.shapeSquircle) {
            i.setIconShapeString(this, "squircle");
        } else if (v == iconshapeLayoutBinding.shapeRoundedSquare) {
            i.setIconShapeString(this, "round_square");
        } else if (v == iconshapeLayoutBinding.shapeTeardrop) {
            i.setIconShapeString(this, "teardrop");
        } else if (v == iconshapeLayoutBinding.shapeHexagon) {
            i.setIconShapeString(this, "hexagon");

        } else if (v == iconshapeLayoutBinding.shape4) {
            i.setIconShapeString(this, "shape4");
        } else if (v == iconshapeLayoutBinding.shapeAmber) {
            i.setIconShapeString(this, "amber");
        } else if (v == iconshapeLayoutBinding.shapeStamp) {
            i.setIconShapeString(this, "stamp");

        } else if (v == iconshapeLayoutBinding.shapeOctagon) {
            i.setIconShapeString(this, "octagon");
        } else if (v == iconshapeLayoutBinding.shapeLemon) {
            i.setIconShapeString(this, "lemon");
        } else if (v == iconshapeLayoutBinding.shapeHive) {
            i.setIconShapeString(this, "hive");
        } else if (v == iconshapeLayoutBinding.shapeRoundPentagon) {
            i.setIconShapeString(this, "round_pentagon");
        } else if (v == iconshapeLayoutBinding.shapeRoundRectangle) {
            i.setIconShapeString(this, "round_rectangle");
        } else if (v == iconshapeLayoutBinding.shapeHeart) {
            i.setIconShapeString(this, "heart");
        } else if (v == iconshapeLayoutBinding.shapeStar) {
            i.setIconShapeString(this, "star");
        } else if (v == iconshapeLayoutBinding.shape1) {
            i.setIconShapeString(this, "shape1");
        } else if (v == iconshapeLayoutBinding.shape2) {
            i.setIconShapeString(this, "shape2");
        } else if (v == iconshapeLayoutBinding.shape3) {
            i.setIconShapeString(this, "shape3");
        } else if (v == iconshapeLayoutBinding.shape5) {
            i.setIconShapeString(this, "shape5");
        } else if (v == iconshapeLayoutBinding.shape6) {
            i.setIconShapeString(this, "shape6");
        } else if (v == iconshapeLayoutBinding.shape7) {
            i.setIconShapeString(this, "shape7");
        } else if (v == iconshapeLayoutBinding.shape8) {
            i.setIconShapeString(this, "shape8");
        } else if (v == iconshapeLayoutBinding.shape9) {
            i.setIconShapeString(this, "shape9");
        } else if (v == iconshapeLayoutBinding.shape10) {
            i.setIconShapeString(this, "shape10");
        } else if (v == iconshapeLayoutBinding.shape11) {
            i.setIconShapeString(this, "shape11");
        } else if (v == iconshapeLayoutBinding.shape12) {
            i.setIconShapeString(this, "shape12");
        } else if (v == iconshapeLayoutBinding.shape13) {
            i.setIconShapeString(this, "shape13");
        } else if (v == iconshapeLayoutBinding.shape14) {
            i.setIconShapeString(this, "shape14");
        } else if (v == iconshapeLayoutBinding.shape15) {
            i.setIconShapeString(this, "shape15");
        } else if (v == iconshapeLayoutBinding.shape16) {
            i.setIconShapeString(this, "shape16");
        } else if (v == iconshapeLayoutBinding.shape17) {
            i.setIconShapeString(this, "shape17");
        } else if (v == iconshapeLayoutBinding.shape18) {
            i.setIconShapeString(this, "shape18");
        } else if (v == iconshapeLayoutBinding.shape19) {
            i.setIconShapeString(this, "shape19");
        } else if (v == iconshapeLayoutBinding.shape20) {
            i.setIconShapeString(this, "shape20");
        } else if (v == iconshapeLayoutBinding.shape21) {
            i.setIconShapeString(this, "shape21");
        } else if (v == iconshapeLayoutBinding.shape22) {
            i.setIconShapeString(this, "shape22");
        } else if (v == iconshapeLayoutBinding.shape23) {
            i.setIconShapeString(this, "shape23");
        } else if (v == iconshapeLayoutBinding.shape24) {
            i.setIconShapeString(this, "shape24");
        } else if (v == iconshapeLayoutBinding.shape25) {
            i.setIconShapeString(this, "shape25");
        } else if (v == iconshapeLayoutBinding.shape26) {
            i.setIconShapeString(this, "shape26");
        } else if (v == iconshapeLayoutBinding.shape27) {
            i.setIconShapeString(this, "shape27");
        }
        // Runs on every click, including a repeat tap on the selected button, so the preview is
        // always rebuilt.
        invalidateIcon();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that the inflated layout resolves its attributes against
        // this theme.
        setTheme(R.style.Launcher_DayNight_Wallpaper);
        iconshapeLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_iconshape_layout);
        binding = iconshapeLayoutBinding;
        getBottomPaddingViews().add(iconshapeLayoutBinding.content);
        UiUtils.enableShortEdgeCutout(this.getWindow());
        UiUtils.setImmersive(this.getWindow());
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed, so data holds the final accent colour
        // int.
        getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);
        int accentColor = typedValue.data;
        defaultDrawable = new StateListDrawable();
        // A state list uses the first entry whose states match, in the order added. The checked
        // entry must therefore come before the empty catch-all; reversed, the accent tint would
        // never show.
        defaultDrawable.addState(new int[]{android.R.attr.state_checked}, getDefaultDrawable(accentColor));
        defaultDrawable.addState(new int[]{}, getDefaultDrawable(0xffC2C2C2));
        // setCompoundDrawables uses the drawable's own bounds, so the default button's top
        // drawable needs these 48dp-square bounds to be drawn at a size.
        int size = UiUtils.dpToPx(48.0F, getResources().getDisplayMetrics());
        defaultDrawable.setBounds(0, 0, size, size);
        iconshapeLayoutBinding.shapeDefault.setCompoundDrawables(null, defaultDrawable, null, null);
        iconshapeLayoutBinding.iconThemeMasking.setChecked(i.isUseIconShape(this));
        // The stored internal shape name picks which button starts checked.
        String internalIconShapeName = PrefsHelper.getInstance(this).getString(R.string.icon_default_internal_shape,
                PrefsHelper.getPrefsName(this), "internal_icon_shape");
        switch (internalIconShapeName) {
            case "stamp":
                selectedButton = iconshapeLayoutBinding.shapeStamp;
                break;
            case "octagon":
                selectedButton = iconshapeLayoutBinding.shapeOctagon;
                break;
            case "teardrop":
                selectedButton = iconshapeLayoutBinding.shapeTeardrop;
                break;
            case "shape1":
                selectedButton = iconshapeLayoutBinding.shape1;
                break;
            case "shape2":
                selectedButton = iconshapeLayoutBinding.shape2;
                break;
            case "shape3":
                selectedButton = iconshapeLayoutBinding.shape3;
                break;
            case "shape4":
                selectedButton = iconshapeLayoutBinding.shape4;
                break;
            case "shape5":
                selectedButton = iconshapeLayoutBinding.shape5;
                break;
            case "shape6":
                selectedButton = iconshapeLayoutBinding.shape6;
                break;
            case "shape7":
                selectedButton = iconshapeLayoutBinding.shape7;
                break;
            case "shape8":
                selectedButton = iconshapeLayoutBinding.shape8;
                break;
            case "shape9":
                selectedButton = iconshapeLayoutBinding.shape9;
                break;
            case "shape10":
                selectedButton = iconshapeLayoutBinding.shape10;
                break;
            case "shape11":
                selectedButton = iconshapeLayoutBinding.shape11;
                break;
            case "shape12":
                selectedButton = iconshapeLayoutBinding.shape12;
                break;
            case "shape13":
                selectedButton = iconshapeLayoutBinding.shape13;
                break;
            case "shape14":
                selectedButton = iconshapeLayoutBinding.shape14;
                break;
            case "shape15":
                selectedButton = iconshapeLayoutBinding.shape15;
                break;
            case "hexagon":
                selectedButton = iconshapeLayoutBinding.shapeHexagon;
                break;
            case "hive":
                selectedButton = iconshapeLayoutBinding.shapeHive;
                break;
            case "amber":
                selectedButton = iconshapeLayoutBinding.shapeAmber;
                break;
            case "heart":
                selectedButton = iconshapeLayoutBinding.shapeHeart;
                break;
            case "squircle":
                selectedButton = iconshapeLayoutBinding.shapeSquircle;
                break;
            case "lemon":
                selectedButton = iconshapeLayoutBinding.shapeLemon;
                break;
            case "round_square":
                selectedButton = iconshapeLayoutBinding.shapeRoundedSquare;
                break;
            case "star":
                selectedButton = iconshapeLayoutBinding.shapeStar;
                break;
            case "round_pentagon":
                selectedButton = iconshapeLayoutBinding.shapeRoundPentagon;
                break;
            case "round_rectangle":
                selectedButton = iconshapeLayoutBinding.shapeRoundRectangle;
                break;
            case "square":
                selectedButton = iconshapeLayoutBinding.shapeSquare;
                break;
            case "circle":
                selectedButton = iconshapeLayoutBinding.shapeCircle;
                break;
            // "customize" leaves selectedButton null, so no shape button starts checked. Any name
            // not listed here falls to the default button.
            case "customize":
                break;
            default:
                selectedButton = iconshapeLayoutBinding.shapeDefault;
                break;
        }
        // Checking the button here does not call onClick, so nothing is written and no preview
        // pass starts on entry.
        if (selectedButton != null) {
            selectedButton.setChecked(true);
        }
        // Tapping the enable row sets the masking switch to the opposite of the value read just
        // before.
        iconshapeLayoutBinding.enableIconShape.setOnClickListener(view -> {
            boolean checked = iconshapeLayoutBinding.iconThemeMasking.r;
            iconshapeLayoutBinding.iconThemeMasking.setChecked(!checked);
        });
        // The lambda stored in G writes its checked argument to use_icon_shape, then restarts the
        // preview through refreshIcon.
        iconshapeLayoutBinding.iconThemeMasking.G = (s, checked) -> {
            PrefsHelper.getInstance(IconShapeSettingActivity.this).putBoolean(PrefsHelper.getPrefsName(IconShapeSettingActivity.this), "use_icon_shape", checked);
            IconShapeSettingActivity.refreshIcon(IconShapeSettingActivity.this);
        };
        // shapeGroup's children must be LinearLayout rows. Every child of every row gets this
        // activity as its click listener, which is why onClick casts to RadioButton.
        for (int i = 0; i < iconshapeLayoutBinding.shapeGroup.getChildCount(); i++) {
            ViewGroup ll = (LinearLayout) iconshapeLayoutBinding.shapeGroup.getChildAt(i);
            for (int j = 0; j < ll.getChildCount(); j++) {
                View shape = ll.getChildAt(j);
                shape.setOnClickListener(this);
            }
        }
        getTopMarginViews().add(iconshapeLayoutBinding.fragmentContainer);
        // Shared launcher icon cache; IconPreviewRunnable also uses it from the worker thread.
        iconCache = LauncherAppState.getInstance(this).getIconCache();
        // previewIcons must have at least four BubbleTextView children; their order fixes which
        // app goes where.
        BubbleTextView appIcon = (BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(0);
        icons.add(appIcon);
        appIcon = (BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(1);
        icons.add(appIcon);
        appIcon = (BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(2);
        icons.add(appIcon);
        appIcon = (BubbleTextView) iconshapeLayoutBinding.previewIcons.getChildAt(3);
        icons.add(appIcon);
        AllAppsList allAppsList = LauncherAppState.getInstance(this).getModel().mBgAllAppsList;
        // Needs more than four apps. With four or fewer, the list stays empty, no preview view is
        // filled here, and every later pass does nothing. Example: with ten apps where only
        // data[3] matches a package filter, the list becomes data[3], data[0], data[1], data[2].
        if (allAppsList != null && allAppsList.data.size() > 4) {
            // prefer apps from these packages for the preview, then fill up with the first apps
            for (int i = 0; iconInfos.size() < 4 && i < allAppsList.data.size(); i++) {
                AppInfo item = allAppsList.data.get(i);
                if (item.getTargetComponent().getPackageName().contains("tencent") ||
                        item.getTargetComponent().getPackageName().contains("anime") ||
                        item.getTargetComponent().getPackageName().contains("apus") ||
                        item.getTargetComponent().getPackageName().contains("news")) {
                    iconInfos.add(item);
                }
            }

            // Fills from data[0] onwards in order, skipping apps already picked. This
            // caps the list at four, one per preview view.
            for (int i = 0; iconInfos.size() < 4 && i < allAppsList.data.size(); i++) {
                if (!iconInfos.contains(allAppsList.data.get(i))) {
                    iconInfos.add(allAppsList.data.get(i));
                }
            }
        }
        
        // Applies each chosen app to its view right away, on the UI thread, before any background
        // pass has run.
        if (iconInfos.size() > 0) {
            for (int i=0; i<iconInfos.size(); i++) {
                AppInfo item = (AppInfo) iconInfos.get(i);
                BubbleTextView iconView = icons.get(i);
                iconView.applyFromApplicationInfo(item);
            }
        }
        // No pass is posted here; the first one runs after a shape or switch change. getLooper
        // waits until the new thread's looper exists, so mHandler can be used as soon as onCreate
        // returns.
        mThread = new HandlerThread("iconShapePreview");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    @Override
    public final void setTitleIconColor(int color) {
        // Ignores the requested colour and always passes white to the toolbar.
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Quitting drops passes still in the queue; a pass already inside run continues until
            // its loop ends.
            mThread.quit();
        } catch (Exception e) {
            // ignore
        }

        if (resetTheme) {
            Intent i = new Intent("launcher.note10.launcher.ACTION_APPLY_THEME");
            // setPackage limits delivery to receivers in this app.
            i.setPackage(getPackageName());
            i.putExtra("EXTRA_THEME_FILE_NAME", ThemeUtil.getThemeFileName(this));
            i.putExtra("EXTRA_THEME_PKG", LauncherThemeUtil.getThemePackageName(this));
            // Fallback used when the preference is missing or has another type.
            String themeName = "com.oro.launcher.o";
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                themeName = prefs.getString("pref_theme_app_name", "com.oro.launcher.o");
            } catch (ClassCastException e) {
                // the value was stored with another type, drop it
                prefs.edit().remove("pref_theme_app_name").commit();
            }
            i.putExtra("EXTRA_THEME_NAME", themeName);
            sendBroadcast(i);
            // When iconShadowOption holds a value, it is stored as JSON under theme_icon_shadow.
            // commit writes synchronously, so the value is written before this method returns.
            if (IconShapeSettingActivity.iconShadowOption != null) {
                SharedPreferences.Editor edit = getSharedPreferences("launcher.pref.launcher.prefs", MODE_PRIVATE).edit();
                String value = new Gson().toJson(IconShapeSettingActivity.iconShadowOption);
                edit.putString("theme_icon_shadow", value);

                edit.commit();
            }
        }
    }

    /** The apps of the shape preview and their entries (the preview's icons, cut to the shape). */
    public static final ArrayList<unnamed.AppEntry> previewApps = new ArrayList<>();
    /**
     * A second name for the same list object as previewApps, so changes made through either name
     * show in both.
     */
    public static final ArrayList<unnamed.AppEntry> appEntries = previewApps;
    /** The preview apps' icons as read, and as shown. */
    public final ArrayList<android.graphics.Bitmap> defaultIcons = new ArrayList<>();
    public final ArrayList<android.graphics.Bitmap> previewIcons = new ArrayList<>();
    /** The preview's labels whose top drawable is the app's cut icon (iconSize square). */
    public final ArrayList<android.widget.TextView> labelViews = new ArrayList<>();
    public int iconSize;
    public boolean iconsProcessing;
    public final unnamed.IconShapeProcessor shapeProcessor = new unnamed.IconShapeProcessor();

    /** The screen's binding (the same as iconshapeLayoutBinding). */
    public ActivityIconshapeLayoutBinding binding;

    /** The preview icons were read: they are drawn again through the shape picked. */
    public void updatePreview() {
        // Has the same effect as a shape change: it may clear the applied theme, sets resetTheme
        // and starts a new background pass.
        refreshIcon(this);
    }
}
