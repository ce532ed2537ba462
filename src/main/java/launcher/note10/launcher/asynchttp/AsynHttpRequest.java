/*
 * Queues a background fetch of the URL on the shared pool and returns at once, without waiting for
 * it.
 */
package launcher.note10.launcher.asynchttp;

import android.content.Context;

import java.net.URL;

import unnamed.Listener;

public abstract class AsynHttpRequest {

    /**
     * 异步请求
     */
    public static void doAsynRequest(Context context, Listener callBack, URL url) {
        ThreadPoolUtils.execute(new MyRunnable(context, callBack, url));
    }
}
