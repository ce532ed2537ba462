/*
 * Abstract data-binding class exposing three ConstraintLayout containers from a dialog layout; a
 * generated subclass supplies the views, and the fields are fixed once the constructor runs.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout firstContainer;

    public final ConstraintLayout secondContainer;

    public final ConstraintLayout thirdContainer;

    public DialogLayoutBinding(
            DataBindingComponent bindingComponent,
            View root,
            ConstraintLayout firstContainer,
            ConstraintLayout secondContainer,
            ConstraintLayout thirdContainer) {
        // The 0 passed to ViewDataBinding is the count of observed local fields, so this binding
        // tracks no observables.
        super(bindingComponent, root, 0);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

    public static final int DEFAULT_FLAGS = 0;
}
