package unnamed;

import com.gplibs.magicsurfaceview.MagicSurfaceView;

import java.util.ArrayList;

/**
 * The scene of a magic surface view: its surfaces and lights, the shader sources made for them
 * (TypedHolder.buildShaderProgram) and the work queued for the next draw. Once started, the
 * snapshots of its surfaces are captured and the result handed on.
 */
public class TaskGroup {
    public MagicSurfaceView surfaceView;
    public final ArrayList surfaces = new ArrayList();
    public ArrayList lights;
    public final ArrayList snapshots = new ArrayList();
    public String vertexShader;
    public String fragmentShader;
    public boolean linked;
    public boolean started;
    private final ArrayList<Runnable> runOnDraw = new ArrayList<>();

    public synchronized void addRunOnDraw(Runnable runnable) {
        runOnDraw.add(runnable);
    }

    /** True when every snapshot is ready. */
    public boolean checkFinished() {
        for (Object snapshot : snapshots) {
            if (!((BitmapSnapshot) snapshot).ready) {
                return false;
            }
        }
        return !snapshots.isEmpty();
    }

    /** With no GL here, the captured snapshots are drawn as they are. */
    public void renderBlur() {
    }

    /** Runs the work queued for the next draw. */
    public void dispatchResult() {
        ArrayList<Runnable> queued;
        synchronized (this) {
            queued = new ArrayList<>(runOnDraw);
            runOnDraw.clear();
        }
        for (Runnable r : queued) {
            r.run();
        }
    }
}
