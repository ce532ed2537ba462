/*
 * Receives the icon pack JSON from a request and saves it under "color_iconpack.json" before
 * anything else. It then hands the text to the manager, either to load a zip icon pack or to parse
 * it directly. Every failure ends in the manager's failed-load path, and each manager call gets
 * the same controller adapter that was passed in at construction.
 */
package unnamed;

import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

public final class IconPackCallback implements Request.Companion.NewCallback, ListCallback {
    public final IconPackManager manager;
    /**
     * This adapter is passed along to every manager call, whether it loads, parses or reports a
     * failure.
     */
    public final ControllerAdapter logger;

    public IconPackCallback(IconPackManager iconPackManager, ControllerAdapter controllerAdapter) {
        this.manager = iconPackManager;
        this.logger = controllerAdapter;
    }

    /**
     * Logs under the "IconPackManager" tag, then lets the manager handle the failed load.
     */
    public final void onFail() {
        ControllerAdapter adapter = LogConfig.adapter;
        adapter.setTag("IconPackManager");
        ControllerAdapter.forwardInfo();
        IconPackManager iconPackManager = manager;
        iconPackManager.onLoadFailed(logger);
    }

    @Override
    public final void onText(String str) {
        ControllerAdapter logger = this.logger;
        IconPackManager iconPackManager = manager;
        ControllerAdapter adapter = LogConfig.adapter;
        adapter.setTag("IconPackManager");
        ControllerAdapter.forwardInfo();
        try {
            // The raw text is saved before it is parsed, so a parse failure still leaves it
            // stored.
            PrefUtils.Companion.saveText(iconPackManager.context, "color_iconpack.json", str);
            // A zip load is tried only when it is enabled and the parsed bean has a non-empty zip
            // URL. If the bean fails to parse here, the error is swallowed and the plain parse
            // below runs instead.
            if (iconPackManager.zipEnabled) {
                try {
                    IconAdapterBeanV2 iconAdapter = iconPackManager.gson.fromJson(str, IconAdapterBeanV2.class);
                    if (iconAdapter != null && iconAdapter.getZipUrl() != null && !iconAdapter.getZipUrl().isEmpty()) {
                        adapter.setTag("IconPackManager");
                        ControllerAdapter.forwardVerbose();
                        IconPackManager.loadZipIconPack(iconPackManager, iconPackManager.context, str, logger);
                        return;
                    }
                } catch (Exception ignored) {
                }
            }
            iconPackManager.parseIconPack(str, logger);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing JSON", e);
            iconPackManager.onLoadFailed(logger);
        }
    }

    /** Reading the kept list failed (TaskRunnable2 12, through MultiTask 11): as a failed load. */
    @Override
    public void onError(Exception e) {
        onFail();
    }
}
