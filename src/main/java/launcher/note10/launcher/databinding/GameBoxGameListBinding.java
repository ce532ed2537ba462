/*
 * Holds the views of a list item that shows two games side by side, each with a ShapeableImageView
 * background paired with a TextView, inside a ConstraintLayout root. The generated subclass finds
 * these views, and this class stores them as final fields.
 */
package launcher.note10.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class GameBoxGameListBinding extends ViewDataBinding {
	/**
	 * Declares that the binding observes no local fields, matching the zero the constructor passes
	 * to the superclass.
	 */
	public static final int LOCAL_FIELD_COUNT;

	@NonNull
	public final ShapeableImageView gameBoxGameBackground1;

	@NonNull
	public final ShapeableImageView gameBoxGameBackground2;

	@NonNull
	public final TextView gameBoxGameListPlay1;

	@NonNull
	public final TextView gameBoxGameListPlay2;

	@NonNull
	public final ConstraintLayout gameImageContainer;

	static {
		LOCAL_FIELD_COUNT = 0;
	}

	public GameBoxGameListBinding(DataBindingComponent component, View view, ShapeableImageView gameBoxGameBackground1,
			ShapeableImageView gameBoxGameBackground2, TextView gameBoxGameListPlay1, TextView gameBoxGameListPlay2,
			ConstraintLayout gameImageContainer) {
		super(component, view, 0);
		this.gameBoxGameBackground1 = gameBoxGameBackground1;
		this.gameBoxGameBackground2 = gameBoxGameBackground2;
		this.gameBoxGameListPlay1 = gameBoxGameListPlay1;
		this.gameBoxGameListPlay2 = gameBoxGameListPlay2;
		this.gameImageContainer = gameImageContainer;
	}
}
