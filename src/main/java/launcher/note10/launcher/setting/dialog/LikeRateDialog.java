/*
 * A dialog that inflates like_rate_emoji_dialog and passes taps on its two text buttons to
 * callbacks the caller supplies. Callers register the callbacks through the two setters. Each
 * click handler reads the current field through a static getter when the tap happens, so a
 * callback can be set before or after the dialog is shown. If no callback is registered, the tap
 * does nothing.
 */
package launcher.note10.launcher.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import launcher.note10.launcher.R;

public final class LikeRateDialog extends Dialog{

    private TextView goButton;

    private TextView mFeedbackButton;

    /**
     * Callback for the like_go_to_rate view. It runs on the main thread from that view's click
     * handler.
     */
    public interface OnGoButtonOnclickListener{
        void onGoButtonClick();
    }

    private LikeRateDialog.OnGoButtonOnclickListener onGoButtonOnclickListener;

    public interface OnFeedbackButtonOnclickListener{
        void onFeedbackButtonClick();
    }

    private LikeRateDialog.OnFeedbackButtonOnclickListener onFeedbackButtonOnclickListener;

    /**
     * These static accessors read the callback fields of the given dialog. The anonymous click
     * handlers in onCreate go through them rather than reading the fields directly.
     */
    public static LikeRateDialog.OnFeedbackButtonOnclickListener getFeedbackButtonOnclickListener(LikeRateDialog likeRateDialog) {
        return likeRateDialog.onFeedbackButtonOnclickListener;
    }

    public static OnGoButtonOnclickListener getGoButtonOnclickListener(LikeRateDialog likeRateDialog) {
        return likeRateDialog.onGoButtonOnclickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise they find no
        // views, and the setOnClickListener calls fail on null.
        setContentView(R.layout.like_rate_emoji_dialog);

        goButton = findViewById(R.id.like_go_to_rate);
        mFeedbackButton = findViewById(R.id.feedback);

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getGoButtonOnclickListener(LikeRateDialog.this) != null) {
                    getGoButtonOnclickListener(LikeRateDialog.this).onGoButtonClick();
                }
            }
        });

        mFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getFeedbackButtonOnclickListener(LikeRateDialog.this) != null) {
                    getFeedbackButtonOnclickListener(LikeRateDialog.this).onFeedbackButtonClick();
                }
            }
        });

    }

    public LikeRateDialog(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier feedback callback. Passing null leaves the feedback button visible but
     * makes its taps do nothing.
     */
    public final void setFeedbackButtonOnclickListener(LikeRateDialog.OnFeedbackButtonOnclickListener feedbackButtonOnclickListener) {
        onFeedbackButtonOnclickListener = feedbackButtonOnclickListener;
    }

    public final void setGoButtonOnclickListener(LikeRateDialog.OnGoButtonOnclickListener goButtonOnclickListener) {
        onGoButtonOnclickListener = goButtonOnclickListener;
    }
}
