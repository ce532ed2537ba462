/*
 * Runs one of two static methods on the target's class, chosen by kind: 0 picks the first, and any
 * other value the second.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.p6 target;

    public DispatchRunnable(final com.ironsource.p6 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.ironsource.p6.e(target);
                break;
            default:
                com.ironsource.p6.f(target);
                break;
        }
    }
}
