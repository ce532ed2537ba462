/*
 * Plays a captured list of bounce animations together on a captured AnimatorSet.
 */
package launcher.note10.launcher;

import android.animation.AnimatorSet;

import java.util.ArrayList;

final class Launcher$41 implements Runnable {

    final AnimatorSet anim;
    final ArrayList bounceAnims;

    public Launcher$41(AnimatorSet animatorSet, ArrayList arrayList) {
        this.anim = animatorSet;
        this.bounceAnims = arrayList;
    }

    @Override
    public final void run() {
        // playTogether must come before start so that all bounce animations begin at once inside
        // the set.
        this.anim.playTogether(this.bounceAnims);
        this.anim.start();
    }
}
