/*
 * Holds the two views of a game-box fragment layout, a FrameLayout root and the RecyclerView
 * inside it, as final fields that the generated subclass assigns once at construction.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameBoxMygameFragmentBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT;

	@NonNull
	public final FrameLayout gameBoxContainer;

	@NonNull
	public final RecyclerView rv;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	public GameBoxMygameFragmentBinding(DataBindingComponent component, View view, FrameLayout gameBoxContainer,
			RecyclerView rv) {
		// Zero observable fields, matching LOCAL_FIELD_COUNT.
		super(component, view, 0);
		this.gameBoxContainer = gameBoxContainer;
		this.rv = rv;
	}
}
