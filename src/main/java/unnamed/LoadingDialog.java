package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionTabPage;
import com.android.customization.model.color.TabbedColorSectionController;

/**
 * A modal "loading" dialog: a spinner and a message line. The callers show and dismiss dialog
 * themselves and set the text of messageView. Without a dialog it also serves as a holder of a
 * value (CursorHelper's preferences), and as the end of a colour preview (ResultCallback; kind 1
 * the colour section TabbedColorSectionController, kind 0 its tab page ColorSectionTabPage): the section's tiles then show the selection.
 */
public final class LoadingDialog implements ResultCallback {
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

    /** What the holder holds. */
    public Object value;
    public int kind;
    public Object section;
    public ColorOption colorSet;
    public ColorOption otherColorSet;

    public LoadingDialog(SharedPreferences value) {
        this.context = null;
        this.activity = null;
        this.dialog = null;
        this.messageView = null;
        this.value = value;
    }

    public LoadingDialog(Object section, ColorOption colorSet, ColorOption otherColorSet, int kind) {
        this.context = null;
        this.activity = null;
        this.dialog = null;
        this.messageView = null;
        this.section = section;
        this.colorSet = colorSet;
        this.otherColorSet = otherColorSet;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        TabbedColorSectionController colorSection = kind == 1 ? (TabbedColorSectionController) section : ((ColorSectionTabPage) section).section;
        colorSection.mHandler.post(() -> {
            for (Object adapter : colorSection.H) {
                ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        Log.w("LoadingDialog", "Colour preview not written", error);
    }
}
