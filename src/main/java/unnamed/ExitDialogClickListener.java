package unnamed;

import android.content.DialogInterface;

import launcher.note10.H5game.H5GameBrowser;

/**
 * The buttons of the "exit this game?" dialog. Kind 0 (yes) marks the game to close once the
 * dialog is gone (GameDismissListener finishes it); kind 1 (cancel) lets the game go on.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final H5GameBrowser activity;
    public final int kind;

    public ExitDialogClickListener(H5GameBrowser activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            activity.initialized = true;
        }
        dialog.dismiss();
    }
}
