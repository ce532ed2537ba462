/*
 * Reports the full screen size in pixels through one shared instance; getRealSize includes areas
 * such as the navigation bar.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

/** The screen's size in pixels. */
public final class DisplaySizeHelper {
    private static final DisplaySizeHelper INSTANCE = new DisplaySizeHelper();

    public static DisplaySizeHelper getInstance() {
        return INSTANCE;
    }

    public Point getScreenSize(Display display) {
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
