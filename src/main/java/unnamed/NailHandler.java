package unnamed;

/** Kind 3: the bridge callback of the Nail game, which reports nothing that the app acts on. */
public final class NailHandler implements GameCallback {
    public final int kind;

    public NailHandler(int kind) {
        this.kind = kind;
    }
}
