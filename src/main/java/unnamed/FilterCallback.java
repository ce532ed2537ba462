package unnamed;

/** Which apps the studio's app list shows (kind 4: every app). */
public final class FilterCallback implements Callback {
    public final int kind;

    public FilterCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object app) {
        return Boolean.TRUE;
    }
}
