package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager calls under
 * Robolectric fail without it. It is never instantiated on SDK 35.
 */
public final class WallpaperDescription {
}
