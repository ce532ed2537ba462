package unnamed;

import android.view.View;

/**
 * The themed-icons section: once the provider's "icon_themed" state is read (TypedHolder 10, on
 * a worker) its switch follows it on view's thread; callback is set while a reader waits.
 */
public class IconSectionPresenter extends ToggleSectionController {
    public Object callback;
    public View view;
}
