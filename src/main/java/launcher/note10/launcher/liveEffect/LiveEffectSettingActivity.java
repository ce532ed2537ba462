/*
 * Lets the user pick an item in one live-effect category, chosen by the "extra_type" extra from 0
 * to 5. It previews the item on both a canvas surface view and a GL surface view. Each selection
 * is written to preferences and pushed to both views right away. Done records the category, saves
 * the breath-light settings for type 4, and broadcasts the change. Leaving any other way writes
 * back the name read on entry, in onDestroy. Type 4 also shows width and length seek bars and a
 * grid of color tiles that edit the breath light live.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.ToolbarActivity;

import java.util.ArrayList;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.note10.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.PrefsHelper;

public class LiveEffectSettingActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Category index from 0 to 5. It selects the item list, title, preference key and the name
     * passed on done.
     */
    private int mType;
    private int mTab;
    private String mSelectItemName;
    /**
     * Item name read on entry. onDestroy writes it back when done was not pressed, undoing the
     * live writes made by setLiveEffectItem.
     */
    private String mDefaultItemName;
    private String mTitleString = "";
    private LiveEffectSurfaceView mLiveEffectSurfaceView;
    private LiveEffectGLSurfaceView mLiveEffectGLSurfaceView;
    private ArrayList<LiveEffectItem> mItems;
    private LiveEffectSettingAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LiveEffectItem mSelectItem;

    private View mDone;
    private View mCancel;
    /**
     * Set only by the done button. It tells onDestroy to keep the new selection.
     */
    private boolean mPressDone = false;

    private View mBreathLightCustom;
    private SeekBar mSBBreathLightWidth;
    private SeekBar mSBBreathLightLength;
    private GridView mGridView;
    /**
     * Only loaded for type 4. The grid tiles and their color listeners share and edit this exact
     * array.
     */
    private int[] mBreathLightColors;
    private int mBreathWidth;
    private float mBreathLength;

    /**
     * Static accessors and setters let the separate listener classes read and write these private
     * fields.
     */
    public static float getBreathLength(LiveEffectSettingActivity activity) {
        return activity.mBreathLength;
    }

    public static int[] getBreathLightColors(LiveEffectSettingActivity activity) {
        return activity.mBreathLightColors;
    }

    public static int getBreathWidth(LiveEffectSettingActivity activity) {
        return activity.mBreathWidth;
    }

    public static LiveEffectSurfaceView getLiveEffectSurfaceView(LiveEffectSettingActivity activity) {
        return activity.mLiveEffectSurfaceView;
    }

    public static LiveEffectItem getSelectItem(LiveEffectSettingActivity activity) {
        return activity.mSelectItem;
    }

    public static void setBreathLength(LiveEffectSettingActivity activity, float breathLength) {
        activity.mBreathLength = breathLength;
    }

    public static void setBreathLightColors(LiveEffectSettingActivity activity, int[] breathLightColors) {
        activity.mBreathLightColors = breathLightColors;
    }

    public static void setBreathWidth(LiveEffectSettingActivity activity, int breathWidth) {
        activity.mBreathWidth = breathWidth;
    }

    public static void setSelectItem(LiveEffectSettingActivity activity, LiveEffectItem selectItem) {
        activity.mSelectItem = selectItem;
    }

    public static void setSelectItemName(LiveEffectSettingActivity activity, String selectItemName) {
        activity.mSelectItemName = selectItemName;
    }

    /**
     * Called by the adapter listener after it changes the selection, so the new item is saved and
     * previewed.
     */
    public static void applyLiveEffectItem(LiveEffectSettingActivity activity) {
        activity.setLiveEffectItem();
    }

    public static void setupColorGrid(LiveEffectSettingActivity activity, int[] colors) {
        activity.setupGridView(colors);
    }

    /**
     * Starts this screen for a category. The tab value is only carried through and sent back in
     * the done broadcast.
     */
    public static void startActivityForType(Context context, int type, int tab) {
        Intent intent = new Intent(context, LiveEffectSettingActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_tab", tab);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_effect_setting);

        // Both extras default to 0, so a bare intent opens the weather category.
        mType = getIntent().getIntExtra("extra_type", 0);
        mTab = getIntent().getIntExtra("extra_tab", 0);

        // Each branch reads the saved name with its own default, such as "rain", and looks it up
        // in a fresh item list. For a type outside 0 to 5 no branch runs, and the items, name and
        // selected item stay null.
        if (mType == 0) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_weather_live_effect_name", "rain");
            mDefaultItemName = mSelectItemName;
            ArrayList<LiveEffectItem> weatherItems = LiveEffectItemHelper.getWeatherItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, weatherItems);
            mItems = LiveEffectItemHelper.getWeatherItems();
            mTitleString = getResources().getString(R.string.live_effect_weathers_title);
        } else if (mType == 1) {
            // Unlike the other categories, the flower name is read through
            // i.getPrefFlowerLiveEffectName rather than default shared preferences.
            mSelectItemName = i.getPrefFlowerLiveEffectName(this);
            mDefaultItemName = mSelectItemName;
            final ArrayList<LiveEffectItem> flowerItems = LiveEffectItemHelper.getFlowerItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, flowerItems);
            mItems = LiveEffectItemHelper.getFlowerItems();
            mTitleString = getResources().getString(R.string.live_effect_flowers_title);
        } else if (mType == 2) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_leaves_live_effect_name", "leaves0");
            mDefaultItemName = mSelectItemName;
            final ArrayList<LiveEffectItem> leavesItems = LiveEffectItemHelper.getLeavesItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, leavesItems);
            mItems = LiveEffectItemHelper.getLeavesItems();
            mTitleString = getResources().getString(R.string.live_effect_leaves_title);
        } else if (mType == 3) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_animals_live_effect_name", "firefly");
            mDefaultItemName = mSelectItemName;
            final ArrayList<LiveEffectItem> sAnimalsItems = LiveEffectItemHelper.getsAnimalsItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, sAnimalsItems);
            mItems = LiveEffectItemHelper.getsAnimalsItems();
            mTitleString = getResources().getString(R.string.live_effect_animals_title);
        } else if (mType == 4) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_neon_light_live_effect_name", "lamb1");
            mDefaultItemName = mSelectItemName;
            final ArrayList<LiveEffectItem> neonLightItems = LiveEffectItemHelper.getNeonLightItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, neonLightItems);
            mItems = LiveEffectItemHelper.getNeonLightItems();
            mTitleString = getResources().getString(R.string.live_effect_neon_light_title);

            // Only the neon category loads the breath-light settings, with a default width of 32
            // and length of 0.8f.
            mBreathLightColors = i.getPrefBreathLightColors(this);
            mBreathWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_breath_light_width", 32);
            mBreathLength = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_breath_light_length", 0.8f);
        } else if (mType == 5) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_footprint_live_effect_name", "footprint_default");
            mDefaultItemName = mSelectItemName;
            final ArrayList<LiveEffectItem> footPrintItems = LiveEffectItemHelper.getFootPrintItems();
            mSelectItem = LiveEffectItemHelper.getItemByName(mSelectItemName, footPrintItems);
            mItems = LiveEffectItemHelper.getFootPrintItems();
            mTitleString = getResources().getString(R.string.live_effect_footprint_title);
        }

        mAdapter = new LiveEffectSettingAdapter(this, mItems, mSelectItemName);
        // Mode 0 of this listener is wired to the adapter's item clicks.
        mAdapter.setOnItemClickListener(new LiveEffectSettingActivity$1(this, 0));

        mLiveEffectGLSurfaceView = findViewById(R.id.glsurface_view);
        mLiveEffectSurfaceView = findViewById(R.id.surface_view);

        mRecyclerView = findViewById(R.id.recyclerview);
        // Four columns, scrolling vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mDone = findViewById(R.id.done);
        mDone.setOnClickListener(this);
        mCancel = findViewById(R.id.cancel);
        mCancel.setOnClickListener(this);
        TextView title = findViewById(R.id.preset_title);
        title.setText(mTitleString);

        mBreathLightCustom = findViewById(R.id.breath_light_custom);
        mSBBreathLightWidth = findViewById(R.id.sb_breath_light_width);
        mSBBreathLightLength = findViewById(R.id.sb_breath_light_length);

        // The custom breath-light panel is shown only for the neon category and hidden for every
        // other type.
        if (mType == 4) {
            mGridView = findViewById(R.id.grid_view);

            mBreathLightCustom.setVisibility(View.VISIBLE);
            // Each bar is given its max before its progress, then its listener. Its range must fit
            // the stored value, such as a width of 32 of 150.
            mSBBreathLightWidth.setMax(150);
            mSBBreathLightWidth.setProgress(mBreathWidth);
            mSBBreathLightWidth.setOnSeekBarChangeListener(new LiveEffectSettingActivity$2(this));

            mSBBreathLightLength.setMax(100);
            // A length of 0.8f becomes progress 80; the cast drops any fraction beyond two
            // decimals.
            mSBBreathLightLength.setProgress((int) (mBreathLength * 100.0f));
            mSBBreathLightLength.setOnSeekBarChangeListener(new LiveEffectSettingActivity$3(this));

            setupGridView(mBreathLightColors);
        } else {
            mBreathLightCustom.setVisibility(View.GONE);
        }

        // Applies the entry item to both previews. This also rewrites the category's name
        // preference with the same value.
        setLiveEffectItem();
    }

    /**
     * Saves the current name under the category's key, then gives the selected item to the GL view
     * and the canvas view. Because this runs on each pick, the preference already holds the new
     * name before done is pressed.
     */
    private void setLiveEffectItem() {
        if (mType == 0) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_weather_live_effect_name", mSelectItemName);
        } else if (mType == 1) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_flower_live_effect_name", mSelectItemName);
        } else if (mType == 2) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_leaves_live_effect_name", mSelectItemName);
        } else if (mType == 3) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_animals_live_effect_name", mSelectItemName);
        } else if (mType == 4) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_neon_light_live_effect_name", mSelectItemName);
        } else if (mType == 5) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_footprint_live_effect_name", mSelectItemName);
        }
        mLiveEffectGLSurfaceView.setLiveEffectItem(mSelectItem);
        mLiveEffectSurfaceView.setLiveEffectItem(mSelectItem);
    }

    @Override
    public void onClick(View v) {
        // Done marks the category in use, saves neon settings when needed, broadcasts and
        // finishes. Cancel just finishes, leaving onDestroy to restore the entry name.
        int id = v.getId();
        if (id == R.id.done) {
            if (mType == 0) {
                // Each category passes its own fixed name to i.setPrefLiveEffectName.
                i.setPrefLiveEffectName(this, "weathers");
            } else if (mType == 1) {
                i.setPrefLiveEffectName(this, "flower");
            } else if (mType == 2) {
                i.setPrefLiveEffectName(this, "leaves");
            } else if (mType == 3) {
                i.setPrefLiveEffectName(this, "animals");
            } else if (mType == 5) {
                i.setPrefLiveEffectName(this, "footprint");
            } else if (mType == 4) {
                // The neon category does not go through i.setPrefLiveEffectName; it writes
                // "neon_light" under the edge effect key instead.
                PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_edge_effect_name", "neon_light");

                // Colors, width and length are saved only when the chosen neon item is a
                // BreathLightItem. For other neon items any grid or seek bar edits are dropped.
                if (mSelectItem instanceof BreathLightItem) {
                    // Colors are stored as one string, each value followed by ';'
                    int[] colors = mBreathLightColors;
                    PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
                    String prefsName = PrefsHelper.getPrefsName(this);
                    StringBuilder stringBuilder = new StringBuilder();
                    // For colors {-65536, -16711936} this builds "-65536;-16711936;", with a
                    // separator after the last value too.
                    for (int index = 0; index < colors.length; index++) {
                        stringBuilder.append(colors[index]).append(";");
                    }
                    prefsHelper.putString(prefsName, "pref_breath_light_colors", stringBuilder.toString());
                    // This putInt takes the value as its first argument, then the preferences name
                    // and the key.
                    PrefsHelper.getInstance(this).putInt(mBreathWidth, PrefsHelper.getPrefsName(this), "pref_breath_light_width");
                    PrefsHelper.getInstance(this).putFloat(PrefsHelper.getPrefsName(this), "pref_breath_light_length", mBreathLength);
                }
            }

            // Set before finish so that onDestroy, which runs later, sees it and skips the
            // restore.
            mPressDone = true;
            Intent intent = new Intent("action_change_live_effect_item");
            // Limiting the broadcast to this package keeps other apps from receiving it; the tab
            // from the starting intent rides along.
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", mTab);
            sendBroadcast(intent);

            finish();
            return;
        }
        // Cancel leaves mPressDone false, so onDestroy restores the name saved on entry.
        if (id == R.id.cancel) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored; the screen is left through done or cancel.
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch on the screen goes to the GL preview first, then through normal dispatch,
        // whose result is returned unchanged.
        if (mLiveEffectGLSurfaceView != null) {
            mLiveEffectGLSurfaceView.handleTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The previews resume after the activity does and pause before it does.
        mLiveEffectSurfaceView.onResume();
        mLiveEffectGLSurfaceView.onResume();
    }

    @Override
    public final void onPause() {
        mLiveEffectSurfaceView.onPause();
        mLiveEffectGLSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The previews are torn down on every exit, whether or not done was pressed.
        super.onDestroy();

        if (mLiveEffectSurfaceView != null) {
            mLiveEffectSurfaceView.destroy();
        }

        if (mLiveEffectGLSurfaceView != null) {
            mLiveEffectGLSurfaceView.destroy();
        }

        // After done, the new selection stays saved.
        if (mPressDone) {
            return;
        }

        // Not confirmed: restore the item that was selected on entry
        if (mType == 0) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_weather_live_effect_name", mDefaultItemName);
        } else if (mType == 1) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_flower_live_effect_name", mDefaultItemName);
        } else if (mType == 2) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_leaves_live_effect_name", mDefaultItemName);
        } else if (mType == 3) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_animals_live_effect_name", mDefaultItemName);
        } else if (mType == 4) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_neon_light_live_effect_name", mDefaultItemName);
        } else if (mType == 5) {
            PrefsHelper.getInstance(this).putString(PrefsHelper.getPrefsName(this), "pref_footprint_live_effect_name", mDefaultItemName);
        }
    }

    private void setupGridView(final int[] colors) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The grid gets the screen width minus 100dp, split into 42dp square tiles.
        final int width = metrics.widthPixels - Utilities.pxFromDp(100, metrics);
        final int itemWidth = Utilities.pxFromDp(42, metrics);
        // Example: if the usable width is 780px and a tile is 126px, this gives 6 columns. Column
        // must be at least 1, or the divisions below throw ArithmeticException.
        final int column = width / itemWidth;
        final int count = colors.length;
        // Rounds the row count up: 8 colors in 6 columns give 8 / 6 = 1, plus 1 for the remainder,
        // so 2 rows.
        final int line = count / column + (count % column == 0 ? 0 : 1);

        mGridView.setRowAndColumn(line, column);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        // The height fits whole rows of square tiles. For example, 2 rows of 126px give 252px.
        lp.height = line * itemWidth;
        // Old tiles are removed first, so calling this again rebuilds the grid rather than adding
        // to it.
        mGridView.removeAllViews();

        for (int i = 0; i < count; i++) {
            View view = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView img = view.findViewById(R.id.image);
            img.setImageDrawable(new ColorDrawable(colors[i]));
            // Each tile's listener holds the same array and its own index. That way a picked color
            // updates both this tile and the shared colors.
            img.setOnClickListener(new LiveEffectSettingActivity$4(this, colors, i, img));
            mGridView.addView(view);
        }
    }
}
