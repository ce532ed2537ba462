/*
 * Singleton coroutine dispatcher that hands each task to the shared scheduler with the flag set to
 * true.
 */
package unnamed;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(runnable, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        ToastMaker.checkParallelism(i);
        // The request is validated first. At or above MAX_POOL_SIZE the dispatcher itself is
        // returned, and smaller values get the base class's limited view.
        return i >= SchedulerConfig.MAX_POOL_SIZE ? this : super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
