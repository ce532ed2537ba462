/*
 * Serves launcher icon and theme customization settings to other processes through URI paths, and
 * hosts live grid previews. query answers each known path with a one-row MatrixCursor holding a
 * string_value, or a 0/1 boolean_value, read from preferences. update writes the matching
 * preference; for some paths it also clears the icon cache or flags the launcher for restart.
 * Paths without an explicit case fall through to the ICON_ROWS table, for both reads and writes.
 * call("get_preview") builds a renderer and keeps one lifecycle observer per host token in
 * mActivePreviews, tearing it down when the client messages back or its process dies; insert and
 * delete change nothing.
 */
package launcher.note10.launcher.graphics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.theme.ThemeUtil;

import launcher.note10.launcher.Launcher;
import launcher.note10.launcher.LauncherAppState;
import launcher.note10.launcher.LauncherModel;
import launcher.note10.launcher.Utilities;
import launcher.note10.launcher.theme.LauncherThemeUtil;
import launcher.note10.launcher.util.Executors;

import unnamed.PreviewTask;
import unnamed.PrefsHelper;

public class GridCustomizationsProvider extends ContentProvider {

    /**
     * Maps each client's host token to its live observer. call destroys any existing entry for a
     * token before adding the new one, so each token maps to at most one observer. Every access
     * happens under the provider's monitor.
     */
    private final ArrayMap<IBinder, PreviewLifecycleObserver> mActivePreviews = new ArrayMap<>();

    /**
     * Cleans up the preview requests when the remote process which requested the preview terminates
     */
    public static void destroyPreviewObserver(GridCustomizationsProvider provider,
                                       PreviewLifecycleObserver observer) {
        // Static entry point used by the observer callbacks; all teardown funnels into the
        // synchronized destroyObserver.
        provider.destroyObserver(observer);
    }

    private synchronized void destroyObserver(PreviewLifecycleObserver observer) {
        // A null observer, meaning no preview exists yet for the token, is ignored. The destroyed
        // flag makes teardown run only once, even if both a client message and binder death
        // arrive.
        if (observer != null && !observer.destroyed) {
            observer.destroyed = true;
            // Unlinking is limited to R and later, just as the linkToDeath in call is.
            if (Utilities.ATLEAST_R) {
                observer.renderer.getHostToken().unlinkToDeath(observer, 0);
            }
            // Posts the renderer task with argument 0 on the main executor, whereas call posts it
            // with 1 on the model worker thread when the preview starts.
            Executors.MAIN_EXECUTOR.execute(new PreviewTask(observer.renderer, 0));
            // The map entry is removed only if it still points to this observer, so a stale
            // observer cannot drop a newer one registered for the same token.
            if (mActivePreviews.get(observer.renderer.getHostToken()) == observer) {
                mActivePreviews.remove(observer.renderer.getHostToken());
            }
        }
    }

    /**
     * No setup is needed; preferences and app state are fetched per request through getContext().
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        MatrixCursor matrixCursor;
        // A switch on a String throws NullPointerException if the URI has no path. Boolean
        // settings are returned as the integer 1 or 0, and unset string settings come back as
        // "{}".
        switch (uri.getPath()) {
            case "/icon_shape_name":
                matrixCursor = new MatrixCursor(new String[]{"string_value"});
                // Shape and stroke are read from PrefsHelper's named preferences, while shadow,
                // color_cfg and the themed flag come from Utilities.getPrefs, so the two groups
                // live in different stores.
                matrixCursor.newRow()
                        .add("string_value", PrefsHelper.getInstance(getContext())
                                .getString(PrefsHelper.getPrefName(getContext()),
                                        "theme_icon_shape", "{}"));
                return matrixCursor;
            case "/icon_stroke_name":
                matrixCursor = new MatrixCursor(new String[]{"string_value"});
                matrixCursor.newRow()
                        .add("string_value", PrefsHelper.getInstance(getContext())
                                .getString(PrefsHelper.getPrefName(getContext()),
                                        "theme_icon_stroke", "{}"));
                return matrixCursor;
            case "/icon_color_apply_all_icons":
                matrixCursor = new MatrixCursor(new String[]{"boolean_value"});
                matrixCursor.newRow()
                        .add("boolean_value", Utilities.getPrefs(getContext())
                                .getBoolean("icon_color_apply_all_icons", false) ? 1 : 0);
                return matrixCursor;
            case "/icon_shadow_name":
                matrixCursor = new MatrixCursor(new String[]{"string_value"});
                matrixCursor.newRow()
                        .add("string_value", Utilities.getPrefs(getContext())
                                .getString("theme_icon_shadow", "{}"));
                return matrixCursor;
            case "/color_cfg_preview":
                matrixCursor = new MatrixCursor(
                        new String[]{"string_value"});
                matrixCursor.newRow()
                        .add("string_value", Utilities.getPrefs(getContext())
                                .getString("theme_customization_overlay_packages_preview", "{}"));
                return matrixCursor;
            // Breaks out of the switch, so the code after it answers this path with
            // theme_icon_shadow_preview.
            case "/icon_shadow_name_preview":
                break;
            case "/icon_themed":
            // Both paths read the same themed_icons flag, matching the two paths update accepts
            // for writing it.
            case "/get_icon_themed": {
                int value = Utilities.getPrefs(getContext()).getBoolean("themed_icons", false)
                        ? 1 : 0;
                MatrixCursor cursor = new MatrixCursor(
                        new String[]{"boolean_value"});
                cursor.newRow().add("boolean_value", value);
                return cursor;
            }
            case "/color_cfg":
                matrixCursor = new MatrixCursor(new String[]{"string_value"});
                matrixCursor.newRow()
                        .add("string_value", Utilities.getPrefs(getContext())
                                .getString("theme_customization_overlay_packages", "{}"));
                return matrixCursor;
            // Any other path is looked up in ICON_ROWS; an unknown path yields a null cursor.
            default:
                return queryIconRow(uri.getPath());
        }
        matrixCursor = new MatrixCursor(new String[]{"string_value"});
        matrixCursor.newRow()
                .add("string_value", Utilities.getPrefs(getContext())
                        .getString("theme_icon_shadow_preview", "{}"));
        return matrixCursor;
    }

    /**
     * Returns one MIME type for every URI, whatever the path.
     */
    @Override
    public final String getType(Uri uri) {
        return "vnd.android.cursor.dir/launcher_grid";
    }

    /**
     * Inserting is not supported: returns null and stores nothing.
     */
    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    /**
     * Deletes nothing and reports 0 rows.
     */
    @Override
    public final int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    /**
     * Each handled path returns 1 as its row count. Explicit cases take precedence over ICON_ROWS,
     * and a path matched by neither returns 0 through updateIconRow. ContentValues.getAsBoolean
     * returns null for a missing key, so the boolean paths need boolean_value present, or unboxing
     * throws.
     */
    @Override
    public final int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        String path = uri.getPath();
        switch (path) {
            // Accepted and counted as one row, but nothing is stored.
            case "/icon_themed_preview":
                return 1;
            // The icon cache is cleared before the new back name is stored under the
            // named-preferences key theme_icon_back.
            case "/icon_back_name":
                LauncherAppState.INSTANCE.get(getContext()).getIconCache().clear();
                String back_preview = contentValues.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(
                        PrefsHelper.getPrefName(getContext()),
                        "theme_icon_back", back_preview);
                return 1;
            case "/icon_themed":
            case "/set_icon_themed":
                boolean res = contentValues.getAsBoolean("boolean_value");

                // apply() writes asynchronously, unlike the commit() calls on several other paths,
                // which write before returning.
                Utilities.getPrefs(getContext())
                        .edit()
                        .putBoolean("themed_icons", res)
                        .apply();

                String packName_s = "";

                // Enabling resets the theme package and empties the mask rects before the pack is
                // resolved. Both branches block the calling thread before reading theme_icon_pack:
                // 200 ms here, 100 ms below.
                if (res) {
                    LauncherThemeUtil.S_THEME_PKG = packName_s;
                    LauncherThemeUtil.maskOutRect.setEmpty();
                    RectF[] maskOutInRect = LauncherThemeUtil.maskOutInRect;
                    maskOutInRect[0].setEmpty();
                    maskOutInRect[1].setEmpty();

                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ignored) {
                    }

                    packName_s = PrefsHelper.getInstance(getContext()).getString(
                            PrefsHelper.getPrefName(getContext()),
                            "theme_icon_pack", "");

                    // An empty name or "Default", plus three other exact names, each map to a
                    // fixed theme package; any other name selects the custom wallpaper adapter
                    // package. Names are compared whole with equals, so "Cube 3d" does not match
                    // "Cube 3d 2".
                    if (TextUtils.isEmpty(packName_s) || TextUtils.equals(packName_s, "Default")) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.3dLive");
                    } else if (TextUtils.equals("Cube 3d", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.cube_3d_theme");
                    } else if (TextUtils.equals("Cube 3d 2", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.cube_3d_theme_2");
                    } else if (TextUtils.equals("Default furry", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.furry");
                    } else {
                        ThemeUtil.setThemePackageName(getContext(), "com.welrovan.theme.wallpaper_adapter_custom");
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                    packName_s = PrefsHelper.getInstance(getContext()).getString(
                            PrefsHelper.getPrefName(getContext()),
                            "theme_icon_pack", "");

                    if (TextUtils.isEmpty(packName_s) || TextUtils.equals(packName_s, "Default")) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.3dLive");
                    } else if (TextUtils.equals("Cube 3d", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.cube_3d_theme");
                    } else if (TextUtils.equals("Cube 3d 2", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.cube_3d_theme_2");
                    } else if (TextUtils.equals("Default furry", packName_s)) {
                        ThemeUtil.setThemePackageName(getContext(), "launcher.note10.launcher.furry");
                    } else {
                        ThemeUtil.setThemePackageName(getContext(), "com.welrovan.theme.wallpaper_adapter_custom");
                    }
                    // Only the disabling branch clears the theme file name.
                    ThemeUtil.setThemeFileName(getContext(), "");
                }

                // Both branches end here: the icon cache is emptied and Launcher.mNeedRestart is
                // set.
                LauncherAppState.INSTANCE.get(getContext()).getIconCache().clear();
                Launcher.mNeedRestart = Boolean.TRUE;
                return 1;
            // Clears the icon cache and stores a shape preview name; this case is reached before
            // the ICON_ROWS entry for the same path.
            case "/icon_shape_name_preview":
                LauncherAppState.INSTANCE.get(getContext()).getIconCache().clear();
                String val1 = contentValues.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(
                        PrefsHelper.getPrefName(getContext()),
                        "theme_icon_shape_preview", val1);
                return 1;
            case "/icon_shape_name":
                LauncherAppState.INSTANCE.get(getContext()).getIconCache().clear();
                String shape = contentValues.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(PrefsHelper.getPrefName(getContext()),
                        "theme_icon_shape", shape);
                return 1;
            case "/icon_stroke_name_preview":
                String stroke_name_preview = contentValues.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(
                        PrefsHelper.getPrefName(getContext()),
                        "theme_icon_stroke_preview", stroke_name_preview);
                return 1;
            // The shadow rows use Utilities.getPrefs with commit(), the same store query reads for
            // these paths, and neither clears the icon cache.
            case "/icon_shadow_name_preview":
                String shadow_preview = contentValues.getAsString("name");
                Utilities.getPrefs(getContext()).edit().putString("theme_icon_shadow_preview", shadow_preview).commit();
                return 1;
            case "/icon_shadow_name":
                String shadow_name = contentValues.getAsString("name");
                Utilities.getPrefs(getContext()).edit().putString("theme_icon_shadow", shadow_name).commit();
                return 1;
            case "/icon_stroke_name":
                String res_name = contentValues.getAsString("name");
                PrefsHelper.getInstance(getContext()).putString(
                        PrefsHelper.getPrefName(getContext()),
                        "theme_icon_stroke", res_name);
                return 1;
            // Stores the flag only, with no cache clear and no restart.
            case "/icon_color_apply_all_icons":
                boolean themed_icons = contentValues.getAsBoolean("boolean_value");
                Utilities.getPrefs(getContext()).edit().putBoolean("icon_color_apply_all_icons", themed_icons).commit();
                return 1;
            // Order: store the new configuration, destroy the icon cache, rebuild its color
            // adapter from the same string, reset model loading, then request a restart.
            case "/color_cfg":
                Context newContext = getContext();
                String str = contentValues.getAsString("string_value");
                Utilities.getPrefs(getContext()).edit().putString("theme_customization_overlay_packages", str).commit();
                LauncherAppState.INSTANCE.get(newContext).getIconCache().clearAnddestroy();
                LauncherAppState.INSTANCE.get(newContext).getIconCache().updateColorAdapter(str, WallpaperColorWrap.f, WallpaperColorWrap.g);
                LauncherAppState.INSTANCE.get(newContext).getModel().resetModelLoad();
                Launcher.mNeedRestart = Boolean.TRUE;
                return 1;
            // The preview configuration is only stored; the cache and model are left alone.
            case "/color_cfg_preview":
                getContext();
                String color_cfg_preview = contentValues.getAsString("string_value");
                Utilities.getPrefs(getContext()).edit()
                        .putString("theme_customization_overlay_packages_preview", color_cfg_preview).commit();
                return 1;
        }

        // All remaining paths go through the ICON_ROWS table.
        return updateIconRow(path, contentValues);
    }

    /**
     * Only "get_preview" is handled; any other method, or any failure while building the preview,
     * returns null.
     */
    @Override
    public final Bundle call(String method, String arg, Bundle extras) {
        if ("get_preview".equals(method)) {
            // Uses the same monitor as the synchronized destroyObserver. Java locks reentrantly,
            // so the nested calls below do not block.
            synchronized (this) {
                PreviewLifecycleObserver observer = null;
                try {
                    // Get a preview based on the passed request.
                    PreviewSurfaceRenderer renderer = new PreviewSurfaceRenderer(getContext(), extras);

                    // Replaces an earlier preview from the same host: its observer is torn down
                    // before the new one is registered.
                    destroyObserver(mActivePreviews.get(renderer.getHostToken()));

                    // Initialize the preview container
                    observer = new PreviewLifecycleObserver(renderer);
                    mActivePreviews.put(renderer.getHostToken(), observer);
                    // Starts the preview with argument 1 on the model worker thread;
                    // destroyObserver later posts the matching argument-0 task.
                    LauncherModel.sWorker.post(new PreviewTask(renderer, 1));

                    Bundle result = new Bundle();
                    // Death linking and the embeddable surface are offered only on R and later;
                    // older versions receive only the callback.
                    if (Utilities.ATLEAST_R) {
                        renderer.getHostToken().linkToDeath(observer, 0);
                        result.putParcelable("surface_package", renderer.getSurfacePackage());
                    }

                    // The client receives a Message whose replyTo reaches the observer on the main
                    // looper. Sending any message through it ends the preview, because
                    // handleMessage ignores the message content.
                    Messenger messenger = new Messenger(
                            new Handler(Executors.MAIN_EXECUTOR.getLooper(), observer));
                    Message msg = Message.obtain();
                    msg.replyTo = messenger;
                    result.putParcelable("callback", msg);
                    return result;
                } catch (Exception e) {
                    // If the failure happened after the observer was created, its map entry, death
                    // link and renderer are torn down. Earlier failures leave nothing registered
                    // for this request.
                    Log.e("GridCustom_Provider", "Unable to generate preview", e);

                    // Clean up if required.
                    if (observer != null) {
                        destroyObserver(observer);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ties one renderer to the two events that end it: a message from the client and the death of
     * the host's binder. Being an inner class lets the callbacks reach the enclosing provider.
     */
    public class PreviewLifecycleObserver implements Handler.Callback, IBinder.DeathRecipient {

        public final PreviewSurfaceRenderer renderer;
        /**
         * Set under the provider's monitor in destroyObserver; once true, any further teardown
         * call is ignored.
         */
        public boolean destroyed = false;

        public PreviewLifecycleObserver(PreviewSurfaceRenderer renderer) {
            this.renderer = renderer;
        }

        // Called on main thread
        @Override
        public final boolean handleMessage(Message msg) {
            // Any message ends the preview; returning true marks it as handled.
            destroyPreviewObserver(GridCustomizationsProvider.this, this);
            return true;
        }

        /**
         * Fires when the host process dies, which can happen only after the linkToDeath in call (R
         * and later).
         */
        @Override
        public final void binderDied() {
            destroyPreviewObserver(GridCustomizationsProvider.this, this);
        }
    }

    // The icon customization rows kept as strings in PrefsHelper's named prefs (the sections
    // write "name", the preview rows while a pick is only previewed): path -> key.
    private static final String[][] ICON_ROWS = {
            {"/icon_back_name", "theme_icon_back"},
            {"/icon_back_name_preview", "theme_icon_back_preview"},
            {"/icon_decorator_name", "theme_icon_decorator"},
            {"/icon_decorator_name_preview", "theme_icon_decorator_preview"},
            {"/icon_mask_name", "theme_icon_mask"},
            {"/icon_mask_name_preview", "theme_icon_mask_preview"},
            {"/icon_shape_name_preview", "theme_icon_shape_preview"},
            {"/icon_stroke_name_preview", "theme_icon_stroke_preview"},
    };

    /**
     * Scans ICON_ROWS in order and returns the key of the first row whose path matches exactly, or
     * null when none does.
     */
    private static String iconRowKey(String path) {
        for (String[] row : ICON_ROWS) {
            if (row[0].equals(path)) {
                return row[1];
            }
        }
        return null;
    }

    /** A one-row cursor ("string_value") of an icon customization row, null for an unknown path. */
    private Cursor queryIconRow(String path) {
        String key = iconRowKey(path);
        if (key == null) {
            return null;
        }
        // Unlike the explicit query cases, an unset row here defaults to an empty string rather
        // than "{}".
        MatrixCursor cursor = new MatrixCursor(new String[]{"string_value"});
        cursor.newRow().add("string_value", PrefsHelper.getInstance(getContext())
                .getString(PrefsHelper.getPrefName(getContext()), key, ""));
        return cursor;
    }

    /** Stores an icon customization row ("name"); a row in effect redraws the icons. */
    private int updateIconRow(String path, ContentValues values) {
        String key = iconRowKey(path);
        if (key == null) {
            return 0;
        }
        PrefsHelper.getInstance(getContext()).putString(PrefsHelper.getPrefName(getContext()), key,
                values.getAsString("name"));
        // Settings in effect clear the icon cache after storing; preview rows are stored without
        // it. Example: /icon_mask_name stores theme_icon_mask and clears the cache, while
        // /icon_mask_name_preview stores theme_icon_mask_preview and leaves the cache untouched.
        if (!path.endsWith("_preview")) {
            LauncherAppState.INSTANCE.get(getContext()).getIconCache().clear();
        }
        return 1;
    }
}
