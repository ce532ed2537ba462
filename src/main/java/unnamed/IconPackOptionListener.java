/*
 * Acts on the choice made in an options dialog for one icon pack. Item 0 selects the pack at the
 * stored position. Item 1 deletes the pack by name, first switching the selection to position 0 if
 * that pack is the selected one. Other indices do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.welrovan.theme.store.MineIconPackView;

public final class IconPackOptionListener implements DialogInterface.OnClickListener {

    public final String packName;
    public final MineIconPackView pack;
    /**
     * This is the pack's position, and it is separate from the clicked item index passed to
     * onClick.
     */
    public final int i;

    public IconPackOptionListener(MineIconPackView mineIconPackView, int i, String str) {
        this.pack = mineIconPackView;
        this.i = i;
        this.packName = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MineIconPackView mView = this.pack;
        if (i == 0) {
            mView.selectPack(this.i);
        } else if (i == 1) {
            // Fall back to the default pack before deleting the selected one
            if (TextUtils.equals(mView.selectedPackName, this.packName)) {
                mView.selectPack(0);
            }
            IconPackUtils.deletePack(mView.context, this.packName);
        }
    }
}
