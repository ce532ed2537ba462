/*
 * Builds GameBoxMygameFragmentBinding from an inflated fragment view. Only the RecyclerView has an
 * entry in the id table; the FrameLayout root is taken from slot 0 of the two-slot array that
 * mapBindings returns. After wiring the fields, the constructor tags the root and requests a
 * rebind. executeBindings only clears mDirtyFlags, because the layout binds no expressions.
 */
package launcher.note10.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import launcher.note10.launcher.R;

public final class GameBoxMygameFragmentBindingImpl extends GameBoxMygameFragmentBinding {
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private long mDirtyFlags = -1L;

	static {
		// This is the only id-based slot; the root needs no entry because slot 0 is reserved for
		// it.
		sViewsWithIds.put(R.id.rv, 1);
	}

	public GameBoxMygameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 2 is the root slot plus the single RecyclerView slot.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
	}

	private GameBoxMygameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
				, (FrameLayout) bindings[0]
				, (RecyclerView) bindings[1]
		);
		// Clears the root's plain layout tag before setRootTag stores this binding on it.
		this.gameBoxContainer.setTag(null);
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
			// Any nonzero value marks a pending pass, so hasPendingBindings is true until the
			// first executeBindings clears it.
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
