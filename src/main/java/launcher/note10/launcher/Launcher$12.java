/*
 * Runnable that leaves spring-loaded drag mode after a 500 ms delay and turns the stored result
 * code into the boolean flag: any nonzero code, such as -1, gives true, and 0 gives false.
 */
package launcher.note10.launcher;

    final class Launcher$12 implements Runnable {
        final int resultCode;
        final Launcher owner;

        public Launcher$12(int resultCode, Launcher launcher) {
            owner = launcher;
            this.resultCode = resultCode;
        }

        @Override
        public final void run() {
            boolean hasResult = resultCode != 0;
            owner.exitSpringLoadedDragModeDelayed(500, null, hasResult);
        }
    }
