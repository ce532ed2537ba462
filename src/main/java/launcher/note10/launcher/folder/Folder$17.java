package launcher.note10.launcher.folder;

import launcher.note10.launcher.R;
import launcher.note10.launcher.pageindicators.PageIndicator;

/**
 * Posted by SimpleAllAppsView (mode 3) once its app list is ready: builds the pages and shows
 * their count in the page indicator of the screen.
 */
final class Folder$17 implements Runnable {
    public final int mode;
    final SimpleAllAppsView owner;

    public Folder$17(SimpleAllAppsView view, int mode) {
        this.mode = mode;
        this.owner = view;
    }

    @Override
    public final void run() {
        SimpleAllAppsView view = owner;
        view.syncPages();
        view.setCurrentPage(0);
        PageIndicator indicator = view.getRootView().findViewById(R.id.indicator);
        if (indicator != null) {
            indicator.setMarkersCount(view.getPageCount());
            indicator.setActiveMarker(0);
        }
    }
}
