package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for the Google data transport library, which is not built into this app: runs a
 * critical section under the event store's lock.
 */
public interface SynchronizationGuard {
    /** Work done under the lock. */
    interface CriticalSection<T> {
        T execute();
    }
}
