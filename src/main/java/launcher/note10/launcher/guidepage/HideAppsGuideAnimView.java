/*
 * Shows an overlay that hints at a multi-finger upward swipe by sliding a finger image up and
 * fading it on an endless three-second loop. The close button, or a multi-finger shove that moves
 * up more than 200 pixels, calls dismiss. dismiss stores that the guide was shown, stops and
 * releases the animator, and removes the view from its parent. The shove also opens
 * HideAppsShowActivity. The attach and detach callbacks start and cancel the animator while it
 * still exists.
 */
package launcher.note10.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.note10.launcher.Insettable;
import launcher.note10.launcher.R;
import launcher.note10.launcher.gesture.ShoveGestureDetector;
import launcher.note10.launcher.hideapp.HideAppsShowActivity;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PrefsHelper;

public class HideAppsGuideAnimView extends ConstraintLayout implements Insettable {
    private View mFinger;
    private View mClose;
    private ValueAnimator mAnimator;
    private ShoveGestureDetector mShoveDetector;
    /**
     * The finger's full travel is 30% of the screen height; on a 2000px-tall screen it rises up to
     * 600px.
     */
    private final int mHeight;

    public HideAppsGuideAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideAppsGuideAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets this view receive touch events, and onTouchEvent then consumes them
        // so nothing behind the overlay reacts.
        setClickable(true);
        setFocusable(true);
        mHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.3f);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        mShoveDetector = new ShoveGestureDetector(getContext(), new ShoveListener());

        mFinger = findViewById(R.id.finger);
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(HideAppsGuideAnimView.this);
            }
        });

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        final TrapezoidInterpolator yInterpolator = new TrapezoidInterpolator(0.7f, 1.0f);
        final TrapezoidInterpolator alphaInterpolator = new TrapezoidInterpolator(0.0f, 0.9f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // The upward offset is the interpolated value times mHeight, so with an
                // interpolated value of 0.5 and mHeight of 600 the finger sits 300px above its
                // start.
                mFinger.setTranslationY(-yInterpolator.getInterpolation(fraction) * mHeight);
                mFinger.setAlpha(alphaInterpolator.getInterpolation(fraction));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFinger.setTranslationY(0);
                mFinger.setAlpha(1);
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private final class ShoveListener extends pl.droidsonroids.gif.i {
        private float mPrePixels;

        @Override
        public void onShoveBegin(ShoveGestureDetector detector) {
            mPrePixels = detector.getPrevAverageY();
        }

        @Override
        public void onShoveEnd(ShoveGestureDetector detector) {
            // 多指上滑超过 200px 时关闭引导并打开隐藏应用界面
            final float diffPixels = detector.getCurrAverageY() - mPrePixels;
            if (diffPixels > 200) {
            } else if (diffPixels < -200) {
                // dismiss runs first, so the guide is already recorded as shown and removed when
                // the hidden-apps screen opens.
                dismiss(HideAppsGuideAnimView.this);
                HideAppsShowActivity.startActivity((Activity) getContext());
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only events with two or more pointers reach the shove detector; single-finger touches go
        // through the normal handling.
        if (ev.getPointerCount() > 1) {
            mShoveDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mShoveDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public final void setInsets(Rect insets) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restarts the loop when the view is attached again; it stays stopped after dismiss,
        // because dismiss has nulled the animator.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public static void dismiss(HideAppsGuideAnimView view) {
        Context context = view.getContext();
        // Two flags are written, one through the app's own preference helper and one in the
        // default shared preferences. commit writes synchronously, so the choice is saved before
        // the view is removed.
        PrefsHelper.getInstance(context).put(
                PrefsHelper.getPrefName(context),
                "pre_already_show_hide_app_guide_page",
                true
        );
        PreferenceManager.getDefaultSharedPreferences(view.getContext())
                .edit()
                .putBoolean("pre_need_show_hide_app_guide_page", false)
                .commit();
        view.setVisibility(GONE);
        if (view.mAnimator != null) {
            view.mAnimator.cancel();
            view.mAnimator.removeAllListeners();
            view.mAnimator.removeAllUpdateListeners();
            view.mAnimator = null;
        }
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
