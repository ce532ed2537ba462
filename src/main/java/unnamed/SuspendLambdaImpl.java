package unnamed;

/**
 * invokeSuspend calls throwOnFailure on its argument, then returns that argument unchanged.
 */
public final class SuspendLambdaImpl extends SuspendLambdaBase {
	@Override
	public final Object invokeSuspend(Object obj) {
		CollectionUtilsBase.throwOnFailure(obj);
		return obj;
	}

	public SuspendLambdaImpl(CoroutineContinuation continuation) {
		super(continuation);
	}

	public SuspendLambdaImpl(CoroutineContinuation continuation, CoroutineContext coroutineContext) {
		super(continuation, coroutineContext);
	}
}
