package launcher.note10.launcher.theme;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ThemeData;

/**
 * Adds the themes read from the store's list (those on the device) after the built-in ones of
 * the "my themes" list, on its UI thread, each at its own position.
 */
final class ThemeListUpdater implements Runnable {
    final LoadThemesCallback callback;
    final ArrayList loaded;

    ThemeListUpdater(LoadThemesCallback callback, ArrayList loaded) {
        this.callback = callback;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        MineThemeTabView view = callback.owner;
        ArrayList list = MineThemeTabView.getThemeDataList(view);
        HashMap applyMap = MineThemeTabView.getApplyMap(view);
        synchronized (list) {
            for (Object item : loaded) {
                ThemeData theme = (ThemeData) item;
                theme.position = list.size();
                list.add(theme);
                applyMap.put(theme.packageName, theme.position);
            }
        }
        MineThemeTabView.notifyThemeListChanged(view);
    }
}
