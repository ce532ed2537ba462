package unnamed;

/** Marks a handler that a dialog or screen keeps as its owner's callback. */
public interface DialogOwner {
}
