/*
 * Item operator that matches the workspace item whose id equals the stored folder icon id; null
 * item info never matches.
 */
package launcher.note10.launcher;

import android.view.View;

final class Launcher$25 implements Workspace$ItemOperator {
    final long folderIconId;

    public Launcher$25(long folderIconId) {
        this.folderIconId = folderIconId;
    }

    @Override
    public final boolean evaluate(View view, ItemInfo info) {
        return info != null && info.id == folderIconId;
    }
}
