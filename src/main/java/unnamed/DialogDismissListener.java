package unnamed;

import android.content.DialogInterface;

/**
 * The kid zone guide's "set as default home" dialog closing: nothing is kept, since the guide
 * checks both steps again each time it resumes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
