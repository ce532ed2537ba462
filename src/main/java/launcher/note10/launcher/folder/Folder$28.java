/*
 * Animator listener that overrides nothing, so every callback is a no-op.
 */
package launcher.note10.launcher.folder;

import android.animation.AnimatorListenerAdapter;

final class Folder$28 extends AnimatorListenerAdapter {
    public Folder$28() {
    }
}
