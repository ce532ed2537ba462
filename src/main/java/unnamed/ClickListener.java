package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrovan.theme.store.ThemeLatestView;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.io.File;

/**
 * A tap on an item of a store grid. Kind 2: a theme of ThemeLatestAdapter opens its download
 * screen. Other kinds: a wallpaper of WallpaperLatestAdapter opens in WallpaperSetActivity, from
 * its kept file when it is downloaded, else from its address.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public ClickListener(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ThemeLatestView.openTheme(view.getContext(), (ThemeData) item);
                return;
            default: {
                StoreWallpaperInfo wallpaper = (StoreWallpaperInfo) item;
                File file = wallpaper.localPath == null ? null : new File(wallpaper.localPath);
                Intent intent = new Intent(view.getContext(), WallpaperSetActivity.class);
                intent.setData(file != null && file.isFile() ? Uri.fromFile(file) : Uri.parse(wallpaper.imageUrl));
                view.getContext().startActivity(intent);
            }
        }
    }
}
