package unnamed;

import android.view.View;

/**
 * A view whose state follows the user's prime status: once the status is read
 * (ControllerAdapter.onSuccess) it is posted to the view while a callback listens.
 */
public final class ViewStateController {
    public final View blView;
    public Object viewCallback;

    public ViewStateController(View blView) {
        this.blView = blView;
    }
}
