package unnamed;

/** The DialogAction of the kid zone's app list: the right pattern opens the app picker. */
public interface PasswordCallback extends DialogAction {
}
