package unnamed;

import android.view.View;

/**
 * The long-press check of a view held down: the view, and whether its long press already fired
 * (MainTaskRunnable kind 3 performs it once the press lasted long enough).
 */
public final class PressState {
    public final View view;
    public boolean handled;

    public PressState(View view) {
        this.view = view;
    }
}
