/*
 * Fills static configuration used elsewhere in the launcher when androidx Startup creates this
 * initializer. It sets the backup folder name and calls ControllerAdapter.setup with the current
 * thread. It rebuilds the wallpaper catalog's URL and thumbnail lists from scratch, then uses the
 * build flags in Utilities to pick the icon pack, variant and theme settings. It takes no input
 * from the Context and returns null.
 */
package launcher.note10.launcher.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.Collections;
import java.util.List;

import launcher.note10.launcher.R;
import launcher.note10.launcher.Utilities;

import unnamed.IconPackManager;
import unnamed.ControllerAdapter;
import unnamed.WallpaperCatalog;
import unnamed.LauncherVariantConfig;

/**
 * Startup calls create with no other initializer required first, so it relies only on constants
 * and on the flags read from Utilities.
 */
public class ConfigInitializer implements Initializer<Void> {
    
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        RestoreBackupFileHandler.backupFolderName =  ".PieNoteBackup";
        // The current thread is passed as the only element of a one-element Object array.
        ControllerAdapter.setup(new Object[]{Thread.currentThread()});
        // Clearing first means a repeated create leaves exactly the seven entries below rather
        // than appending duplicates.
        WallpaperCatalog.onlineUrls.clear();
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/1.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/2.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/3.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/4.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/5.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/6.jpg");
        WallpaperCatalog.onlineUrls.add("https://wallpaper.example/built-in-wp/perfect-3ddroid/7.jpg");

        // Cleared for the same reason, so the list ends with exactly seven drawable ids in the
        // order 1 to 7.
        WallpaperCatalog.internalThumbnailIds.clear();
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_1);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_2);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_3);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_4);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_5);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_6);
        WallpaperCatalog.internalThumbnailIds.add(R.drawable.wallpaper_internal_thumbnail_7);

        // Only the 3D droid flag sets the icon pack fields; under any other flag they keep
        // whatever value they already hold.
        if (Utilities.IS_3D_DROID_LAUNCHER) {
            IconPackManager.adapterConfigUrl = "https://resources.example/apk_logo_xct/server_resource_update/test/icon_color_adapter_3d%20droid_simple.json";
            IconPackManager.iconPackId = "perfect_3ddoird";
        }

        // The pie flag and the note flag assign the same package and variant name; with neither
        // flag set, both fields keep their prior values.
        if (Utilities.IS_PIE_LAUNCHER) {
            LauncherVariantConfig.packageName = "launcher.note10.launcher";
            LauncherVariantConfig.variantName = "perfect_note";
        } else if (Utilities.IS_NOTE_LAUNCHER) {
            LauncherVariantConfig.packageName = "launcher.note10.launcher";
            LauncherVariantConfig.variantName = "perfect_note";
        }
        
        // The first true flag wins, so the order matters: with both the MI and 3D droid flags set,
        // the value is "p_m". With none of the four set, the field is left unchanged.
        if (Utilities.IS_MI_LAUNCHER) {
            ThemeConfigService.serrogate = "p_m";
        } else if (Utilities.IS_3D_DROID_LAUNCHER) {
            ThemeConfigService.serrogate = "p_3_c";
        } else if (Utilities.IS_3D_LAUNCHER) {
            ThemeConfigService.serrogate = "p_3";
        } else if (Utilities.IS_3D_EFFECT_LAUNCHER) {
            ThemeConfigService.serrogate = "p_3_e";
        }
        
        // The initializer is typed Void, so there is no component to hand to dependents and the
        // result is null.
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Depends on no other initializers.
        return Collections.emptyList();
    }

}
