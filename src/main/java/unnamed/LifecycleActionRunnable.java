package unnamed;

/**
 * Defers a call on the given handler: action 0 runs static method b with it, and any other value
 * runs e.
 */
public final class LifecycleActionRunnable implements Runnable {
	public final int action;
	public final com.ironsource.lifecycle.b lifecycleHandler;

	public LifecycleActionRunnable(com.ironsource.lifecycle.b lifecycleHandler, int action) {
		this.action = action;
		this.lifecycleHandler = lifecycleHandler;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0:
				com.ironsource.lifecycle.b.b(lifecycleHandler);
				break;
			default:
				com.ironsource.lifecycle.b.e(lifecycleHandler);
				break;
		}
	}
}
