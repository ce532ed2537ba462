/*
 * Dialog dismiss handler whose action is chosen by the kind given at construction, with target
 * cast to the type that kind expects. Kind 0 resumes an H5GameBrowser's web view and, if its
 * initialized flag is set, finishes the browser and clears the flag. Kind 1 commits an
 * IconListPreference's selection. Any other kind finishes a RestoreBackupFileHandler.
 */
package unnamed;

import android.content.DialogInterface;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;

import launcher.note10.H5game.H5GameBrowser;
import launcher.note10.launcher.setting.pref.IconListPreference;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // target must be of the type that the chosen branch casts to, or onDismiss throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                H5GameBrowser browser = (H5GameBrowser) this.target;
                browser.webView.onResume();
                if (browser.initialized) {
                    browser.finish();
                    browser.initialized = false;
                    return;
                }
                return;
            case 1:
                IconListPreference.commitSelection((IconListPreference) this.target);
                return;
            default:
                RestoreBackupFileHandler handler = (RestoreBackupFileHandler) this.target;
                String tag = RestoreBackupFileHandler.TAG;
                handler.finish();
                return;
        }
    }
}
