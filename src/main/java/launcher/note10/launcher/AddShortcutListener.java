package launcher.note10.launcher;

import android.content.DialogInterface;

/** The confirm button of the add-function dialog: sends the function to the launcher and closes. */
final class AddShortcutListener implements DialogInterface.OnClickListener {
    final FunctionSelectActivity activity;
    final FunctionBean item;

    AddShortcutListener(FunctionSelectActivity activity, FunctionBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FunctionSelectActivity.addShortcut(activity, item);
        activity.finish();
    }
}
