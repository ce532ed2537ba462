/*
 * Async initialization task with three jobs chosen by taskType. requiresMainThread tells the
 * initialization manager where each job must run, so the two methods must stay in step.
 */
package launcher.note10.launcher;

import android.preference.PreferenceManager;

import launcher.note10.launcher.util.FileUtil;

    final class Launcher$3 implements AsyncInitializationManager$InitializationTask {
        public final int taskType;
        final Launcher owner;

        public Launcher$3(int taskType, Launcher launcher) {
            this.taskType = taskType;
            owner = launcher;
        }

        @Override
        public final void execute() {
            int taskType = this.taskType;
            Launcher launcher = owner;
            switch (taskType) {
                case 0:
                    // Type 0 runs the file migration check, and it is the only type allowed to run
                    // off the main thread.
                    FileUtil.checkMigrate11(launcher);
                    return;
                case 1:
                    // Type 1 stores whether the swipe-up gesture setting equals 5 and loads the
                    // hide-app guide flag, which defaults to false.
                    launcher.mSwipeUpToAllApp = pl.droidsonroids.gif.GestureHelper.getGestureSwipeUp(launcher) == 5;
                    Launcher.setNeedShowHideAppGuide(launcher,
                            PreferenceManager.getDefaultSharedPreferences(launcher)
                                    .getBoolean("pre_need_show_hide_app_guide_page", false));
                    return;
                default:
                    // Every other type registers the broadcast receiver, on the main thread.
                    launcher.registerBroadcastReceiver();
                    return;
            }
        }

        @Override
        public final boolean requiresMainThread() {
            // Returns false for 0 and true for 1 and for any other value, matching the branches in
            // execute.
            switch (taskType) {
                case 0:
                    return false;
                case 1:
                    return true;
                default:
                    return true;
            }
        }
    }
