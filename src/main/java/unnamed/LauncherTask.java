/*
 * Runnable that performs one Launcher step picked by an integer type, so one class serves several
 * posted jobs. Types 0 to 4 each make a single Launcher or ad-bidding call. Any other type
 * recomputes the wallpaper palette and posts a MultiTask back to the UI thread with the result.
 */
package unnamed;

import androidx.palette.graphics.Palette;

import com.bidding.ext.BiddingHelper;
import com.ironsource.mediationsdk.IronSource;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.util.UIUtils;

public final class LauncherTask implements Runnable {
    public final Launcher launcher;
    public final int type;
    public LauncherTask(int type, Launcher launcher) {
        this.type = type;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int type = this.type;
        Launcher launcher = this.launcher;
        switch (type) {
            case 0:
                launcher.removeChayeLoadingLayout();
                return;
            case 1:
                Launcher.applyPendingState(launcher);
                return;
            case 2:
                launcher.changeToLightMode();
                return;
            case 3:
                Launcher.applyPendingUpdate(launcher);
                return;
            case 4: {
                Boolean needRestart = Launcher.mNeedRestart;
                BiddingHelper.getInstance().init(launcher, "YOUR_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
                return;
            }
            // Reached by every type outside 0 to 4; an exception in any of these calls ends the
            // task silently and skips the UI post.
            default: {
                Boolean needRestart = Launcher.mNeedRestart;
                try {
                    UIUtils.setWallpaperPalette(launcher);
                    Palette wallpaperPalette = UIUtils.getWallpaperPalette();
                    // The palette is read only after setWallpaperPalette has run for this
                    // launcher, and it is handed to the UI thread through runOnUiThread.
                    launcher.runOnUiThread(new MultiTask(13, launcher, wallpaperPalette));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
        }
    }
}
