package com.welrovan.theme.store;

/**
 * The name under which the store's grids, the photo pickers and the store host open the crop and
 * set screen; WallpaperCropperActivity holds all of it.
 */
public class WallpaperSetActivity extends WallpaperCropperActivity {
}
