package unnamed;

import android.content.Context;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.PrefUtils;

import java.io.File;

/** A 3D icon pack was downloaded: it is picked (on the section's thread). */
public final class IconPackTask implements Runnable {
    public final IconPackDownloadCallback callback;
    public final IconPackEntry entry;
    public final IconPack2Option option;
    public final int position;

    public IconPackTask(IconPackDownloadCallback callback, IconPackEntry entry, IconPack2Option option, int position) {
        this.callback = callback;
        this.entry = entry;
        this.option = option;
        this.position = position;
    }

    /** Where a downloaded 3D icon pack is unpacked. */
    public static File packDir(Context context, String name) {
        return PrefUtils.Companion.getStorageDir(context, "icon_pack_3d/" + name);
    }

    @Override
    public void run() {
        callback.owner.selectOption(option, position);
    }
}
