package launcher.note10.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The base of the launcher's own widgets; its view sits in a LauncherAppWidgetHostView. */
public class LauncherCustomWidgetHostView extends FrameLayout {
    public LauncherCustomWidgetHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
