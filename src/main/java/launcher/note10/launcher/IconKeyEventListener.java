/*
 * Key listener whose mode decides how much it forwards to FocusHelper.handleIconKeyEvent.
 */
package launcher.note10.launcher;

import android.view.KeyEvent;
import android.view.View;

final class IconKeyEventListener implements View.OnKeyListener {
    public final int mode;

    public IconKeyEventListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Mode 0 forwards every key and turns exceptions into false. Other modes forward only
        // left, right, page up and page down, without catching exceptions. All remaining keys
        // return false.
        switch (mode) {
            case 0:
                try {
                    return FocusHelper.handleIconKeyEvent(v, keyCode, event);
                } catch (Exception e) {
                    return false;
                }
            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                        || keyCode == KeyEvent.KEYCODE_PAGE_DOWN
                        || keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                    return FocusHelper.handleIconKeyEvent(v, keyCode, event);
                }
                return false;
        }
    }
}
