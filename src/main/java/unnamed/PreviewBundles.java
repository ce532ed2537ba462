package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;

/**
 * The request that asks the launcher's preview renderer (PreviewSurfaceRenderer) to draw into a
 * SurfaceView of another window: its host token, display and size.
 */
public final class PreviewBundles {
    private PreviewBundles() {
    }

    public static Bundle fromSurfaceView(SurfaceView surfaceView) {
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bundle.putBinder("host_token", surfaceView.getHostToken());
        }
        bundle.putInt("display_id", surfaceView.getDisplay().getDisplayId());
        bundle.putInt("width", surfaceView.getWidth());
        bundle.putInt("height", surfaceView.getHeight());
        return bundle;
    }
}
