package unnamed;

import com.gplibs.magicsurfaceview.MagicSurfaceView;

/** Work on a magic surface view. */
public class SurfaceViewTask {
    public MagicSurfaceView surfaceView;
}
