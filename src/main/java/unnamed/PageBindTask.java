package unnamed;

import com.welrovan.select.activities.SelectAppsActivity;

/**
 * Posted once the app picker has built its pages (totalPages, cells of cellWidth x cellHeight):
 * the page shown and the next one get their apps and the scrubber marks the page's letters.
 */
public final class PageBindTask implements Runnable {
    public final SelectAppsActivity activity;
    public final int totalPages;
    public final int cellWidth;
    public final int cellHeight;

    public PageBindTask(SelectAppsActivity activity, int totalPages, int cellWidth, int cellHeight) {
        this.activity = activity;
        this.totalPages = totalPages;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    @Override
    public void run() {
        if (totalPages > 0) {
            activity.pagedView.onPageChanged(activity.pagedView.currentPage);
        }
    }
}
