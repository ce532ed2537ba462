/*
 * Base for a coroutine context element that serves as its own one-entry context. The key given at
 * construction is the element's identity and getKey returns it. The lookup and removal operations
 * compare incoming keys against that key through CommonUtils.areEqual. Folding and combining are
 * final, so subclasses can only change the key-based lookups.
 */
package unnamed;

public abstract class AbstractContextElement implements Node {
    /**
     * Fixed at construction; every key comparison in this class reads it through getKey.
     */
    public final CoroutineKey key;

    public AbstractContextElement(CoroutineKey coroutineKey) {
        this.key = coroutineKey;
    }

    @Override
    public final Object fold(Object obj, Function2Type function2Type) {
        // A single element folds in one step: the operation is applied once to the initial value
        // and this element, and its result is returned unchanged.
        return function2Type.invoke(obj, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Combining is delegated to BitmapLoader.plus, with this element as the left operand.
        return BitmapLoader.plus(this, coroutineContext);
    }

    @Override
    public Node minusKey(CoroutineKey coroutineKey) {
        if (CommonUtils.areEqual(getKey(), coroutineKey)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContext get(CoroutineKey coroutineKey) {
        if (CommonUtils.areEqual(getKey(), coroutineKey)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final CoroutineKey getKey() {
        return this.key;
    }
}
