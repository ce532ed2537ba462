package launcher.note10.launcher.quickball;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import launcher.note10.launcher.R;

/** The full-screen layer of the quick ball menu; the buttons sit in its container. */
public class QuickBallMenuView extends FrameLayout {
    public QuickBallMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickBallMenuContainer getMenuContainer() {
        return findViewById(R.id.quick_ball_menu_container);
    }
}
