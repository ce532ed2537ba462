/*
 * An ad-style loader that reports ready only when items is non-empty and itemCount is positive.
 * show clears items, queues a TaskRunnable3 on TaskExecutor and refills items from
 * ItemRegistry.entries.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class IconPackLoader extends BaseAd {
    public ArrayList items;
    public int itemCount;

    @Override
    public final boolean isReady() {
        return this.items.size() > 0 && this.itemCount > 0;
    }

    @Override
    public final Object getAdObject() {
        toString();
        int logLevel = Logging.level;
        return null;
    }

    @Override
    public final void show(Context context) {
        toString();
        int logLevel = Logging.level;
        ArrayList items = this.items;
        items.clear();
        // Any exception from queuing or copying is printed, and items may stay empty.
        try {
            String name = ItemRegistry.name;
            TaskExecutor.execute(new TaskRunnable3(context, 0));
            items.addAll(ItemRegistry.entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
