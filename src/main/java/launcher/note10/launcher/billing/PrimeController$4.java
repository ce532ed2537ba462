package launcher.note10.launcher.billing;

import android.view.View;

/** "Later" button of the prime rate dialog: nothing to do, the dialog closes itself. */
final class PrimeController$4 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
