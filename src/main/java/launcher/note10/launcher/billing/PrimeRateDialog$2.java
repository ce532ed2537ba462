/*
 * Second click handler in the same two-owner scheme as PrimeRateDialog$1, chosen by action. With
 * action 0, it calls the dialog's latter listener when present and then dismisses the dialog
 * whether or not a listener was set. With any other action, it stores the don't-show-again flag
 * when the activity's check box is ticked and opens PrimeActivity, leaving the activity open.
 */
package launcher.note10.launcher.billing;

import android.view.View;

import launcher.note10.launcher.prime.PrimeActivity;

import unnamed.PrefsHelper;

final class PrimeRateDialog$2 implements View.OnClickListener {
    public final int action;

    final Object owner;

    public PrimeRateDialog$2(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // action 0: owner is a PrimeRateDialog; otherwise an UpgradePrimeDialogActivity
        switch (this.action) {
            default:
                UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) this.owner;

                if (UpgradePrimeDialogActivity.getNoShowCheckBox(activity).isChecked()) {
                    PrefsHelper.getInstance(activity).putBoolean(Security.LAUNCHER_EXTRA_PRE_NAME, Security.PREF_NO_SHOW_POPUP_PRIME, true);
                }
                // The application context is passed here rather than the activity, and this branch
                // does not call finish.
                PrimeActivity.start(activity.getApplicationContext());
                return;
            case 0:
                PrimeRateDialog dialog = (PrimeRateDialog) this.owner;
                if (PrimeRateDialog.getLatterListener(dialog) != null) {
                    PrimeRateDialog.getLatterListener(dialog).onClick(view);
                }
                // This goes through PrimeRateDialog.dismiss, which swallows any exception thrown
                // by the framework dismiss.
                dialog.dismiss();
                return;
        }
    }
}
