/*
 * Lets the user edit the clock live effect's color, size and position and preview the changes
 * live. onCreate loads saved values from the default shared preferences into the four fields, then
 * wires a size list, two position seek bars and a color grid. Every control handler updates a
 * field and pushes the same value to the surface view's clock, so the preview always matches the
 * fields. Done writes the fields through PrefsHelper and broadcasts a change; Cancel closes
 * without writing.
 */
package launcher.note10.launcher.liveEffect.bezierclock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.note10.launcher.MyCompatToolbarActivity;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.liveEffect.LiveEffectItem;
import launcher.note10.launcher.liveEffect.LiveEffectItemHelper;
import launcher.note10.launcher.liveEffect.LiveEffectSurfaceView;
import launcher.note10.launcher.liveEffect.PictureEffectSettingAdapter;
import launcher.note10.launcher.liveEffect.PictureEffectSettingAdapter$Item;
import launcher.note10.launcher.liveEffect.PictureEffectSettingAdapter$OnItemClickListener;
import launcher.note10.launcher.views.GridView;

import pl.droidsonroids.gif.i;

import unnamed.ColorPickerDialog;
import unnamed.OnColorChangedListener;
import unnamed.PrefsHelper;

/**
 * The activity listens for clicks itself only for the Done and Cancel views; all other controls
 * use anonymous listeners.
 */
public class ClockSettingActivity extends MyCompatToolbarActivity
		implements View.OnClickListener {
	private LiveEffectSurfaceView mLiveEffectSurfaceView;
	private GridView mGridView;
	private RecyclerView mSizeRv;
	private ArrayList<PictureEffectSettingAdapter$Item> mSizeItems;
	private PictureEffectSettingAdapter mSizeAdapter;
	private SeekBar mPositionXSB;
	private SeekBar mPositionYSB;
	private View mDone;
	private View mCancel;

	/**
	 * Working copies of the settings being edited; they are only persisted when Done is pressed.
	 */
	private int mSize;
	private int mColor;
	private float mPositionX;
	private float mPositionY;

	public static final int DEFAULT_TAB = 0;

	/**
	 * Twelve entries, but only indexes 0 to 10 are shown as swatches because cell 11 of the grid
	 * holds the custom color button.
	 */
	private static final int[] DEFAULT_COLORS = new int[]{
			0xFFFF0000, 0xffffff2e,
			0xff31ff31, 0xff27ffff,
			0xff2f27ff, 0xffff7200,
			0xffff5d5d, 0xffff22fe,
			0xff000000, 0xff565656,
			0xffffffff, 0xff001285};

	public ClockSettingActivity() {
	}

	/**
	 * Left empty so the back key does nothing; the screen closes only through Done or Cancel.
	 */
	@Override
	public final void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.done) {
			// Each value is stored under the preference name that PrefsHelper.getPrefsName returns
			// for this context.
			i.setPrefLiveEffectName(this, "Clock");
			PrefsHelper.getInstance(this).putInt(mColor, PrefsHelper.getPrefsName(this), "pref_live_effect_clock_color");
			PrefsHelper.getInstance(this).putInt(mSize, PrefsHelper.getPrefsName(this), "pref_live_effect_clock_size");
			PrefsHelper.getInstance(this).putFloat(PrefsHelper.getPrefsName(this), "pref_live_effect_clock_position_x", mPositionX);
			PrefsHelper.getInstance(this).putFloat(PrefsHelper.getPrefsName(this), "pref_live_effect_clock_position_y", mPositionY);
			// The broadcast carries extra_tab set to DEFAULT_TAB and is limited to the
			// launcher.note10.launcher package.
			Intent intent = new Intent("action_change_live_effect_item");
			intent.setPackage(getPackageName());
			intent.putExtra("extra_tab", DEFAULT_TAB);
			intent.setPackage("launcher.note10.launcher");
			ClockSettingActivity.this.sendBroadcast(intent);
			// Close setting
			ClockSettingActivity.this.finish();
		} else if (id == R.id.cancel) {
			ClockSettingActivity.this.finish();
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clock_setting);
		// The defaults are white, size 1 (medium) and position 0 on both axes.
		mColor = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("pref_live_effect_clock_color", Color.WHITE);
		mSize = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt("pref_live_effect_clock_size", 1);
		mPositionX = PreferenceManager.getDefaultSharedPreferences(this)
				.getFloat("pref_live_effect_clock_position_x", 0f);
		mPositionY = PreferenceManager.getDefaultSharedPreferences(this)
				.getFloat("pref_live_effect_clock_position_y", 0f);

		mSizeItems = new ArrayList<>();
		String sizeTitleSmall = getResources().getString(R.string.picture_effect_size_small);
		String sizeTitleMedium = getResources().getString(R.string.picture_effect_size_medium);
		String sizeTitleLarge = getResources().getString(R.string.picture_effect_size_large);
		PictureEffectSettingAdapter$Item sizeSmall = new PictureEffectSettingAdapter$Item(R.drawable.ic_size_small, sizeTitleSmall, "0");
		mSizeItems.add(sizeSmall);
		PictureEffectSettingAdapter$Item sizeMedium = new PictureEffectSettingAdapter$Item(R.drawable.ic_size_medium, sizeTitleMedium, "1");
		mSizeItems.add(sizeMedium);
		PictureEffectSettingAdapter$Item sizeLarge = new PictureEffectSettingAdapter$Item(R.drawable.ic_size_large, sizeTitleLarge, "2");
		mSizeItems.add(sizeLarge);
		// Sizes are passed around as strings "0", "1" and "2", so the stored int is converted to a
		// string to mark the selected item.
		mSizeAdapter = new PictureEffectSettingAdapter(String.valueOf(mSize), mSizeItems);
		mSizeAdapter.setOnItemClickListener(new PictureEffectSettingAdapter$OnItemClickListener() {
			@Override
			public final boolean onItemClick(String item) {
				// The item string is one of the three size keys above, so parsing yields 0, 1 or
				// 2.
				mSize = Integer.parseInt(item);
				mLiveEffectSurfaceView.getBezierClock().setSize(mSize);
				return true;
			}
		});

		// The item click listener above uses this view but only runs after onCreate has assigned
		// it.
		mLiveEffectSurfaceView = (LiveEffectSurfaceView) findViewById(R.id.rgb_view);
		mGridView = (GridView) findViewById(R.id.grid_view);
		mSizeRv = (RecyclerView) findViewById(R.id.recyclerview_size);

		mPositionXSB = (SeekBar) findViewById(R.id.sb_position_x);
		mPositionYSB = (SeekBar) findViewById(R.id.sb_position_y);
		mDone = findViewById(R.id.done);
		mCancel = findViewById(R.id.cancel);


		// The preview is bound to the effect named "Clock", the same name recorded when the user
		// presses Done.
		LiveEffectItem item = LiveEffectItemHelper.getItemByName("Clock");
		mLiveEffectSurfaceView.setLiveEffectItem(item);
		mPositionXSB.setMax(100);
		// The stored position is a fraction from 0 to 1 and the bar runs from 0 to 100; for
		// example 0.375 becomes progress 37 after the int cast. Progress is set before the
		// listener is attached, so this does not fire the listener.
		mPositionXSB.setProgress((int) (mPositionX * 100f));
		mPositionXSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Converts back to a fraction, e.g. progress 37 gives 0.37, and moves the preview.
				mPositionX = progress / 100f;
				mLiveEffectSurfaceView.getBezierClock().setPositionX(mPositionX);
			}

			@Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		mPositionYSB.setMax(100);
		mPositionYSB.setProgress((int) (mPositionY * 100f));
		mPositionYSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				mPositionY = progress / 100f;
				mLiveEffectSurfaceView.getBezierClock().setPositionY(mPositionY);
			}

			@Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Four columns for the three size items.
		mSizeRv.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
		mSizeRv.setAdapter(mSizeAdapter);

		DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
		int width = mDisplayMetrics.widthPixels;
		int numColumns = 6;
		Utilities.pxFromDp(100, mDisplayMetrics);
		int h1 = Utilities.pxFromDp(42, mDisplayMetrics);
		// The grid holds 2 rows of 6 cells, which gives the 12 color cells made below; each row is
		// 42dp high.
		mGridView.setRowAndColumn(2, numColumns);
		((LinearLayout.LayoutParams) mGridView.getLayoutParams()).height = 2 * h1;

		mGridView.removeAllViews();
		for (int i = 0; i < 12; ++i) {
			final View vv = getLayoutInflater().inflate(
					R.layout.colors_item, null, false);
			ImageView image = (ImageView) vv.findViewById(R.id.image);
			// The last cell opens a full color picker instead of showing a fixed swatch.
			if (i == 11) {
				image.setImageDrawable(getResources().getDrawable(
						R.drawable.color_add));
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						// The picker always starts at white, whatever color is currently selected;
						// each change it reports is applied to the preview at once.
						ColorPickerDialog mColorPickerDialog = new
								ColorPickerDialog(ClockSettingActivity.this, Color.WHITE);
						mColorPickerDialog.mColorChangedListener =
								new OnColorChangedListener() {
									@Override
									public final void onColorChanged(int color) {
										mColor = color;
										mLiveEffectSurfaceView.getBezierClock().setClockColor(mColor);
									}
								};
						mColorPickerDialog.setAlphaSliderVisible(true);
						mColorPickerDialog.setHexValueEnabled(false);
						mColorPickerDialog.show();
					}
				});
				mGridView.addView(vv);
			} else {
				// The loop variable changes on every pass, so it is copied into a separate local
				// that the click listener can capture.
				int index = i;
				image.setImageDrawable(new ColorDrawable(DEFAULT_COLORS[i]));
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						mColor = DEFAULT_COLORS[index];
						mLiveEffectSurfaceView.getBezierClock().setClockColor(mColor);
					}
				});
				mGridView.addView(vv);
			}
		}
		// These listeners are attached last, so Done cannot fire until every field has been
		// loaded.
		mDone.setOnClickListener(this);
		mCancel.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Checked because onCreate may not have reached the findViewById call.
		if (mLiveEffectSurfaceView != null) {
			mLiveEffectSurfaceView.destroy();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Forwards the pause and resume callbacks so the preview follows the activity lifecycle.
		this.mLiveEffectSurfaceView.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.mLiveEffectSurfaceView.onResume();
	}
}
