/*
 * A dedicated thread that owns an EGL context and window surface and drives a GLSurfaceView
 * renderer's callbacks in a loop. Every state flag is read under the monitor of mManager, and the
 * loop waits on that monitor. Any change to a flag must therefore be made while holding it and be
 * followed by notifyAll to wake the thread. guardedRun decides under the lock whether a frame can
 * be drawn, then does the EGL and renderer work outside it. releaseEglSurface unbinds and destroys
 * the surface, and run clears ownership in mManager however guardedRun ends.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

// Render loop thread that drives a GLSurfaceView.Renderer on its own EGL surface
public final class GLRenderThread extends Thread {
    public final GLSurfaceView.EGLConfigChooser mConfigChooser;
    /**
     * Set while a window surface exists; with no surface, the loop releases EGL and waits.
     */
    public boolean mHasSurface;
    public final GLSurfaceView.EGLWindowSurfaceFactory mWindowSurfaceFactory;
    /**
     * Shared monitor for all the flags below; its tryAcquire also decides whether this thread may
     * take an EGL context.
     */
    public final ControllerAdapter mManager = new ControllerAdapter(this, 4);
    public boolean mPaused;
    /**
     * Starts true so the first drawable pass treats the size as new and rebuilds the surface.
     */
    public boolean mSizeChanged = true;
    public boolean mWaitingForSurface;
    public EglHelper mEglHelper;
    public final GLSurfaceView.EGLContextFactory mContextFactory;
    public final GLSurfaceView.Renderer mRenderer;
    public GLRenderThread mOwner;
    public boolean mExitRequested = false;
    /**
     * Starts true so the first pass draws a frame even when rendering only on request.
     */
    public boolean mRequestRender = true;
    /**
     * Mode 1 draws continuously; in any other mode, a frame is drawn only after mRequestRender is
     * set.
     */
    public int mRenderMode = 1;
    public int mWidth = 0;
    public int mHeight = 0;
    public SurfaceHolder mSurfaceHolder;
    public boolean mHaveEglContext;

    public GLRenderThread(GLSurfaceView.Renderer renderer, GLConfigChooser eglConfigChooser, GLContextFactory eglContextFactory, GLWindowSurfaceFactory eglWindowSurfaceFactory) {
        new ArrayList<>();
        this.mRenderer = renderer;
        this.mConfigChooser = eglConfigChooser;
        this.mContextFactory = eglContextFactory;
        this.mWindowSurfaceFactory = eglWindowSurfaceFactory;
    }

    public final void guardedRun() throws InterruptedException {
        // A fresh EglHelper for each run, wired to the chooser and factories given at
        // construction.
        EglHelper eglHelper = new EglHelper();
        eglHelper.configChooser = this.mConfigChooser;
        eglHelper.contextFactory = this.mContextFactory;
        eglHelper.windowSurfaceFactory = this.mWindowSurfaceFactory;
        this.mEglHelper = eglHelper;
        try {
            GL10 gl10 = null;
            // Both start true so the renderer gets onSurfaceCreated and onSurfaceChanged before
            // its first onDrawFrame.
            boolean notifySurfaceCreated = true;
            boolean notifySurfaceChanged = true;
            while (!this.isExitRequested()) {
                boolean contextAcquired;
                boolean recreateSurface;
                int width;
                int height;
                ControllerAdapter gLThreadManager = this.mManager;
                synchronized (gLThreadManager) {
                    contextAcquired = false;
                    // Repeats until a frame can be drawn; each pass rechecks pause, surface and
                    // exit under the lock.
                    while (true) {
                        // Pausing drops the context and surface; after resume they are acquired
                        // again through tryAcquire.
                        if (this.mPaused) {
                            this.releaseEglSurface();
                        }
                        if (!this.mHasSurface) {
                            // Losing the surface releases EGL only once, marks the thread as
                            // waiting for a surface and wakes anything waiting on mManager.
                            if (!this.mWaitingForSurface) {
                                this.releaseEglSurface();
                                this.mWaitingForSurface = true;
                                this.mManager.notifyAll();
                            }
                        } else if (!this.mHaveEglContext && this.mManager.tryAcquire(this)) {
                            this.mHaveEglContext = true;
                            this.mEglHelper.start();
                            this.mRequestRender = true;
                            contextAcquired = true;
                        }
                        // Returning here still runs the finally block, which releases the surface
                        // and finishes the helper.
                        if (this.mExitRequested) {
                            return;
                        }
                        // Draw only when running with a surface, a context, a valid size and a pending frame
                        if (!this.mPaused) {
                            boolean hasSurface = this.mHasSurface;
                            if (hasSurface && this.mHaveEglContext) {
                                width = this.mWidth;
                                if (width > 0) {
                                    height = this.mHeight;
                                    // For example, a size of 0 x 600 draws nothing, and the thread
                                    // waits until both sides are positive.
                                    if (height > 0 && (this.mRequestRender || this.mRenderMode == 1)) {
                                        recreateSurface = this.mSizeChanged;
                                        this.mSizeChanged = false;
                                        this.mRequestRender = false;
                                        // The first frame after a surface appears clears the
                                        // waiting flag, wakes waiters and forces a surface
                                        // rebuild.
                                        if (hasSurface && this.mWaitingForSurface) {
                                            this.mWaitingForSurface = false;
                                            this.mManager.notifyAll();
                                            recreateSurface = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Sleeps until notifyAll on mManager. An interrupt here leaves guardedRun,
                        // and run catches it.
                        this.mManager.wait();
                    }
                }
                // A newly acquired context needs a new surface and a fresh onSurfaceCreated call.
                if (contextAcquired) {
                    notifySurfaceCreated = true;
                    recreateSurface = true;
                }
                // The GL object returned here is passed to every renderer call until the next
                // rebuild.
                if (recreateSurface) {
                    gl10 = (GL10) this.mEglHelper.createSurface(this.mSurfaceHolder);
                    notifySurfaceChanged = true;
                }
                if (notifySurfaceCreated) {
                    this.mRenderer.onSurfaceCreated(gl10, this.mEglHelper.eglConfig);
                    notifySurfaceCreated = false;
                }
                if (notifySurfaceChanged) {
                    this.mRenderer.onSurfaceChanged(gl10, width, height);
                    notifySurfaceChanged = false;
                }
                if (width > 0 && height > 0) {
                    this.mRenderer.onDrawFrame(gl10);
                    EglHelper helper = this.mEglHelper;
                    // Shows the drawn frame; eglGetError then resets the EGL error state for this
                    // thread.
                    helper.egl.eglSwapBuffers(helper.eglDisplay, helper.eglSurface);
                    helper.egl.eglGetError();
                    // The 10 ms pause caps the loop at about 100 frames per second before draw
                    // time is counted.
                    Thread.sleep(10L);
                }
            }
        } finally {
            // Runs on a normal return, an exception or an interrupt, releasing the surface and
            // finishing the helper under the lock.
            ControllerAdapter gLThreadManager2 = this.mManager;
            synchronized (gLThreadManager2) {
                this.releaseEglSurface();
                this.mEglHelper.finish();
            }
        }
    }

    /**
     * Reading under the lock makes a flag written under the same lock visible to this thread.
     */
    public final boolean isExitRequested() {
        ControllerAdapter gLThreadManager = this.mManager;
        synchronized (gLThreadManager) {
            return this.mExitRequested;
        }
    }

    /**
     * Does nothing unless a context is held. The context is unbound before the window surface is
     * destroyed, so no surface is current while it goes away.
     */
    public final void releaseEglSurface() {
        if (this.mHaveEglContext) {
            this.mHaveEglContext = false;
            EglHelper eGLHelper = this.mEglHelper;
            EGLSurface eGLSurface = eGLHelper.eglSurface;
            // Both null and EGL_NO_SURFACE mean there is no window surface to destroy.
            if (eGLSurface != null && eGLSurface != EGL10.EGL_NO_SURFACE) {
                eGLHelper.egl.eglMakeCurrent(eGLHelper.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                eGLHelper.windowSurfaceFactory.destroySurface(eGLHelper.egl, eGLHelper.eglDisplay, eGLHelper.eglSurface);
                eGLHelper.eglSurface = null;
            }
            ControllerAdapter owner = this.mManager;
            // Callers in guardedRun already hold this lock; Java monitors are re-entrant, so this
            // does not block.
            synchronized (owner) {
                GLRenderThread gLThreadOwner = (GLRenderThread) owner.payload;
                if (gLThreadOwner.mOwner == this) {
                    gLThreadOwner.mOwner = null;
                }
                owner.notifyAll();
            }
        }
    }

    @Override
    public final void run() {
        ControllerAdapter gLThreadManager = this.mManager;
        // Names the thread by its id, for example "GLThread 42".
        this.setName("GLThread " + this.getId());
        try {
            this.guardedRun();
        } catch (InterruptedException e) {
            // Interrupted: the thread simply ends
        } finally {
            // clearOwner is called on mManager whether guardedRun returns or throws.
            gLThreadManager.clearOwner(this);
        }
    }
}
