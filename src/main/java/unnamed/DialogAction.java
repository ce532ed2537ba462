package unnamed;

/**
 * What happens after the PIN pad of the kid zone: dismissAndFinish when the right PIN was drawn,
 * dismissAndStart when a wrong one was.
 */
public interface DialogAction {
    void dismissAndFinish();

    void dismissAndStart();
}
