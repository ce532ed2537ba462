/*
 * Fills GameBoxGameListBinding from an inflated item. Four ids map to slots 1 to 4, mapBindings
 * puts the root ConstraintLayout in slot 0, and the constructor casts each slot into the parent's
 * fields. With no bound expressions, mDirtyFlags only records whether a rebind was requested, and
 * executeBindings simply clears it.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import launcher.note10.launcher.R;

public final class GameBoxGameListBindingImpl extends GameBoxGameListBinding {
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private long mDirtyFlags = -1L;

	static {
		// Slots are numbered per pair, background then TextView, so the first game takes slots 1
		// and 2 and the second takes 3 and 4.
		sViewsWithIds.put(R.id.game_box_game_background1, 1);
		sViewsWithIds.put(R.id.game_box_game_list_play1, 2);
		sViewsWithIds.put(R.id.game_box_game_background2, 3);
		sViewsWithIds.put(R.id.game_box_game_list_play2, 4);
	}

	public GameBoxGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 5 covers the root in slot 0 plus the four slots above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
	}

	private GameBoxGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent expects both backgrounds before both TextViews, so the slots are read as 1,
		// 3, 2, 4 rather than in table order.
		super(bindingComponent, root
				, (ShapeableImageView) bindings[1]
				, (ShapeableImageView) bindings[3]
				, (TextView) bindings[2]
				, (TextView) bindings[4]
				, (ConstraintLayout) bindings[0]
		);
		// Clears the plain tag that data-binding layouts put on the bound root, before setRootTag
		// attaches this binding to the root.
		this.gameImageContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value marks a pending pass, so hasPendingBindings stays true from
			// construction until the first executeBindings.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/** The layout declares no variables; every one counts as set. */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	/** No observable fields are bound, so no change needs a rebind. */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
