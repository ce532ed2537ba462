package unnamed;

import android.view.View;

/**
 * A prime-only option's view: once the purchase state is read (ControllerAdapter.onSuccess), its
 * switch shows it, posted to blView, when someone waits for it (viewCallback).
 */
public class ViewStateController {
    public Object viewCallback;
    public View blView;
}
