/*
 * Shows a guide card on granting usage access. The card pops in 800 ms after creation and closes
 * when the root or the Got it text is tapped. onCreate hides the card at half scale, builds a 150
 * ms linear animator from 0.5 to 1 and posts a delayed runnable that holds this activity.
 * onDestroy stops the guide view's animations and cancels and nulls the enter animator. Static
 * getters expose the card, the animator and the guide view to other classes in the package.
 */
package launcher.note10.launcher.guidepage;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import launcher.note10.launcher.R;

public class GuideEnableUsageAccessActivity extends Activity implements  View.OnClickListener {

    private LinearLayout llRoot;
    private LinearLayout centerView;
    private static final long DURATION = 150L;

    private ValueAnimator valueAnimator;
    private TextView tvGotit;
    private GuideEnableUsageAccessView guideEnableUsageAccessView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_enable_usage_access);
        llRoot = findViewById(R.id.ll_root);
        centerView = findViewById(R.id.ll_center);
        tvGotit = findViewById(R.id.tv_got_it);
        guideEnableUsageAccessView = findViewById(R.id.guide_enable_usage_access_view);
        llRoot.setOnClickListener(this);
        tvGotit.setOnClickListener(this);
        // The card stays invisible at half size until it enters, which matches the animator's 0.5
        // start.
        centerView.setAlpha(0);
        centerView.setScaleX(0.5f);
        centerView.setScaleY(0.5f);
        valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
        valueAnimator.addUpdateListener(new RippleAnimView$2(this, 1));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(DURATION);
        // The runnable runs 800 ms after onCreate from the card view's message queue.
        centerView.postDelayed(new GuideEnableUsageAccessView$11$1(this, 1), 800);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The guide view's animators stop first. The enter animator is then cancelled and nulled,
        // so getValueAnimator returns null afterward.
        guideEnableUsageAccessView.destroy();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.cancel();
        valueAnimator = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Either tap target closes the guide, and other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_root:
            case R.id.tv_got_it:
                finish();
                break;
        }
    }
    
    @Override
    public final void finish() {
        super.finish();
        // Zero enter and exit animations right after finish close the guide without a window
        // transition.
        overridePendingTransition(0, 0);
    }

    public static LinearLayout getCenterView(final GuideEnableUsageAccessActivity _this) {
        return _this.centerView;
    }

    public static ValueAnimator getValueAnimator(final GuideEnableUsageAccessActivity _this) {
        return _this.valueAnimator;
    }

    public static GuideEnableUsageAccessView getGuideEnableUsageAccessView(final GuideEnableUsageAccessActivity _this) {
        return _this.guideEnableUsageAccessView;
    }
}
