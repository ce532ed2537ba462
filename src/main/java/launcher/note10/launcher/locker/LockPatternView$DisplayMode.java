package launcher.note10.launcher.locker;

/** How the drawn pattern is shown: as drawn, or marked wrong. */
public enum LockPatternView$DisplayMode {
    Correct,
    Wrong
}
