/*
 * Applies the first entry of the tab's theme list as the current theme, in up to two passes. When
 * that theme package carries a wallpaper, the first pass sets it, raises the wallpaper lock and
 * reposts itself. The next pass sees the lock, clears it and switches the theme, then closes the
 * progress dialog and refreshes the grid.
 */
package launcher.note10.launcher.theme;

import android.content.Intent;

import unnamed.ThemeData;

final class ApplyThemeRunnable implements Runnable {
    final MineThemeTabView owner;

    public ApplyThemeRunnable(MineThemeTabView tabView) {
        owner = tabView;
    }

    @Override
    public final void run() {
        MineThemeTabView tabView = owner;
        ThemeData theme = (ThemeData) MineThemeTabView.getThemeDataList(tabView).get(0);
        // Trace: while the lock is down, a theme with a wallpaper drawable makes this return true,
        // so the runnable retries 500 ms later. On that retry needApplyWallpaper returns false
        // because of the lock, and the flow falls through to the switch.
        if (tabView.needApplyWallpaper(theme.packageName)) {
            MineThemeTabView.setWallpaperLock(tabView, true);
            tabView.postDelayed(this, 500L);
            return;
        }
        MineThemeTabView.setWallpaperLock(tabView, false);
        try {
            int defaultPosition = 1;
            if (MineThemeTabView.getApplyThemePkg(tabView) != null) {
                if (!MineThemeTabView.getApplyThemePkg(tabView).equals(theme.packageName)) {
                    Intent intent = new Intent("launcher.note10.launcher.ACTION_APPLY_THEME");
                    intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
                    intent.putExtra("EXTRA_THEME_NAME", theme.themeName);
                    intent.setPackage("launcher.note10.launcher");
                    MineThemeTabView.getContext(tabView).sendBroadcast(intent);
                }
                if (MineThemeTabView.getApplyMap(tabView).get(MineThemeTabView.getApplyThemePkg(tabView)) != null) {
                    defaultPosition = (Integer) MineThemeTabView.getApplyMap(tabView).get(MineThemeTabView.getApplyThemePkg(tabView));
                }
                ((ThemeData) MineThemeTabView.getThemeDataList(tabView).get(defaultPosition)).isApplied = false;
                MineThemeTabView.setApplyThemePkg(tabView, theme.packageName);
                theme.isApplied = true;
            }
        } catch (Exception ignored) {
        }
        MineThemeTabView.dismissProgressAndRefresh(tabView);
    }
}
