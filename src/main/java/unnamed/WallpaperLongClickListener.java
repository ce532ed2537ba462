/*
 * Long-press handler for the local wallpaper list that opens a confirm dialog with a delete
 * button. That button's DialogButtonListener gets this listener, the pressed view and the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

public final class WallpaperLongClickListener implements AdapterView.OnItemLongClickListener {

    public final WallpaperLocalView localView;
    public WallpaperLongClickListener(WallpaperLocalView localView) {
        this.localView = localView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Item id 0 consumes the press with no dialog; returning true in every case stops a normal
        // click from following.
        if (id == 0L)
            return true;
        AlertDialog dialog = (new AlertDialog.Builder(this.localView.context)).create();
        dialog.setTitle("deletewallpaper");
        dialog.setButton("delete", new DialogButtonListener(this, view, dialog, 2));
        dialog.show();
        return true;
    }
}
