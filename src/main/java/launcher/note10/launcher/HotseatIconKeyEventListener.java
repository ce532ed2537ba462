/*
 * Forwards hotseat key events to FocusHelper. Any exception is reported as false, meaning the
 * event was not consumed, so normal key dispatch continues.
 */
package launcher.note10.launcher;

import android.view.KeyEvent;
import android.view.View;

final class HotseatIconKeyEventListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        try {
            return FocusHelper.handleHotseatButtonKeyEvent(v, keyCode, event);
        } catch (Exception e) {
            return false;
        }
    }

    public HotseatIconKeyEventListener() {}
}
