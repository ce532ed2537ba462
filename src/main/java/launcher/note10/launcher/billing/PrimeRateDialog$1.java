/*
 * Handles clicks for two kinds of owner, chosen by the int action. With action 0, the owner is a
 * PrimeRateDialog, and the click is passed to that dialog's rate listener if one is set. With any
 * other action, the owner is an UpgradePrimeDialogActivity: the don't-show-again choice is stored
 * when its check box is ticked, and the activity is then closed.
 */
package launcher.note10.launcher.billing;

import android.view.View;

import unnamed.PrefsHelper;

final class PrimeRateDialog$1 implements View.OnClickListener {
    public final int action;

    /**
     * Typed as Object because it holds either owner type, and each branch casts it to the one it
     * expects.
     */
    final Object owner;

    public PrimeRateDialog$1(Object owner, int action) {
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

                activity.finish();
                return;
            case 0:
                PrimeRateDialog dialog = (PrimeRateDialog) this.owner;
                // The callers in Security call show before setRateClickListener, so the listener
                // is looked up at click time and may still be null.
                if (PrimeRateDialog.getRateListener(dialog) != null) {
                    PrimeRateDialog.getRateListener(dialog).onClick(view);
                }
                return;
        }
    }
}
