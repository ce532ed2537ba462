/*
 * Touch listener that consumes every event by returning true, so the view's own onTouchEvent is
 * never reached.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
