package unnamed;

/** The kid zone's app list PIN: the right PIN opens the app picker, a wrong one says so. */
public interface PasswordCallback {
    void launchAppPicker();

    void showWrongPasswordToast();
}
