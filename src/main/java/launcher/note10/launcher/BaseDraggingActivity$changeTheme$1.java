package launcher.note10.launcher;

import android.preference.PreferenceManager;

/**
 * Runs once the welcome guide's shortcuts are on the desktop (Launcher$18): they are kept as bound,
 * so the guide binds them only once.
 */
final class BaseDraggingActivity$changeTheme$1 implements Runnable {
    final Launcher$18 owner;
    final int kind;

    BaseDraggingActivity$changeTheme$1(Launcher$18 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        PreferenceManager.getDefaultSharedPreferences((Launcher) owner.target).edit()
                .putBoolean("key_already_bind_shortcut", true).apply();
    }
}
