package unnamed;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A modal "loading" dialog: a spinner and a message line. The callers show and dismiss dialog
 * themselves and set the text of messageView.
 */
public final class LoadingDialog {
    public final Context context;
    public final Context activity;
    public final AlertDialog dialog;
    public final TextView messageView;

    public LoadingDialog(Context context) {
        this.context = context;
        this.activity = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setPadding(pad, pad, pad, pad);
        content.setGravity(android.view.Gravity.CENTER_VERTICAL);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        content.addView(messageView);
        dialog = new AlertDialog.Builder(context).setView(content).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(false);
    }
}
