/*
 * Flow collector that passes each emitted value on to a downstream collector inside a given
 * coroutine context, reusing a value computed once from that context in the constructor.
 */
package unnamed;

public final class SuspendingCollector implements FlowCollector {

    public final CoroutineContext flow;
    public final DelegatingLambda collector;
    public final Object state;

    public SuspendingCollector(FlowCollector downstream, CoroutineContext context) {
        this.flow = context;
        this.state = CollectionUtilsBase.countContextElements(context);
        this.collector = new DelegatingLambda(downstream, null, 1);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object emitImpl = ToastMaker.emitInContext(this.flow, value, this.state, this.collector, continuation);
        // The suspended marker must be returned as is so the caller suspends; any other result is
        // reported as Unit.
        if (emitImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitImpl;
        }
        return Unit.INSTANCE;
    }
}
