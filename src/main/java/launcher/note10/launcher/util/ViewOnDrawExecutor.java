package launcher.note10.launcher.util;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import launcher.note10.launcher.Launcher;

/**
 * Holds binds back until the page shown first is bound and has come to its first frame: the
 * loader binds that page at once and hands the other pages here, so the first page shows
 * without waiting for them. Then the held tasks go to the executor, in their order.
 */
public class ViewOnDrawExecutor implements Executor, ViewTreeObserver.OnPreDrawListener, Runnable,
        View.OnAttachStateChangeListener {
    private final ArrayList<Runnable> mTasks = new ArrayList<>();
    private final Executor mExecutor;
    private Launcher mLauncher;
    private View mAttachedView;
    private boolean mFirstPageBound;
    private boolean mFirstFrame;
    private boolean mCompleted;

    public ViewOnDrawExecutor(Executor executor) {
        mExecutor = executor;
    }

    /** Waits for the first frame of the launcher's workspace. */
    public void attachTo(Launcher launcher) {
        mLauncher = launcher;
        mAttachedView = launcher.getWorkspace();
        mAttachedView.addOnAttachStateChangeListener(this);
        attachObserver();
    }

    private void attachObserver() {
        if (!mCompleted) {
            mAttachedView.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public synchronized void execute(Runnable command) {
        mTasks.add(command);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attachObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    /** The frame is drawn right after this pass; the tasks follow it. */
    @Override
    public boolean onPreDraw() {
        mFirstFrame = true;
        mAttachedView.post(this);
        return true;
    }

    /** The first page is bound. */
    public void onFirstPageBound() {
        mFirstPageBound = true;
        if (mAttachedView != null) {
            mAttachedView.post(this);
        }
    }

    @Override
    public void run() {
        if (mFirstPageBound && mFirstFrame && !mCompleted) {
            ArrayList<Runnable> tasks;
            synchronized (this) {
                tasks = new ArrayList<>(mTasks);
            }
            for (Runnable task : tasks) {
                mExecutor.execute(task);
            }
            markCompleted();
        }
    }

    /** Drops the tasks not handed on yet; a new bind made them stale. */
    public void markCompleted() {
        synchronized (this) {
            mTasks.clear();
        }
        mCompleted = true;
        if (mAttachedView != null) {
            mAttachedView.getViewTreeObserver().removeOnPreDrawListener(this);
            mAttachedView.removeOnAttachStateChangeListener(this);
        }
        if (mLauncher != null) {
            mLauncher.clearPendingExecutor(this);
        }
    }
}
