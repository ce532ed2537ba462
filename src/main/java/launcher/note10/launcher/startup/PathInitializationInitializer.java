/*
 * Sets the storage paths used by the store, editor and DIY wallpaper code, all taken from the
 * app's external files directory. The root-path setup runs only while
 * LauncherApplication.ROOT_PATH is still empty. The DIY paths are rebuilt on every call.
 * UserStateInitializer lists this class as a dependency, so Startup runs it first.
 */
package launcher.note10.launcher.startup;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import launcher.note10.launcher.LauncherApplication;

import unnamed.ControllerAdapter;
import unnamed.RenmeRiaPaths;

public class PathInitializationInitializer implements Initializer<Void> {
    
    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        ControllerAdapter.setup(new Object[]{Thread.currentThread()});
        // isEmpty is true for both null and "", so this block runs until a root path has been
        // stored. This keeps repeated calls from re-initializing the store.
        if (TextUtils.isEmpty(LauncherApplication.ROOT_PATH)) {
            File rootPath = context.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable; ROOT_PATH then
            // stays empty, and the next call tries again.
            if (rootPath != null) {
                KKStoreTabHostActivity.initRootPath(context, rootPath);
                LauncherApplication.ROOT_PATH = rootPath.getPath();
            }
            // The application context and launcher name are stored even when no files directory
            // was found.
            EditInfoActivity.appContext = context.getApplicationContext();
            if (!TextUtils.isEmpty("note_launcher")) {
                EditInfoActivity.launcherName = "note_launcher";
            } else {
                if (rootPath == null) {
                    rootPath = context.getExternalFilesDir(null);
                }
                if (rootPath != null) {
                    EditInfoActivity.storagePath = rootPath.getPath();
                }
            }
        }

        // set the DIY wallpaper paths
        File sdcardPublic = context.getExternalFilesDir(null);
        // With no files directory, every RenmeRiaPaths field keeps its previous value.
        if (sdcardPublic != null) {
            // basePath ends in a slash. For a files dir D, the config becomes
            // D/.ThemePlay/wallpaper/renmeRia/renmeria_cfg_new.
            RenmeRiaPaths.basePath = sdcardPublic.getPath() + "/.ThemePlay" + "/wallpaper" + "/renmeRia" + "/";
            // Every later path is built from basePath, so the assignment above must come first.
            RenmeRiaPaths.cfgPath = RenmeRiaPaths.basePath + "renmeria_cfg_new";
            RenmeRiaPaths.stickerCfgPath = RenmeRiaPaths.basePath + "sticker_cfg";
            RenmeRiaPaths.dynamicPicPath = RenmeRiaPaths.basePath + "launcher_dynamic_pic";
            RenmeRiaPaths.jsonPath = RenmeRiaPaths.basePath + "diyJson";
            RenmeRiaPaths.originalPath = RenmeRiaPaths.basePath + "diyOriginal";
            RenmeRiaPaths.renmeRiaPath = RenmeRiaPaths.basePath + "renmeRia";
            RenmeRiaPaths.staticPath = RenmeRiaPaths.basePath + "renmeRiaStatic";
            RenmeRiaPaths.liveStickerZipPath=RenmeRiaPaths.basePath + "/diyLiveStickerZip/";
            RenmeRiaPaths.liveStickerUnzipPath=RenmeRiaPaths.basePath + "/diyLiveStickerUnZip/";
            RenmeRiaPaths.cropPath = RenmeRiaPaths.basePath + "diyCrop";
            RenmeRiaPaths.downloadDir = RenmeRiaPaths.basePath + "diySticker";
        }
        // Returns null because the initializer is typed Void.
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Depends on no other initializers.
        return Collections.emptyList();
    }
    

}
