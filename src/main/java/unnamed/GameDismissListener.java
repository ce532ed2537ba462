/*
 * When the dialog closes, resumes the activity's web view. If the activity is marked initialized,
 * it finishes the activity and clears the mark, so a second dismissal does not finish it again.
 */
package unnamed;

import android.content.DialogInterface;

import launcher.note10.H5game.H5GameBrowser;

public final class GameDismissListener implements DialogInterface.OnDismissListener {
    public final H5GameBrowser activity;

    public GameDismissListener(H5GameBrowser activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        H5GameBrowser activity = this.activity;
        activity.webView.onResume();
        if (activity.initialized) {
            activity.finish();
            activity.initialized = false;
        }
    }
}
