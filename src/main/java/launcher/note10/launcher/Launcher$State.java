package launcher.note10.launcher;

/** What the launcher shows: the home screen pages or the app drawer. */
public enum Launcher$State {
    WORKSPACE,
    APPS
}
