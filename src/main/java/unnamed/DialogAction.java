package unnamed;

/**
 * What the kid zone's PIN pad (PinPadView) runs once a pattern is drawn: the first pair of names
 * when it is the saved one, the second when it is not. The classes that serve it name that pair in
 * three ways (TaskHolder dismissAndFinish/dismissAndStart, ControllerAdapter
 * onOpenConfig/onWrongInput, TypedHolder launchAppPicker/showWrongPasswordToast); each overrides
 * one pair and the other names lead to it.
 */
public interface DialogAction {
    default void dismissAndFinish() {
        onOpenConfig();
    }

    default void dismissAndStart() {
        onWrongInput();
    }

    default void onOpenConfig() {
        launchAppPicker();
    }

    default void onWrongInput() {
        showWrongPasswordToast();
    }

    default void launchAppPicker() {
        dismissAndFinish();
    }

    default void showWrongPasswordToast() {
        dismissAndStart();
    }
}
