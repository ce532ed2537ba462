package unnamed;

/**
 * Part of the Play Billing stand-in: the data transport's encoder of one payload kind (14: the
 * billing log entry). The stand-in transport encodes nothing.
 */
public final class PayloadTransformer {
    public final int kind;

    public PayloadTransformer(int kind) {
        this.kind = kind;
    }
}
