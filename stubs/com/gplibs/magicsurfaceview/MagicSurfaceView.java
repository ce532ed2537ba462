package com.gplibs.magicsurfaceview;

/**
 * Stand-in for the MagicSurfaceView library (a GL renderer of view surfaces), which no registry
 * serves. b is its render state and b.a the scene being drawn, null when there is none; with no
 * GL here nothing is drawn, and onPause has nothing to stop.
 */
public class MagicSurfaceView {
    public final RenderState b = new RenderState();

    public void onPause() {
    }

    /** The scene that the renderer draws. */
    public static final class RenderState {
        public Object a;
    }
}
