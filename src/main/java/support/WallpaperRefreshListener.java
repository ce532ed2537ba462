package support;

import com.welrovan.theme.store.MineWallpaperView;

/** Shows MineWallpaperView's folder again once its wallpapers are in place (runs on the UI thread). */
public final class WallpaperRefreshListener implements Runnable {
    public final MineWallpaperView view;

    public WallpaperRefreshListener(MineWallpaperView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.wallpapers = MineWallpaperView.loadWallpapers(view.wallpaperDir);
        view.adapter.notifyDataSetChanged();
    }
}
