package unnamed

/**
 * The delegate's type is not checked here; a mismatch fails with ClassCastException when called.
 */
class DelegatingLambda(
    private val kind: Int,
    private val delegate: Any,
) {
    // Runs the wrapped source against the given producer channel.
    suspend fun invokeFlow(value: ProducerChannel) {
        (delegate as ChannelSource).produceInto(value)
    }

    // Forwards a value to the wrapped collector.
    suspend fun invokeCollector(value: Any?) {
        (delegate as ValueCollector).accept(value)
    }
}
