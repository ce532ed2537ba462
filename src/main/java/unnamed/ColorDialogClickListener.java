/*
 * Reads the colour from the picker layout at click time and hands it to the dialog's colour
 * listener when one is set. The dialog is then dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerLayout;

/** Done on the custom colour page (kind 0): the colour dialog takes the colour picked there. */
public final class ColorDialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final ColorPickerDialog dialog;
    private final ColorPickerLayout layout;

    public ColorDialogClickListener(int kind, ColorPickerDialog dialog, ColorPickerLayout layout) {
        this.kind = kind;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // With no listener set, the colour is dropped, but the dialog still closes.
        if (dialog.mColorChangedListener != null) {
            dialog.mColorChangedListener.onColorChanged(layout.color);
        }
        // Reached on both branches.
        dialog.dismiss();
    }
}
