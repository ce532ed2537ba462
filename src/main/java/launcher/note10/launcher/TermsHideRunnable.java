package launcher.note10.launcher;

/** A second after the welcome guide's terms page closed (Launcher$18), the guide goes on. */
final class TermsHideRunnable implements Runnable {
    final Launcher$18 owner;
    final int kind;

    TermsHideRunnable(Launcher$18 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Launcher.continueGuide((Launcher) owner.target);
    }
}
