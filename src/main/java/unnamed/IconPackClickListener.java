package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

import java.io.File;

/**
 * A tap on a 3D icon pack tile: a built-in or downloaded pack is picked at once; an online one is
 * downloaded first (its zip, unpacked) and picked when done (IconPackDownloadCallback).
 */
public final class IconPackClickListener implements View.OnClickListener {
    public final IconPackPreviewAdapter adapter;
    public final IconPack2Option option;
    public final int position;

    public IconPackClickListener(IconPackPreviewAdapter adapter, IconPack2Option option, int position) {
        this.adapter = adapter;
        this.option = option;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        File dir = IconPackTask.packDir(adapter.context, option.name);
        if (option.drawableId > 0 || TextUtils.isEmpty(option.preview_url) || dir.isDirectory()) {
            adapter.selectOption(option, position);
            return;
        }
        Request.Companion.downloadFile(adapter.context, option.preview_url, dir,
                new IconPackDownloadCallback(adapter, null, option, position));
    }
}
