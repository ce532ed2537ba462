package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import launcher.note10.launcher.R;

/**
 * Asks where the picked wallpaper goes: home screen (when available), lock screen or both; the
 * answer goes to listener (0 home, 1 lock, 2 both).
 */
public final class SetWallpaperDialog extends DialogFragment {
    public int messageRes;
    public RenmeRiaClickHandler listener;
    public boolean homeAvailable = true;
    private AlertDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] choices = homeAvailable
                ? new String[]{getString(R.string.set_wallpaper_home_screen), getString(R.string.set_wallpaper_lock_screen), getString(R.string.set_wallpaper_both)}
                : new String[]{getString(R.string.set_wallpaper_lock_screen), getString(R.string.set_wallpaper_both)};
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(messageRes)
                .setItems(choices, (d, which) -> {
                    if (listener != null) {
                        listener.loadNetworkWallpaper(homeAvailable ? which : which + 1);
                    }
                })
                .create();
        return dialog;
    }

    /** The choices follow homeAvailable (the dialog is made again when shown). */
    public void updateButtons() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
