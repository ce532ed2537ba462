/*
 * Bottom-sheet dialog fragment whose window does not dim the content behind it; since
 * onCreateDialog is final, subclasses keep this.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DimlessBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, so the dim amount is only set when a window exists.
        if (window != null) {
            window.setDimAmount(0f);
        }
        return dialog;
    }
}
