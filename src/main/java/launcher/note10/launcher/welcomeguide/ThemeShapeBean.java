/*
 * Describes one selectable theme: display names, preview source, target package, optional
 * wallpaper drawable name and optional download URL.
 */
package launcher.note10.launcher.welcomeguide;

final class ThemeShapeBean {

    final String themeName;
    final int themePreviewId;
    final String themePreviewUrl;
    final String themePkgName;
    final String themeWallpaperName;

    final String themeZipUrl;

    /**
     * Alternative card title. It stays empty unless set after construction, which makes the
     * adapter show themeName.
     */
    String secondThemeName = "";

    public ThemeShapeBean(String themeName, int themePreviewId, String themePreviewUrl,
                          String themePkgName, String themeWallpaperName, String themeZipUrl) {
        this.themeName = themeName;
        this.themePreviewId = themePreviewId;
        this.themePreviewUrl = themePreviewUrl;
        this.themePkgName = themePkgName;
        this.themeWallpaperName = themeWallpaperName;
        this.themeZipUrl = themeZipUrl;
    }
}
