package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import launcher.note10.launcher.liveEffect.wave.WaveItem;

/**
 * The renderer of LiveEffectGLSurfaceView: one EffectDrawHelper per GL effect (particles,
 * waves, pictures). New items are taken over on the GL thread at the next frame, where the old
 * programs are released and the new ones created and sized.
 */
public final class LiveEffectRender implements GLSurfaceView.Renderer {
    private Context mContext;
    private ArrayList<EffectDrawHelper> mEffectDrawHelpers = new ArrayList<>();
    /** Set by setLiveEffectItems and taken by the next frame. */
    private ArrayList<EffectDrawHelper> mPendingHelpers;
    private int mWidth;
    private int mHeight;
    private boolean mSurfaceCreated;

    public LiveEffectRender(Context context) {
        mContext = context;
    }

    public void setLiveEffectItems(ArrayList<LiveEffectItem> items) {
        ArrayList<EffectDrawHelper> helpers = new ArrayList<>();
        for (LiveEffectItem item : items) {
            // Waves are drawn by type 1, particles and pictures by type 0.
            helpers.add(new EffectDrawHelper(mContext, item instanceof WaveItem ? 1 : 0, item));
        }
        Collections.sort(helpers, EffectDrawHelper.mEffectComparator);
        synchronized (this) {
            mPendingHelpers = helpers;
        }
    }

    /** The helpers that draw now, or those set to draw from the next frame. */
    public synchronized ArrayList<EffectDrawHelper> getEffectDrawHelpers() {
        return mPendingHelpers != null ? mPendingHelpers : mEffectDrawHelpers;
    }

    /** The helpers that draw now, after any pending items are taken over on the GL thread. */
    private synchronized ArrayList<EffectDrawHelper> takePendingHelpers() {
        if (mPendingHelpers != null) {
            for (EffectDrawHelper helper : mEffectDrawHelpers) {
                helper.release();
            }
            mEffectDrawHelpers = mPendingHelpers;
            mPendingHelpers = null;
        }
        return mEffectDrawHelpers;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mSurfaceCreated = true;
        for (EffectDrawHelper helper : takePendingHelpers()) {
            helper.onSurfaceCreated();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mWidth = width;
        mHeight = height;
        for (EffectDrawHelper helper : takePendingHelpers()) {
            helper.onSurfaceChanged(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        for (EffectDrawHelper helper : takePendingHelpers()) {
            // Helpers that came after the surface are set up on their first frame.
            if (!helper.isInit() && mSurfaceCreated) {
                helper.onSurfaceCreated();
                helper.onSurfaceChanged(mWidth, mHeight);
            }
            helper.draw();
        }
    }

    public void handleClick(float x, float y, int[] location) {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.handleClick(x, y, location);
        }
    }

    public void handleTouchEvent(MotionEvent event, int[] location) {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.handleTouchEvent(event, location);
        }
    }

    /** The gravity of the accelerometer for the particles that follow it. */
    public void setGravityValues(float[] values) {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.setGravityValues(values);
        }
    }

    public void onPageChange(int currentPage, int pageCount, int homeScreenIndex) {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.onPageChange(currentPage, pageCount, homeScreenIndex);
        }
    }

    public void onPause() {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.onPause();
        }
    }

    public void onResume() {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.onResume();
        }
    }

    public void onScreenStateChanged(int screenState) {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.onScreenStateChanged(screenState);
        }
    }

    public void onWallpaperChange() {
        for (EffectDrawHelper helper : getEffectDrawHelpers()) {
            helper.onWallpaperChange();
        }
    }

    public void destroy() {
        setLiveEffectItems(new ArrayList<>());
        takePendingHelpers();
        mContext = null;
    }
}
