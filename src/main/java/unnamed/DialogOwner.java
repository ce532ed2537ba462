package unnamed;

/** A DialogAction of a class that serves other callbacks too (ControllerAdapter, TypedHolder). */
public interface DialogOwner extends DialogAction {
}
