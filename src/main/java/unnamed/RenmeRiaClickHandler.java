/*
 * One class whose constructors set up unrelated roles, each storing different types in mHost,
 * mItems and mValue. The roles are a shared instance with favorite entries and a database helper,
 * an editor click handler that downloads materials and adds layers, a wallpaper loader, a
 * library-file locator and a holder of image bitmaps by key. Each method casts the fields to the
 * types one particular constructor stored. A method must therefore be called only on an instance
 * built by that constructor, or a ClassCastException follows.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.renmeria.RenmeRiaEdit;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import launcher.note10.launcher.R;

public final class RenmeRiaClickHandler {
    /**
     * Created lazily by getInstance and then reused.
     */
    public static RenmeRiaClickHandler sInstance;
    /**
     * Static, so bitmap writes in setCachedBitmap are serialized across all instances.
     */
    public static final Object sLock = new Object();
    /**
     * The types of mHost, mItems and mValue depend on which constructor built the instance.
     */
    public Object mHost;
    public Object mItems;
    public final Object mValue;

    /**
     * Kind 3 keeps the application context and a Dispatcher (a library's holder, merged here: no
     * code of this app builds that kind). Every other kind gets two empty lists and a
     * SortFavoriteDbHelper on "sort_favorite.db", version 2.
     */
    public RenmeRiaClickHandler(Context context, int kind) {
        switch (kind) {
            case 3:
                mValue = context.getApplicationContext();
                mHost = new Dispatcher(9);
                break;
            default:
                mItems = new ArrayList();
                mHost = new ArrayList();
                mValue = new SortFavoriteDbHelper(context.getApplicationContext(), "sort_favorite.db", null, 2);
                break;
        }
    }

    /**
     * Editor click role: onItemClick reads the editor from mHost, the material items from mItems
     * and the layer flag from mValue.
     */
    public RenmeRiaClickHandler(RenmeRiaEdit renmeRiaEdit, ArrayList arrayList, Boolean bool) {
        this.mHost = renmeRiaEdit;
        this.mItems = arrayList;
        this.mValue = bool;
    }

    /**
     * mValue must be a Dispatcher whose target is an IconCustomizationFragment and whose extra is
     * a ColorSettingsManager, because loadNetworkWallpaper casts both.
     */
    public RenmeRiaClickHandler(ColorSettingsManager settingsManager, Dispatcher dispatcher, FragmentActivity fragmentActivity) {
        this.mHost = settingsManager;
        this.mValue = dispatcher;
        this.mItems = fragmentActivity;
    }

    /**
     * Libraries' holders merged here (the GIF library's native loader of kind 5, which the served
     * ReLinker does, and an id with its state): no code of this app builds these kinds.
     */
    public RenmeRiaClickHandler(int kind) {
        switch (kind) {
            case 5:
                this.mItems = new NailHandler(10);
                this.mValue = new HashSet();
                break;
            default:
                this.mValue = UUID.randomUUID().toString();
                this.mItems = new ArrayList();
                break;
        }
    }

    public RenmeRiaClickHandler(Drawable.Callback callback, String str, HashMap hashMap) {
        this.mItems = str;
        // Adds a trailing slash to a non-empty folder, so "images" becomes "images/" while
        // "images/" stays as it is.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.mItems = str + '/';
        }
        // Outside a view there is no context: mValue stays null, and a new empty map replaces the
        // given one.
        if (callback instanceof View) {
            this.mValue = ((View) callback).getContext();
            this.mHost = hashMap;
            return;
        }
        android.util.Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
        this.mHost = new HashMap();
        this.mValue = null;
    }

    /**
     * The first call builds the default-kind instance and starts a PreviewIconTask in the
     * background; later calls return that instance and ignore the context.
     */
    public static RenmeRiaClickHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RenmeRiaClickHandler(context, 0);
            BitmapColorUtil.runInBackground(new PreviewIconTask(sInstance, 12), null);
        }
        return sInstance;
    }

    public static void formatLog(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    /**
     * Marks the editor modified even when the item at i is null; i must lie within mItems, or get
     * throws.
     */
    public void onItemClick(int i, View view) {
        RenmeRiaEdit renmeRiaEdit = (RenmeRiaEdit) this.mHost;
        renmeRiaEdit.modified = Boolean.TRUE;
        DiyMaterialItem item = (DiyMaterialItem) ((ArrayList) this.mItems).get(i);
        if (item != null) {
            String str = item.url;
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.host = renmeRiaEdit;
            // mkdir creates only the last folder level, so the parent of downloadDir must already
            // exist.
            if (!new File(RenmeRiaPaths.downloadDir).exists()) {
                new File(RenmeRiaPaths.downloadDir).mkdir();
            }
            // On a malformed URL, the stack trace is printed and the task starts without a url or
            // targetFile.
            try {
                URL url = new URL(str);
                downloadTask.url = str;
                String file = url.getFile();
                // getFile keeps the query, so a path /a/b.png with query x=1 gives the name
                // "b.png?x=1".
                String name = new File(file).getName();
                String str2 = RenmeRiaPaths.downloadDir;
                downloadTask.targetFile = new File(str2, name);
            } catch (Exception e) {
                e.printStackTrace();
            }
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            // Available items become a layer built from the clicked view's bitmap, so the view
            // must be an ImageView showing a BitmapDrawable. Other items show a network error
            // toast after the download has already started.
            if (item.available) {
                DiyLayer layer = RenmeRiaEdit.createLayer(renmeRiaEdit, ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap(), item.type, (Boolean) this.mValue);
                ArrayList arrayList = renmeRiaEdit.layers;
                arrayList.add(layer);
            } else {
                ToastMaker.makeText(renmeRiaEdit, R.string.network_error_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Searches from the end, so the last matching entry wins; a null component matches nothing.
     */
    public FavoriteEntry findByComponent(ComponentName componentName) {
        ArrayList<FavoriteEntry> arrayList = (ArrayList<FavoriteEntry>) this.mItems;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            FavoriteEntry entry = arrayList.get(size);
            if (componentName != null && entry != null && componentName.equals(entry.component)) {
                return entry;
            }
        }
        return null;
    }

    public File getGifLibraryFile(Context context) {
        ((NailHandler) this.mItems).getClass();
        // On Android, mapLibraryName turns "pl_droidsonroids_gif" into
        // "libpl_droidsonroids_gif.so", placed in the app's private "lib" directory.
        return new File(context.getDir("lib", 0), System.mapLibraryName("pl_droidsonroids_gif"));
    }

    /**
     * Does nothing once the fragment has lost its activity. Otherwise it calls
     * WallpaperColorCache.clearAll, then decodes the size of the pending network wallpaper's asset
     * and passes i to DimensionsCallback. The pending wallpaper must be a NetworkWallpaperInfo.
     */
    public void loadNetworkWallpaper(int i) {
        Dispatcher taggedHolder = (Dispatcher) this.mValue;
        IconCustomizationFragment iconCustomizationFragment = (IconCustomizationFragment) taggedHolder.target;
        FragmentActivity appCompatActivity = iconCustomizationFragment.getActivity();
        if (appCompatActivity != null) {
            WallpaperColorCache.clearAll(appCompatActivity);
            ColorSettingsManager cursorHelper = (ColorSettingsManager) taggedHolder.extra;
            FragmentActivity activity = iconCustomizationFragment.getActivity();
            NetworkWallpaperInfo wallpaperInfo = (NetworkWallpaperInfo) iconCustomizationFragment.preview.pendingWallpaper;
            JsBridge jsBridge = new JsBridge(taggedHolder, 4);
            WallpaperAsset asset = wallpaperInfo.getAsset(activity.getApplicationContext());
            asset.decodeDimensions(activity, new DimensionsCallback(cursorHelper, activity, wallpaperInfo, asset, i, jsBridge));
        }
    }

    /**
     * Throws a NullPointerException when nothing is registered under str, because get then returns
     * null.
     */
    public void setCachedBitmap(Bitmap bitmap, String str) {
        synchronized (sLock) {
            ((CachedImage) ((Map) this.mHost).get(str)).bitmap = bitmap;
        }
    }
}
