package unnamed;

import android.view.View;

/** Hands a click on to listener after a delay; clicks while one is pending are dropped. */
public class DelayedClickListener implements View.OnClickListener {
    public boolean scheduled;
    public View.OnClickListener listener;
    public final long delayMillis;

    public DelayedClickListener(View.OnClickListener listener, long delayMillis) {
        this.listener = listener;
        this.delayMillis = delayMillis;
    }

    @Override
    public void onClick(View v) {
        if (!scheduled) {
            scheduled = true;
            v.postDelayed(new BackgroundTask2(4, this, v), delayMillis);
        }
    }
}
