package launcher.note10.launcher.folder;

import android.content.Context;

import launcher.note10.launcher.OnAlarmListener;

import unnamed.MathUtils;
import unnamed.OnColorChangedListener;
import unnamed.PrefsHelper;

/**
 * Serves a Folder as an alarm listener, which completes a pending drag exit, and as a color
 * listener, which saves and applies a new background color.
 */
final class Folder$13 implements OnAlarmListener, OnColorChangedListener {
    final Folder owner;

    public Folder$13(Folder folder) {
        this.owner = folder;
    }

    @Override
    public void onAlarm() {
        owner.completeDragExit();
    }

    @Override
    public void onColorChanged(int i) {
        Folder folder = owner;
        Context context = folder.getContext();
        long j = folder.mInfo.id;
        // The key joins a fixed prefix with the folder's id, so each folder keeps its own color.
        PrefsHelper.getInstance(context).putInt(i, PrefsHelper.getPrefsName(context),
                MathUtils.concat("pref_folder_background_color_", j));
        Folder.setBackgroundColor(folder, i);
        FolderIcon folderIcon = folder.mFolderIcon;
        // The closed icon's background takes the color only in the One UI 3 style, and only when
        // the icon is not null.
        if (folderIcon != null && Folder.IS_ONE_UI3_STYLE) {
            folderIcon.mBackground.setBgColor(i);
            folderIcon.invalidate();
        }
        Folder.onBackgroundColorChanged(folder);
    }
}
