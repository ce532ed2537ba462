package launcher.note10.launcher.billing;

import android.view.View;

/**
 * "Later" button of the prime rate dialogs (0: prime rate, 1: close-ad rate): nothing to do, the
 * dialog closes itself.
 */
final class PrimeController$2 implements View.OnClickListener {
    final int dialog;

    PrimeController$2(int dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    }
}
