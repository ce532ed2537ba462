package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives what a view model needs: kind 1 the owner (the fragment itself), kind 2 the owner's store
 * (owner being a lazy owner).
 */
public final class ProducerLambda implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ProducerLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return owner;
        }
        return ((ViewModelStoreOwner) ((SafeLazy) owner).getValue()).getViewModelStore();
    }
}
