/*
 * Runnable for a Folder picked by mode: mode 0 replaces the folder with its final item once its
 * content holds fewer than one item, mode 1 leaves spring-loaded drag mode after a 500 ms delay,
 * and any other mode resets the user event dispatcher's elapsed container time.
 */
package launcher.note10.launcher.folder;

final class Folder$4 implements Runnable {
    public final int mode;
    final Folder owner;

    public Folder$4(Folder folder, int mode) {
        this.mode = mode;
        this.owner = folder;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Folder folder = owner;
        switch (mode) {
            case 0:
                if (folder.mContent.getItemCount() < 1) {
                    folder.replaceFolderWithFinalItem();
                }
                return;
            case 1:
                folder.mLauncher.exitSpringLoadedDragModeDelayed(500, null, true);
                return;
            default:
                folder.mLauncher.getUserEventDispatcher().resetElapsedContainerMillis();
                return;
        }
    }
}
