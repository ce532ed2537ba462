package support;

import android.view.View;

import com.welrovan.theme.store.WallpaperTabActivity;

/** The tap on the launcher's logo in the wallpaper store's header: back to the launcher. */
public final class WallpaperLogoClickListener implements View.OnClickListener {
    public final WallpaperTabActivity activity;
    public final int kind;

    public WallpaperLogoClickListener(WallpaperTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
