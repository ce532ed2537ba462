/*
 * A settings screen for the dock background: a master switch, a shape radio group, a color circle
 * that opens a picker, a transparency seek bar and a navigation-bar switch. All of them drive one
 * DockShapeDrawable, which is set as the background of a recycler view that previews the current
 * dock icons. onCreate loads starting values through i under the ui_dock_* keys, builds the
 * drawable and checks the widgets. The listeners then update the fields and the drawable. onStop
 * hands the fields back to i under the same keys.
 */
package launcher.note10.launcher.setting.dock;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

import java.util.HashMap;
import java.util.Map;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

import pl.droidsonroids.gif.i;

import unnamed.ColorCircleDrawable;
import unnamed.DockEnableCheckListener;
import unnamed.NavEnableCheckListener;
import unnamed.ToastMaker;

public class DockBgSettingActivity extends MyCompatToolbarActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    public static final int ZERO_VALUE = 0;
    /**
     * Transparency percent taken from the seek bar. The drawable's alpha is derived as (100 -
     * mAlpha) / 100 * 255, so 80 gives 51 and 0 gives a fully opaque 255.
     */
    private int mAlpha;
    private RadioButton mArc;
    private int mColor;
    /**
     * Theme-color tint that is applied only to the compound drawables of the checked shape button.
     */
    private PorterDuffColorFilter mColorFilter;
    private ImageView mColorIcon;
    private TextView mColorTitle;
    /**
     * Overlay that is visible only while the dock background is off. onClick turns taps on it into
     * a hint toast.
     */
    private View mDisableView;
    private SwitchCompat mDockBgEnable;
    private boolean mDockEnable;
    private DockShapeDrawable mDrawable;
    private RadioButton mHalfRound;
    /**
     * Navigation bar height in px. It is read only when the device has a navigation bar, and it is
     * added to the height of the preview container.
     */
    private int mNavBarHeight;
    private boolean mNavEnable;
    private SwitchCompat mNavigationEnable;
    private FrameLayout mNavigationFl;
    private RadioButton mPlatform;
    private FrameLayout mPreviewContent;
    private RecyclerView mPreviewRecyclerView;
    private TextView mProgress;
    private RadioButton mRect;
    private RadioButton mRound;
    private SeekBar mSeekBar;
    private TextView mSeekBatTitle;
    /**
     * Shape code 1 to 5 for platform, rectangle, round, half round and arc. Code 1 keeps the
     * navigation switch disabled.
     */
    private int mShape;
    private RadioGroup mShapeGroup;
    private TextView mShapeTitle;

    /**
     * Applies the master switch. When enabled, the drawable's alpha is restored from mAlpha (80
     * gives 51). When disabled, the alpha is set to 0 and mAlpha itself is left as it was, so
     * turning the switch back on restores the previous transparency.
     */
    public static void setDockEnabled(DockBgSettingActivity dockBgSettingActivity, boolean z) {
        dockBgSettingActivity.mDockEnable = z;
        if (z) {
            dockBgSettingActivity.mDrawable.setAlpha((int) ((((float) (100 - dockBgSettingActivity.mAlpha)) / 100.0f) * 255.0f));
        } else {
            dockBgSettingActivity.mDrawable.setAlpha(0);
        }
        dockBgSettingActivity.setEnable(z);
        // The overlay covers the controls only while the dock background is off, so taps on it
        // reach onClick and show the hint toast.
        dockBgSettingActivity.mDisableView.setVisibility(z ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the navigation background flag and passes it to the preview drawable. Nothing else on
     * the screen changes.
     */
    public static void setNavEnabled(DockBgSettingActivity dockBgSettingActivity, boolean z) {
        dockBgSettingActivity.mNavEnable = z;
        dockBgSettingActivity.mDrawable.setNavEnable(z);
    }

    /**
     * Static accessors that let the color picker's anonymous listener read and write the color,
     * icon and drawable of the given activity.
     */
    public static int getColor2(DockBgSettingActivity dockBgSettingActivity) {
        return dockBgSettingActivity.mColor;
    }

    public static ImageView getColorIcon(DockBgSettingActivity dockBgSettingActivity) {
        return dockBgSettingActivity.mColorIcon;
    }

    public static DockShapeDrawable getDrawable(DockBgSettingActivity dockBgSettingActivity) {
        return dockBgSettingActivity.mDrawable;
    }

    public static void setColor(DockBgSettingActivity dockBgSettingActivity, int i) {
        dockBgSettingActivity.mColor = i;
    }

    @Override
    public final void onStop() {
        // Hands every setting to i under the same keys onCreate reads, before super.onStop.
        // putBoolean takes the key before the value, while putInt takes the value before the key.
        i.putBoolean(this, "ui_dock_background_enable", mDockEnable);
        i.putInt(this, this.mShape, "ui_dock_background_shape");
        i.putInt(this, this.mColor, "ui_dock_background_color");
        i.putInt(this, this.mAlpha, "ui_dock_background_alpha");
        i.putBoolean(this, "ui_dock_navigation_bar_bg_enable", mNavEnable);
        super.onStop();
    }

    /**
     * Greys out or restores the shape, color, transparency and navigation controls as a group.
     * Even when enabled, the navigation switch stays disabled for the platform shape, which
     * matches onCheckedChanged.
     */
    private void setEnable(boolean z) {
        int color;
        if (z) {
            color = ContextCompat.getColor(this, R.color.dock_setting_enable_color);
        } else {
            color = ContextCompat.getColor(this, R.color.dock_setting_unavailable_color);
        }
        mShapeTitle.setTextColor(color);
        mColorTitle.setTextColor(color);
        this.mSeekBatTitle.setTextColor(color);
        mNavigationEnable.setTextColor(color);
        this.mShapeGroup.setEnabled(z);
        this.mColorIcon.setEnabled(z);
        this.mSeekBar.setEnabled(z);
        mNavigationEnable.setEnabled(z && this.mShape != 1);
        for (int i = 0; i < this.mShapeGroup.getChildCount(); i++) {
            this.mShapeGroup.getChildAt(i).setEnabled(z);
        }
        // setOnClickListener also makes the color icon and the switch clickable again. That is why
        // only the radio buttons get an explicit setClickable(true) in this branch.
        if (z) {
            this.mColorIcon.setOnClickListener(this);
            mNavigationEnable.setOnClickListener(this);
            this.mPlatform.setBackgroundResource(R.drawable.dock_bg_button_selector);
            this.mRect.setBackgroundResource(R.drawable.dock_bg_button_selector);
            this.mRound.setBackgroundResource(R.drawable.dock_bg_button_selector);
            this.mHalfRound.setBackgroundResource(R.drawable.dock_bg_button_selector);
            this.mArc.setBackgroundResource(R.drawable.dock_bg_button_selector);
            mNavigationEnable.setBackgroundResource(R.drawable.dock_bg_button_selector);
            this.mPlatform.setClickable(true);
            this.mRect.setClickable(true);
            this.mRound.setClickable(true);
            this.mHalfRound.setClickable(true);
            this.mArc.setClickable(true);
            return;
        }
        // The disabled branch removes the listeners and the selector backgrounds, so the controls
        // look flat and ignore taps.
        this.mColorIcon.setOnClickListener(null);
        mNavigationEnable.setOnClickListener(null);
        this.mPlatform.setBackground(null);
        this.mRect.setBackground(null);
        this.mRound.setBackground(null);
        this.mHalfRound.setBackground(null);
        this.mArc.setBackground(null);
        mNavigationEnable.setBackground(null);
        this.mPlatform.setClickable(false);
        this.mRect.setClickable(false);
        this.mRound.setClickable(false);
        this.mHalfRound.setClickable(false);
        this.mArc.setClickable(false);
        this.mColorIcon.setClickable(false);
        mNavigationEnable.setClickable(false);
    }

    /**
     * Runs on user taps and also on radioGroup.check in onCreate. It first clears the tint from
     * the compound drawables of every child, then tints only the newly checked button, so at most
     * one shape appears highlighted.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Enabled first so that every shape except platform leaves the switch usable. The platform
        // branch below turns it off again.
        mNavigationEnable.setEnabled(true);
        int i2 = 0;
        while (i2 < this.mShapeGroup.getChildCount()) {
            View childAt = this.mShapeGroup.getChildAt(i2);
            if (childAt instanceof TextView) {
                for (Drawable drawable : ((TextView) childAt).getCompoundDrawables()) {
                    if (drawable != null) {
                        drawable.setColorFilter(null);
                    }
                }
            }
            i2++;
        }
        // Looks up the checked button by the id the group reports and applies the theme tint to
        // its non-null compound drawables.
        RadioButton radioButton = (RadioButton) findViewById(i);
        PorterDuffColorFilter porterDuffColorFilter = this.mColorFilter;
        for (Drawable drawable2 : radioButton.getCompoundDrawables()) {
            if (drawable2 != null) {
                drawable2.setColorFilter(porterDuffColorFilter);
            }
        }
        // Each radio id maps to a shape code that is stored in mShape and applied to the preview
        // drawable. An id outside these five leaves both unchanged.
        if (i == R.id.shape_platform) {
            this.mShape = 1;
            this.mDrawable.setShape(1);
            mNavigationEnable.setEnabled(false);
        } else if (i == R.id.shape_rectangle) {
            this.mShape = 2;
            this.mDrawable.setShape(2);
        } else if (i == R.id.shape_round) {
            this.mShape = 3;
            this.mDrawable.setShape(3);
        } else if (i == R.id.shape_half_round) {
            this.mShape = 4;
            this.mDrawable.setShape(4);
        } else if (i == R.id.shape_arc) {
            this.mShape = 5;
            this.mDrawable.setShape(5);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Builds a picker bound to the color key, with hex input on and the alpha slider off. It
        // starts from the value i.getIntCustomDefault returns for that key with the hotseat_bg
        // integer, then shows its dialog.
        if (id == R.id.dock_color_icon) {
            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(this);
            colorPickerPreference.setKey("ui_dock_background_color");
            colorPickerPreference.hexValueEnabled = true;
            colorPickerPreference.alphaSliderEnabled = false;
            colorPickerPreference.onColorChanged(i.getIntCustomDefault(this, getResources().getInteger(R.color.hotseat_bg), "ui_dock_background_color"));
            colorPickerPreference.showDialog();
            colorPickerPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public final boolean onPreferenceChange(Preference preference, Object obj) {
                    // If the color is unchanged, the listener returns early. Otherwise mColor, the
                    // circle icon and the preview drawable are all updated from the new value.
                    // Returning true accepts the change in both cases.
                    int intValue = DockBgSettingActivity.getColor2(DockBgSettingActivity.this);
                    if (intValue == ((Integer) obj).intValue()) {
                        return true;
                    }
                    DockBgSettingActivity.setColor(DockBgSettingActivity.this, ((Integer) obj).intValue());
                    DockBgSettingActivity.getColorIcon(DockBgSettingActivity.this).setImageDrawable(new ColorCircleDrawable(DockBgSettingActivity.this.getResources(), ((Integer) obj).intValue()));
                    DockBgSettingActivity.getDrawable(DockBgSettingActivity.this).setColor(DockBgSettingActivity.getColor2(DockBgSettingActivity.this));
                    return true;
                }
            });
        } else if (id == R.id.disabled_dock_bg_setting_view && !this.mDockEnable) {
            ToastMaker.makeText(getApplicationContext(), R.string.enable_dock_bg_first, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dock_bg_setting);
        mDockBgEnable = findViewById(R.id.dock_bg_enable);
        this.mDockBgEnable.setOnCheckedChangeListener(new DockEnableCheckListener(this, 0));
        mNavigationFl = findViewById(R.id.fl_navigation);
        this.mDisableView = findViewById(R.id.disabled_dock_bg_setting_view);
        this.mDisableView.setOnClickListener(this);
        mShapeTitle = findViewById(R.id.shape_title);
        this.mShapeGroup = findViewById(R.id.dock_shape_group);
        this.mShapeGroup.setOnCheckedChangeListener(this);
        this.mPlatform = findViewById(R.id.shape_platform);
        this.mRect = findViewById(R.id.shape_rectangle);
        this.mRound = findViewById(R.id.shape_round);
        this.mHalfRound = findViewById(R.id.shape_half_round);
        this.mArc = findViewById(R.id.shape_arc);
        mColorTitle = findViewById(R.id.color_title);
        this.mColorIcon = findViewById(R.id.dock_color_icon);
        this.mSeekBatTitle = findViewById(R.id.seekBar_title);
        this.mSeekBar = findViewById(R.id.dock_alpha_seekBar);
        this.mSeekBar.setOnSeekBarChangeListener(this);
        this.mProgress = findViewById(R.id.seekbar_progress);
        this.mPreviewContent = findViewById(R.id.preview_content);
        this.mPreviewRecyclerView = findViewById(R.id.dock_preview_recyclerView);
        // The preview grid uses one column per dock icon. The span count is set only when there
        // are icons, because GridLayoutManager rejects a span count below 1.
        Map<Integer, Drawable> dockIcons = Launcher.getDockIcons();
        DockPreviewAdapter dockPreviewAdapter = new DockPreviewAdapter(this, dockIcons);
        dockPreviewAdapter.setFolders(Launcher.getDockFolderIcons());
        if (((HashMap) dockIcons).size() > 0) {
            this.mPreviewRecyclerView.setLayoutManager(new GridLayoutManager(this, dockIcons.size()));
        }
        this.mPreviewRecyclerView.setAdapter(dockPreviewAdapter);
        mNavigationEnable = findViewById(R.id.dock_navigation_bar);
        mNavigationEnable.setOnCheckedChangeListener(new NavEnableCheckListener(this, 1));
        // Without a navigation bar, the navigation switch row is hidden. With one, the preview
        // container becomes 120dp tall plus the bar height, so the drawable has room to cover the
        // bar area.
        if (!Utilities.hasNavBar(getResources())) {
            mNavigationFl.setVisibility(View.GONE);
        } else {
            this.mNavBarHeight = Utilities.getNavBarHeight(getResources());
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mPreviewContent.getLayoutParams();
            layoutParams.height = Utilities.pxFromDp(120.0f, displayMetrics) + this.mNavBarHeight;
            this.mPreviewContent.setLayoutParams(layoutParams);
        }
        // Created before radioGroup.check further down. That call runs onCheckedChanged, which
        // needs both this filter and mDrawable.
        this.mColorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.theme_color_primary), PorterDuff.Mode.SRC_ATOP);
        this.mShape = i.getIntCustomDefault(this, getResources().getInteger(R.integer.default_dock_shape), "ui_dock_background_shape");
        this.mColor = i.getIntCustomDefault(this, getResources().getInteger(R.color.hotseat_bg), "ui_dock_background_color");
        this.mAlpha = i.getIntCustomDefault(this, 80, "ui_dock_background_alpha");
        this.mDockEnable = i.getBooleanCustomDefault(this, "ui_dock_background_enable", getResources().getBoolean(R.bool.default_dock_bg_enable));
        this.mNavEnable = i.getBooleanCustomDefault(this, "ui_dock_navigation_bar_bg_enable", getResources().getBoolean(R.bool.default_dock_bg_navigation_enable));
        // The initial drawable alpha comes from the stored percent. The default of 80 gives (100 -
        // 80) / 100 * 255 = 51.
        this.mDrawable = new DockShapeDrawable(this, this.mShape, this.mColor, (int) ((((float) (100 - this.mAlpha)) / 100.0f) * 255.0f), this.mNavEnable);
        // setChecked may run the dock switch listener registered above, so mDrawable must already
        // exist at this point.
        this.mDockBgEnable.setChecked(this.mDockEnable);
        setEnable(this.mDockEnable);
        RadioGroup radioGroup = this.mShapeGroup;
        // Maps the stored shape code back to a radio id: 2 is rectangle, 3 round, 4 half round and
        // 5 arc. Code 1, or any other value, falls through to platform.
        int i = this.mShape;
        int i2 = R.id.shape_platform;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        i2 = R.id.shape_arc;
                    }
                } else {
                    i2 = R.id.shape_half_round;
                }
            } else {
                i2 = R.id.shape_round;
            }
        } else {
            i2 = R.id.shape_rectangle;
        }
        radioGroup.check(i2);
        this.mColorIcon.setImageDrawable(new ColorCircleDrawable(getResources(), this.mColor));
        // Any change in progress here runs onProgressChanged, which updates the label and resets
        // the drawable alpha from mAlpha.
        this.mSeekBar.setProgress(this.mAlpha);
        this.mProgress.setText(String.format(getResources().getString(R.string.dock_alpha_progress), Integer.valueOf(this.mAlpha)));
        // Must come after setProgress. Its onProgressChanged callback sets the drawable alpha
        // again, so this step is what leaves a disabled dock at alpha 0.
        if (!this.mDockEnable) {
            this.mDrawable.setAlpha(0);
        }
        // The same drawable instance stays the preview background. Every later setter call on it
        // updates the preview in place.
        this.mPreviewRecyclerView.setBackground(this.mDrawable);
        mNavigationEnable.setChecked(this.mNavEnable);
        this.mDrawable.setIsSetting(true);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        this.mAlpha = i;
        this.mProgress.setText(String.format(getResources().getString(R.string.dock_alpha_progress), Integer.valueOf(this.mAlpha)));
        // progress is the transparency percentage
        this.mDrawable.setAlpha((int) ((((float) (100 - this.mAlpha)) / 100.0f) * 255.0f));
    }

    /**
     * Only progress changes matter here, so the touch start and stop callbacks stay empty.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
