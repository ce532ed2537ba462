/*
 * Renders the chosen live effects on a translucent surface from a dedicated render thread.
 * setLiveEffectItems turns items into a sorted list of EffectDrawHelper objects and sets frame
 * pacing from the highest frame rate among them. The thread loops while the surface exists, parks
 * on mLock while paused, and draws every helper each frame. Lifecycle, touch, click and page
 * events are forwarded to every helper in list order. mHolder is the monitor for canvas access and
 * for releasing helpers, while mLock guards start and stop signalling and the mThread field.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.liveEffect.bezierclock.BezierClock;
import launcher.note10.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.note10.launcher.liveEffect.blooba.WaterDropItem;
import launcher.note10.launcher.liveEffect.footprint.FootPrintItem;
import launcher.note10.launcher.liveEffect.gif.GifItem;
import launcher.note10.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLight;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLightItem;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLight;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLightItem;

public class LiveEffectSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback, Runnable, Insettable {
    private final SurfaceHolder mHolder;
    /**
     * Monitor for the pause and resume handshake and for creating or replacing mThread.
     */
    private final Object mLock = new Object();
    private Thread mThread;
    /**
     * True between surfaceCreated and surfaceDestroyed; the render loop exits once it turns false.
     */
    private boolean mCreate;
    /**
     * True while the render thread may draw; when it is false the thread waits on mLock.
     */
    private boolean mStart;
    /**
     * Minimum milliseconds between frame ends. The starting value of 25 allows at most 40 frames
     * per second until a helper reports its own rate.
     */
    private int mTimeInFrame = 25;
    private Canvas mCanvas;
    /**
     * False while the helper list is being rebuilt or is empty, which makes draw skip the canvas.
     */
    private boolean mNeedDraw;
    private ArrayList<EffectDrawHelper> mEffectDrawHelpers;
    /**
     * Wall-clock time at the end of the previous frame. It is 0 before the first frame, so the
     * first frame is never delayed.
     */
    private long mLastFrameTime;
    /**
     * Last surface size from surfaceChanged, used for helpers that are initialised later inside
     * draw.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Screen offset of this view. handleClick refreshes it and handleTouchEvent reuses it, so
     * before any click it is (0, 0).
     */
    private final int[] mLocationOnScreen = new int[2];
    private Context mContext;
    private LiveEffectSurfaceView$OnRequestIconLocationListener mOnRequestIconLocationListener;

    public LiveEffectSurfaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEffectSurfaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mHolder = getHolder();
        mHolder.addCallback(this);
        // Keeps the surface behind the window content but above other non-overlay surfaces.
        // TRANSLUCENT lets cleared pixels show what lies behind.
        this.setZOrderOnTop(false);
        this.setZOrderMediaOverlay(true);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Draws one frame if drawing is enabled, then sleeps so that frame ends are at least
     * mTimeInFrame apart. Example: with mTimeInFrame 25 and 10 ms elapsed since the last frame
     * end, it sleeps 15 ms.
     */
    private void draw() {
        try {
            if (mNeedDraw) {
                // Uses the same monitor as releaseResources, so helpers cannot be released while
                // this frame is drawing them.
                synchronized (mHolder) {
                    mCanvas = mHolder.lockCanvas();
                    // lockCanvas gives null when the surface is not available. The frame is then
                    // skipped, but the pacing below still runs.
                    if (mCanvas != null) {
                        // CLEAR wipes the previous frame to full transparency, because each frame
                        // is redrawn from scratch.
                        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        try {
                            // mNeedDraw is checked again because it may have been cleared since
                            // the outer check.
                            if (mNeedDraw && mEffectDrawHelpers != null) {
                                for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                                    // A helper not yet initialised is set up here using the last
                                    // size reported by surfaceChanged.
                                    if (!effectDrawHelper.isInit()) {
                                        int width = mWidth;
                                        int height = mHeight;
                                        effectDrawHelper.onSurfaceCreated();
                                        effectDrawHelper.onSurfaceChanged(width, height);
                                    }
                                    // For a GIF shown on icons, each frame passes the helper's
                                    // bottom-centre points and its change flag to the listener,
                                    // cast to Launcher.
                                    if (effectDrawHelper.isGif() && effectDrawHelper.getGifDrawHelper().isGifOnIcon()) {
                                        if (mOnRequestIconLocationListener != null) {
                                            ArrayList<PointF> bottomCenterPoints = effectDrawHelper
                                                    .getGifDrawHelper().getBottomCenterPoint();
                                            boolean isNeedChangeLocation = effectDrawHelper
                                                    .getGifDrawHelper().isNeedChangeLocation();
                                            ((Launcher) mOnRequestIconLocationListener)
                                                    .onRequestIconLocation(bottomCenterPoints, isNeedChangeLocation);
                                        }
                                    }
                                    effectDrawHelper.draw(mCanvas);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                }
            }

            // Pacing is skipped on the first frame; afterwards the elapsed time includes this
            // frame's drawing.
            if (mLastFrameTime != 0) {
                long currentTime = System.currentTimeMillis();
                if ((currentTime - mLastFrameTime) < mTimeInFrame) {
                    try {
                        Thread.sleep(mTimeInFrame - (currentTime - mLastFrameTime));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    currentTime = System.currentTimeMillis();
                }
            }
            mLastFrameTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets mStart and wakes the render thread. surfaceDestroyed uses it so that a paused thread
     * can see mCreate is false and leave its loop.
     */
    private void resumeThread() {
        if (!mStart) {
            synchronized (mLock) {
                mStart = true;
                mLock.notifyAll();
            }
        }
    }

    /**
     * Final teardown: releases all helpers, then drops the context and the icon-location listener.
     */
    public final void destroy() {
        releaseResources();
        mContext = null;
        mOnRequestIconLocationListener = null;
    }

    /**
     * Returns the clock of the first helper in list order that has one, or null when none has one
     * or no list exists.
     */
    public final BezierClock getBezierClock() {
        BezierClock bezierClock = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                bezierClock = effectDrawHelper.getBezierClock();
                if (bezierClock != null) {
                    break;
                }
            }
        }

        return bezierClock;
    }

    /**
     * Same first-match lookup as getBezierClock, for the breath light.
     */
    public final BreathLight getBreathLight() {
        BreathLight breathLight = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                breathLight = effectDrawHelper.getBreathLight();
                if (breathLight != null) {
                    break;
                }
            }
        }

        return breathLight;
    }

    /**
     * Same first-match lookup as getBezierClock, for the RGB light.
     */
    public final RGBLight getRGBLight() {
        RGBLight rgbLight = null;
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                rgbLight = effectDrawHelper.getRgbLight();
                if (rgbLight != null) {
                    break;
                }
            }
        }

        return rgbLight;
    }

    /**
     * Refreshes the stored screen offset, then passes the coordinates and that offset to every
     * helper.
     */
    public final void handleClick(float x, float y) {
        if (mEffectDrawHelpers != null) {
            getLocationOnScreen(mLocationOnScreen);
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.handleClick(x, y, mLocationOnScreen);
            }
        }
    }

    /**
     * Uses the offset stored by the last handleClick rather than reading a fresh one.
     */
    public final void handleTouchEvent(MotionEvent ev) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.handleTouchEvent(ev, mLocationOnScreen);
            }
        }
    }

    public final void onPageChange(int item, int position, int positionOffsetPixels) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onPageChange(item, position, positionOffsetPixels);
            }
        }
    }

    /**
     * Helpers pause first. Clearing mStart then makes the render thread wait on mLock once its
     * current frame is done.
     */
    public final void onPause() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onPause();
            }
        }
        synchronized (mLock) {
            mStart = false;
        }
    }

    public final void onResume() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onResume();
            }
        }

        // The thread is woken only when there is something to draw; with no helpers it stays
        // parked.
        if (!mStart && mNeedDraw) {
            synchronized (mLock) {
                mStart = true;
                mLock.notifyAll();
            }
        }
    }

    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onScreenStateChanged(screenState);
            }
        }
    }

    public final void onStart() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onStart();
            }
        }
    }

    public final void onStop() {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onStop();
            }
        }
    }

    /**
     * Releases and drops all helpers while holding mHolder, so a frame in progress finishes first.
     * Afterwards the getters return null and the event forwarders do nothing.
     */
    public final void releaseResources() {
        synchronized (mHolder) {
            if (mEffectDrawHelpers != null) {
                for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                    effectDrawHelper.release();
                }

                mEffectDrawHelpers.clear();
                mEffectDrawHelpers = null;
            }
        }
    }

    @Override
    public final void run() {
        while (mCreate) {
            // Parks while paused. mStart is checked again under the lock, so a resume that lands
            // between the outer check and the wait is not missed.
            while (!mStart) {
                synchronized (mLock) {
                    try {
                        mLock.notify();
                        if (!mStart) {
                            mLock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            draw();
        }

        mThread.getName();
        // Clearing the field lets the next surfaceCreated start a fresh thread. If the surface
        // was created again meanwhile, a fresh thread is started here instead.
        synchronized (mLock) {
            mThread = mCreate ? new Thread(this) : null;
            if (mThread != null) {
                mThread.start();
            }
        }
    }

    /**
     * Insets have no effect on this view.
     */
    @Override
    public final void setInsets(Rect insets) {
    }

    /**
     * A null item yields no list, which leaves no helpers and hides the view.
     */
    public final void setLiveEffectItem(LiveEffectItem item) {
        ArrayList<LiveEffectItem> items = null;
        if (item != null) {
            items = new ArrayList<>();
            items.add(item);
        }
        setLiveEffectItems(items);
    }

    /**
     * Rebuilds the helpers in this order: stop drawing, clear the visible surface, pause, release
     * the old helpers, map each item to a helper, sort, set pacing, then show or hide the view.
     */
    public final void setLiveEffectItems(ArrayList<LiveEffectItem> items) {
        // Cleared first so the render thread stops drawing helpers while they are replaced.
        mNeedDraw = false;
        // The surface can be locked only while it exists; clearing it removes the old effect's
        // last frame at once.
        if (mCreate) {
            synchronized (mHolder) {
                try {
                    mCanvas = mHolder.lockCanvas();
                    mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    mHolder.unlockCanvasAndPost(mCanvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Pauses the helpers and clears mStart; onResume at the end restarts drawing if any
            // helper was built.
            onPause();
        }
        releaseResources();
        mEffectDrawHelpers = new ArrayList<>();
        if (items != null) {
            Iterator<LiveEffectItem> item = items.iterator();
            while (item.hasNext()) {
                EffectDrawHelper effectDrawHelper;
                LiveEffectItem liveEffectItem = item.next();
                // A group item is swapped for one member of its family, looked up by the name
                // saved in default preferences, with a fixed default name.
                if (liveEffectItem instanceof AnimalsItem) {
                    ArrayList<LiveEffectItem> animalsItems = LiveEffectItemHelper.getsAnimalsItems();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    String name = sharedPreferences.getString("pref_animals_live_effect_name", "firefly");
                    liveEffectItem = LiveEffectItemHelper.getItemByName(name, animalsItems);
                } else if (liveEffectItem instanceof NeonLightItem) {
                    ArrayList<LiveEffectItem> neonLightItems = LiveEffectItemHelper.getNeonLightItems();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    String name = sharedPreferences.getString("pref_neon_light_live_effect_name", "lamb1");
                    liveEffectItem = LiveEffectItemHelper.getItemByName(name, neonLightItems);
                } else if (liveEffectItem instanceof FootItem) {
                    ArrayList<LiveEffectItem> footPrintItems = LiveEffectItemHelper.getFootPrintItems();
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    String name = sharedPreferences.getString("pref_footprint_live_effect_name", "footprint_default");
                    liveEffectItem = LiveEffectItemHelper.getItemByName(name, footPrintItems);
                }

                // Each listed item class passes its own fixed integer to the EffectDrawHelper
                // constructor. An item of any other class gets no helper and is skipped.
                if (liveEffectItem instanceof RGBLightItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 2, liveEffectItem);
                } else if (liveEffectItem instanceof BreathLightItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 3, liveEffectItem);
                } else if (liveEffectItem instanceof WaterDropItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 4, liveEffectItem);
                } else if (liveEffectItem instanceof BezierClockItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 5, liveEffectItem);
                } else if (liveEffectItem instanceof FootPrintItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 6, liveEffectItem);
                } else if (liveEffectItem instanceof NewtonCradleItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 7, liveEffectItem);
                } else if (liveEffectItem instanceof GifItem) {
                    effectDrawHelper = new EffectDrawHelper(mContext, 8, liveEffectItem);
                } else {
                    effectDrawHelper = null;
                }

                if (effectDrawHelper != null) {
                    mEffectDrawHelpers.add(effectDrawHelper);
                }
            }
        }

        // draw renders helpers in this sorted order, so later helpers paint over earlier ones.
        Collections.sort(mEffectDrawHelpers, EffectDrawHelper.mEffectComparator);
        // Pacing follows the fastest helper. Example: a highest frame value of 30 gives (int)(1000
        // / 30) = 33 ms. If no helper reports a positive value, the previous mTimeInFrame is kept.
        int frame = 0;
        for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
            if (effectDrawHelper.getFrame() > frame) {
                frame = effectDrawHelper.getFrame();
            }
        }
        if (frame > 0) {
            mTimeInFrame = (int) (1000.0f / frame);
        }
        // The view is shown and drawing resumes only when at least one helper was built.
        mNeedDraw = mEffectDrawHelpers.size() > 0;
        if (mNeedDraw) {
            setVisibility(View.VISIBLE);
            onResume();
        } else {
            setVisibility(View.GONE);
        }
    }

    public final void setOnRequestIconLocationListener(LiveEffectSurfaceView$OnRequestIconLocationListener listener) {
        mOnRequestIconLocationListener = listener;
    }

    /**
     * Also stores the size for helpers that draw initialises later.
     */
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onSurfaceChanged(width, height);
            }
        }
        mWidth = width;
        mHeight = height;
    }

    /**
     * Initialises existing helpers, marks the surface as created and starts the render thread if
     * none is set. If an earlier thread is still set, it either keeps looping or replaces itself
     * on exit (see run).
     */
    public final void surfaceCreated(SurfaceHolder holder) {
        if (mEffectDrawHelpers != null) {
            for (EffectDrawHelper effectDrawHelper : mEffectDrawHelpers) {
                effectDrawHelper.onSurfaceCreated();
            }
        }
        synchronized (mLock) {
            mCreate = true;
            if (mThread == null) {
                mThread = new Thread(this);
                mThread.start();
            }
        }

        mThread.getName();
    }

    /**
     * Clears mCreate and wakes a parked thread so the loop can end. The empty block on mHolder
     * waits for any frame in progress to finish before returning.
     */
    public final void surfaceDestroyed(SurfaceHolder holder) {
        mCreate = false;
        resumeThread();
        synchronized (mHolder) {
        }
    }
}
