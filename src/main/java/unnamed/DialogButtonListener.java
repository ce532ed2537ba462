package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrovan.theme.store.WallpaperLocalView;

import java.io.File;

import launcher.note10.launcher.locker.ChooseLockPattern;

/**
 * A dialog button, kind 2. Built from the kind alone it is the kid zone guide's button that opens
 * the pattern screen (ChooseLockPattern), where the unlock pattern is set. Built with a
 * WallpaperLongClickListener, the long-pressed item and the dialog, it is the local wallpapers'
 * "delete": the wallpaper file of that item goes and the list shows the rest.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object dialog;

    public DialogButtonListener(int kind) {
        this(null, null, null, kind);
    }

    public DialogButtonListener(Object owner, Object item, Object dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (owner == null) {
            Dialog shown = (Dialog) dialogInterface;
            shown.getContext().startActivity(new Intent(shown.getContext(), ChooseLockPattern.class));
            return;
        }
        WallpaperLocalView localView = ((WallpaperLongClickListener) owner).localView;
        View view = (View) item;
        int position = ((AdapterView<?>) view.getParent()).getPositionForView(view);
        if (position >= 0 && position < localView.themes.size()) {
            ThemeData theme = (ThemeData) localView.themes.remove(position);
            new File(theme.wallpaperPath).delete();
            localView.adapter.notifyDataSetChanged();
        }
        ((Dialog) dialog).dismiss();
    }
}
