package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap on the main thread, hands it to result and signals the waiter. */
public class SnapshotTask implements Runnable {
    public final View view;
    public final Dispatcher result;
    public final SyncWaiter waiter;

    public SnapshotTask(View view, Dispatcher result, SyncWaiter waiter) {
        this.view = view;
        this.result = result;
        this.waiter = waiter;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            result.target = bitmap;
        } finally {
            waiter.signal();
        }
    }
}
