/*
 * A dialog whose content comes from a layout the caller supplies; the layout must hold rate and
 * latter views, because both get click handlers without a null check. The constructor wires those
 * views to PrimeRateDialog$1 and PrimeRateDialog$2 with action 0. The handlers read the two
 * listener fields through the static getters when a click happens, so listeners set after
 * construction, even after show, still take effect.
 */
package launcher.note10.launcher.billing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import launcher.note10.launcher.R;

/**
 * Dialog asking the user to rate the app.
 */
public final class PrimeRateDialog extends Dialog {
    /**
     * Both fields start null until a setter runs, and the click handlers skip a null listener.
     */
    private View.OnClickListener rateListener;
    private View.OnClickListener latterListener;

    public PrimeRateDialog(@NonNull Activity activity, int layout) {
        super(activity, R.style.HoloLightAlertDialog);
        setContentView(layout);
        LinearLayout background = findViewById(R.id.rate_background);

        TextView rate = findViewById(R.id.rate);
        TextView latter = findViewById(R.id.latter);

        TextView title = findViewById(R.id.rate_title);
        TextView message = findViewById(R.id.rate_msg);

        TextView rate_ad = findViewById(R.id.latter);
        rate.setOnClickListener(new PrimeRateDialog$1(this, 0));

        rate_ad.setOnClickListener(new PrimeRateDialog$2(this, 0));
    }

    /**
     * Static accessors let the separate handler classes read these private fields without a
     * reference to any other state.
     */
    public static View.OnClickListener getLatterListener(PrimeRateDialog dialog) {
        return dialog.latterListener;
    }

    public static View.OnClickListener getRateListener(PrimeRateDialog dialog) {
        return dialog.rateListener;
    }

    public final void setRateClickListener(View.OnClickListener listener) {
        rateListener = listener;
    }

    public final void setLatterClickListener(View.OnClickListener onClickListener) {
        latterListener = onClickListener;
    }

    @Override
    public final void dismiss() {
        // Any exception from the framework dismiss is ignored, so callers never see a failure
        // here.
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }
}
