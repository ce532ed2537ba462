package launcher.note10.launcher;

/** One page of a PagedView that holds items. */
public interface PagedView$Page {
    int getPageChildCount();

    void removeAllViewsOnPage();
}
