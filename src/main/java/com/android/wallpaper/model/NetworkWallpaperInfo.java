package com.android.wallpaper.model;

import android.net.Uri;

/** A recommended wallpaper that is downloaded from its address (WallpaperCatalog's). */
public class NetworkWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    /** The picture to set, read from uri. */
    public unnamed.WallpaperAsset getAsset(android.content.Context context) {
        return new unnamed.WallpaperAsset(context, uri);
    }
}
