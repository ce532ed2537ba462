package launcher.note10.launcher.guidepage;

/**
 * Delayed step chosen by kind; kind 1 shows the usage-access guide's card and starts its scale-up
 * and the demo. After the activity is destroyed its animator is null and nothing starts.
 */
final class GuideEnableUsageAccessView$11$1 implements Runnable {
    final Object owner;
    final int kind;

    public GuideEnableUsageAccessView$11$1(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void run() {
        switch (kind) {
            case 1:
                GuideEnableUsageAccessActivity activity = (GuideEnableUsageAccessActivity) owner;
                GuideEnableUsageAccessActivity.getCenterView(activity).setAlpha(1);
                if (GuideEnableUsageAccessActivity.getValueAnimator(activity) != null) {
                    GuideEnableUsageAccessActivity.getValueAnimator(activity).start();
                    GuideEnableUsageAccessActivity.getGuideEnableUsageAccessView(activity).startAnim();
                }
                return;
            default:
                throw new IllegalStateException("Unknown step kind " + kind);
        }
    }
}
