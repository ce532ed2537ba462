package unnamed

// Forwards a value only when it differs from the last one forwarded.
public class DistinctEmitter(
    owner: DistinctFlow,
    public val state: NameRef,
    public val delegate: ValueCollector
) : ValueCollector {

    public override suspend fun emit(value: Any?) {
        val previous = state.value
        // The sentinel lets the first value through; after that, equal values are dropped.
        if (previous === ScreenMetrics.UNINITIALIZED || previous != value) {
            state.value = value
            delegate.emit(value)
        }
    }
}
