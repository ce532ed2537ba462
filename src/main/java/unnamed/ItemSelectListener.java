package unnamed;

import android.content.Intent;

import com.evmeria.store.Wallpaper3dPreview;
import com.evmeria.store.wallpaper3dStoreMain;

/** A wallpaper picked in the 3D store's grid opens in the preview (extra "WallpaperBean"). */
public final class ItemSelectListener {
    public final wallpaper3dStoreMain store;

    public ItemSelectListener(wallpaper3dStoreMain store) {
        this.store = store;
    }

    public void onItemSelected(WallpaperBean bean) {
        Intent intent = new Intent(store, Wallpaper3dPreview.class);
        intent.putExtra("WallpaperBean", bean);
        store.startActivity(intent);
    }
}
