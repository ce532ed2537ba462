package unnamed;

import android.view.View;

/** Shows or hides its content view over a pager; once dismissed it stays hidden. */
public class PageController {
    public boolean dismissed;
    public View content;

    public void setShowing(boolean showing) {
        if (content != null) {
            content.setVisibility(showing && !dismissed ? View.VISIBLE : View.GONE);
        }
    }
}
