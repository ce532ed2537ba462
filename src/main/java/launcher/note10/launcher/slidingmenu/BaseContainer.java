package launcher.note10.launcher.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card of the sidebar that SampleListFragment tells when the sliding menu opens or closes and
 * when the sidebar goes away.
 */
public class BaseContainer extends FrameLayout {

    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onSlidMenuOpened() {
    }

    public void onSlidMenuClosed() {
    }

    public void onDestroy() {
    }
}
