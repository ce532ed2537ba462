package launcher.note10.launcher.util;

import java.util.ArrayList;

/** Tasks kept to run once, all together (what is let go when a preview is destroyed). */
public final class RunnableList {
    private final ArrayList<Runnable> mList = new ArrayList<>();
    private boolean mDestroyed;

    public void add(Runnable runnable) {
        if (mDestroyed) {
            runnable.run();
        } else {
            mList.add(runnable);
        }
    }

    public void executeAllAndDestroy() {
        mDestroyed = true;
        ArrayList<Runnable> tasks = new ArrayList<>(mList);
        mList.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
