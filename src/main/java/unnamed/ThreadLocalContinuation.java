/*
 * Wraps a continuation so that a thread-context value, captured when the wrapper is built, is
 * restored when the coroutine resumes. The constructor reads the current value by updating and
 * then restoring the thread context, and stores it with that context in a per-thread slot.
 * restoreThreadLocal later puts that value back and empties the slot. afterResume first restores
 * it, then installs the wrapped continuation's context around resumeWith and undoes that in
 * finally.
 */
package unnamed;

/**
 * Scope continuation that saves the thread context it was created with and
 * restores it once the wrapped continuation has been resumed.
 */
public final class ThreadLocalContinuation extends ContextWrappedContinuation {
    /**
     * Becomes true on the first save and is never reset here. It gates whether the ThreadLocal is
     * consulted at all.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<Keyframe> threadLocal = new ThreadLocal<>();

    public ThreadLocalContinuation(Continuation continuation, CoroutineContext context) {
        // Adds the InterceptorKey element only when the context lacks one; otherwise the given
        // context is used unchanged.
        super(continuation, context.get(InterceptorKey.KEY) == null ? context.plus(InterceptorKey.KEY) : context);
        // Capture is skipped when the continuation's dispatcher element is a ListNode.
        // threadLocalIsSet then stays false, so restore does nothing.
        if (!(continuation.getContext().get(DispatcherKey.KEY) instanceof ListNode)) {
            Object oldValue = CollectionUtilsBase.updateThreadContext(context, null);
            CollectionUtilsBase.restoreThreadContext(context, oldValue);
            saveThreadLocal(context, oldValue);
        }
    }

    @Override
    public final void cleanup() {
        restoreThreadLocal();
    }

    public final boolean clearThreadLocal() {
        // Returns false only when a value was saved and has already been restored and removed on
        // this thread. The caller then skips its own restore, so the context is not restored
        // twice.
        boolean alreadyCleared = threadLocalIsSet && threadLocal.get() == null;
        threadLocal.remove();
        return !alreadyCleared;
    }

    public final void restoreThreadLocal() {
        if (threadLocalIsSet) {
            Keyframe local = threadLocal.get();
            if (local != null) {
                CollectionUtilsBase.restoreThreadContext((CoroutineContext) local.context, local.value);
            }
            threadLocal.remove();
        }
    }

    public final void saveThreadLocal(CoroutineContext context, Object value) {
        threadLocalIsSet = true;
        threadLocal.set(new Keyframe(context, value));
    }

    @Override
    public final void afterResume(Object state) {
        restoreThreadLocal();
        Object outcome = WindowUtils.unwrap(state);
        Continuation local = this.continuation;
        CoroutineContext newContext = local.getContext();
        Object oldValue = CollectionUtilsBase.updateThreadContext(newContext, null);
        // A completion is looked up only when updateThreadContext reported real thread elements.
        ThreadLocalContinuation undispatchedCompletion = oldValue != CollectionUtilsBase.noThreadElements
                ? ToastMaker.undispatchedCompletion(local, newContext, oldValue)
                : null;
        try {
            local.resumeWith(outcome);
        } finally {
            // Restores the previous thread context even if resumeWith throws, unless the
            // completion found its value already consumed.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocal()) {
                CollectionUtilsBase.restoreThreadContext(newContext, oldValue);
            }
        }
    }
}
