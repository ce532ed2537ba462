/*
 * Deferred callback that holds an integer type code and two payloads. When run, it casts them and
 * forwards them to one static helper of the mediation library, chosen by the code. Codes 0 to 21
 * each select one helper, and any other value, including a negative one, reaches the default. The
 * payloads must match the types that the chosen case casts to, or run throws ClassCastException.
 * Nothing is checked at construction, so a mismatch only shows up when run executes.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object receiver;
    public final Object argument;

    /**
     * The type code comes first in this constructor, and receiver and argument are stored exactly
     * as given.
     */
    public CallbackRunnable(int i, Object receiver, Object argument) {
        this.type = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        // The receiver slot does not always hold the helper's own class. In cases 4, 8, 11 and 20
        // the argument holds it, and in cases 2 and 10 neither slot does. Each cast follows the
        // parameter order of the helper it feeds.
        switch (i) {
            case 0:
                com.ironsource.bw.j((com.ironsource.bw) obj2, (com.ironsource.iq[]) obj);
                return;
            case 1:
                com.ironsource.c7.c((com.ironsource.c7) obj2, (IronSourceError) obj);
                return;
            case 2:
                com.ironsource.ck.b((com.ironsource.ps) obj2, (InitListener) obj);
                return;
            case 3:
                com.ironsource.cw.j((com.ironsource.cw) obj2, (com.ironsource.iq[]) obj);
                return;
            case 4:
                com.ironsource.e7.b((IronSourceError) obj2, (com.ironsource.e7) obj);
                return;
            case 5:
                com.ironsource.hm.k((com.ironsource.hm) obj2, (LevelPlayReward) obj);
                return;
            case 6:
                com.ironsource.kw.f((com.ironsource.kw) obj2, (com.ironsource.iq) obj);
                return;
            case 7:
                com.ironsource.lj.c((com.ironsource.lj) obj2, (com.ironsource.zj) obj);
                return;
            case 8:
                com.ironsource.ml.b((LevelPlayAdError) obj2, (com.ironsource.ml) obj);
                return;
            case 9:
                com.ironsource.ml.q((com.ironsource.ml) obj2, (String) obj);
                return;
            case 10:
                com.ironsource.mv.c((TestSuiteActivity) obj2, (LevelPlayBannerAdView) obj);
                return;
            case 11:
                com.ironsource.nj.b((IronSourceError) obj2, (com.ironsource.nj) obj);
                return;
            case 12:
                com.ironsource.pr.i((com.ironsource.pr) obj2, (IronSourceError) obj);
                return;
            case 13:
                com.ironsource.qm.k((com.ironsource.qm) obj2, (LevelPlayAdInfo) obj);
                return;
            case 14:
                com.ironsource.qm.h((com.ironsource.qm) obj2, (String) obj);
                return;
            case 15:
                com.ironsource.qm.f((com.ironsource.qm) obj2, (com.ironsource.sm) obj);
                return;
            case 16:
                com.ironsource.rr.c((com.ironsource.rr) obj2, (com.ironsource.zj) obj);
                return;
            case 17:
                com.ironsource.tr.c((com.ironsource.tr) obj2, (IronSourceError) obj);
                return;
            case 18:
                com.ironsource.tv_2.c((com.ironsource.tv_2) obj2, (TestSuiteActivity) obj);
                return;
            case 19:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) obj2, (String) obj);
                return;
            case 20:
                com.ironsource.wm.e((LevelPlayInitListener) obj2, (com.ironsource.fm) obj);
                return;
            case 21:
                com.ironsource.wv.g((com.ironsource.wv) obj2, (String) obj);
                return;
            // Any code outside 0 to 21 lands here, so an unexpected code is cast to this helper's
            // types rather than being ignored.
            default:
                com.ironsource.xm.d((com.ironsource.xm) obj2, (Runnable) obj);
                return;
        }
    }
}
