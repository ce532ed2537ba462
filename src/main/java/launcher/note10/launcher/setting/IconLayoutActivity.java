/*
 * Builds a settings screen that previews a row of launcher icons and lets the user tune their
 * scale, label color, label size, shadow, line count and visibility, either for the desktop or for
 * the app drawer. onCreate picks the mode from an intent extra and derives every preference key
 * and default from it. It then reads each stored value, applies it to all preview icons in mIcons
 * and sets the matching control, and only afterwards attaches listeners that store new values and
 * reapply them to every icon. The static helpers take the activity as an explicit argument so
 * listener objects can reach its private fields.
 */
package launcher.note10.launcher.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerSwatch;
import com.midelor.ToolbarActivity;
import com.material.widget.Switch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import launcher.note10.launcher.AllAppsList;
import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.DeviceProfile;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;

import pl.droidsonroids.gif.i;

import unnamed.IconLayoutCheckListener;
import unnamed.LabelVisibleListener;
import unnamed.MathUtils;
import unnamed.PrefsHelper;

/**
 * Every setting is read and written under a key that depends on mLayoutType, so desktop and drawer
 * values are kept apart.
 */
public class IconLayoutActivity extends ToolbarActivity {

    /**
     * Returned as the toolbar background color; as an Android color int, 0 is fully transparent.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes the activity's application context, the key and the flag to i.putBoolean, then shows
     * or hides the label on each preview icon.
     */
    public static void setLabelVisible(IconLayoutActivity icon, String key, boolean visible) {
        i.putBoolean(icon.mContext, key, visible);

        for (BubbleTextView v : (ArrayList<BubbleTextView>) icon.mIcons) {
            v.setTextVisibility(visible);
        }
    }

    /**
     * The flag handed to i.putBoolean is read from the shadow checkbox, while the icons receive
     * the shadow argument, so the two agree only when the caller passes the checkbox state.
     */
    public static void setLabelShadow(IconLayoutActivity act, String key, boolean shadow) {
        i.putBoolean(act.mContext, key, act.mLabelShadowCheckBox.isChecked());
        Iterator iterator = act.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            icon.setShadow(shadow);
        }

    }

    /**
     * Reads the checkbox rather than taking a flag. When it is checked, labels may wrap to two
     * lines and are cut with an ellipsis at the end; otherwise they go back to a single line. This
     * branch repeats the one in onCreate, so both need to change together.
     */
    public static void setLabelDoubleLine(IconLayoutActivity act, String key) {
        boolean doubleLine = act.mLabelDoubleLineCheckBox.isChecked();
        i.putBoolean(act.mContext, key, doubleLine);
        Iterator iterator = act.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            if (doubleLine) {
                icon.setSingleLine(false);
                icon.setMaxLines(2);
                icon.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                icon.setSingleLine();
            }
        }
    }

    /**
     * These accessors expose private state to the anonymous listeners below, which reach it by
     * passing IconLayoutActivity.this.
     */
    public static Context getContext(IconLayoutActivity act) {
        return act.mContext;
    }

    public static DeviceProfile getDeviceProfile(IconLayoutActivity act) {
        return act.mDeviceProfile;
    }

    public static TextView getIconSizeTextView(IconLayoutActivity act) {
        return act.mIconSizeTextView;
    }

    public static List getIcons(IconLayoutActivity act) {
        return act.mIcons;
    }

    public static ColorPickerSwatch getLabelColorSwatch(IconLayoutActivity act) {
        return act.mLabelColorSwatch;
    }

    public static int getLayoutType(IconLayoutActivity act) {
        return act.mLayoutType;
    }

    private LinearLayout mPreviewIconParent;
    /**
     * 1 means desktop and 0 means drawer. It selects the toolbar title, every preference key and
     * several defaults.
     */
    private int mLayoutType = 1; // Default is Desktop
    /**
     * Holds the application context rather than the activity, and is used for all preference reads
     * and writes.
     */
    private Context mContext;
    private DeviceProfile mDeviceProfile;
    /**
     * Raw list of the preview BubbleTextViews, filled once in onCreate before any loop runs; every
     * loop casts its elements back.
     */
    private final ArrayList mIcons = new ArrayList();
    private AppCompatSeekBar mIconSizeSeekBar;
    private TextView mIconSizeTextView;
    private CompoundButton mLabelVisibleSwitch;
    private AppCompatSeekBar mLabelSizeSeekBar;
    private CompoundButton mLabelShadowCheckBox;
    private CompoundButton mLabelDoubleLineCheckBox;
    private AllAppsList mAppsList;
    private ColorPickerSwatch mLabelColorSwatch;
    private View mLabelSingleContainer;
    private View mLabelShadowContainer;

    @Override
    public final int getToolbarBackgroundColor() {
        return DEFAULT_VALUE;
    }

    @Override
    public final void initToolbar() {
        super.initToolbar();
        if (this.getMToolbar() != null) {
            // The title depends on mLayoutType, so it is only correct once the mode has been set.
            String toolbarTitle = mLayoutType == 1 ? this.getResources().getString(R.string.desktop_icon_preference) : this.getResources().getString(R.string.drawer_icon_preference);
            this.getMToolbar().setTitle(toolbarTitle);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the enter transition.
        this.overridePendingTransition(0, 0);
        this.setContentView(R.layout.icon_layout_activity);
        this.mContext = this.getApplicationContext();
        LauncherAppState appState = LauncherAppState.getInstance(mContext);
        // Its text pixel sizes are the base values that the stored label scale multiplies.
        this.mDeviceProfile = appState.getInvariantDeviceProfile().getDeviceProfile(mContext);
        float density = this.getResources().getDisplayMetrics().density;
        // Default is Desktop

        String appearanceType = this.getIntent().getExtras().getString("AppearanceType");
        // TextUtils.equals is null-safe, so a missing or different AppearanceType string selects
        // drawer mode. The launching intent must still carry extras, because getExtras() is
        // dereferenced directly.
        if (TextUtils.equals("desktop", appearanceType)) {
            mLayoutType = 1;
        } else {
            mLayoutType = 0;
        }
        final String iconScaleKey = mLayoutType == 1 ? "ui_desktop_icon_scale" : "ui_drawer_icon_scale";
        // Root view
        ViewGroup container = findViewById(R.id.fragment_container);
        mPreviewIconParent = findViewById(R.id.preview_icons);
        // Preview Icons

        for (int i = 0; i < mPreviewIconParent.getChildCount(); i++) {
            // Every child of preview_icons must be a BubbleTextView, or this cast throws.
            mIcons.add((BubbleTextView) mPreviewIconParent.getChildAt(i));
        }

        // change bg color for drawer
        if (mLayoutType == 0) {
            String colorStyle = i.getDrawerBgColorStyle(this);
            int bgColor = i.getDrawerBgColor(this);
            // Only these four style names recolor the window background; any other style leaves
            // the layout's background in place.
            if (TextUtils.equals(colorStyle, "Dark") || TextUtils.equals(colorStyle, "Transparent") || TextUtils.equals(colorStyle, "Light") || TextUtils.equals(colorStyle, "Custom")) {
                getWindow().getDecorView().setBackgroundColor(bgColor);
            }
        }
        // SeekBars, Checkbox, Color picker
        mIconSizeSeekBar = findViewById(R.id.scale_seekbar);
        com.material.widget.Switch scaleSwitch = findViewById(R.id.scale_switch);
        mIconSizeTextView = findViewById(R.id.scale_textview);
        mLabelVisibleSwitch = findViewById(R.id.label_visible);
        mLabelSizeSeekBar = findViewById(R.id.label_size_seekbar);
        mLabelSingleContainer = findViewById(R.id.label_single_line_frame);
        mLabelShadowContainer = findViewById(R.id.label_shadow_frame);
        mLabelShadowCheckBox = findViewById(R.id.label_shadow);
        mLabelDoubleLineCheckBox = findViewById(R.id.label_double_line);
        mLabelColorSwatch = findViewById(R.id.label_color);
        mAppsList = appState.getModel().mBgAllAppsList;
        View bottomPadding = findViewById(R.id.content);
        if (bottomPadding != null) {
            // The content view joins the superclass's bottom-padding list only when the layout
            // contains it.
            getBottomPaddingViews().add(bottomPadding);
        }

        if (mAppsList.data.size() > 0) {
            // Binds the first min(apps, icons) entries. For example, with 3 apps and 5 preview
            // icons, icons 0 to 2 show apps and the other two keep their layout content; with no
            // apps, nothing is bound.
            for (int i = 0; i < mAppsList.data.size() && i < mIcons.size(); i++) {
                BubbleTextView allAppsIcon = (BubbleTextView) mIcons.get(i);
                allAppsIcon.applyFromApplicationInfo(mAppsList.data.get(i));
            }
        }
        // Set icons scale

        float iconScale = i.getFloatCustomDefault(mContext, iconScaleKey);
        Iterator iterator = this.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            icon.updateIconScale(iconScale);
        }

        // Maps scale to seek bar progress with an offset of 80, so scale 1.0 gives 100 − 80 = 20,
        // and the text shows 20 + 80 = "100 %". The cast truncates toward zero.
        int iconSizeProgress = (int) (iconScale * 100.0F - 80.0F);
        mIconSizeSeekBar.setProgress(iconSizeProgress);
        MathUtils.setValueText(iconSizeProgress + 80, " %", mIconSizeTextView);
        // The listener is attached after setProgress, so applying the stored value does not
        // trigger a write back to preferences.
        mIconSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView icontSizeTextView = IconLayoutActivity.getIconSizeTextView(IconLayoutActivity.this);
                progress += 80;
                icontSizeTextView.setText(progress + " %");
                // Reverses the mapping: progress 20 becomes 100 and then scale 1.0.
                float scale = (float) ((double) progress * 0.01D);
                Context context = IconLayoutActivity.getContext(IconLayoutActivity.this);
                // The scale is written on every progress change, not only when the drag ends, and
                // then applied to each preview icon at once.
                PrefsHelper.getInstance(context).putFloat(PrefsHelper.getPrefsName(context), iconScaleKey, scale);

                Iterator iconIterator = IconLayoutActivity.getIcons(IconLayoutActivity.this).iterator();

                while (iconIterator.hasNext()) {
                    BubbleTextView icon = (BubbleTextView) iconIterator.next();
                    icon.updateIconScale(scale);
                }

            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Set icons label color
        final String colorKey = mLayoutType == 1 ? "ui_desktop_text_color_dark" : "ui_drawer_color";
        // Desktop and drawer fall back to different resource colors when no value is stored under
        // colorKey.
        int labelColor = mLayoutType == 1 ? i.getIntCustomDefault(this.mContext, ContextCompat.getColor(this.mContext, R.color.workspaceTextColor), colorKey) : i.getIntCustomDefault(this.mContext, ContextCompat.getColor(this.mContext, R.color.drawerTextDefaultColor), colorKey);

        iterator = this.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            icon.setTextColor(labelColor);
        }

        mLabelColorSwatch.setColor(labelColor);
        mLabelColorSwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A new ColorPickerPreference is built on each click. Its starting color is read
                // under colorKey, while the preference's own key is set separately above.
                ColorPickerPreference preference = new ColorPickerPreference(IconLayoutActivity.this);
                preference.setKey("ui_dock_background_color");
                preference.alphaSliderEnabled = true;
                preference.hexValueEnabled = true;
                preference.onColorChanged(i.getIntCustomDefault(IconLayoutActivity.this,
                        getResources().getInteger(R.color.hotseat_bg), colorKey));
                preference.showDialog();

                preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public final boolean onPreferenceChange(Preference preference, Object o) {
                        // The dialog reports the color as an Integer. It is stored under colorKey,
                        // and the swatch and all icons are updated before returning true to accept
                        // the change.
                        int color = (Integer) o;
                        i.putInt(IconLayoutActivity.this, color, colorKey);
                        IconLayoutActivity.getLabelColorSwatch(IconLayoutActivity.this).setColor(color);
                        Iterator iconIterator = IconLayoutActivity.getIcons(IconLayoutActivity.this).iterator();

                        while (iconIterator.hasNext()) {
                            BubbleTextView icon = (BubbleTextView) iconIterator.next();
                            icon.setTextColor(color);
                        }

                        return true;
                    }
                });
            }
        });
        // Set icons text size
        final String textSizeKey = mLayoutType == 1 ? "ui_desktop_text_size" : "ui_drawer_text_size";
        float textSizeScale = i.getFloatCustomDefault(this.mContext, textSizeKey);

        final float textSize;
        // Uses the desktop or the all-apps text pixel size from the device profile, so the stored
        // value is a multiplier and not an absolute size.
        float baseTextSize = (float) (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);
        textSize = baseTextSize * textSizeScale;

        iterator = this.mIcons.iterator();
        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            // Pixels, matching the pixel sizes taken from the device profile.
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Inverse of the mapping below: a text scale of 1.0 gives 10 − 8 = progress 2.
        mLabelSizeSeekBar.setProgress((int) (textSizeScale * 10.0F - 8.0F));
        mLabelSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final float scale;

                // Progress 0 gives 0.8 and progress 2 gives 1.0, with each step adding 0.1.
                scale = (float) (progress + 8) * 0.1F;
                Context context = IconLayoutActivity.getContext(IconLayoutActivity.this);
                PrefsHelper.getInstance(context).putFloat(PrefsHelper.getPrefsName(context), textSizeKey, scale);
                // The base size is looked up again on every change, and the label size is always
                // base times scale rather than a running product.
                float baseSize = (float) (mLayoutType == 1 ? mDeviceProfile.iconTextSizePx : mDeviceProfile.allAppsIconTextSizePx);
                final float newTextSize = baseSize * scale;

                Iterator iconIterator = IconLayoutActivity.getIcons(IconLayoutActivity.this).iterator();

                while (iconIterator.hasNext()) {
                    BubbleTextView icon = (BubbleTextView) iconIterator.next();
                    icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                }

            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Set icons shadow
        String shadowKey = mLayoutType == 1 ? "ui_desktop_text_shadow" : "ui_drawer_text_shadow";
        // Shadow defaults to on for the desktop and off for the drawer.
        boolean shadow = mLayoutType == 1 ? i.getBooleanCustomDefault(this.mContext, shadowKey, true) : i.getBooleanCustomDefault(this.mContext, shadowKey, false);

        // The checkbox is set before its listener is attached, so restoring the stored state does
        // not fire the listener.
        mLabelShadowCheckBox.setChecked(shadow);
        iterator = this.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            icon.setShadow(shadow);
        }

        // The same listener class also handles the double-line checkbox; only the last argument
        // tells them apart, 1 here and 0 there.
        mLabelShadowCheckBox.setOnCheckedChangeListener(new IconLayoutCheckListener(this, shadowKey, 1));

        // Set double line icon label
        String doubleLineKey = mLayoutType == 1 ? "ui_desktop_text_double_lines" : "ui_drawer_text_double_lines";

        // Double-line labels default to off in both modes.
        boolean doubleLine = i.getBooleanCustomDefault(this.mContext, doubleLineKey, false);

        mLabelDoubleLineCheckBox.setChecked(doubleLine);
        iterator = this.mIcons.iterator();
        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            if (doubleLine) {
                icon.setSingleLine(false);
                icon.setMaxLines(2);
                icon.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                icon.setSingleLine();
            }
        }

        mLabelDoubleLineCheckBox.setOnCheckedChangeListener(new IconLayoutCheckListener(this, doubleLineKey, 0));


        // Set is label visible

        String visibleKey = mLayoutType == 1 ? "ui_desktop_text_visible" : "ui_drawer_text_visible";
        // Labels default to visible in both modes. As with the other controls, the switch is set
        // before its listener is attached.
        boolean labelVisible = i.getBooleanCustomDefault(this.mContext, visibleKey, true);
        mLabelVisibleSwitch.setChecked(labelVisible);
        iterator = this.mIcons.iterator();

        while (iterator.hasNext()) {
            BubbleTextView icon = (BubbleTextView) iterator.next();
            icon.setTextVisibility(labelVisible);
        }

        mLabelVisibleSwitch.setOnCheckedChangeListener(new LabelVisibleListener(this, visibleKey));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disables the transition animation again when the activity is paused.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // Ignores the requested color and always passes −1, which as an Android color int is
        // opaque white.
        super.setTitleIconColor(-1);
    }
}
