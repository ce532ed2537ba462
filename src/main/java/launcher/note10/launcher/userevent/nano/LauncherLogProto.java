package launcher.note10.launcher.userevent.nano;

/** The parts of a logged launcher event that the views fill in. */
public final class LauncherLogProto {
    private LauncherLogProto() {
    }

    /** Where in the launcher an event happened. */
    public static final class Target {
    }
}
