package launcher.note10.launcher;

/** Hears the workspace pages: a page settled, or a swipe pulled past the first or last page. */
public interface Workspace$ScrollListener {
    void scrollToPage();

    void overScrollFingerAnim(boolean overScroll);
}
