package launcher.note10.launcher;

import java.util.ArrayList;

/** The main-thread half of adding a function shortcut: the stored shortcut shows on the desktop. */
final class BindFunctionShortcutTask implements Runnable {
    final LauncherActionReceiver receiver;
    final ShortcutInfo info;

    BindFunctionShortcutTask(LauncherActionReceiver receiver, ShortcutInfo info) {
        this.receiver = receiver;
        this.info = info;
    }

    @Override
    public void run() {
        ArrayList<ItemInfo> items = new ArrayList<>();
        items.add(info);
        ((Launcher) receiver.host).bindItems(items, true);
    }
}
