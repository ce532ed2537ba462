/*
 * Shows a long toast with the prime purchase failure message when the Launcher-specific
 * purchase-fail broadcast arrives.
 */
package launcher.note10.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.ToastMaker;

final class PrimeDialogReceiver extends BroadcastReceiver {
    public PrimeDialogReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The expected action is Launcher's class name with the action string appended directly,
        // with no separator. The context must be a Launcher, or the cast fails.
        if (TextUtils.equals(intent.getAction(), Launcher.class.getName().concat("launcher.note10.launcher.SEND_PURCHASE_FAIL_INTENT"))) {
            ToastMaker.makeText((Launcher) context, R.string.prime_fail_msg, 1).show();
        }
    }
}
