/*
 * Runnable that finishes a two-stage widget drop with the captured result code, widget id and
 * request arguments, and then clears the drop-pending mark on the target cell layout.
 */
package launcher.note10.launcher;

import launcher.note10.launcher.util.PendingRequestArgs;

    final class Launcher$14 implements Runnable {
        final int appWidgetId;
        final CellLayout dropLayout;
        final Launcher owner;
        final int resultCode;
        final PendingRequestArgs requestArgs;

        public Launcher$14(Launcher launcher, int resultCode, int appWidgetId, PendingRequestArgs data, CellLayout layout) {
            owner = launcher;
            this.resultCode = resultCode;
            this.appWidgetId = appWidgetId;
            requestArgs = data;
            dropLayout = layout;
        }

        @Override
        public final void run() {
            owner.completeTwoStageWidgetDrop(resultCode, appWidgetId, requestArgs);
            // The mark is cleared only after completeTwoStageWidgetDrop returns, so the layout
            // stays marked as pending while the drop is finished.
            dropLayout.setDropPending(false);
        }
    }
