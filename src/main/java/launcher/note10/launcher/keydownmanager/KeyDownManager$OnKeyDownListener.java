package launcher.note10.launcher.keydownmanager;

/** Told when the user presses Home (KeyDownManager). */
public interface KeyDownManager$OnKeyDownListener {
    void onHomeDown();
}
