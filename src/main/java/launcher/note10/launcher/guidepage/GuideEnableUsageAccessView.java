/*
 * Plays a looping demo of a finger scrolling a settings list and tapping to turn on usage access,
 * using three stacked images: a scrolling background, a finger and a foreground overlay. After
 * inflation, onFinishInflate builds seven ValueAnimators and chains them in one AnimatorSet, and
 * some of them swap the images when they end. startAnim does nothing until inflation has built
 * that set. When the set finishes, its end listener restarts it one second later, so it loops
 * until destroy removes its listeners, cancels it and drops every animator.
 */
package launcher.note10.launcher.guidepage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

public class GuideEnableUsageAccessView extends FrameLayout {

    private ImageView ivBackground;
    private ImageView ivFinger;
    private ImageView ivForeground;

    private ValueAnimator scrollAnim;
    private ValueAnimator fingerMoveAnim1;
    private ValueAnimator fingerMoveAnim2;

    private ValueAnimator fingerClickAnim1;
    private ValueAnimator fingerClickAnim2;
    private ValueAnimator fingerClickAnim3;

    private ValueAnimator fingerLeave;

    private AnimatorSet animatorSet;

    public GuideEnableUsageAccessView(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideEnableUsageAccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Listeners come off before each cancel because cancelling an Android animator also fires
     * onAnimationEnd, which on the set would post another restart. Nulling the set makes any
     * restart already posted do nothing, because startAnim checks for null.
     */
    public final void destroy() {
        animatorSet.removeAllListeners();
        animatorSet.cancel();

        scrollAnim.removeAllListeners();
        scrollAnim.cancel();

        fingerMoveAnim1.removeAllUpdateListeners();
        fingerMoveAnim1.cancel();
        fingerMoveAnim2.removeAllUpdateListeners();
        fingerMoveAnim2.cancel();

        fingerClickAnim1.removeAllUpdateListeners();
        fingerClickAnim1.cancel();
        fingerClickAnim2.removeAllUpdateListeners();
        fingerClickAnim2.cancel();
        fingerClickAnim3.removeAllListeners();
        fingerClickAnim3.cancel();

        fingerLeave.removeAllUpdateListeners();
        fingerLeave.cancel();

        animatorSet = null;
        scrollAnim = null;
        fingerMoveAnim1 = null;
        fingerMoveAnim2 = null;
        fingerClickAnim1 = null;
        fingerClickAnim2 = null;
        fingerClickAnim3 = null;
        fingerLeave = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The layout must provide these three ids, since every animator below uses the views
        // without a null check.
        ivBackground = (ImageView) findViewById(R.id.iv_background);
        ivFinger = (ImageView) findViewById(R.id.iv_finger);
        ivForeground =  (ImageView) findViewById(R.id.iv_foreground);

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Distances are converted from dp, so the motion keeps the same proportions on every
        // screen density.
        float scrollDis = -Utilities.pxFromDp(90, dm);
        final float fingerScrollDis = -Utilities.pxFromDp(35, dm);
        scrollAnim = ValueAnimator.ofFloat(0, scrollDis);
        scrollAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivBackground.setTranslationY(dis);// ScrollView 背景滚动
                // The finger follows the background only while the offset is above -35dp. For
                // example, at -20dp the finger moves to -20dp, but at -50dp it keeps its last
                // position, so the finger stops near -35dp while the background goes on to -90dp.
                if (dis > fingerScrollDis) {
                    ivFinger.setTranslationY(dis);// 手指跟随滚动
                }
            }
        });

        float dis = -Utilities.pxFromDp(40, dm);
        fingerMoveAnim1 = ValueAnimator.ofFloat(0, dis);
        fingerMoveAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivFinger.setTranslationX(dis);// Finger 向左移动
            }
        });

        fingerClickAnim1 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(dis);// Finger 缩小动画
                ivFinger.setScaleY(dis);
            }
        });
        // The background picture changes at the moment of the "press".
        fingerClickAnim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivBackground.setImageResource(R.drawable.guide_enable_usage_access_scroll2);
            }
        });

        fingerClickAnim2 = ValueAnimator.ofFloat(0.9f, 1);
        fingerClickAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(dis);// Finger 放大动画
                ivFinger.setScaleY(dis);
            }
        });
        fingerClickAnim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivForeground.setImageResource(R.drawable.guide_enable_usage_access_foreground2);
            }
        });

        dis = Utilities.pxFromDp(14, dm);
        // This animator starts at -40dp, where fingerMoveAnim1 ended, so the finger does not jump;
        // it then ends 14dp to the right of its origin.
        fingerMoveAnim2 = ValueAnimator.ofFloat(-Utilities.pxFromDp(40, dm), dis);
        fingerMoveAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivFinger.setTranslationX(dis);// Finger 向右移动
            }
        });

        // This press has no matching release, so the finger stays at 0.9 scale until the next loop
        // resets it.
        fingerClickAnim3 = ValueAnimator.ofFloat(1, 0.9f);
        fingerClickAnim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                ivFinger.setScaleX(dis);// Finger 缩小动画
                ivFinger.setScaleY(dis);
            }
        });
        fingerClickAnim3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivForeground.setImageResource(R.drawable.guide_enable_usage_access_foreground3);
            }
        });

        fingerLeave = ValueAnimator.ofFloat(0, 150);
        fingerLeave.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float dis = (float) animation.getAnimatedValue();
                // Each frame adds the current animated value to the existing translation instead
                // of setting it, so the displacement builds up frame by frame and grows faster as
                // the value rises towards 150.
                ivFinger.setTranslationX(ivFinger.getTranslationX() + dis);// Finger 离开屏幕
                ivFinger.setTranslationY(ivFinger.getTranslationY() + dis);
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(scrollAnim, fingerMoveAnim1, fingerClickAnim1, fingerClickAnim2, fingerMoveAnim2, fingerClickAnim3, fingerLeave);
        // On an AnimatorSet this duration is applied to every child animation, so each of the
        // seven steps lasts one second and a full pass takes about seven seconds.
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Puts back every translation, scale and image changed in the last pass, so each
                // loop starts from the same first frame.
                ivFinger.setTranslationX(0);// 初始
                ivFinger.setTranslationY(0);
                ivFinger.setScaleY(1);
                ivFinger.setScaleX(1);
                ivBackground.setTranslationY(0);
                ivBackground.setImageResource(R.drawable.guide_enable_usage_access_scroll);
                ivForeground.setImageResource(R.drawable.guide_enable_usage_access_foreground);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 结束 1 秒后重新播放
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnim();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Before onFinishInflate, or after destroy, the set is null and this call does nothing.
     */
    public final void startAnim() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
