/*
 * A shortcut-style launcher widget that spins an overlay icon while the launcher changes the
 * wallpaper, started by a tap or by a broadcast. onClick plays an intro set and then an endlessly
 * repeating turn, and starts the wallpaper load through a mode 0 listener. Each repeat checks
 * isAnimate, which onWallpaperChange or the network-failure broadcast clears. Once it is clear,
 * the spin ends on its current turn and stopAnimation fades the overlay out, and its end clears
 * the click guard. The receiver is created in init$2, and it and the registry entry are tied to
 * attach and detach.
 */
package launcher.note10.launcher.wallpaperchange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.graphics.LauncherIcons;
import launcher.note10.launcher.widget.custom.ShortcutStyleWidgetView;

import unnamed.RotationUpdateListener;
import unnamed.WallpaperChangeListener;
import unnamed.WallpaperChangeRegistry;

public class WallpaperChangeWidget extends ShortcutStyleWidgetView implements View.OnClickListener, WallpaperChangeListener {

	private Launcher mContext;
	private ImageView mIconView, mIconAnimaView;
	private AnimatorSet mAnimatorSet;
	private BroadcastReceiver mBroadcastReceiver;
	private FrameLayout mIconSize;
	/**
	 * Set on the first accepted click and cleared only by the mode 1 listener after stopAnimation
	 * ends, so a whole cycle runs before another click counts.
	 */
	private boolean hasClickAndRunning = false;
	/**
	 * True while the spin should keep repeating.
	 */
	private boolean isAnimate = false;
	final Handler handler = new Handler();
	
	public WallpaperChangeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final String getTitle() {return getResources().getString(R.string.wallpaper_change_widget);}
	
	@Override
	public final void init$2() {
		super.init$2();
		mContext = mLauncher;
        LayoutInflater.from(mContext).inflate(R.layout.widget_wallpaper_change, this);
        mIconSize = (FrameLayout) findViewById(R.id.wallpaper_icon_layout);
        mIconView = (ImageView) findViewById(R.id.wallpaper_icon_bg);
        mIconAnimaView = (ImageView) findViewById(R.id.wallpaper_icon_rotate_bg);
		mIconSize.setOnClickListener(this);
		// Points the shared drawable view at the clickable icon frame, so the padding set below
		// applies to it.
		mDrawableView = mIconSize;
		super.updateAppWidgetSize(null, 0, 0, 0, 0);
		
		// With a theme background the title gets a badged icon and the frame gets 9 dp padding.
		// Without one it gets a fully transparent color and no padding.
		final BitmapDrawable mIconPack = (BitmapDrawable)LauncherAppState.getInstance(mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
		if (mIconPack != null) {
			Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(mIconPack,Process.myUserHandle(), mContext, 23);
			mWidgetTitleView.setIcon(bitmap);
			int padding = Utilities.pxFromDp(9f, getResources().getDisplayMetrics());
			mDrawableView.setPadding(padding, padding, padding, padding);
		} else {
			ColorDrawable cd = new ColorDrawable(0);
			mWidgetTitleView.setIcon(cd);
			int padding = Utilities.pxFromDp(0f, getResources().getDisplayMetrics());
			mDrawableView.setPadding(padding, padding, padding, padding);
		}
		
		// The click action runs the same path as a tap; onClick never reads its view, so null is
		// fine. A network failure clears isAnimate so the spinner stops at its next repeat.
		mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            	String action = intent.getAction();
            	if (TextUtils.equals(action, "action_handle_click_change_wallpaper")) {
            		onClick(null);
            	} else if (TextUtils.equals(action, "pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK")) {
            		resetAnimate(WallpaperChangeWidget.this);
            	}
            }
        };
	}
	
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		try {
            final IntentFilter filter = new IntentFilter();
            filter.addAction("action_handle_click_change_wallpaper");
            filter.addAction("pie.launcher.note10.CHANGE_WALLPAPER_FAILED_NETWORK");
            // Not exported, so only broadcasts from this app reach the receiver. Any failure to
            // register is swallowed.
            ContextCompat.registerReceiver(mContext,mBroadcastReceiver, filter,ContextCompat.RECEIVER_NOT_EXPORTED);            
            WallpaperChangeRegistry.register(mContext, this);
        } catch(Exception e) {
        }
	}
	
	/**
	 * Copies the animator's current float onto the overlay's rotation; with the 0 to 360 animator
	 * from onClick this is one full turn per cycle.
	 */
	public static void applyRotation(WallpaperChangeWidget xx,ValueAnimator valueAnimator) {
        float rotation = (Float) valueAnimator.getAnimatedValue();
        xx.mIconAnimaView.setRotation(rotation);
    }
	
	public static boolean isAnimate(WallpaperChangeWidget xx) {
		return xx.isAnimate;
	}
	
	@Override
	public final void onClick(View v) {
		// One cycle at a time: the guard is set here before the isAnimate check and is reset only
		// by the mode 1 listener.
		if (hasClickAndRunning) return;
		hasClickAndRunning = true;
		if (isAnimate) return;
		
		Launcher.flagClickChangeWallpaper = true;
		if (isAnimate) {
			return;
		}
		
		mAnimatorSet = new AnimatorSet();
        // A 750 ms linear turn that repeats forever; only a repeat that finds isAnimate false ends
        // it.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 360f);
        mValueAnimator.setDuration(750);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.addUpdateListener(new RotationUpdateListener(this, 2));
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
        	@Override
        	public void onAnimationRepeat(Animator animation) {
        		super.onAnimationRepeat(animation);
        		// Repeat count 0 makes the current turn the last, and mode 1 is RESTART. The
        		// fade-out starts now, alongside that turn. Example: the spin begins 720 ms after
        		// the click and repeats at 1470 and 2220 ms. If the wallpaper is set at 2000 ms,
        		// the check at 2220 ms stops it.
        		if (!isAnimate(WallpaperChangeWidget.this)) {
        			mValueAnimator.setRepeatCount(0);
        			mValueAnimator.setRepeatMode(1);
        			stopAnimation();
        		}
        	}
        });
		
		
        // Intro: over 720 ms, accelerating, the overlay fades in while turning from -180 to 0
        // degrees, and the base icon turns 0 to 180.
        final ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mIconAnimaView, "alpha", 0f, 1f);
        animatorAlpha.setDuration(720);
        final ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(mIconAnimaView, "rotation", -180f, 0f);
        animatorRotate.setDuration(720);
        final ObjectAnimator animatorRotate2 = ObjectAnimator.ofFloat(mIconView, "rotation", 0f, 180f);
        animatorRotate2.setDuration(720);
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorAlpha, animatorRotate, animatorRotate2);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
			@Override
        	public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				getIconAnimaView(WallpaperChangeWidget.this).setVisibility(View.VISIBLE);
				getIconAnimaView(WallpaperChangeWidget.this).setRotation(-180f);
				getIconAnimaView(WallpaperChangeWidget.this).setAlpha(0f);
			}
			
			@Override
        	public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The base icon stays hidden during the spin; the mode 1 listener shows it again
                // when the fade-out starts.
                getIconView(WallpaperChangeWidget.this).setVisibility(View.INVISIBLE);
        	}
        });

        // The intro plays first, then the spin. The mode 0 listener starts the wallpaper load as
        // the whole set starts, so loading overlaps the intro.
        mAnimatorSet.playSequentially(set, mValueAnimator);
        mAnimatorSet.addListener(new WallpaperChangeAnimatorListener(this, 0));
        isAnimate = true;
        // Clears any earlier pending callback so that only one 10-second WallpaperChangeTimeout is
        // pending at a time.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new WallpaperChangeTimeout(this, 1), 10000L);
        mAnimatorSet.start();
	}
	
	public static ImageView getIconAnimaView(WallpaperChangeWidget xx) {
		return xx.mIconAnimaView;
	}
	
	public static ImageView getIconView(WallpaperChangeWidget xx) {
		return xx.mIconView;
	}
	
	public static void resetClickAndRunning(WallpaperChangeWidget xx) {
		xx.hasClickAndRunning = false;
	}
	
	/**
	 * Clearing the flag makes the spin's next repeat end it and start stopAnimation.
	 */
	public static void resetAnimate(WallpaperChangeWidget xx) {
		xx.isAnimate = false;
	}
	
	/**
	 * Over 400 ms the overlay fades from 1 to 0. Over 520 ms the base icon makes a full turn and
	 * goes from alpha 0.5 to 1. The mode 1 listener reopens clicks only after the longest of
	 * these, 520 ms.
	 */
	public final void stopAnimation() {
		final ObjectAnimator animatorAlpha2 = ObjectAnimator.ofFloat(mIconAnimaView, "alpha", 1f, 0f);
        animatorAlpha2.setDuration(400);
		final ObjectAnimator animatorRotate3 = ObjectAnimator.ofFloat(mIconView, "rotation", 0f, 360f);
        animatorRotate3.setDuration(520);
        final ObjectAnimator animatorAlpha3 = ObjectAnimator.ofFloat(mIconView, "alpha", 0.5f, 1f);
        animatorAlpha3.setDuration(520);
        final AnimatorSet set2 = new AnimatorSet();
        set2.playTogether(animatorAlpha2, animatorAlpha3, animatorRotate3);
		set2.setInterpolator(new LinearInterpolator());
        set2.addListener(new WallpaperChangeAnimatorListener(this, 1));
        set2.start();
        
	}
	
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		WallpaperChangeRegistry.unregister(this);
		try{
			// Unregistering a receiver that never registered throws IllegalArgumentException,
			// which is swallowed here.
			getContext().unregisterReceiver(mBroadcastReceiver);
		}catch(Exception e){}
	}

	@Override
	public final void updateThemeChange() {
		final BitmapDrawable mIconPack = (BitmapDrawable)LauncherAppState.getInstance(mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
		if (mIconPack != null) {
			Bitmap bitmap = LauncherIcons.createBadgedIconBitmap(mIconPack,Process.myUserHandle(), mContext, 23);
			mWidgetTitleView.setIcon(bitmap);
			int padding = Utilities.pxFromDp(9f, getResources().getDisplayMetrics());
			mDrawableView.setPadding(padding, padding, padding, padding);
		} else {
			ColorDrawable cd = new ColorDrawable(0);
			mWidgetTitleView.setIcon(cd);
			int padding = Utilities.pxFromDp(0f, getResources().getDisplayMetrics());
			mDrawableView.setPadding(padding, padding, padding, padding);
		}
	}

	@Override
	public final void onWallpaperChange() {
		// The wallpaper has changed, so the spin stops at its next repeat.
		isAnimate = false;
	}

}
