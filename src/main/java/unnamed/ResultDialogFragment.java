package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose confirm button (ClickRouter kind 14) marks it confirmed and tells its callback
 * the result (1) before it closes.
 */
public class ResultDialogFragment extends DialogFragment {
    public interface Callback {
        void notifyResult(int result);
    }

    public boolean confirmed;
    public Callback callback;
}
