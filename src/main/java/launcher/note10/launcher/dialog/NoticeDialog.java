/*
 * Shows a notice dialog four fifths of the screen wide. Cancel dismisses it, and ok is handed to a
 * listener set through setOnOkClickListener.
 */
package launcher.note10.launcher.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.note10.launcher.R;

import launcher.note10.launcher.Launcher;

/**
 * Dialog showing a notice with ok and cancel buttons.
 */
public final class NoticeDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancel;
    private OnOkClickListener onOkClickListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog_layout);

        final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        final TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The width is set on the window in onCreate, after setContentView. Example: a display
        // 1080 pixels wide gives 1080*4/5 = 864 pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5);
        getWindow().setAttributes(lp);
    }

    /**
     * Needs a Launcher as context and uses the quick_option_dialog style.
     */
    public NoticeDialog(@NonNull Launcher launcher) {
        super(launcher, R.style.quick_option_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok: {
                // Ok does not dismiss the dialog; the listener must do that if needed. With no
                // listener set, the click does nothing.
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
                break;
            }
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
        }
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
