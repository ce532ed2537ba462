package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes a lazy value from its producer (kind 2: the view model owner). */
public final class InitializerLambda implements Function0<Object> {
    public final Function0 producer;
    public final int kind;

    public InitializerLambda(Function0 producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return producer.invoke();
    }
}
