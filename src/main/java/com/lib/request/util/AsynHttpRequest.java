/*
 * Hands runnables to a shared thread pool, and offers a Handler that runs the Runnable carried in
 * a message's obj.
 */
package com.lib.request.util;

import android.os.Handler;
import android.os.Message;

import launcher.note10.launcher.asynchttp.ThreadPoolUtils;

public class AsynHttpRequest {

    public static void execute(Runnable task) {
        ThreadPoolUtils.execute(task);
    }

    public static class InternalHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            Runnable task = (Runnable) msg.obj;
            switch (msg.what) {
                // Only what == 1 runs the task; any other value is ignored, and obj must be a
                // Runnable or the cast throws.
                case 1:
                    task.run();
                    break;
            }
        }
    }

}
