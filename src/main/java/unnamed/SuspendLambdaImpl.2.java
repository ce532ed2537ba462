package unnamed;

/**
 * Resumes by returning the value it receives, after passing it to i31.G.
 */
public final class SuspendLambdaImpl extends zg {

    public SuspendLambdaImpl(yg continuation, oh coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        i31.G(obj);
        return obj;
    }
}
