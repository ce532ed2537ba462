package unnamed;

import com.ironsource.w6$a;

/**
 * Runs one target call with the stored timestamp. Kind 0 calls e, any other kind calls g.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final com.ironsource.u2 target;
    public final long timestamp;

    public DispatchTask(com.ironsource.u2 u2Var, long j, int i) {
        this.kind = i;
        this.target = u2Var;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.timestamp;
        com.ironsource.u2 u2Var = this.target;
        switch (i) {
            case 0:
                w6$a.e(u2Var, j);
                return;
            default:
                w6$a.g(u2Var, j);
                return;
        }
    }
}
