/*
 * Empty callback marker; the view casts listeners to AppsSelectActivity.
 */
package launcher.note10.launcher.folder;

public interface SimpleAllAppsView$OnAppsSelectListener {

}
