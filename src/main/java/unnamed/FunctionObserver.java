/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each new value to handler; kind is
 * stored but onChanged does the same for every kind.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData to handler (kind 0). */
public final class FunctionObserver implements Observer<Object> {
    public final Function1 handler;
    public final int kind;

    public FunctionObserver(Function1 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        handler.invoke(value);
    }
}
