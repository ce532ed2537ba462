/*
 * Concrete binding for the icon-shape settings layout. A static table gives each view with an id a
 * slot number, the public constructor has ViewDataBinding.mapBindings walk the inflated tree once
 * and fill a 57-slot array, and the private constructor casts those slots into the parent's
 * fields. Views the parent does not expose are still cast, then dropped. Because the layout binds
 * no expressions, the dirty-flag methods only track whether a rebind was requested: invalidateAll
 * marks the work and schedules it, executeBindings clears the mark, and hasPendingBindings reports
 * it.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.material.widget.Switch;

import launcher.note10.launcher.BubbleTextView;
import launcher.note10.launcher.R;

public final class ActivityIconshapeLayoutBindingImpl extends ActivityIconshapeLayoutBinding {
	/**
	 * Maps a view id to its slot in the bindings array; slot 0 is never assigned here because it
	 * holds the root view.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Starts at -1, with every bit set, so the binding reports pending work from initialisation
	 * until executeBindings first runs.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Slots run from 1 to 56 without gaps or repeats; adding a view means taking slot 57 and
		// raising the array size passed to mapBindings.
		sViewsWithIds.put(R.id.fragment_container, 1);
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.preview_icons, 3);
		sViewsWithIds.put(R.id.legacy_icon, 4);
		sViewsWithIds.put(R.id.shadow_container, 5);
		sViewsWithIds.put(R.id.icon_inner_shadow, 6);
		sViewsWithIds.put(R.id.content, 7);
		sViewsWithIds.put(R.id.main_settings, 8);
		sViewsWithIds.put(R.id.enable_icon_shape, 9);
		// Framework ids come from android.R rather than the app's R, and mapBindings resolves them
		// the same way.
		sViewsWithIds.put(android.R.id.title, 10);
		sViewsWithIds.put(android.R.id.widget_frame, 11);
		sViewsWithIds.put(R.id.icon_theme_masking, 12);
		sViewsWithIds.put(R.id.shape_group, 13);
		sViewsWithIds.put(R.id.shape_default, 14);
		sViewsWithIds.put(R.id.shape_square, 15);
		sViewsWithIds.put(R.id.shape_circle, 16);
		sViewsWithIds.put(R.id.shape_squircle, 17);
		sViewsWithIds.put(R.id.shape_rounded_square, 18);
		sViewsWithIds.put(R.id.shape_teardrop, 19);
		sViewsWithIds.put(R.id.shape_hexagon, 20);
		// Slots do not follow the numeric names: shape_4 takes slot 21 among the named shapes,
		// while shape_1 to shape_3 take 43 to 45.
		sViewsWithIds.put(R.id.shape_4, 21);
		sViewsWithIds.put(R.id.shape_amber, 22);
		sViewsWithIds.put(R.id.shape_stamp, 23);
		sViewsWithIds.put(R.id.shape_octagon, 24);
		sViewsWithIds.put(R.id.shape_lemon, 25);
		sViewsWithIds.put(R.id.shape_hive, 26);
		sViewsWithIds.put(R.id.shape_round_pentagon, 27);
		sViewsWithIds.put(R.id.shape_round_rectangle, 28);
		sViewsWithIds.put(R.id.shape_heart, 29);
		sViewsWithIds.put(R.id.shape_16, 30);
		sViewsWithIds.put(R.id.shape_17, 31);
		sViewsWithIds.put(R.id.shape_18, 32);
		sViewsWithIds.put(R.id.shape_19, 33);
		sViewsWithIds.put(R.id.shape_20, 34);
		sViewsWithIds.put(R.id.shape_21, 35);
		sViewsWithIds.put(R.id.shape_22, 36);
		sViewsWithIds.put(R.id.shape_23, 37);
		sViewsWithIds.put(R.id.shape_24, 38);
		sViewsWithIds.put(R.id.shape_25, 39);
		sViewsWithIds.put(R.id.shape_26, 40);
		sViewsWithIds.put(R.id.shape_27, 41);
		sViewsWithIds.put(R.id.shape_star, 42);
		sViewsWithIds.put(R.id.shape_1, 43);
		sViewsWithIds.put(R.id.shape_2, 44);
		sViewsWithIds.put(R.id.shape_3, 45);
		sViewsWithIds.put(R.id.shape_5, 46);
		sViewsWithIds.put(R.id.shape_6, 47);
		sViewsWithIds.put(R.id.shape_7, 48);
		sViewsWithIds.put(R.id.shape_8, 49);
		sViewsWithIds.put(R.id.shape_9, 50);
		sViewsWithIds.put(R.id.shape_10, 51);
		sViewsWithIds.put(R.id.shape_11, 52);
		sViewsWithIds.put(R.id.shape_12, 53);
		sViewsWithIds.put(R.id.shape_13, 54);
		sViewsWithIds.put(R.id.shape_14, 55);
		sViewsWithIds.put(R.id.shape_15, 56);
	}

	public ActivityIconshapeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 57 is one more than the highest slot, 56, so every mapped view fits; a table entry at or
		// past this size would not.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sViewsWithIds));
	}

	private ActivityIconshapeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments go in the parent constructor's parameter order, not slot order; for example,
		// shape1 is slot 43, shape10 is slot 51 and shapeAmber is slot 22.
		super(bindingComponent, root
				, (FrameLayout) bindings[7]
				, (LinearLayout) bindings[9]
				, (RelativeLayout) bindings[1]
				, (Switch) bindings[12]
				, (LinearLayout) bindings[3]
				, (RadioButton) bindings[43]
				, (RadioButton) bindings[51]
				, (RadioButton) bindings[52]
				, (RadioButton) bindings[53]
				, (RadioButton) bindings[54]
				, (RadioButton) bindings[55]
				, (RadioButton) bindings[56]
				, (RadioButton) bindings[30]
				, (RadioButton) bindings[31]
				, (RadioButton) bindings[32]
				, (RadioButton) bindings[33]
				, (RadioButton) bindings[44]
				, (RadioButton) bindings[34]
				, (RadioButton) bindings[35]
				, (RadioButton) bindings[36]
				, (RadioButton) bindings[37]
				, (RadioButton) bindings[38]
				, (RadioButton) bindings[39]
				, (RadioButton) bindings[40]
				, (RadioButton) bindings[41]
				, (RadioButton) bindings[45]
				, (RadioButton) bindings[21]
				, (RadioButton) bindings[46]
				, (RadioButton) bindings[47]
				, (RadioButton) bindings[48]
				, (RadioButton) bindings[49]
				, (RadioButton) bindings[50]
				, (RadioButton) bindings[22]
				, (RadioButton) bindings[16]
				, (RadioButton) bindings[14]
				, (GridLayout) bindings[13]
				, (RadioButton) bindings[29]
				, (RadioButton) bindings[20]
				, (RadioButton) bindings[26]
				, (RadioButton) bindings[25]
				, (RadioButton) bindings[24]
				, (RadioButton) bindings[27]
				, (RadioButton) bindings[28]
				, (RadioButton) bindings[18]
				, (RadioButton) bindings[15]
				, (RadioButton) bindings[17]
				, (RadioButton) bindings[23]
				, (RadioButton) bindings[42]
				, (RadioButton) bindings[19]
		);
		// views with ids that the binding does not keep as fields
		SwitchCompat iconInnerShadow = (SwitchCompat) bindings[6];
		// Each cast still checks the view's type, so a layout edit that turns one of these views
		// into another class fails here with a ClassCastException when the binding is built.
		BubbleTextView legacyIcon = (BubbleTextView) bindings[4];
		ScrollView mainSettings = (ScrollView) bindings[8];
		LinearLayout shadowContainer = (LinearLayout) bindings[5];
		TextView title = (TextView) bindings[10];
		MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
		LinearLayout widgetFrame = (LinearLayout) bindings[11];
		((LinearLayout) bindings[0]).setTag(null);
		// Stores this binding on the root view so that it can later be retrieved from that view.
		setRootTag(root);
		// Marks the binding dirty and schedules a pass; the flags stay nonzero until that pass
		// calls executeBindings.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value counts, including the initial -1 and the value set by
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags instead of ORing into them, which is enough because this layout
			// has only one kind of pending work.
			mDirtyFlags = 0x2L;
		}
		// Called outside the synchronized block, so scheduling the rebind does not hold the
		// binding's monitor.
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so a pass consists only of clearing the flags;
			// after it, hasPendingBindings returns false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}

	/** The layout has no variables, so none is taken. */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return false;
	}

	/** Nothing observable is bound. */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
