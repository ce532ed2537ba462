/*
 * Keeps a folder's shortcuts and a bit set of options. add and remove change contents first and
 * then tell each listener in the order it was registered. setOption saves only when the bits
 * actually change.
 */
package launcher.note10.launcher;

import java.util.ArrayList;

import launcher.note10.launcher.model.ModelWriter;

/** A folder and the shortcuts it holds, in rank order. */
public class FolderInfo extends ItemInfo {
    /**
     * Changing this list directly notifies no listener.
     */
    public final ArrayList<ShortcutInfo> contents = new ArrayList<>();
    public int options;
    private final ArrayList<FolderListener> mListeners = new ArrayList<>();

    public interface FolderListener {
        void onAdd(ShortcutInfo item);

        void onRemove(ShortcutInfo item);
    }

    public FolderInfo() {
        itemType = ITEM_TYPE_FOLDER;
    }

    public void add(ShortcutInfo item) {
        contents.add(item);
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onAdd(item);
        }
    }

    public void remove(ShortcutInfo item) {
        // Listeners are told even if the item was not in the list.
        contents.remove(item);
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onRemove(item);
        }
    }

    public void addListener(FolderListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(FolderListener listener) {
        mListeners.remove(listener);
    }

    public boolean hasOption(int optionFlag) {
        return (options & optionFlag) != 0;
    }

    /** Sets or clears an option bit and saves the folder when a writer is given. */
    public void setOption(int option, boolean isEnabled, ModelWriter writer) {
        int oldOptions = options;
        if (isEnabled) {
            options |= option;
        } else {
            options &= ~option;
        }
        // With a null writer the change stays in memory; setting 0b10 on 0b01 gives 0b11 and one
        // save.
        if (writer != null && oldOptions != options) {
            writer.updateItemInDatabase(this);
        }
    }
}
