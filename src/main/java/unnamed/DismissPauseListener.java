/*
 * When a dialog is dismissed, this pauses the editor's preview, but only while the preview is
 * still attached to a parent view.
 */
package unnamed;

import android.content.DialogInterface;

import com.renmeria.RenmeRiaEdit;

public final class DismissPauseListener implements DialogInterface.OnDismissListener {
    public final RenmeRiaEdit editor;

    public DismissPauseListener(RenmeRiaEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RenmeRiaEdit editor = this.editor;
        if (editor.preview.getParent() != null) {
            editor.preview.getClass();
            editor.preview.onPause();
        }
    }
}
