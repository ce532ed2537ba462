/*
 * Listener for app classification results. On success with a non-null map of string keys to string
 * lists, it asks the Launcher to build classify folders from that map; a null map is ignored.
 */
package launcher.note10.launcher;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.note10.launcher.appclassify.FolderAsyncTask;

final class Launcher$33 implements FolderAsyncTask.OnClassifySuccessListener {
    final Launcher owner;

    public Launcher$33(Launcher launcher) {
        owner = launcher;
    }

    @Override
    public final void classifySuccess(HashMap<String, ArrayList<String>> map) {
        if (map != null) {
            owner.buildClassifyFolder(map);
        }
    }
}
