package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

/**
 * A surface made from a view: capture draws the view into bitmap (TaskRunnable4 kind 13, on a
 * worker thread), after which ready is set. textures are the extra textures of the surface.
 */
public class BitmapSnapshot {
    public final View view;
    public final SnapshotListener listener = new SnapshotListener();
    public final ArrayList textures = new ArrayList();
    public Bitmap bitmap;
    public boolean ready;
    public boolean pending;

    public BitmapSnapshot(View view) {
        this.view = view;
    }

    public void capture() {
        pending = true;
        new TaskRunnable4(this, 13).run();
    }
}
