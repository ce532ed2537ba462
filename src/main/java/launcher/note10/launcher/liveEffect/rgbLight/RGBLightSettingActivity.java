/*
 * Screen for editing the Marquee border light. onCreate loads saved values from the default shared
 * preferences into fields, builds the border-type and preset lists, and binds seek bars, the notch
 * switch and the color swatches to the numbered listener classes. Those listeners reach the fields
 * through the static accessors and push each change to the live preview at once, so the preview
 * runs ahead of what is stored. Done writes every field through PrefsHelper, broadcasts the change
 * and finishes. Cancel finishes without writing.
 */
package launcher.note10.launcher.liveEffect.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.LiveEffectItemHelper;
import launcher.note10.launcher.liveEffect.LiveEffectSurfaceView;
import launcher.note10.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

/**
 * Acts as the click listener for the Done and Cancel buttons only; any other view id falls to the
 * default case and does nothing.
 */
public class RGBLightSettingActivity extends ToolbarActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    // Basic Setting
    private LiveEffectSurfaceView mLiveEffectSurfaceView;
    private SeekBar           mSBTopRadius;
    private SeekBar           mSBBottomRadius;
    private SeekBar           mSBBorderWidth;
    /**
     * Progress runs 0..100. A value of 0 stores a cycle time of 0, values 1..90 store (100 -
     * progress) * 100, and 91..100 are not applied by the listener.
     */
    private SeekBar           mSBSpeed;
    // Notch Setting
    private View              mNotchContainer;
    private SeekBar           mSBNotchHeight;
    private SeekBar           mSBNotchWidthTop;
    private SeekBar           mSBNotchWidthBottom;
    private SeekBar           mSBNotchRadiusTop;
    private SeekBar           mSBNotchRadiusBottom;
    private Switch            mNotchEnableSwitch;
    // Bottom Setting
    private GridView          mGridView;
    private RecyclerView      mBorderTypeRV;
    private RecyclerView      mPresetStyleRV;
    private BorderTypeAdapter mBorderTypeAdapter;
    private PresetStyleAdapter mPresetStyleAdapter;
    /**
     * A type's position in this list equals its type value (0..7), which lets
     * RGBLightSettingActivity$1 store the tapped position directly as the type.
     */
    private ArrayList<BorderType> mBorderTypes;
    /**
     * Presets in display order. A tap in the preset grid is looked up here by position.
     */
    private ArrayList<RGBLightItem> mPresetStyle;

    private View              mDone;
    private View              mCancel;

    /**
     * Gradient colors whose last entry repeats the first. The grid shows every entry but the last,
     * and editing index 0 also rewrites the last entry, so the loop stays closed. The color
     * listener edits this array in place.
     */
    private int[]           mColors;
    /**
     * Name of the preset last applied, saved on Done. Editing colors afterwards does not change
     * it.
     */
    private String          mPresetStyleName;
    /**
     * Border type value 0..7, matching an index in mBorderTypes.
     */
    private int             mBorderType;
    /**
     * The width bar only updates this when its progress exceeds 5, so lower positions keep the
     * earlier value.
     */
    private int             mBorderWidth;
    private int             mTopRadius;
    private int             mBottomRadius;
    /**
     * Zero when the speed bar is at 0. Otherwise the bar can produce values from 1000 to 9900,
     * while the presets supply 2000..3000 and the default is 2500.
     */
    private int             mCycleTime;
    private boolean         mNotchEnable;
    /**
     * Like mNotchBottomWidth, this is only updated when its bar passes 10.
     */
    private int             mNotchTopWidth;
    private int             mNotchBottomWidth;
    private int             mNotchHeight;
    private int             mNotchTopRadius;
    private int             mNotchBottomRadius;

    // Accessors used by the listener classes
    public static int getBorderType(RGBLightSettingActivity activity) {
        return activity.mBorderType;
    }

    public static int getBorderWidth(RGBLightSettingActivity activity) {
        return activity.mBorderWidth;
    }

    /**
     * Returns the field itself, so writes made through this reference by RGBLightSettingActivity$2
     * change mColors directly.
     */
    public static int[] getColors(RGBLightSettingActivity activity) {
        return activity.mColors;
    }

    public static int getCycleTime(RGBLightSettingActivity activity) {
        return activity.mCycleTime;
    }

    public static LiveEffectSurfaceView getLiveEffectSurfaceView(RGBLightSettingActivity activity) {
        return activity.mLiveEffectSurfaceView;
    }

    public static View getNotchContainer(RGBLightSettingActivity activity) {
        return activity.mNotchContainer;
    }

    public static boolean isNotchEnable(RGBLightSettingActivity activity) {
        return activity.mNotchEnable;
    }

    public static ArrayList<RGBLightItem> getPresetStyle(RGBLightSettingActivity activity) {
        return activity.mPresetStyle;
    }

    public static void setBorderType(RGBLightSettingActivity activity, int borderType) {
        activity.mBorderType = borderType;
    }

    public static void setBorderWidth(RGBLightSettingActivity activity, int borderWidth) {
        activity.mBorderWidth = borderWidth;
    }

    public static void setBottomRadius(RGBLightSettingActivity activity, int bottomRadius) {
        activity.mBottomRadius = bottomRadius;
    }

    public static void setCycleTime(RGBLightSettingActivity activity, int cycleTime) {
        activity.mCycleTime = cycleTime;
    }

    public static void setNotchBottomRadius(RGBLightSettingActivity activity, int notchBottomRadius) {
        activity.mNotchBottomRadius = notchBottomRadius;
    }

    public static void setNotchBottomWidth(RGBLightSettingActivity activity, int notchBottomWidth) {
        activity.mNotchBottomWidth = notchBottomWidth;
    }

    public static void setNotchEnable(RGBLightSettingActivity activity, boolean notchEnable) {
        activity.mNotchEnable = notchEnable;
    }

    public static void setNotchHeight(RGBLightSettingActivity activity, int notchHeight) {
        activity.mNotchHeight = notchHeight;
    }

    public static void setNotchTopRadius(RGBLightSettingActivity activity, int notchTopRadius) {
        activity.mNotchTopRadius = notchTopRadius;
    }

    public static void setNotchTopWidth(RGBLightSettingActivity activity, int notchTopWidth) {
        activity.mNotchTopWidth = notchTopWidth;
    }

    public static void setTopRadius(RGBLightSettingActivity activity, int topRadius) {
        activity.mTopRadius = topRadius;
    }


    /**
     * Steps run in a fixed order: read saved values, build the adapters, find views, load the
     * preview, then set each bar's max and progress before attaching its listener. mColors must be
     * loaded before setupGridView runs at the end.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgb_light_setting);

        // Get Pref
        mColors = i.getPrefMarqueeColors(this);
        // Each second argument is the value used when the key is absent; with nothing saved, the
        // screen starts at Marquee1 with border type 0, width 10 and cycle time 2500.
        mPresetStyleName = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString("pref_marquee_preset_style_name", "Marquee1");
        mBorderType = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_border_type", 0);
        mBorderWidth = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_border_width", 10);
        mTopRadius = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_top_radius", 30);
        mBottomRadius = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_bottom_radius", 30);
        mCycleTime = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_cycle_time", 2500);
        // With nothing saved the notch is off, so its container starts hidden.
        mNotchEnable = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getBoolean("pref_marquee_notch_enable", false);
        mNotchTopWidth = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_notch_top_width", 300);
        mNotchBottomWidth = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_notch_bottom_width", 300);
        mNotchHeight = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_notch_height", 100);
        mNotchTopRadius = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_notch_top_radius", 50);
        mNotchBottomRadius = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("pref_marquee_notch_bottom_radius", 50);

        // Eight types whose second argument runs 0..7 in list order, so position and type value
        // agree.
        mBorderTypes = new ArrayList<>();
        mBorderTypes.add(new BorderType(R.drawable.border_type_none, 0));
        mBorderTypes.add(new BorderType(R.drawable.border_type_dot, 1));
        mBorderTypes.add(new BorderType(R.drawable.border_type_heart, 2));
        mBorderTypes.add(new BorderType(R.drawable.border_type_tree, 3));
        mBorderTypes.add(new BorderType(R.drawable.border_type_1, 4));
        mBorderTypes.add(new BorderType(R.drawable.border_type_2, 5));
        mBorderTypes.add(new BorderType(R.drawable.border_type_3, 6));
        mBorderTypes.add(new BorderType(R.drawable.border_type_4, 7));
        // The adapter starts from the saved type; setPresetStyle later passes it a new one through
        // setBorderType.
        mBorderTypeAdapter = new BorderTypeAdapter(mBorderType, mBorderTypes);
        mBorderTypeAdapter.setOnItemClickListener(new RGBLightSettingActivity$1(this));

        // Seven presets. Each color array repeats its first entry as its last, the shape
        // setupGridView and the color listener rely on.
        mPresetStyle = new ArrayList<>();
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee1,
                R.string.live_effect_marquee1,
                "Marquee1",
                new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff,
                        0xff0101fe, 0xffff01fe, 0xfffd0000},
                2500,
                0,
                10));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee2,
                R.string.live_effect_marquee2,
                "Marquee2",
                new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff,
                        0xff0101fe, 0xffff01fe, 0xfffd0000},
                2500,
                1,
                20));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee3,
                R.string.live_effect_marquee3,
                "Marquee3",
                new int[]{0xfffe1825, 0xfffe30f5, 0xff56f2fe, 0xfffe1825},
                2500,
                0,
                10));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee4,
                R.string.live_effect_marquee4,
                "Marquee4",
                new int[]{0xfff8b542, 0xff8d5202, 0xffdd8807, 0xffdd8807,
                        0xffffff63, 0xfff8b542},
                2500,
                0,
                10));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee5,
                R.string.live_effect_marquee5,
                "Marquee5",
                new int[]{0xffffd2f3, 0xfffea1da, 0xfffe5dad, 0xffff18e2, 0xffffd2f3},
                2500,
                2,
                40));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee6,
                R.string.live_effect_marquee6,
                "Marquee6",
                new int[]{0xfffd0000, 0x00ffffff, 0x00ffffff, 0xff01ffff,
                        0x00ffffff, 0x00ffffff, 0xfffd0000},
                3000,
                0,
                10));
        mPresetStyle.add(new RGBLightItem(
                R.drawable.ic_marquee7,
                R.string.live_effect_marquee7,
                "Marquee7",
                new int[]{0xfff3ffe9, 0xffa8ff8c, 0xff76e366, 0xff17f167, 0xfff3ffe9},
                2000,
                3,
                40));
        // Starts from the saved preset name. Its listener is RGBLightSettingActivity$2 wrapping
        // this activity, which is the cast that listener's onItemClick depends on.
        mPresetStyleAdapter = new PresetStyleAdapter(mPresetStyleName, mPresetStyle);
        mPresetStyleAdapter.setOnItemClickListener(new RGBLightSettingActivity$2(this));

        // Find view
        mLiveEffectSurfaceView = findViewById(R.id.rgb_view);
        mGridView = findViewById(R.id.grid_view);
        mSBTopRadius = findViewById(R.id.sb_top_radius);
        mSBBottomRadius = findViewById(R.id.sb_bottom_radius);
        mSBBorderWidth = findViewById(R.id.sb_border_width);
        mSBSpeed = findViewById(R.id.sb_speed);
        mNotchContainer = findViewById(R.id.notch_container);
        mNotchEnableSwitch = findViewById(R.id.notch_switch);
        mSBNotchHeight = findViewById(R.id.sb_notch_height);
        mSBNotchWidthTop = findViewById(R.id.sb_notch_width_top);
        mSBNotchWidthBottom = findViewById(R.id.sb_notch_width_bottom);
        mSBNotchRadiusTop = findViewById(R.id.sb_notch_radius_top);
        mSBNotchRadiusBottom = findViewById(R.id.sb_notch_radius_bottom);
        mBorderTypeRV = findViewById(R.id.border_type_recyclerview);
        mPresetStyleRV = findViewById(R.id.preset_recyclerview);
        mDone = findViewById(R.id.done);
        mCancel = findViewById(R.id.cancel);

        // Seven columns for eight border types gives two rows; the preset grid uses four columns
        // for seven presets, also two rows.
        GridLayoutManager borderTypeLayoutManager = new GridLayoutManager(getApplicationContext(), 7);
        mBorderTypeRV.setLayoutManager(borderTypeLayoutManager);
        mBorderTypeRV.setAdapter(mBorderTypeAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        mPresetStyleRV.setLayoutManager(gridLayoutManager);
        mPresetStyleRV.setAdapter(mPresetStyleAdapter);

        // Set up live effect view
        LiveEffectItem liveEffectItem = LiveEffectItemHelper.getItemByName("Marquee");
        // Puts the Marquee effect into the preview before any listener can push changes to it.
        mLiveEffectSurfaceView.setLiveEffectItem(liveEffectItem);

        // Basic setting
        int maxRadius = getResources().getDisplayMetrics().widthPixels / 5;
        // Radius bars are capped at a fifth of the screen width, so 1080 px gives 216. setMax
        // comes before setProgress so a saved value above the default maximum of 100 is not
        // clamped.
        mSBTopRadius.setMax(maxRadius);
        mSBTopRadius.setProgress(mTopRadius);
        // Listeners are attached after setProgress, so restoring saved values does not fire them.
        // The mode argument picks which field the listener updates.
        mSBTopRadius.setOnSeekBarChangeListener(new RGBLightSettingActivity$3(this, 0));
        mSBBottomRadius.setMax(maxRadius);
        mSBBottomRadius.setProgress(mBottomRadius);
        // The bottom radius uses RGBLightSettingActivity$4 mode 0 while the top radius uses
        // RGBLightSettingActivity$3 mode 0; the two classes give the same mode numbers different
        // meanings.
        mSBBottomRadius.setOnSeekBarChangeListener(new RGBLightSettingActivity$4(this, 0));
        mSBBorderWidth.setMax(100);
        mSBBorderWidth.setProgress(mBorderWidth);
        mSBBorderWidth.setOnSeekBarChangeListener(new RGBLightSettingActivity$3(this, 3));
        mSBSpeed.setMax(100);
        // This is the inverse of the speed listener. A cycle of 2500 gives 100 - 25 = 75, which
        // the listener maps back to (100 - 75) * 100 = 2500; 0 stays 0, and anything above 9000
        // opens at 50.
        int progress = mCycleTime == 0 ? 0 : (mCycleTime > 9000 ? 50 : (100 - mCycleTime / 100));
        mSBSpeed.setProgress(progress);
        mSBSpeed.setOnSeekBarChangeListener(new RGBLightSettingActivity$4(this, 2));
        // Notch setting
        mNotchContainer.setVisibility(mNotchEnable ? View.VISIBLE : View.GONE);
        // The switch state is set before its listener is attached, so restoring it does not fire
        // the listener.
        mNotchEnableSwitch.setChecked(mNotchEnable);
        mNotchEnableSwitch.setOnCheckedChangeListener(new RGBLightSettingActivity$7(this));
        // Notch widths may reach three times the radius cap, for example 648 on a 1080 px screen,
        // which leaves room for the 300 default.
        mSBNotchWidthTop.setMax(maxRadius * 3);
        mSBNotchWidthTop.setProgress(mNotchTopWidth);
        mSBNotchWidthTop.setOnSeekBarChangeListener(new RGBLightSettingActivity$4(this, 3));
        mSBNotchWidthBottom.setMax(maxRadius * 3);
        mSBNotchWidthBottom.setProgress(mNotchBottomWidth);
        mSBNotchWidthBottom.setOnSeekBarChangeListener(new RGBLightSettingActivity$3(this, 4));
        mSBNotchHeight.setMax(300);
        mSBNotchHeight.setProgress(mNotchHeight);
        mSBNotchHeight.setOnSeekBarChangeListener(new RGBLightSettingActivity$3(this, 1));
        mSBNotchRadiusTop.setMax(200);
        mSBNotchRadiusTop.setProgress(mNotchTopRadius);
        mSBNotchRadiusTop.setOnSeekBarChangeListener(new RGBLightSettingActivity$4(this, 1));
        mSBNotchRadiusBottom.setMax(200);
        mSBNotchRadiusBottom.setProgress(mNotchBottomRadius);
        mSBNotchRadiusBottom.setOnSeekBarChangeListener(new RGBLightSettingActivity$3(this, 2));

        setupGridView();

        // Button(Done/Cancel)
        mDone.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the preview's lifecycle in step with the activity's.
        mLiveEffectSurfaceView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        mLiveEffectSurfaceView.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mLiveEffectSurfaceView != null) {
            mLiveEffectSurfaceView.destroy();
        }
    }

    /**
     * Consumes the back key without calling super, so back does not close this screen; Done and
     * Cancel call finish().
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Rebuilds the swatch grid from mColors. It is called from onCreate and again from
     * setPresetStyle whenever the array is replaced.
     */
    private void setupGridView() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Space for swatches is the screen width minus 100 dp. Each cell is 42 dp, and the same
        // size is used as the row height, so cells are square.
        int width = displayMetrics.widthPixels - Utilities.pxFromDp(100, displayMetrics);
        int cellWidth = Utilities.pxFromDp(42, displayMetrics);
        int columnCount = width / cellWidth;
        // The last color is left out because it duplicates the first; Marquee1's seven entries
        // give six swatches.
        int itemCount = mColors.length - 1;
        // Rows round up: six swatches in four columns make one full row plus two, so rowCount
        // becomes 2.
        int rowCount = itemCount / columnCount;
        if (itemCount % columnCount != 0) {
            rowCount += 1;
        }
        mGridView.setRowAndColumn(rowCount, columnCount);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        // Grid height is rows times cell size, for example 2 * 42 dp for two rows.
        lp.height = rowCount * cellWidth;

        // Clears cells from an earlier call so a preset change replaces the swatches instead of
        // adding to them.
        mGridView.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            View view = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setImageDrawable(new ColorDrawable(mColors[i]));
            // Each swatch's listener keeps its own index, so a picked color lands at the same
            // position in mColors.
            imageView.setOnClickListener(new RGBLightSettingActivity$13(this, i, imageView));
            mGridView.addView(view);
        }
    }

    /**
     * Applies a preset tapped in the grid. It copies the preset's name, colors, border type,
     * border width and cycle time into the fields, rebuilds the swatches, and updates the preview
     * and the speed and width bars; radius and notch values stay as they were.
     */
    public final void setPresetStyle(RGBLightItem rgbLightItem) {
        this.mPresetStyleName = rgbLightItem.getName();
        // The grid is rebuilt below because the new array may have a different length, for example
        // four entries for Marquee3 against seven for Marquee1.
        this.mColors = rgbLightItem.getColors();
        this.mBorderType = rgbLightItem.getBorderType();
        this.mBorderWidth = rgbLightItem.getBorderWidth();
        this.mCycleTime = rgbLightItem.getCycleTime();

        setupGridView();
        mLiveEffectSurfaceView.getRGBLight().setRGBLightColors(mColors);
        // Same mapping as in onCreate: a 3000 cycle gives 70. If the progress changes, setProgress
        // fires the speed listener, which recomputes (100 - 70) * 100 = 3000, the same cycle time.
        int progress = mCycleTime == 0 ? 0 : (mCycleTime > 9000 ? 50 : (100 - mCycleTime / 100));
        mSBSpeed.setProgress(progress);
        // If this changes the progress, the width listener also fires; with a width above 5 it
        // stores the same value again.
        mSBBorderWidth.setProgress(mBorderWidth);
        mLiveEffectSurfaceView
                .getRGBLight()
                .setBorderWidthAndType(rgbLightItem.getBorderWidth(), mBorderType);
        // Passes the preset's border type on to the border-type adapter as well.
        mBorderTypeAdapter.setBorderType(mBorderType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done saves every field, including values the user never touched, then broadcasts and
            // closes.
            case R.id.done:
                // Records Marquee as the chosen edge effect name.
                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                        "pref_edge_effect_name", "Marquee");

                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                        "pref_marquee_preset_style_name", mPresetStyleName);

                int[] colors = mColors;
                // Colors are joined as signed decimal ints, each followed by a semicolon, so {-1,
                // 255} becomes "-1;255;" with a trailing semicolon.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < colors.length; i++) {
                    stringBuilder.append(colors[i]).append(";");
                }
                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this),
                        "pref_marquee_colors", stringBuilder.toString());
                // putInt takes the value first and then the prefs name and key, unlike putString
                // and putBoolean.
                PrefsHelper.getInstance(this).putInt(mBorderType, PrefsHelper.getPrefsName(this),
                        "pref_marquee_border_type");
                PrefsHelper.getInstance(this).putInt(mBorderWidth, PrefsHelper.getPrefsName(this),
                        "pref_marquee_border_width");
                PrefsHelper.getInstance(this).putInt(mCycleTime, PrefsHelper.getPrefsName(this),
                        "pref_marquee_cycle_time");
                PrefsHelper.getInstance(this).putInt(mTopRadius, PrefsHelper.getPrefsName(this),
                        "pref_marquee_top_radius");
                PrefsHelper.getInstance(this).putInt(mBottomRadius, PrefsHelper.getPrefsName(this),
                        "pref_marquee_bottom_radius");
                PrefsHelper.getInstance(this).putBoolean(PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_enable", mNotchEnable);
                PrefsHelper.getInstance(this).putInt(mNotchTopWidth, PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_top_width");
                PrefsHelper.getInstance(this).putInt(mNotchBottomWidth, PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_bottom_width");
                PrefsHelper.getInstance(this).putInt(mNotchHeight, PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_height");
                PrefsHelper.getInstance(this).putInt(mNotchTopRadius, PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_top_radius");
                PrefsHelper.getInstance(this).putInt(mNotchBottomRadius, PrefsHelper.getPrefsName(this),
                        "pref_marquee_notch_bottom_radius");

                // setPackage limits delivery to receivers in this app, and the intent carries
                // extra_tab set to 1.
                Intent intent = new Intent("action_change_live_effect_item");
                intent.setPackage(getPackageName());
                intent.putExtra("extra_tab", 1);
                sendBroadcast(intent);
                finish();
                break;
            // Cancel closes without writing, so changes seen in the preview are not saved.
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
