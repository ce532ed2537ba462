/*
 * Receives the completion call of the background theme load and posts a ThemeListUpdater, carrying
 * the shared temp list, to the tab view's message queue; the string argument is not used.
 */
package launcher.note10.launcher.theme;

import java.util.ArrayList;

import unnamed.ImageResultListener;

final class LoadThemesCallback implements ImageResultListener {
    final MineThemeTabView owner;
    final ArrayList themeDataListTemp;

    public LoadThemesCallback(MineThemeTabView tabView, ArrayList arrayList) {
        owner = tabView;
        themeDataListTemp = arrayList;
    }

    @Override
    public final void back(String str) {
        ThemeListUpdater runnable = new ThemeListUpdater(this, themeDataListTemp);
        owner.post(runnable);
    }
}
