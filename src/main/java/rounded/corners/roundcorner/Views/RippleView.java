package rounded.corners.roundcorner.Views;

import android.content.Context;
import android.util.AttributeSet;

/** The round corner tool's ripple button: the launcher's RippleView under the tool's package. */
public class RippleView extends launcher.note10.launcher.views.RippleView {
    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
