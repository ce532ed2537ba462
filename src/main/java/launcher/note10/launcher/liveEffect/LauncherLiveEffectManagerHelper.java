/*
 * Keeps the launcher's animated wallpaper effects in step with the launcher: a GL surface view, a
 * plain surface view and a finger-slide animation view. onLauncherFinishBind builds and attaches
 * the views, and the other lifecycle, page, touch, click and sensor calls are passed to whichever
 * views exist. Effects stay on for 20 seconds after the last touch or resume, then a delayed
 * runnable fires; needResumeEffect records a pause so the next touch-down can resume them. Touches
 * are ignored until binding has finished.
 */
package launcher.note10.launcher.liveEffect;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.R;
import launcher.note10.launcher.fingerslideanim.FingerSlideAnimView;
import launcher.note10.launcher.fingerslideanim.MagicFingerItemHelper;
import launcher.note10.launcher.util.Slog;

import pl.droidsonroids.gif.i;

import unnamed.CommonUtils;
import unnamed.DispatchRunnable2;
import unnamed.PrefsHelper;

public final class LauncherLiveEffectManagerHelper {

    private final Launcher launcher;
    private LiveEffectGLSurfaceView liveEffectGLSurfaceView;
    private LiveEffectSurfaceView liveEffectSurfaceView;
    /**
     * Posted by stopEffectDelayed and cancelled by onPause; built around this helper.
     */
    private final DispatchRunnable2 stopEffectRunnable;
    private FingerSlideAnimView fingerAnimView;
    /**
     * Set by pauseEffectViews, cleared by resumeEffect and onPause, so only a pause made while the
     * launcher is in front is undone by a touch.
     */
    private boolean needResumeEffect;
    /**
     * Set only at the end of onLauncherFinishBind, after the views exist and have their items.
     */
    private boolean init;


    public LauncherLiveEffectManagerHelper(Launcher launcher) {
        this.launcher = launcher;
        stopEffectRunnable = new DispatchRunnable2(this, 14);
    }

    // Pauses both effect views while the launcher is in front; the next touch resumes them.
    public static void pauseEffectViews(LauncherLiveEffectManagerHelper launcherLiveEffectManagerHelper) {
        if (!launcherLiveEffectManagerHelper.launcher.mPaused) {
            if (launcherLiveEffectManagerHelper.liveEffectGLSurfaceView != null) {
                launcherLiveEffectManagerHelper.liveEffectGLSurfaceView.onPause();
            }
            if (launcherLiveEffectManagerHelper.liveEffectSurfaceView != null) {
                launcherLiveEffectManagerHelper.liveEffectSurfaceView.onPause();
            }
            launcherLiveEffectManagerHelper.needResumeEffect = true;
        }
    }

    public void changeLiveEffectItem() {
        // Both views must exist; before binding this does nothing.
        if (liveEffectGLSurfaceView == null || liveEffectSurfaceView == null) return;
        // Order is live, edge, photo; each name is read from preferences, with "none" as the
        // default for edge and photo.
        ArrayList<LiveEffectItem> arrayList = new ArrayList();
        ArrayList<LiveEffectItem> liveEffectItems = LiveEffectItemHelper.getLiveItems();
        arrayList.add(LiveEffectItemHelper.getItemByName(i.getPrefLiveEffectName(launcher),liveEffectItems));
        ArrayList<LiveEffectItem> edgeEffectItems = LiveEffectItemHelper.getEdgeItems();
        arrayList.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_edge_effect_name","none"),edgeEffectItems));
        ArrayList<LiveEffectItem> photoEffectItems = LiveEffectItemHelper.getPhotoItems();
        arrayList.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_photo_effect_name","none"),photoEffectItems));
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.setLiveEffectItems(arrayList);
        }
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.setLiveEffectItems(arrayList);
        }
    }

    /**
     * Each view that exists receives the same list instance.
     */
    public void changeLiveEffectItem(ArrayList<LiveEffectItem> arrayList) {
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.setLiveEffectItems(arrayList);
        }
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.setLiveEffectItems(arrayList);
        }
    }


    public void dispatchTouchEvent(MotionEvent motionEvent) {
        if (!init) return;
        // A disabled finger view still gets touches while its random animation flag is set.
        if (fingerAnimView != null && (fingerAnimView.getEnable() | fingerAnimView.getRandomAnimFlag())) {
            fingerAnimView.onTouchEvent(motionEvent);
        }
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.handleTouchEvent(motionEvent);
        }
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.handleTouchEvent(motionEvent);
        }
        // When any effect is selected, touch-down resumes paused effects and touch-up restarts the
        // 20-second countdown.
        if (isEnableEffect()) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    resumeEffect();
                    break;
                case MotionEvent.ACTION_UP:
                    stopEffectDelayed();
                    break;
            }
        }
    }

    public FingerSlideAnimView getFingerAnimView() {
        return fingerAnimView;
    }

    public void handlerClick(float x, float y) {
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.handleClick(x, y);
        }
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.handleClick(x, y);
        }
    }

    /**
     * Returns true when at least one of the three selected effects is named something other than
     * "none". Example: live "none", edge a real effect, photo "none" gives true & false & true =
     * false, so the method returns true.
     */
    public boolean isEnableEffect() {
        ArrayList<LiveEffectItem> liveEffectItems = LiveEffectItemHelper.getLiveItems();
        boolean enable = TextUtils.equals("none", LiveEffectItemHelper.getItemByName(i.getPrefLiveEffectName(launcher),liveEffectItems).getName());
        ArrayList<LiveEffectItem> edgeEffectItems = LiveEffectItemHelper.getEdgeItems();
        enable &= TextUtils.equals("none", LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_edge_effect_name","none"),edgeEffectItems).getName());
        ArrayList<LiveEffectItem> photoEffectItems = LiveEffectItemHelper.getPhotoItems();
        enable &= TextUtils.equals("none", LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_photo_effect_name","none"),photoEffectItems).getName());
        return !enable;
    }

    public void onDestroy() {
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.destroy();
        }
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.destroy();
        }
    }

    public void onLauncherFinishBind() {
        int i = Slog.logLevel;
        // The views are inflated against the root view for layout parameters only; they are added
        // below.
        liveEffectGLSurfaceView = (LiveEffectGLSurfaceView) launcher.getLayoutInflater().inflate(R.layout.live_effect_glsurfaceview, launcher.getRootView(), false);
        liveEffectSurfaceView = (LiveEffectSurfaceView) launcher.getLayoutInflater().inflate(R.layout.live_effect_surfaceview, launcher.getRootView(), false);
        fingerAnimView = (FingerSlideAnimView) launcher.getLayoutInflater().inflate(R.layout.effect_finger_anima_view, launcher.getRootView(), false);
        // Adding both at index 0 puts them behind the existing children, with the plain surface
        // view lowest; the finger view is appended on top.
        launcher.getRootView().addView(liveEffectGLSurfaceView, 0);
        launcher.getRootView().addView(liveEffectSurfaceView, 0);
        launcher.getRootView().addView(fingerAnimView);
        launcher.getWorkspace().setScrollListener(fingerAnimView);
        String fingerPositionName = PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_magic_finger_position_name", "none");
        // With no finger position chosen the view is disabled but still started with the "none"
        // item.
        if ("none".equals(fingerPositionName)) {
            if(fingerAnimView!=null) fingerAnimView.setEnabled(false);
            if(fingerAnimView!=null)fingerAnimView.setResourceIDsWithAnim(MagicFingerItemHelper.getMagicFingerItemByName(fingerPositionName), false);
            if(fingerAnimView!=null)fingerAnimView.start();
        } else {
            if(fingerAnimView!=null) fingerAnimView.setEnabled(true);
            if(fingerAnimView!=null)fingerAnimView.initMagicFingerItems(fingerPositionName);
            if(fingerAnimView!=null)fingerAnimView.start();
        }

        // Stores today's date whenever the saved check day differs, so this write happens at most
        // once per day.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        if (!CommonUtils.areEqual(dateStr, PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_magic_finger_check_day", ""))) {
            PrefsHelper.getInstance(launcher).putString(PrefsHelper.getPrefsName(launcher), "pref_magic_finger_check_day", dateStr);
        }
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.setOnRequestIconLocationListener(launcher);
        }
        // Items must be set before starting and resuming the views; init is raised last so touches
        // reach fully set-up views.
        changeLiveEffectItem();
        onStart();
        onResume();
        init = true;
    }

    public void onPageChange(int page, int viewCount, int formerPage) {
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.onPageChange(page, viewCount, formerPage);
        }
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.onPageChange(page, viewCount, formerPage);
        }
    }

    public void onPause() {
        // Everything here depends on the GL view, so before binding a pause has no effect.
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.onPause();
            if (liveEffectSurfaceView != null) {
                liveEffectSurfaceView.onPause();
            }
            // Cleared so that a touch after the launcher returns does not resume effects a second
            // time; onResume restarts them instead.
            needResumeEffect = false;
            Handler handler = launcher.getRootView().getHandler();
            if (handler != null) {
                // The pending delayed runnable is dropped while paused; the handler can be null
                // when the root view is detached.
                handler.removeCallbacks(stopEffectRunnable);
            }
        }
    }

    public void onResume() {
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.onResume();
            if (liveEffectSurfaceView != null) {
                liveEffectSurfaceView.onResume();
            }
            // Starts the 20-second countdown again when at least one effect is selected.
            if (isEnableEffect()) {
                stopEffectDelayed();
            }
        }
    }

    public void onStart() {
        // Only the plain surface view takes start and stop calls.
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.onStart();
        }
    }

    public void onStop() {
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.onStop();
        }
    }

    public void onWallpaperChange() {
        // Only the GL view is told about wallpaper changes.
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.onWallpaperChange();
        }
    }

    public void resumeEffect() {
        if (needResumeEffect) {
            if (liveEffectGLSurfaceView != null) {
                liveEffectGLSurfaceView.onResume();
            }
            if (liveEffectSurfaceView != null) {
                liveEffectSurfaceView.onResume();
            }
            // Cleared before rescheduling, so later touch-downs do nothing until the effects are
            // paused again.
            needResumeEffect = false;
            stopEffectDelayed();
        }
    }

    public void stopEffectDelayed() {
        // Removing first keeps at most one pending post, so each call restarts the full 20000 ms
        // (20 s) delay.
        launcher.getRootView().removeCallbacks(stopEffectRunnable);
        launcher.getRootView().postDelayed(stopEffectRunnable, 20000);
    }

    /** Gravity from the accelerometer, for the particles that follow it. */
    public void onSensorChanged(float[] gravity) {
        if (liveEffectGLSurfaceView != null) {
            liveEffectGLSurfaceView.setGravityValues(gravity);
        }
    }

    /** Adds the effect views and starts the saved effects, once, after the launcher's first bind. */
    public static void startLiveEffect(LauncherLiveEffectManagerHelper helper) {
        // A null finger view marks that binding has not happened yet.
        if (helper.fingerAnimView == null) {
            helper.onLauncherFinishBind();
        }
    }
}
