package launcher.note10.launcher.locker;

import java.util.ArrayList;

/** Hears a pattern being drawn on a LockPatternView. */
public interface LockPatternView$OnPatternListener {
    void onPatternStart();

    void onPatternCleared();

    /** The finger was lifted; the pattern holds the cell indexes 0..8 in the order drawn. */
    void onPatternDetected(ArrayList pattern);
}
