/*
 * Hosts the OpenGL ES 2 surface that LiveEffectRender draws on, and passes touches, page changes,
 * screen and wallpaper events and gravity values to it. setLiveEffectItems turns the chosen
 * effects into drawable ones, hands them to the renderer, and then shows or hides the view;
 * setVisibility in turn resumes or pauses rendering. mNeedDraw and mStart together make a resume
 * happen only when there is something to draw and rendering is not already running. After destroy
 * the renderer field is null, and every forwarding method then does nothing.
 */
package launcher.note10.launcher.liveEffect;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.ArrayList;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.liveEffect.particle.ParticleItem;
import launcher.note10.launcher.liveEffect.particle.PictureParticleItem;
import launcher.note10.launcher.liveEffect.wave.WaveItem;

import pl.droidsonroids.gif.i;

public class LiveEffectGLSurfaceView extends GLSurfaceView implements Insettable {

    private LiveEffectRender mLiveEffectRender;
    private final int[] mLocationOnScreen = new int[2];
    private boolean mNeedDraw;
    private boolean mStart;

    // 生命周期
    public LiveEffectGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEGLContextClientVersion(2);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no stencil
        // buffer.
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        SurfaceHolder holder = this.getHolder();
        holder.setFormat(-3);
        this.setZOrderOnTop(false);
        // With setZOrderOnTop false, the media-overlay order puts this surface above regular
        // surface views in the window but still behind the window itself.
        this.setZOrderMediaOverlay(true);
        // Keeps the EGL context through pauses where the device allows it, so toggling visibility
        // need not rebuild GL state.
        this.setPreserveEGLContextOnPause(true);
        this.mLiveEffectRender = new LiveEffectRender(context);
        this.setRenderer(this.mLiveEffectRender);
    }

    /**
     * Releases the renderer and clears the field, so every later forwarding call is skipped by its
     * null check.
     */
    public final void destroy() {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            mLiveEffectRender.destroy();
            this.mLiveEffectRender = null;
        }

    }

    // x轴y轴
    public final void handleClick(float x, float y) {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            // 获取一个控件相对于屏幕左上角(0 , 0)的坐标
            getLocationOnScreen(this.mLocationOnScreen);
            mLiveEffectRender.handleClick(x, y, this.mLocationOnScreen);
        }
    }

    // 触摸事件
    public final void handleTouchEvent(MotionEvent event) {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            // 获取一个控件相对于屏幕左上角(0 , 0)的坐标
            getLocationOnScreen(this.mLocationOnScreen);
            mLiveEffectRender.handleTouchEvent(event, this.mLocationOnScreen);
        }
    }

    // 页面变化
    public final void onPageChange(int currentPage, int pageSize, int homeScreenIndex) {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPageChange(currentPage, pageSize, homeScreenIndex);
        }

    }

    // 暂停
    @Override
    public final void onPause() {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onPause();
        }

        // The renderer pauses before the GL thread does. mStart is cleared so that a later
        // onResume can start rendering again.
        super.onPause();
        this.mStart = false;
    }


    @Override
    public final void onResume() {
        // Resumes only when effects are set and rendering is not already running, so repeated
        // VISIBLE calls, or a resume with no effects, do nothing.
        if (this.mNeedDraw && !this.mStart) {
            LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
            if (mLiveEffectRender != null) {
                mLiveEffectRender.onResume();
            }

            super.onResume();
            this.mStart = true;
        }

    }


    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onScreenStateChanged(screenState);
        }

    }


    public final void onWallpaperChange() {
        LiveEffectRender mLiveEffectRender = this.mLiveEffectRender;
        if (mLiveEffectRender != null) {
            mLiveEffectRender.onWallpaperChange();
        }

    }


    /**
     * Insets have no effect on this view.
     */
    @Override
    public final void setInsets(Rect rect) {
    }

    public final void setLiveEffectItem(LiveEffectItem item) {
        ArrayList<LiveEffectItem> items = null;
        if (item != null) {
            items = new ArrayList<>();
            items.add(item);
        }

        this.setLiveEffectItems(items);
    }

    public final void setLiveEffectItems(ArrayList<LiveEffectItem> liveEffectItems) {
        // Builds a new list and never changes the caller's list; a null argument gives an empty
        // one.
        ArrayList<LiveEffectItem> newEffectItems = new ArrayList<LiveEffectItem>();
        if (liveEffectItems != null) {
            for (LiveEffectItem item : liveEffectItems) {
                // A family item stands for a group and is replaced by the group member whose name
                // is saved in preferences. The defaults are rain for weather, leaves0 for leaves
                // and firefly for animals.
                if (item instanceof WeatherItem) {
                    ArrayList<LiveEffectItem> weatherItems = LiveEffectItemHelper.getWeatherItems();
                    String name = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("pref_weather_live_effect_name", "rain");
                    item = LiveEffectItemHelper.getItemByName(name, weatherItems);
                } else if (item instanceof FlowerItem) {
                    ArrayList<LiveEffectItem> flowerItems = LiveEffectItemHelper.getFlowerItems();
                    String name = i.getPrefFlowerLiveEffectName(this.getContext());
                    item = LiveEffectItemHelper.getItemByName(name, flowerItems);
                } else if (item instanceof LeavesItem) {
                    ArrayList<LiveEffectItem> leavesItems = LiveEffectItemHelper.getLeavesItems();
                    String name = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("pref_leaves_live_effect_name", "leaves0");
                    item = LiveEffectItemHelper.getItemByName(name, leavesItems);
                } else if (item instanceof AnimalsItem) {
                    ArrayList<LiveEffectItem> animalsItems = LiveEffectItemHelper.getsAnimalsItems();
                    String name = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("pref_animals_live_effect_name", "firefly");
                    item = LiveEffectItemHelper.getItemByName(name, animalsItems);
                }
                // Only particle, wave and picture particle items are drawn on this surface; all
                // others are skipped. A null item, for example from a failed name lookup, fails
                // every instanceof test and is skipped too.
                if (!(item instanceof ParticleItem) && !(item instanceof WaveItem) && !(item instanceof PictureParticleItem)) {
                    continue;
                }

                newEffectItems.add(item);
            }
        }

        // The renderer gets the filtered list even when it is empty.
        if (this.mLiveEffectRender != null) {
            this.mLiveEffectRender.setLiveEffectItems(newEffectItems);
        }

        // mNeedDraw is set before setVisibility because the override below calls onResume, which
        // checks this flag.
        if (newEffectItems.size() > 0) {
            this.mNeedDraw = true;
            this.setVisibility(View.VISIBLE);
        } else {
            this.mNeedDraw = false;
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // 0 and 8 are View.VISIBLE and View.GONE; INVISIBLE changes neither the renderer nor the
        // GL thread.
        if (visibility == 0) {
            this.onResume();
        } else if (visibility == 8) {
            this.onPause();
        }

    }



    public final void setGravityValues(float[] values) {
        if (this.mLiveEffectRender != null) {
            this.mLiveEffectRender.setGravityValues(values);
        }
    }
}
