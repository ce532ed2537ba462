/*
 * Wraps one live-effect Program, chosen by an integer type, and gives it a draw priority, so
 * callers can hold, sort and drive different effects through one class. The constructor builds the
 * program, hands it the LiveEffectItem for most types, and records the item's frame. Every
 * lifecycle, drawing, touch and page call is then forwarded to the program when one exists and
 * ignored otherwise. onSurfaceChanged marks the helper initialised, and release or disposed drop
 * the program so that later calls do nothing. Typed getters expose the concrete program to callers
 * that need effect-specific access.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.Comparator;

import launcher.note10.launcher.liveEffect.bezierclock.BezierClock;
import launcher.note10.launcher.liveEffect.blooba.Blooba;
import launcher.note10.launcher.liveEffect.footprint.FootPrint;
import launcher.note10.launcher.liveEffect.gif.GifDrawHelper;
import launcher.note10.launcher.liveEffect.newtoncradle.NewtonCradle;
import launcher.note10.launcher.liveEffect.particle.ParticleProgram;
import launcher.note10.launcher.liveEffect.rgbLight.BreathLight;
import launcher.note10.launcher.liveEffect.rgbLight.RGBLight;
import launcher.note10.launcher.liveEffect.wave.Wave;


public final class EffectDrawHelper {
    /**
     * Set true after the first onSurfaceChanged, even when no program was built, and never reset
     * here.
     */
    private boolean isInit;
    private final int frame;
    /**
     * Sort key for mEffectComparator, set by the constructor from the effect type and 0 otherwise.
     */
    private int priority;
    private Program program;
    /**
     * Orders helpers by descending priority: a Wave helper (10) sorts before a Blooba (2), which
     * sorts before an RGBLight (1). Equal priorities compare as 0.
     */
    public static final Comparator<EffectDrawHelper> mEffectComparator =
            (cardDrawHelper, cardDrawHelper2) -> {
                if (cardDrawHelper.getPriority() <= cardDrawHelper2.getPriority()) {
                    if (cardDrawHelper.getPriority() < cardDrawHelper2.getPriority()) {
                        return 1;
                    }
                    return 0;
                }
                return -1;
            };

    /**
     * Calls the program's disposed hook and then drops it, so a second call and every forwarding
     * method afterwards are no-ops.
     */
    public final void disposed() {
        Program program = this.program;
        if (program != null) {
            program.disposed();
            this.program = null;
        }
    }

    public final void draw() {
        Program program = this.program;
        if (program != null) {
            program.draw();
        }
    }

    public final void draw(Canvas canvas) {
        Program program = this.program;
        if (program != null) {
            program.draw(canvas);
        }
    }

    /**
     * Returns the program only when it is a BezierClock and null otherwise; the three other typed
     * getters follow the same pattern.
     */
    public final BezierClock getBezierClock() {
        Program program = this.program;
        if (!(program instanceof BezierClock)) {
            program = null;
        }
        return (BezierClock) program;
    }

    public final BreathLight getBreathLight() {
        Program program = this.program;
        if (!(program instanceof BreathLight)) {
            program = null;
        }
        return (BreathLight) program;
    }

    public final int getFrame() {
        return this.frame;
    }

    public final GifDrawHelper getGifDrawHelper() {
        Program program = this.program;
        if (!(program instanceof GifDrawHelper)) {
            program = null;
        }
        return (GifDrawHelper) program;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final RGBLight getRgbLight() {
        Program program = this.program;
        if (!(program instanceof RGBLight)) {
            program = null;
        }
        return (RGBLight) program;
    }

    public final void handleClick(float screenX, float screenY, int[] ints) {
        Program program = this.program;
        if (program != null) {
            program.handleClick(screenX, screenY, ints);
        }
    }

    public final void handleTouchEvent(MotionEvent motionEvent, int[] ints) {
        Program program = this.program;
        if (program != null) {
            program.handleTouchEvent(motionEvent, ints);
        }
    }

    public final boolean isGif() {
        return this.program instanceof GifDrawHelper;
    }

    public final boolean isInit() {
        return this.isInit;
    }

    public final void onPageChange(int state, int currPage, int pageOffsetPx) {
        Program program = this.program;
        if (program != null) {
            program.onPageChange(currPage, pageOffsetPx);
        }
    }

    public final void onPause() {
        Program program = this.program;
        if (program != null) {
            program.onPause();
        }
    }

    public final void onResume() {
        Program program = this.program;
        if (program != null) {
            program.onResume();
        }
    }

    public final void onScreenStateChanged(int state) {
        Program program = this.program;
        if (program != null) {
            program.onScreenStateChanged(state);
        }
    }

    public final void onStart() {
        Program program = this.program;
        if (program != null) {
            program.onStart();
        }
    }

    public final void onStop() {
        Program program = this.program;
        if (program != null) {
            program.onStop();
        }
    }

    /**
     * The flag is set after forwarding and regardless of whether a program exists, so isInit
     * becomes true even for a helper whose type built no program.
     */
    public final void onSurfaceChanged(int width, int height) {
        Program program = this.program;
        if (program != null) {
            program.onSurfaceChanged(width, height);
        }
        this.isInit = true;
    }

    public final void onSurfaceCreated() {
        Program program = this.program;
        if (program != null) {
            program.onSurfaceCreated();
        }
    }

    public final void onWallpaperChange() {
        Program program = this.program;
        if (program != null) {
            program.onWallpaperChange();
        }
    }

    /**
     * Like disposed, but calls the program's release hook before dropping it; after either one,
     * the typed getters return null and isGif is false.
     */
    public final void release() {
        Program program = this.program;
        if (program != null) {
            program.release();
            this.program = null;
        }
    }

    /**
     * Type i picks the effect: 0 particles, 1 wave, 2 RGB light, 3 breath light, 4 Blooba, 5
     * Bezier clock, 6 footprint, 7 Newton cradle, 8 GIF. The frame is read from liveEffectItem
     * before the switch, so the item must be non-null for every type.
     */
    public EffectDrawHelper(Context context, int i, LiveEffectItem liveEffectItem) {
        this.isInit = false;
        this.priority = 0;
        this.frame = liveEffectItem.getFrame();
        switch (i) {
            case 0: {
                // Particle and Newton cradle effects keep the default priority 0, the lowest, so
                // they sort after all effects with a positive priority.
                ParticleProgram particleProgram = new ParticleProgram(context);
                this.program = particleProgram;
                particleProgram.setLiveEffectItem(liveEffectItem);
                return;
            }
            case 1: {
                // Unlike most types, Wave gets no LiveEffectItem, and it has the highest priority,
                // 10.
                this.program = new Wave(context);
                this.priority = 10;
                return;
            }
            case 2: {
                RGBLight rGBLight = new RGBLight(context);
                this.program = rGBLight;
                rGBLight.setLiveEffectItem(liveEffectItem);
                this.priority = 1;
                return;
            }
            case 3: {
                BreathLight breathLight = new BreathLight(context);
                this.program = breathLight;
                breathLight.setLiveEffectItem(liveEffectItem);
                this.priority = 1;
                return;
            }
            case 4: {
                Blooba blooba = new Blooba(context);
                this.program = blooba;
                blooba.setLiveEffectItem(liveEffectItem);
                this.priority = 2;
                return;
            }
            case 5: {
                // Like Wave, the Bezier clock is built from the context alone.
                this.program = new BezierClock(context);
                this.priority = 1;
                return;
            }
            case 6: {
                FootPrint footPrint = new FootPrint(context);
                this.program = footPrint;
                footPrint.setLiveEffectItem(liveEffectItem);
                this.priority = 2;
                return;
            }
            case 7: {
                NewtonCradle newtonCradle = new NewtonCradle(context);
                this.program = newtonCradle;
                newtonCradle.setLiveEffectItem(liveEffectItem);
                return;
            }
            case 8: {
                GifDrawHelper gifDrawHelper = new GifDrawHelper(context);
                this.program = gifDrawHelper;
                gifDrawHelper.setLiveEffectItem(liveEffectItem);
                // Explicitly 0, the same as the default set at the top of the constructor.
                this.priority = 0;
                return;
            }
            // Any other type leaves program null and priority 0, making this helper a no-op that
            // still carries the item's frame.
            default: {
            }
        }
    }

    /** Gravity reaches the particle effects only. */
    public final void setGravityValues(float[] values) {
        if (program instanceof ParticleProgram) {
            ((ParticleProgram) program).setGravityValues(values);
        }
    }
}
