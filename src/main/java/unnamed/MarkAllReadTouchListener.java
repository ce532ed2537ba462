/*
 * On any touch, sets selected to true on every item in the activity's list and then redraws the
 * adapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.example.feedback_client.MainActivity;

public final class MarkAllReadTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public MarkAllReadTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        for (int i = 0; i < this.activity.items.size(); i++) {
            this.activity.items.get(i).selected = true;
        }
        this.activity.adapter.notifyDataSetChanged();
        String str = MainActivity.TAG;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
