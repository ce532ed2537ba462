/*
 * Loading half of the asynchronous theme load: it reads the downloaded themes from the config and
 * appends them to the same temp list that LoadThemesCallback later hands on.
 */
package launcher.note10.launcher.theme;

import java.util.ArrayList;

final class LoadThemesRunnable implements Runnable {
    final MineThemeTabView owner;
    final ArrayList themeDataListTemp;

    public LoadThemesRunnable(MineThemeTabView tabView, ArrayList arrayList) {
        owner = tabView;
        themeDataListTemp = arrayList;
    }

    @Override
    public final void run() {
        ArrayList themeDataList = MineThemeTabView.loadThemesFromConfig(owner);
        themeDataListTemp.addAll(themeDataList);
    }
}
