/*
 * Runnable that delivers a stored LevelPlay ad error to a listener by calling one of four static
 * methods on hm, chosen by kind: 0, 1, 2 or any other value.
 */
package unnamed;

import com.unity3d.mediation.LevelPlayAdError;

public final class LevelPlayCallbackTask implements Runnable {
    public final int kind;
    public final LevelPlayAdError error;
    public final com.ironsource.hm listener;

    /**
     * The kind selects the static method in run; values above 2 all share the last branch.
     */
    public LevelPlayCallbackTask(com.ironsource.hm hmVar, LevelPlayAdError levelPlayAdError, int i) {
        this.kind = i;
        this.listener = hmVar;
        this.error = levelPlayAdError;
    }

    /**
     * The two-argument form always uses kind 1.
     */
    public LevelPlayCallbackTask(com.ironsource.hm hmVar, LevelPlayAdError levelPlayAdError) {
        this.kind = 1;
        this.error = levelPlayAdError;
        this.listener = hmVar;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LevelPlayAdError levelPlayAdError = this.error;
        com.ironsource.hm hmVar = this.listener;
        switch (i) {
            case 0:
                com.ironsource.hm.j(hmVar, levelPlayAdError);
                return;
            case 1:
                com.ironsource.hm.u(hmVar, levelPlayAdError);
                return;
            case 2:
                com.ironsource.hm.h(hmVar, levelPlayAdError);
                return;
            default:
                com.ironsource.hm.v(hmVar, levelPlayAdError);
                return;
        }
    }
}
