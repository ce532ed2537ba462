/*
 * Handles editor actions on the hex color field of the color selection dialog. On action id 6 it
 * hides the keyboard, checks the text length and parses the text as a color. A valid color updates
 * both the dialog and the picker. Input of bad length, or input that fails to parse, turns the
 * text a fixed color instead.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView;

public final class ColorHexListener implements TextView.OnEditorActionListener {
    public final ColorSelectFragment colorDialog;
    public final ColorPickerView picker;

    public ColorHexListener(final ColorSelectFragment colorDialog, final ColorPickerView picker) {
        this.colorDialog = colorDialog;
        this.picker = picker;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Only action id 6 is consumed. Every other action returns false so default handling still
        // applies.
        if (actionId == 6) {
            final Object systemService = textView.getContext().getSystemService("input_method");
            ((InputMethodManager)systemService).hideSoftInputFromWindow(textView.getWindowToken(), 0);
            final ColorSelectFragment colorDialog = this.colorDialog;
            final String hexText = colorDialog.getHexInput().getText().toString();
            // Only lengths 6 to 9 go on to parsing. For example, "#FF0000" (7 characters) is
            // parsed, while "FFF" is flagged with no parse attempt.
            if (hexText.length() <= 5 || hexText.length() >= 10) {
                colorDialog.getHexInput().setTextColor(-65536);
                return true;
            }
            try {
                final int color = ColorPickerPreference.parseColor(hexText.toString());
                // The dialog is updated first, and then the picker is set to the same color.
                colorDialog.onColorChanged(color);
                this.picker.setColor(color, true);
                return true;
            } catch (IllegalArgumentException ex) {
                colorDialog.getHexInput().setTextColor(-65536);
                return true;
            }
        }
        return false;
    }
}
