package unnamed;

/**
 * What an H5 game page reports through its JavaScript bridge (JsBridge.register). Each handler
 * takes the calls it cares about; the others do nothing.
 */
public interface GameCallback {
    /** A round of the game begins. */
    default void onGameStarted() {
    }

    /** The page asks for its view to be refreshed. */
    default void refreshView() {
    }
}
