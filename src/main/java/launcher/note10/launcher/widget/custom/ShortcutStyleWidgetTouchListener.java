/*
 * Touch listener that cancels any pending long press on the given widget's title view and consumes
 * every touch by returning true.
 */
package launcher.note10.launcher.widget.custom;

import android.view.MotionEvent;
import android.view.View;

class ShortcutStyleWidgetTouchListener implements View.OnTouchListener {
    final ShortcutStyleWidgetView widget;

    public ShortcutStyleWidgetTouchListener(ShortcutStyleWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        widget.mWidgetTitleView.cancelLongPress();
        return true;
    }
}
