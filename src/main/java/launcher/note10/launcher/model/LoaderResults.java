package launcher.note10.launcher.model;

import java.util.ArrayList;

import launcher.note10.launcher.LauncherModel;

/** Hands the items that the loader read to the launcher (the model's callbacks) to bind. */
public class LoaderResults {
    public final LauncherModel.Callbacks callbacks;

    public LoaderResults(LauncherModel.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static void bindLoadedItems(LoaderResults results, ArrayList items) {
        results.callbacks.bindItems(items, false);
    }
}
