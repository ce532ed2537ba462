/*
 * Draws touch ripples as white circle outlines with OpenGL ES 2.0. Touches and clicks add a ring's
 * pixel centre and start time to a list that is only touched under its own lock. draw removes
 * rings older than RIPPLE_TIME, then draws each remaining ring as a line loop around one
 * unit-circle buffer, grown and faded by its age. onSurfaceCreated must build the program and
 * buffer, and onSurfaceChanged must give the size, before any ring is drawn.
 */
package launcher.note10.launcher.liveEffect.wave;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import launcher.note10.launcher.liveEffect.Program;

/**
 * Water ripples drawn with OpenGL ES 2.0: every touch down or move starts a ring at the finger
 * that widens and fades out over RIPPLE_TIME milliseconds.
 */
public final class Wave extends Program {
    static final int RIPPLE_TIME = 1500;
    /**
     * Past this many rings the oldest is dropped to make room.
     */
    private static final int MAX_RIPPLES = 20;
    /**
     * Number of points on the unit circle that the outline passes through.
     */
    private static final int SEGMENTS = 48;
    /**
     * uCircle holds the centre (x, y) and the radius per axis (z, w) in clip units, which stretch
     * the unit circle into place.
     */
    private static final String VERTEX_SHADER = "uniform vec4 uCircle;attribute vec2 aPosition;"
            + "void main(){gl_Position=vec4(uCircle.x+aPosition.x*uCircle.z,uCircle.y+aPosition.y*uCircle.w,0.0,1.0);}";
    /**
     * Writes white already scaled by its coverage uAlpha.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;uniform float uAlpha;"
            + "void main(){gl_FragColor=vec4(uAlpha,uAlpha,uAlpha,uAlpha);}";

    /** x and y in pixels of the surface and the start time of each ring. */
    private final ArrayList<float[]> mRipples = new ArrayList<>();
    private int mWidth;
    private int mHeight;
    private int mProgram;
    private int mPositionHandle;
    private int mCircleHandle;
    private int mAlphaHandle;
    private FloatBuffer mCircle;

    public Wave(Context context) {
    }

    public int getRippleCount() {
        synchronized (mRipples) {
            return mRipples.size();
        }
    }

    @Override
    public void handleTouchEvent(MotionEvent event, int[] location) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates minus the view's position on screen give pixels within the
            // view.
            addRipple(event.getRawX() - location[0], event.getRawY() - location[1], System.currentTimeMillis());
        }
    }

    @Override
    public void handleClick(float x, float y, int[] location) {
        addRipple(x - location[0], y - location[1], System.currentTimeMillis());
    }

    private void addRipple(float x, float y, long time) {
        synchronized (mRipples) {
            if (mRipples.size() >= MAX_RIPPLES) {
                mRipples.remove(0);
            }
            // A float holds whole numbers exactly only up to 2^24, so the millisecond time is
            // stored as its millions and its remainder below a million; startTime joins the two
            // again.
            mRipples.add(new float[]{x, y, time / 1000000L, time % 1000000L});
        }
    }

    /** Drops the rings that have faded out by now. */
    public void removeFinishedRipples(long now) {
        synchronized (mRipples) {
            // Walks backwards so that a removal does not shift the entries still to be checked.
            for (int index = mRipples.size() - 1; index >= 0; index--) {
                if (now - startTime(mRipples.get(index)) > RIPPLE_TIME) {
                    mRipples.remove(index);
                }
            }
        }
    }

    private static long startTime(float[] ripple) {
        return (long) ripple[2] * 1000000L + (long) ripple[3];
    }

    @Override
    public void onSurfaceCreated() {
        mProgram = createGlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mCircleHandle = GLES20.glGetUniformLocation(mProgram, "uCircle");
        mAlphaHandle = GLES20.glGetUniformLocation(mProgram, "uAlpha");
        float[] points = new float[SEGMENTS * 2];
        for (int index = 0; index < SEGMENTS; index++) {
            double angle = Math.PI * 2 * index / SEGMENTS;
            points[index * 2] = (float) Math.cos(angle);
            points[index * 2 + 1] = (float) Math.sin(angle);
        }
        mCircle = ByteBuffer.allocateDirect(points.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mCircle.put(points).position(0);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void draw() {
        long now = System.currentTimeMillis();
        removeFinishedRipples(now);
        // Rings still expire before the first size is known; only the drawing waits for it.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glLineWidth(6.0f);
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mCircle);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        synchronized (mRipples) {
            for (float[] ripple : mRipples) {
                float progress = (now - startTime(ripple)) / (float) RIPPLE_TIME;
                // The ring grows to a fifth of the shorter side.
                float radius = progress * Math.min(mWidth, mHeight) / 5.0f;
                // Pixels become clip space with y flipped, and the radius is divided by each side
                // separately so the ring stays round on screen. On a 1080 × 1920 surface at
                // progress 0.5 the radius is 108 px, giving 0.2 across and 0.1125 up.
                GLES20.glUniform4f(mCircleHandle, ripple[0] / mWidth * 2 - 1, 1 - ripple[1] / mHeight * 2,
                        radius / mWidth * 2, radius / mHeight * 2);
                // Alpha falls from 0.6 at the touch to 0 at RIPPLE_TIME, reaching 0.3 halfway.
                GLES20.glUniform1f(mAlphaHandle, 0.6f * (1.0f - progress));
                // LINE_LOOP closes the outline from the last point back to the first.
                GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, SEGMENTS);
            }
        }
    }

    @Override
    public void release() {
        synchronized (mRipples) {
            mRipples.clear();
        }
    }
}
