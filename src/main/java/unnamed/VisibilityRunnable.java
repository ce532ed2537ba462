package unnamed;

import android.view.View;

/** Shows the view once its renderer has pictures to draw, hides it while it has none. */
public final class VisibilityRunnable implements Runnable {
    public final View view;
    public final boolean visible;

    public VisibilityRunnable(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    @Override
    public void run() {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
